/*
 * Builds an iText table from a Swing TableModel, with one PDF column per model column and a full
 * page width. Callers set a cell renderer, and optionally a header, footer, title and signature,
 * and then call createTable. createTable adds cells in a fixed order: a title spanning all
 * columns, a header row, every model cell through the renderer, a footer row, and a spanning
 * signature. Because PdfPTable fills cells left to right, that order is also their order on the
 * page.
 */
package ch.daldadex.client.pdf;

import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import javax.swing.table.TableModel;

public class JPDFTable extends PdfPTable {

	private TableModel tableModel;
	private PDFTableCellRenderer cellRenderer;
	private PDFTableHeader tableHeader;
	private PdfPCell title;
	private PDFTableHeader tableFooter;
	private PdfPCell signature;

	/**
	 * Create a PDF Table for the given {@link TableModel}.
	 * 
	 * @param tableModel
	 */
	public JPDFTable(TableModel tableModel) {
		// The column count is fixed here from the model, so a model that later gains columns will
		// not fit this table.
		super(tableModel.getColumnCount());
		setWidthPercentage(100);
		setTableModel(tableModel);
		setSpacingAfter(0);
		setSpacingBefore(0);
		setRunDirection(0);
	}

	/**
	 * Must run after setCellRenderer, because body cells come from the renderer and the title and
	 * signature spans use the widths it supplies.
	 */
	public void createTable() {
		if (title != null) {
			title.setColspan(relativeWidths.length);
			this.addCell(title);
		}

		if (tableHeader != null) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				PdfPCell headerCell = tableHeader.getHeaderForColumn(column, this);
				this.addCell(headerCell);
			}
		}

		// Each model cell is passed with its row and column, so the renderer can style cells by
		// position.
		for (int row = 0; row < tableModel.getRowCount(); row++) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				Object value = tableModel.getValueAt(row, column);
				PdfPCell cell = cellRenderer.getTableCellRendererComponent(this, value, row, column);
				this.addCell(cell);
			}
		}

		if (tableFooter != null) {
			for (int column = 0; column < tableModel.getColumnCount(); column++) {
				PdfPCell headerCell = tableFooter.getHeaderForColumn(column, this);
				this.addCell(headerCell);
			}
		}

		if (signature != null) {
			signature.setColspan(relativeWidths.length);
			this.addCell(signature);
		}
	}

	public PDFTableCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	/**
	 * Replaces the table's relative column widths with the renderer's widths, which also decides
	 * the colspan of the title and signature.
	 */
	public void setCellRenderer(PDFTableCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
		this.relativeWidths = cellRenderer.getRowWidthForTable();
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

	/**
	 * Getting the title creates a borderless cell on first use, so even reading it makes
	 * createTable emit a title row.
	 */
	public PdfPCell getTitle() {
		if (title == null) {
			title = new PdfPCell();
			title.setBorder(PdfPCell.NO_BORDER);
		}
		return title;
	}

	public void setTitle(PdfPCell title) {
		this.title = title;
	}

	public PdfPCell getSignature() {
		if (signature == null) {
			signature = new PdfPCell();
			signature.setBorder(PdfPCell.NO_BORDER);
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
