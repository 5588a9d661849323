/*
 * Builds the footer that iText draws at the bottom of every page of a document to which this
 * handler is registered as page event. The constructor prepares the shared state once: a logo
 * image loaded from the configured resource path, a date string and an 8-point font. onEndPage
 * then lays out a borderless three-column table each time a page ends: print date on the left,
 * localized page label with the page number in the middle, logo on the right. Failures while
 * loading the logo or font are logged and leave that field null.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Priority;

public class DaldaDexDefaultPageEvent extends PdfPageEventHelper{
    private Image logo;
    private String thisTime;
    private PDFFont footerFont;
    public DaldaDexDefaultPageEvent(){
        super();
        // The logo path comes from the config handler and is resolved as a classpath resource
        // relative to MainFrame; any exception is logged as a warning and logo stays null.
        try {
            logo = Image.getInstance(MainFrame.class.getResource(ConfigXMLDomHandler.getInstance().getCompanyLogo()));
        } catch (BadElementException ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des Logos mit dem Pfad aus dem Configfile, kam es zu einer Exception.", ex);
        } catch (MalformedURLException ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des Logos mit dem Pfad aus dem Configfile, kam es zu einer Exception.", ex);
        } catch (IOException ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des Logos mit dem Pfad aus dem Configfile, kam es zu einer Exception.", ex);
        } catch (Exception ex){
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des Logos mit dem Pfad aus dem Configfile, kam es zu einer Exception.", ex);
        }
        // The width bound of 3000 is far larger than any page, so the 17-point height bound
        // decides the scale and the aspect ratio is kept.
        if (logo != null) {
            logo.scaleToFit(3000, 17);
        }
        // Formatted once here, so every page shows the date on which this handler was created, not
        // the moment each page was finished.
        thisTime = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        try {
            footerFont = new PDFFont(8);
        } catch (IOException ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des PDFFonts, kam es zu einer Exception.", ex);
        } catch (DocumentException ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen des PDFFonts, kam es zu einer Exception.", ex);
        }
    }

    /**
     * Called by iText after each page's content is complete; the footer is drawn directly onto the
     * page's content layer, outside the normal text flow.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document){
        try {
            //Erstelle Fusszeile
            PdfPTable footer = new PdfPTable(3);
            // The "page" key is resolved by MLPhrase, and the number is appended with spaces on
            // both sides, e.g. page 3 gives the label followed by " 3 ".
            MLPhrase pagePhrase = new MLPhrase("page", footerFont);
            pagePhrase.add(new Chunk(" " + document.getPageNumber() + " "));
            PdfPCell printDate = new PdfPCell(new Phrase(thisTime, footerFont));
            PdfPCell pageCell = new PdfPCell(pagePhrase);
            PdfPCell pageLogo = new PdfPCell(logo);
            //dokumentbreite definieren
            footer.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            //Rahmen loeschen, Berreiche definieren
            printDate.setBorder(0);
            // Borders are removed so the footer prints as plain text and image, not a grid.
            pageCell.setBorder(0);
            pageLogo.setBorder(0);
            pageLogo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            printDate.setHorizontalAlignment(Element.ALIGN_LEFT);
            //Inhalte zu Zellen hinzufuegen
            footer.addCell(printDate);
            footer.addCell(pageCell);
            footer.addCell(pageLogo);
            //in Seite writen
            PdfContentByte cb = writer.getDirectContent();
            // An absolute total width is required before writeSelectedRows; for A4 (595 wide) with
            // margins 40 and 28 this is 527. Rows 0 to -1 means all rows, and the table's top edge
            // is placed at x = left margin, y = 50 points above the page bottom.
            footer.writeSelectedRows(0, -1, document.leftMargin(), 50, cb);
        } catch (Exception e) {
            //Fehlermeldung
            e.printStackTrace();
        }
    }
}
