/*
 * Draws the same decoration on each PDF page through iText's end-of-page callback: a three-column
 * footer, and a one-column legend with one coloured cell per level drawn over a white backing box
 * near the top right. Both tables are built once in the constructor and kept in fields. Company,
 * date and user name are therefore read at construction and reused on every page. Only the
 * footer's width is set again in each onEndPage, from the current document's margins.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ICHBaukastenEvent extends PdfPageEventHelper {

    private PdfPTable footer;
    private PdfPTable domains;
    private static final int FOOTER_FONTSIZE = 25;
    private static final int DOMAIN_TABLE_WIDTH = 300;
    private static final int DOMAIN_FONTSIZE = 20;
    private static final int DOMAIN_MINIMUM_HEIGHT = 30;
    private static final int WHITEBOX_MARGIN = 40;
    private static final int DOMAIN_X_POSITION = 1830;

    public ICHBaukastenEvent() {
        // The footer holds the company on the left, today's date in the centre and the user name
        // on the right; the date is formatted once here, so every page shows the day the event
        // object was created.
        footer = new PdfPTable(3);

        // Infos der ersten Zeile, die unterhalb des Inhalts erscheint
        PdfPCell left = new PdfPCell(new Phrase(ICHModulFactory.getUserInfo().getCompany(), ITextUtils.getDynamicFont(FOOTER_FONTSIZE)));
        left.setBorder(Rectangle.NO_BORDER);
        footer.addCell(left);
        PdfPCell center = new PdfPCell(new Phrase(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), ITextUtils.getDynamicFont(FOOTER_FONTSIZE)));
        center.setBorder(Rectangle.NO_BORDER);
        center.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        footer.addCell(center);
        PdfPCell right = new PdfPCell(new Phrase(ICHModulFactory.getUserInfo().getUserName(), ITextUtils.getDynamicFont(FOOTER_FONTSIZE)));
        right.setBorder(Rectangle.NO_BORDER);
        right.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
        footer.addCell(right);

        domains = new PdfPTable(1);
        // A fixed total width is required because writeSelectedRows places the table at absolute
        // coordinates instead of inside the page flow.
        domains.setTotalWidth(DOMAIN_TABLE_WIDTH);

        for (Level lev : Level.getAllLevels()) {
            PdfPCell levelCell = new PdfPCell(new Phrase(lev.getName(), ITextUtils.getDynamicFont(DOMAIN_FONTSIZE)));
            levelCell.setMinimumHeight(DOMAIN_MINIMUM_HEIGHT);
            // Turns the level's AWT colour into an iText colour through its packed RGB value.
            levelCell.setBackgroundColor(new BaseColor(lev.getLevelColor().getRGB()));
            domains.addCell(levelCell);
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();

        // Linke und rechte Seite
        footer.setTotalWidth(document.right() - document.leftMargin());
        // The y argument is the table's top edge; with the pyramid's bottom margin of 40, the
        // footer's top sits 80 points above the bottom of the page.
        footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin() * 2, cb);

        //rechts ausserhalb des Kastens

        PdfPTable whiteBox = new PdfPTable(1);
        whiteBox.setTotalWidth(DOMAIN_TABLE_WIDTH + WHITEBOX_MARGIN);
        PdfPCell whiteContent = new PdfPCell();

        whiteContent.setBackgroundColor(new BaseColor(Color.WHITE.getRGB()));
        whiteContent.setBorder(Rectangle.NO_BORDER);
        whiteContent.setMinimumHeight(domains.getTotalHeight() + WHITEBOX_MARGIN);

        whiteBox.addCell(whiteContent);
        // The box is drawn before the legend so the legend lands on top of it. With a margin of
        // 40, the box spans x 1810 to 2150 and starts 20 points higher than the legend (380
        // against 400 below the top margin). Its height is the legend's height plus 40, so the
        // 300-wide legend at x 1830 to 2130 has a 20-point white border on every side.
        whiteBox.writeSelectedRows(0, -1, DOMAIN_X_POSITION - WHITEBOX_MARGIN / 2, document.getPageSize().getHeight() - document.topMargin() - 380.0f, cb);
        domains.writeSelectedRows(0, -1, DOMAIN_X_POSITION, document.getPageSize().getHeight() - document.topMargin() - 400.0f, cb);
    }
}
