/*
 * Static helpers shared by the PDF exporters: a preset A4 document, fonts built on one base font,
 * and the coloured module cell used by both the pyramid and the search list. Every font getter
 * calls getBaseFont again, so each Font it returns does its own font lookup. The methods ending in
 * RTF repeat the document and font setup with the older com.lowagie classes.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.File;

public class ITextUtils {
	/**
	 * Minimum height in points of a module cell; PDFPyramide uses the same value for its empty
	 * placeholder cells so the two line up.
	 */
	protected static final int MINIMUM_SIZE = 60;

	protected static Document getNewDocument() {
		// A4 with margins of 50 left, 28 right, 50 top and 40 bottom, given in that constructor
		// order.
		Document singleModule = new Document(PageSize.A4, 50.0f, 28.0f, 50.0f, 40.0f);

		singleModule.addAuthor("Max Muster");
		singleModule.addSubject("Selection & Search");
		singleModule.addKeywords("I-CH, DaldaDexModul, ÜK");
		return singleModule;
	}

	protected static BaseFont getBaseFont() {
		// If SystemRoot is unset, sysPath is null and the path becomes "null\Fonts\...", which
		// does not exist, so Helvetica is used.
		String sysPath = System.getenv("SystemRoot");
		String totalPath = sysPath + "\\Fonts\\FruLight.ttf";

		try {
			// Prefers the font file in the Windows fonts directory and falls back to the built-in
			// Helvetica, both with CP1252 encoding.
			if (new File(totalPath).exists())
				return BaseFont.createFont(totalPath, BaseFont.CP1252, BaseFont.EMBEDDED);
			else
				return BaseFont.createFont("Helvetica", BaseFont.CP1252, BaseFont.EMBEDDED);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		// Reached only after an exception, in which case callers get null.
		return null;
	}

	protected static PdfPCell createColoredCell(ICHModul jmod) {
		Phrase text = new Phrase();

		// The first line is bold and reads "number (type)"; the title follows below it in the
		// small font.
		text.add(new Chunk(jmod.getModulNumber() + " (" + jmod.getModulType() + ")", ITextUtils.getSmallTitle()));
		text.add(new Chunk("\n"));
		Paragraph modulText = new Paragraph(jmod.getModulTitle(), ITextUtils.getSmallFont());
		text.add(modulText);

		PdfPCell theCell = new PdfPCell(text);
		theCell.setMinimumHeight(MINIMUM_SIZE);

		// The colour is chosen by list index 6 minus the module type: type 6 takes the first
		// level, type 4 the third and type 1 the sixth.
		theCell.setBackgroundColor(new BaseColor(Level.getAllLevels().get(6 - jmod.getModulType()).getLevelColor().getRGB()));
		return theCell;
	}

	protected static PdfPCell getEmptyCell() {
		PdfPCell niceEmptyCell = new PdfPCell();
		// Border 0 means the cell is drawn without any border lines.
		niceEmptyCell.setBorder(0);
		return niceEmptyCell;
	}

	protected static Font getSubTitleFont() {
		return new Font(getBaseFont(), 12, Font.BOLD);
	}

	protected static Font getMainTitleFont() {
		return new Font(getBaseFont(), 18, Font.NORMAL);
	}

	protected static Font getNormalFont() {
		return new Font(getBaseFont(), 12, Font.NORMAL);
	}

	protected static Font getSmallFont() {
		return new Font(getBaseFont(), 10.5f, Font.NORMAL);
	}

	protected static Font getSmallTitle() {
		return new Font(getBaseFont(), 10.5f, Font.BOLD);
	}

	/**
	 * Takes its size from the caller, such as 25 for the pyramid footer and 20 for the legend.
	 */
	protected static Font getDynamicFont(int size) {
		return new Font(getBaseFont(), size, Font.NORMAL);
	}
	
	/**
	 * Bold counterpart of getDynamicFont, used for the pyramid's page title and domain titles.
	 */
	protected static Font getDynamichitle(int size) {
		return new Font(getBaseFont(), size, Font.BOLD);
	}

	public static com.lowagie.text.Document getNewDocumentRTF() {
		com.lowagie.text.Document singleModule = new com.lowagie.text.Document(com.lowagie.text.PageSize.A4, 50.0f, 28.0f,
				50.0f, 40.0f);

		singleModule.addAuthor("Max Muster");
		singleModule.addSubject("Selection & Search");
		singleModule.addKeywords("I-CH, DaldaDexModul, ÜK");
		return singleModule;
	}

	public static com.lowagie.text.Font getSubTitleFontRTF() {
		return new com.lowagie.text.Font(getBaseFontRTF(), 12, com.lowagie.text.Font.BOLD);
	}

	public static com.lowagie.text.Font getMainTitleFontRTF() {
		return new com.lowagie.text.Font(getBaseFontRTF(), 18, com.lowagie.text.Font.NORMAL);
	}

	public static com.lowagie.text.Font getNormalFontRTF() {
		return new com.lowagie.text.Font(getBaseFontRTF(), 12, com.lowagie.text.Font.NORMAL);
	}

	/**
	 * Uses the same lookup and fallback as getBaseFont, but for the com.lowagie font class that
	 * the RTF variants need.
	 */
	public static com.lowagie.text.pdf.BaseFont getBaseFontRTF() {
		String sysPath = System.getenv("SystemRoot");
		String totalPath = sysPath + "\\Fonts\\FruLight.ttf";

		try {
			if (new File(totalPath).exists())
				return com.lowagie.text.pdf.BaseFont.createFont(totalPath,
						com.lowagie.text.pdf.BaseFont.CP1252,
						com.lowagie.text.pdf.BaseFont.EMBEDDED);
			else
				return com.lowagie.text.pdf.BaseFont.createFont("Helvetica",
						com.lowagie.text.pdf.BaseFont.CP1252,
						com.lowagie.text.pdf.BaseFont.EMBEDDED);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return null;
	}

}
