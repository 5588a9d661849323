/*
 * Draws the LWO footer on each page end. A full-width strip, grey for 15 percent and blue for the
 * rest, has its top at 120 points. Below it is a three-column row whose middle cell shows the date
 * from Utils.getDate(). While the document is open, it also adds the LWO logo at the lower right
 * and sizes the footer row.
 */
package ch.daldadex.client.pdf;

import ch.daldadex.together.utils.Utils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class PDFLWOFooter extends PdfPageEventHelper implements PDFConfigs {

    public final static float[] FOOTLINER_WIDTHS = {15f,85f};
    /**
     * These are relative widths, so the middle date cell takes 40 percent of the footer row.
     */
    public final static float[] FOOTER_WIDTHS = {30f,40f,30f};


    private Font footerFont = PDFUtils.getFont(10, 9, BaseColor.BLACK);
    public static final String LOGO_PATH = "images/logo_lwo.png";

    /**
     * fügt das LWO Logo im Footer des LWO-PDFs ein
     * @param document
     */
    public void addLogo(Document document){
        try {

            // The logo's lower-left corner is 24 mm above the bottom and its right edge 11 mm
            // inside the page. Example: on a 595 pt wide page, 42 mm is about 119.1 pt and 11 mm
            // is about 31.2 pt, so x is about 444.8.
            float spaceBottom = Utilities.millimetersToPoints(24);
            float spaceRight = Utilities.millimetersToPoints(11);

            //42 mm Breite, 14 mm Hoehe
            float width = Utilities.millimetersToPoints(42);
            float height = Utilities.millimetersToPoints(14);

            Image image = Image.getInstance(PDFUtils.class.getResource(LOGO_PATH));
            image.setAbsolutePosition(
                    document.getPageSize().getWidth() - width - spaceRight
                    ,spaceBottom);
            // scaleAbsolute forces exactly 42 by 14 mm, so a logo with another aspect ratio is
            // stretched.
            image.scaleAbsolute(width, height);

            document.add(image);

        } catch (Exception exc){
            // Failures are printed only, and onEndPage still draws the strip and the row.
            exc.printStackTrace();
        }
    }

    /**
     * Setzt die Footerlinie des PDF-Dokuments
     * @param writer
     * @param document
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document){


        PdfContentByte content = writer.getDirectContent();

        // Die Reihenfolge der Cells entspricht der Reihenfolge im Table.
        // Die Breite der einzelnen Zellen wird in letzteres ergeben.

        PdfPCell leftFootLinerCell = PDFUtils.createSpaceCell(false);
        leftFootLinerCell.setBackgroundColor(BACKGROUND_COLOR_GREY);

        PdfPCell rightFootLinerCell = PDFUtils.createSpaceCell(false);
        rightFootLinerCell.setBackgroundColor(BACKGROUND_COLOR_BLUE);

        PdfPTable footliner = new PdfPTable(FOOTLINER_WIDTHS);
        footliner.setTotalWidth(document.getPageSize().getWidth());


        footliner.addCell(leftFootLinerCell);
        footliner.addCell(rightFootLinerCell);


        PdfPTable footer = new PdfPTable(FOOTER_WIDTHS);
        PdfPCell pageNumberCell = null;
        PdfPCell companyNameCell = null;
        PdfPCell pageDataCell = PDFUtils.createCell(Utils.getDate(), false, Element.ALIGN_CENTER, footerFont, BaseColor.WHITE);


        if(document.isOpen()){
            this.addLogo(document); //adds Logo

            // man muss beachten das die MillimeterBorder die document.rightX Reicht
            pageNumberCell = PDFUtils.createSpaceCell(false);
            companyNameCell = PDFUtils.createSpaceCell(false);

            // Subtracting 11 mm matches the logo's right spacing. On a 595 pt page the row is
            // about 563.8 pt, split into about 169.1, 225.5 and 169.1 pt.
            footer.setTotalWidth(document.getPageSize().getWidth() - Utilities.millimetersToPoints(11));
        }

        footer.addCell(pageNumberCell);
        footer.addCell(pageDataCell);
        footer.addCell(companyNameCell);


        // The strip's top edge is 120 points and the row's top edge 100 points above the page
        // bottom, so the row sits just below the strip.
        footliner.writeSelectedRows(0, -1, 0, 120, content); //footliner
        footer.writeSelectedRows(0, -1, 0, 100, content); //footer


    }
}
