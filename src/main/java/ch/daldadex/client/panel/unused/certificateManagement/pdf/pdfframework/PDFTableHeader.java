/*
 * Returns one cell per column for JPDFTable's header or footer row.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework;

import com.itextpdf.text.pdf.PdfPCell;

public interface PDFTableHeader {
	
	public PdfPCell getHeaderForColumn(int column, JPDFTable theTable);
	
}
