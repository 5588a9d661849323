/*
 * Shared font sizes, spacings, counts and the PDF file suffix, which the certificate classes use
 * unqualified by implementing this interface.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework;

public interface PDFConstants {

	public final static int TEXT_FONT_SIZE = 8;

	public final static int TITLE_FONT_SIZE = 18;

	public final static float SMALL_TEXT_FONT_SIZE = 6.5f;

	public final static int TABLEHEADER_FONT_SIZE = 8;

	public final static int TABLETITLE_FONT_SIZE = 10;

	public final static int TABLE_SPACING_AFTER = 15;

	public final static int MIN_ZEILE_HOEHE = 45;

	/**
	 * Equals ANZAHL_LEKTIONEN_BS plus ANZAHL_LEKTIONEN_UEK (160 + 80), or twelve blocks of
	 * LEKTIONEN_PRO_SPALTE.
	 */
	public final static int MAX_ANZAHL_LEKTIONEN = 240;

	public final static int ANZAHL_LEKTIONEN_BS = 160;
	
	public final static int ANZAHL_LEKTIONEN_UEK = 80;

	public final static int LEKTIONEN_PRO_SPALTE = 20;

	public final static float TABLE_SPACING = 0.1f;

	public final static float TABLE_CELL_SPACING = 1.0f;

	public final static float TABLE_HORIZONTAL_SPACING = 2.0f;

	public final static float TABLE_VERTICAL_SPACING = 5.0f;

	public final static float LEGEND_X = 394;

	public final static float LEGEND_Y = 750;

	/**
	 * CertificatePDF appends this to the file names it generates.
	 */
	public final static String PDF_FILE_ENDING = ".pdf";

}
