package ch.daldadex.client.panel.diverses.kita.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Steht als F&uuml;&szlig;text f&uuml;r das KitaPDF zur Verf&uuml;gung.
 */
public class KitaPDFFooter extends PdfPageEventHelper implements PDFConfigs {

	// attributes
	public static final float[] FOOTLINER_WIDTHS =
	{ 15f, 85f };
	/**
	 * These are relative column weights. For example, 30/40/30 on a 564 pt table gives about 169,
	 * 226 and 169 pt.
	 */
	public static final float[] FOOTER_WIDTHS =
	{ 30f, 40f, 30f };
	
	private Font footerCompanyFont = PDFUtils.getFont(11, 9,
			BACKGROUND_COLOR_BLUE);


	/**
	 * Rows are drawn at absolute coordinates, independent of the margins. The evacuation list's
	 * bottom margin of 130 pt keeps body content above them.
	 */
	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		
		PdfContentByte content = writer.getDirectContent();
		
		// get the actual page number
		int currentPage = document.getPageNumber();

		
		
		// ________________________________________________________________________________
		// footliner
		// create empty cells with background color grey and blue
		PdfPCell leftFootLinerCell = PDFUtils.createSpaceCell(false);
		leftFootLinerCell.setBackgroundColor(BACKGROUND_COLOR_GREY);
		
		PdfPCell rightFootLinerCell = PDFUtils.createSpaceCell(false);
		rightFootLinerCell.setBackgroundColor(BACKGROUND_COLOR_BLUE);

		// create table footliner with two columns(two cells)
		PdfPTable footliner = new PdfPTable(FOOTLINER_WIDTHS);
		
		// set the width of the table to the page width
		footliner.setTotalWidth(document.getPageSize().getWidth());
		
		// The footliner spans the full page width. On A4 (595 pt), the 15/85 split gives about 89
		// pt of grey and 506 pt of blue.
		footliner.addCell(leftFootLinerCell);
		footliner.addCell(rightFootLinerCell);
		// ________________________________________________________________________________
		
		
		
		
		// ________________________________________________________________________________
		// footer
		PdfPTable footer = new PdfPTable(FOOTER_WIDTHS);
		PdfPCell pageNumberCell = null;
		PdfPCell companyNameCell = null;
		
		// The first page gets the logo and no company name. Every later page shows the company
		// name instead.
		if (currentPage == 1) {
			// add Logo to first page
			PDFUtils.addLogo(document);

			// get empty cell
			pageNumberCell = PDFUtils.createSpaceCell(false);

			companyNameCell = PDFUtils.createSpaceCell(false);
			
			// The footer is 11 mm (about 31 pt) narrower than the page, so about 564 pt on A4.
			footer.setTotalWidth(document.getPageSize()
					.getWidth() - Utilities.millimetersToPoints(11));
			
		} 
		else {
			// get empty cell
			pageNumberCell = PDFUtils.createSpaceCell(false);
			
			companyNameCell  = PDFUtils.createCell("Beispielfirma AG", false, 2, footerCompanyFont, BaseColor.WHITE);
			
			footer.setTotalWidth(document.getPageSize()
					.getWidth() - Utilities.millimetersToPoints(11));
		}
		
		//add some cells to the footer
		footer.addCell(pageNumberCell);
		footer.addCell(companyNameCell);
		
		// write the footliner and the footer to the document
		footliner.writeSelectedRows(0, -1, 0 , 120, content);
		// Rows 0 to -1 means all rows. The given x and y are the table's top-left corner, with y
		// measured from the page bottom.
		footer.writeSelectedRows(0, -1, 0, 100, content);
	}
}
