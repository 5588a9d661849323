/*
 * Draws a three-part footer on every finished page: the date on the left, the phrase built from
 * the "page" key plus the current page number in the middle, and a logo on the right. The
 * constructor loads the logo, formats the date and builds the font once, and onEndPage reuses
 * these fields, so every page of one document shows the same date.
 */
package ch.daldadex.client.pdf;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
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

public class DaldaDexDefaultPageEvent extends PdfPageEventHelper {

    private Image logo;
    private String thisTime;
    private PDFFont footerFont;

    public DaldaDexDefaultPageEvent() { //um das Bild im konstruktor zu laden, damit es nicht fuer jede Seite neu geladen werden muss
        try {
            logo = Image.getInstance(MainFrame.class.getResource("images/logo_nyp.png"));
            // The fit box is 3000 by 17 points, so in practice the 17 point height limits the logo
            // and its width follows the aspect ratio.
            logo.scaleToFit(3000, 17);
            thisTime = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
            footerFont = new PDFFont(8.f);
        } catch (BadElementException exc) {
            exc.printStackTrace();
        } catch (MalformedURLException exc) {
            exc.printStackTrace();
        } catch (IOException exc) {
            exc.printStackTrace();
        } catch (DocumentException exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) { //EndPage heisst sicher auch bei der ersten Seite wider EndPage

        try {
            PdfPTable footer = new PdfPTable(3);

            MLPhrase pagePhrase = new MLPhrase("page", footerFont); // page ist ein Sprachschlüssel
            pagePhrase.add(new Chunk(" " + document.getPageNumber() + " "));

            PdfPCell printDate = new PdfPCell(new Phrase(thisTime, footerFont));
            PdfPCell pageCell = new PdfPCell(pagePhrase);
            PdfPCell pageLogo = new PdfPCell(logo);

            // writeSelectedRows needs a total width for layout, and page width minus both margins
            // lines the footer up with the text column.
            footer.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());

            printDate.setBorder(Rectangle.NO_BORDER);
            pageCell.setBorder(Rectangle.NO_BORDER);
            pageLogo.setBorder(Rectangle.NO_BORDER);

            pageLogo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            printDate.setHorizontalAlignment(Element.ALIGN_LEFT);

            footer.addCell(printDate);
            footer.addCell(pageCell);
            footer.addCell(pageLogo);

            PdfContentByte cb = writer.getDirectContent();

            // Rows 0 to -1 means all rows, drawn from the left margin with the table's top edge 50
            // points above the page bottom.
            footer.writeSelectedRows(0, -1, document.leftMargin(), 50, cb);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
