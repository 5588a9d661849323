/*
 * Lays out a Swing TableModel as an iText table. The constructor fixes the column count and full
 * page width. The setters attach a cell renderer, header and footer providers, and optional title
 * and signature cells. createTable then appends every cell in order. The renderer must be set
 * before createTable, because it supplies both the body cells and the relative column widths that
 * the title and signature spans read.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import javax.swing.table.TableModel;

public class JPDFTable extends PdfPTable {

	private TableModel tableModel;
	private PDFTableCellRenderer cellRenderer;
	private PDFTableHeader tableHeader;
	private PdfPCell title;
	private PDFTableHeader tableFooter;
	private PdfPCell signature;

	/**
	 * The column count is taken from the model only here, so a later setTableModel with a
	 * different column count does not change the table's columns.
	 */
	public JPDFTable(TableModel tableModel) {
		super(tableModel.getColumnCount());
		setWidthPercentage(100.0f);
		setTableModel(tableModel);
		setSpacingAfter(0);
		setSpacingBefore(0);
		setRunDirection(PdfWriter.RUN_DIRECTION_DEFAULT);
	}

	/**
	 * Cells are appended strictly in reading order: title, one header row, the body rows, one
	 * footer row, then the signature. Each provider must therefore return exactly one cell per
	 * column, or every following row shifts.
	 */
	public void createTable() {
		if (title != null) {
			// Spans all columns. With the ABU renderer's ten widths, for example, the title covers
			// ten columns.
			title.setColspan(relativeWidths.length);
			addCell(title);
		}
		if (tableHeader != null) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				PdfPCell headerCell = tableHeader.getHeaderForColumn(column, this);
				addCell(headerCell);
			}
		}
		for (int row = 0; row < tableModel.getRowCount(); row++) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				Object value = tableModel.getValueAt(row, column);
				PdfPCell cell = cellRenderer.getTableCellRendererComponent(this, value, row, column);
				addCell(cell);
			}
		}
		if (tableFooter != null) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				PdfPCell headerCell = tableFooter.getHeaderForColumn(column, this);
				addCell(headerCell);
			}
		}
		if (signature != null) {
			signature.setColspan(relativeWidths.length);
			addCell(signature);
		}
	}

	public PDFTableCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setCellRenderer(PDFTableCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
		// Replaces the table's relative widths with the renderer's. Both renderers here return
		// values summing to 100, such as 12+10+63+5+10.
		relativeWidths = cellRenderer.getRowWidthForTable();
	}

	public void setTableModel(TableModel tableModel) {
		this.tableModel = tableModel;
	}

	public TableModel getTableModel() {
		return tableModel;
	}

	public PDFTableHeader getTableHeader() {
		return tableHeader;
	}

	public void setTableHeader(PDFTableHeader tableHeader) {
		this.tableHeader = tableHeader;
	}

	public PdfPCell getTitle() {
		// Creates a borderless cell on first use, so merely calling getTitle makes createTable
		// emit a title row.
		if (title == null) {
			title = new PdfPCell();
			title.setBorder(Rectangle.NO_BORDER);
		}
		return title;
	}

	public void setTitle(PdfPCell title) {
		this.title = title;
	}

	public PdfPCell getSignature() {
		// Works like getTitle: the first call creates a borderless cell, after which createTable
		// appends a signature row.
		if (signature == null) {
			signature = new PdfPCell();
			signature.setBorder(Rectangle.NO_BORDER);
		}
		return signature;
	}

	public void setSignature(PdfPCell signature) {
		this.signature = signature;
	}

	public PDFTableHeader getTableFooter() {
		return tableFooter;
	}

	public void setTableFooter(PDFTableHeader tableFooter) {
		this.tableFooter = tableFooter;
	}

}
