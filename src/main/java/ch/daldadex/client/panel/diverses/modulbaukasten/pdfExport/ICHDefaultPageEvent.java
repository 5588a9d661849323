/*
 * Adds a header and a footer to each page when iText finishes it. The header puts a logo on the
 * left and the user name on the right; the footer shows the page number and the print date, which
 * swap sides between even and odd pages. The logo is loaded once in the constructor, while both
 * tables are rebuilt for every page so the page number stays current.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ICHDefaultPageEvent extends PdfPageEventHelper {
	private Image logo;
	private static final int HEADER_TOP_MARGIN = 20;

	public ICHDefaultPageEvent() {
		try {
			logo = Image.getInstance(ICHDefaultPageEvent.class.getResource("logo_nyp.png"));
			// Fits the image into a 3000 by 20 box, so its height is capped at 20 points and its
			// width follows the aspect ratio.
			logo.scaleToFit(3000.0F, HEADER_TOP_MARGIN);
		} catch (BadElementException exc) {
			exc.printStackTrace();
		} catch (MalformedURLException exc) {
			exc.printStackTrace();
		} catch (IOException exc) {
			exc.printStackTrace();
		}
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		PdfPTable header = new PdfPTable(2);
		PdfPCell headerLogo = new PdfPCell(logo);
		PdfPCell creatorLabel = new PdfPCell(new Phrase(ICHModulFactory.getUserInfo().getUserName(), ITextUtils.getNormalFont()));

		// The width is the page width minus both margins; for the A4 document from
		// ITextUtils.getNewDocument that is 595 - 50 - 28 = 517 points.
		header.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
		headerLogo.setBorder(Rectangle.NO_BORDER);
		creatorLabel.setBorder(Rectangle.NO_BORDER);
		headerLogo.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
		creatorLabel.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
		header.addCell(headerLogo);
		header.addCell(creatorLabel);

		PdfContentByte cb = writer.getDirectContent();
		// Puts the header's top edge 20 points below the top of the page, inside the 50-point top
		// margin of the shared A4 document.
		header.writeSelectedRows(0, -1, document.leftMargin(), document.getPageSize().getHeight() - HEADER_TOP_MARGIN, cb);

		PdfPTable footer = new PdfPTable(2);
		PdfPCell footerPage = new PdfPCell(new Phrase("Seite " + document.getPageNumber(), ITextUtils.getNormalFont()));
		PdfPCell printDate = new PdfPCell(new Phrase(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), ITextUtils.getNormalFont()));

		footer.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
		footerPage.setBorder(Rectangle.NO_BORDER);
		printDate.setBorder(Rectangle.NO_BORDER);
		// Page 2 puts "Seite 2" on the left and the date on the right; page 3 puts the date on the
		// left and "Seite 3" on the right.
		if(document.getPageNumber() % 2 == 0) {
			footerPage.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			printDate.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			footer.addCell(footerPage);
			footer.addCell(printDate);
		} else {
			printDate.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			footerPage.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			footer.addCell(printDate);
			footer.addCell(footerPage);
		}
		// The footer's top edge is fixed at y = 50, whatever the document's bottom margin is.
		footer.writeSelectedRows(0, -1, document.leftMargin(), 50.0f, cb);
	}
}
