/*
 * Extends the PDFHeader page event with a subtitle row. On each page end it takes the header table
 * from the superclass, using the colored variant only when both colors were given. It then appends
 * a white 30 point spacer cell and a subtitle cell, and draws the table with its top-left corner
 * at the page's top-left corner.
 */
package ch.daldadex.client.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

public class PDFHeaderSubtitled extends PDFHeader{

    /**
     * When false, the subtitle text appears only on page 1, but the row is still drawn on later
     * pages.
     */
    private boolean alwaysWriteSubtitle;
    /**
     * Style 11 in PDFUtils.getFont selects the bold font, used here at 15 points in black.
     */
    private final static Font SUBTITLE_FONT = PDFUtils.getFont(11, 15, BaseColor.BLACK);

    /**
     * These are set only by the five-argument constructor, and both must be non-null for the
     * colored variant to be used.
     */
    BaseColor mainColor;
    BaseColor subColor;

    private String subtitle;

    public PDFHeaderSubtitled(String title, String subtitle){
        this(title, subtitle, true);
    }

    public PDFHeaderSubtitled(String title, String subtitle, boolean alwaysDrawSecondRow){
        super(title);
        this.subtitle = subtitle;
        this.alwaysWriteSubtitle=alwaysDrawSecondRow;
    }

    public PDFHeaderSubtitled(String title, String subtitle, boolean alwaysDrawSecondRow, BaseColor mainColor, BaseColor subColor){
        super(title, mainColor,subColor);
        this.subtitle = subtitle;
        this.alwaysWriteSubtitle=alwaysDrawSecondRow;
        this.mainColor = mainColor;
        this.subColor = subColor;
    }


    @Override
    public void onEndPage(PdfWriter writer, Document document){

        PdfContentByte content = writer.getDirectContent();
        PdfPTable headerTable;
        if(this.mainColor != null && this.subColor != null){
            headerTable = super.getColoredHeaderTable(document);
        } else{
            headerTable = super.getHeaderTable(document);
        }

        // Zeile für den Untertitel im Header
        PdfPCell spaceHolder = PDFUtils.createSpaceCell(false);
        spaceHolder.setBackgroundColor(PDFConfigs.BACKGROUND_WHITE);
        spaceHolder.setFixedHeight(30);

        String cellText = this.subtitle;
        // Example: with alwaysWriteSubtitle false, page 3 gets an empty cell, so its header keeps
        // the same 30 point row height as page 1.
        if(document.getPageNumber()!=1 && !this.alwaysWriteSubtitle){
            cellText = "";
        }

        PdfPCell titleCell;
        if(this.mainColor != null && this.subColor != null){
            // The two branches differ only in the cell background: subColor here, the light blue
            // constant in the other branch.
            titleCell= PDFUtils.createCell(cellText, false, Element.ALIGN_LEFT, SUBTITLE_FONT, this.subColor);
            titleCell.setFixedHeight(30);
            titleCell.setPaddingTop(10);
        } else {
            titleCell= PDFUtils.createCell(cellText, false, Element.ALIGN_LEFT, SUBTITLE_FONT, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            titleCell.setFixedHeight(30);
            titleCell.setPaddingTop(10);
        }

        headerTable.addCell(spaceHolder);
        headerTable.addCell(titleCell);

        headerTable.writeSelectedRows(0, -1, 0, document.getPageSize().getHeight(), content);

    }

}
