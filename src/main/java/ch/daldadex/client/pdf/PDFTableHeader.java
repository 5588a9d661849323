/*
 * Supplies the header cell for a given column of a JPDFTable.
 */
package ch.daldadex.client.pdf;

import com.itextpdf.text.pdf.PdfPCell;

public interface PDFTableHeader {

    public PdfPCell getHeaderForColumn(int column, JPDFTable table);

}
