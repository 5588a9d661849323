/*
 * Page event that paints a full-width title band across the top of every page. The band has a
 * narrow spacer cell and a title cell, split by 15 to 85 relative widths. Both cells are 60 points
 * high, and the title is white at size 21 with 25 points of top padding. When both colours were
 * supplied they fill the title and spacer; otherwise blue and grey are used.
 */
package ch.daldadex.client.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class PDFHeader extends PdfPageEventHelper implements PDFConfigs {

	public static float[] TABLE_WIDTHS = { 15, 85 };

	private String title;
	private BaseColor mainColor;
	private BaseColor subColor;
	private Font titleFont;

	/**
	 * Passing null colours selects the default grey and blue header.
	 */
	public PDFHeader(String title) {
		this(title, null, null);
	}

	public PDFHeader(String title, BaseColor mainColor, BaseColor subColor) {
		this.title = title;
		this.mainColor = mainColor;
		this.subColor = subColor;
		titleFont = PDFUtils.getFont(ARIAL_NEXT_NORMAL, TITLE_TEXTSIZE, BaseColor.WHITE);
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		PdfContentByte content = writer.getDirectContent();
		PdfPTable headerTable;
		if (mainColor != null && subColor != null) {
			headerTable = getColoredHeaderTable(document);
		} else {
			headerTable = getHeaderTable(document);
		}
		// The y value is the page height, so the table's top edge lines up with the top of the
		// page.
		headerTable.writeSelectedRows(0, -1, 0, document.getPageSize().getHeight(), content);
	}

	protected PdfPTable getHeaderTable(Document document) {
		PdfPTable header = new PdfPTable(TABLE_WIDTHS);
		header.setTotalWidth(document.getPageSize().getWidth());
		PdfPCell spaceHolder = PDFUtils.createSpaceCell(false);
		spaceHolder.setBackgroundColor(BACKGROUND_COLOR_GREY);
		spaceHolder.setFixedHeight(CELL_HEIGHT);
		PdfPCell titleCell = PDFUtils.createCell(title, false, PdfPCell.ALIGN_LEFT, titleFont, PDFConfigs.BACKGROUND_COLOR_BLUE);
		titleCell.setFixedHeight(CELL_HEIGHT);
		titleCell.setPaddingTop(TITLE_PADDING);
		header.addCell(spaceHolder);
		header.addCell(titleCell);
		return header;
	}

	/**
	 * Same layout as getHeaderTable, but the spacer takes subColor and the title cell takes
	 * mainColor.
	 */
	protected PdfPTable getColoredHeaderTable(Document document) {
		PdfPTable header = new PdfPTable(TABLE_WIDTHS);
		header.setTotalWidth(document.getPageSize().getWidth());
		PdfPCell spaceHolder = PDFUtils.createSpaceCell(false);
		spaceHolder.setBackgroundColor(subColor);
		spaceHolder.setFixedHeight(CELL_HEIGHT);
		PdfPCell titleCell = PDFUtils.createCell(title, false, PdfPCell.ALIGN_LEFT, titleFont, mainColor);
		titleCell.setFixedHeight(CELL_HEIGHT);
		titleCell.setPaddingTop(TITLE_PADDING);
		header.addCell(spaceHolder);
		header.addCell(titleCell);
		return header;
	}
}
