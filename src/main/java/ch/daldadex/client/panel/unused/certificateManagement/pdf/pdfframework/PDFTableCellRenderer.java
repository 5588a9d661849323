/*
 * Supplies each body cell for a JPDFTable, plus the relative column widths the table adopts.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework;

import com.itextpdf.text.pdf.PdfPCell;

public interface PDFTableCellRenderer {

	public PdfPCell getTableCellRendererComponent(JPDFTable table, Object value,
			int row, int column);
	
	public float[] getRowWidthForTable();
	
}
