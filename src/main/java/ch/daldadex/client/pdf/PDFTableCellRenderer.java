package ch.daldadex.client.pdf;

import com.itextpdf.text.pdf.PdfPCell;

/**
 * JPDFTable calls this once per cell to build the PdfPCell for a value. getRowWidthForTable
 * supplies the relative column widths.
 */
public interface PDFTableCellRenderer {

    /** gibt die Breite der Zellen in der Tabelle
     *
     * @return
     */
    public float[] getRowWidthForTable();

    /** Function to Create the Cells of the Table
     *
     * @param table the JPDFTable which calls the function
     * @param value the object inside the cell
     * @param row the rowNumber of the Cell
     * @param column the colNumber of the Cell
     * @return
     */
    public PdfPCell getTableCellRendererComponent(JPDFTable table, Object value, int row, int column);

}
