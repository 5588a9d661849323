/*
 * Static helpers for the PDF page events: cell factories that differ in font, padding and border
 * handling, a font loader keyed by style code, and a pass that stamps page numbers into a finished
 * PDF file. They also place a logo at the lower right of a page with aspect-ratio-preserving
 * scaling. Colors and font paths come from the PDFConfigs constants. The config-based addLogo
 * loads the image and passes it to the overload that sizes it through getScaledDimension and
 * places it.
 */
package ch.daldadex.client.pdf;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.together.config.DaldaDexLogger;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Priority;

public class PDFUtils implements PDFConfigs {

    public static PdfPCell createCell(String text, boolean hasBorder, int horizontalAlignment, Font font, BaseColor background){
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setBackgroundColor(background);
        // Every cell gets 4 points of top and bottom padding, and with hasBorder only the bottom
        // edge is drawn, in BACKGROUND_COLOR_BLUE.
        cell.setPaddingTop(4);
        cell.setPaddingBottom(4);
        cell.setHorizontalAlignment(horizontalAlignment);
        if(hasBorder){
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(BACKGROUND_COLOR_BLUE);
        } else{
            cell.setBorder(Rectangle.NO_BORDER);
        }
        return cell;
    }

    public static PdfPCell createColoredCell(String text, boolean hasBorder, int horizontalAlignment , Font font, BaseColor backgroundColorFirst, BaseColor backgroundColorSecond, BaseColor borderColor, boolean second){
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        // second true gives backgroundColorFirst and false gives backgroundColorSecond. Unlike
        // createCell, the border color is passed in.
        if(second){
            cell.setBackgroundColor(backgroundColorFirst);
        } else {
            cell.setBackgroundColor(backgroundColorSecond);
        }
        cell.setPaddingTop(4);
        cell.setPaddingBottom(4);
        cell.setHorizontalAlignment(horizontalAlignment);
        if(hasBorder){
           cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(borderColor);
        } else{
            cell.setBorder(Rectangle.NO_BORDER);
        }
        return cell;
    }

    /**  Erstellt eine Zelle mit einem Leeren Inhalt
     *
     * @param hasBorder
     * @return
     */
    public static PdfPCell createSpaceCell(boolean hasBorder){
        // The cell has no phrase, and callers in these files use it as a blank filler or, with a
        // background color, as a colored bar.
        PdfPCell spaceholder = new PdfPCell();
        if(hasBorder){
            spaceholder.setBorder(Rectangle.BOTTOM);
            spaceholder.setBorderColor(BACKGROUND_COLOR_BLUE);
        } else{
            spaceholder.setBorder(Rectangle.NO_BORDER);

        }
        return spaceholder;
    }

    public static PdfPCell createCustomCell(String text, float paddingTop, float paddingBottom, boolean hasBorder, int horizontalAlignment, BaseColor background){
        // No font is passed, so the phrase uses iText's default font, and the paddings come from
        // the caller instead of the fixed 4 points.
        PdfPCell customCell = new PdfPCell(new Phrase(text));
        customCell.setBackgroundColor(background);
        customCell.setPaddingTop(paddingTop);
        customCell.setPaddingBottom(paddingBottom);
        customCell.setHorizontalAlignment(horizontalAlignment);
        if(hasBorder){
            customCell.setBorder(Rectangle.BOTTOM);
            customCell.setBorderColor(BACKGROUND_COLOR_BLUE);
        } else{
            customCell.setBorder(Rectangle.NO_BORDER);
        }
        return customCell;
    }


    /**
     *  Einheitliche Schriftarten für das PDF
     * @param style
     * @param fontSize
     * @param color
     * @return
     */
    public static Font getFont(int style, int fontSize, BaseColor color){
        try{
            // Code 10 gives normal, 11 bold and 12 italic, each read from its PDFConfigs path with
            // Cp1252 encoding and embedded. Any other code returns a default Font that ignores
            // fontSize and color, and a load failure is logged and falls back the same way.
            switch (style) {
                case 10:
                    BaseFont arialNext = BaseFont.createFont(ARIAL_NEXT_NORMAL_PATH, "Cp1252", true);
                    return new Font(arialNext, fontSize, Font.NORMAL, color);
                case 11:
                    BaseFont arialNextBold = BaseFont.createFont(ARIAL_NEXT_BOLD_PATH, "Cp1252", true);
                    return new Font(arialNextBold, fontSize, Font.BOLD, color);
                case 12:
                    BaseFont arialNextItalic = BaseFont.createFont(ARIAL_NEXT_ITALIC_PATH, "Cp1252", true);
                    return new Font(arialNextItalic, fontSize, Font.ITALIC, color);
                default:
                    return new Font();
            }
        } catch (Exception e){
            DaldaDexLogger.getInstance().log(Priority.ERROR, PDFUtils.class, "Exception beim hinzufügen der Font ins PDF", e);
        }
        return new Font();
    }


    /**
     *  Hinzufügen der Seitennummerierung
     * @param document
     */
    public static File addPageNumbers(Document document, String filePath, String pageSeparator, int startpage){
        try {
            // Rewrites the file at filePath: it stamps into filePath plus ".temp", then deletes
            // the original and renames the temp file. Example: page 2 of 5 with pageSeparator " of
            // " shows "2 of 5", centered at x 40, y 90.
            File pdf = new File(filePath);
            File temp = new File(filePath+".temp");
            temp.createNewFile();

            PdfReader reader = new PdfReader(filePath);
            FileOutputStream fileOut = new FileOutputStream(temp);
            PdfStamper stamper = new PdfStamper(reader, fileOut);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                PdfImportedPage currentPage = stamper.getImportedPage(reader, i);
                stamper.getUnderContent(i).addTemplate(currentPage, 0, 0);
                Phrase pageNumbers = new Phrase(i + pageSeparator + reader.getNumberOfPages(), PDFUtils.getFont(10, 9, BaseColor.BLACK));
                ColumnText.showTextAligned(stamper.getOverContent(i), Element.ALIGN_CENTER, pageNumbers, 40, 90, 0);
            }

            // The stamper is closed while the reader is still open so the temp file is fully
            // written, and only then is the original replaced.
            stamper.close();
            reader.close();

            pdf.delete();
            pdf=null;
            temp.renameTo(new File(filePath));
            pdf = new File(filePath);
            return pdf;

        } catch (IOException ioe){
            DaldaDexLogger.getInstance().log(Priority.ERROR, PDFUtils.class, "IOException beim hinzufügen der Seitennummern ins PDF", ioe);
        } catch (DocumentException exc ){
            DaldaDexLogger.getInstance().log(Priority.ERROR, PDFUtils.class, "DocumentException beim hinzufügen der Seitennummern ins PDF", exc);
        }
        return null;
    }

    /**
     *  Fügt das Logo der Firma unten Rechts ins PDF ein
     * @param document
     */
    public static void addLogo(Document document){
        String logoPath="";
        try {
            logoPath = ConfigXMLDomHandler.getInstance().getCompanyLogo();
            // Prefixing the file separator makes the configured path start at the file-system
            // root.
            Image image = Image.getInstance(File.separator + logoPath);

            addLogo(document, image);


        } catch (Exception exc){
            DaldaDexLogger.getInstance().log(Priority.ERROR, PDFUtils.class, "Logo konnte nicht geladen  oder ins PDF eingfügt werden. Pfad: " + logoPath, exc);
        }
    }

    public static void addLogo(Document document, Image image){
        try {


            // The box is 40 by 14 mm (about 113.4 by 39.7 pt), with its right edge 11 mm inside
            // the page and its vertical center 24 mm (about 68.0 pt) above the bottom.
            float spaceBottom = Utilities.millimetersToPoints(24);
            float spaceRight = Utilities.millimetersToPoints(11);

            //40 mm breite, 14 Hoehe
            float width = Utilities.millimetersToPoints(40);
            float height = Utilities.millimetersToPoints(14);



            image.setAbsolutePosition(
                    document.getPageSize().getWidth() - width - spaceRight, spaceBottom - height/2);

            Dimension olddimension = new Dimension();
            olddimension.setSize(width, height);
            float[] dimensions = getScaledDimension(image, width, height);
            width = dimensions[0];
            height = dimensions[1];
            image.scaleAbsolute(width, height);
            // The position is recomputed with the scaled size so the right edge stays 11 mm in and
            // the image stays centered on the 24 mm line. Example: a 200 by 50 pt image becomes
            // about 113.4 by 28.3 pt, so its bottom is at 68.0 minus 14.2, about 53.9 pt.
            image.setAbsolutePosition(
                    document.getPageSize().getWidth() - width - spaceRight, spaceBottom - height/2);
            document.add(image);

        } catch (Exception exc){
            DaldaDexLogger.getInstance().log(Priority.ERROR, PDFUtils.class, "Logo konnte nicht geladen oder ins PDF eingfügt werden. Logo wird aus der Datenbank gelesen", exc);
        }

    }

    /**
     * Shrinks the image to fit fitwidth by fitheight while keeping its aspect ratio, and never
     * enlarges it. Width is fitted first, then height if the image is still too tall.
     */
    public static float[] getScaledDimension(Image imgSize, float fitwidth, float fitheight) {

        float original_width = imgSize.getWidth();
        float original_height = imgSize.getHeight();
        float bound_width = fitwidth;
        float bound_height = fitheight;
        float new_width = original_width;
        float new_height = original_height;

        if (original_width > bound_width) {
            //scale width to fit
            new_width = bound_width;
            //scale height to maintain aspect ratio
            new_height = (new_width * original_height) / original_width;
        }

        // Example: a 100 by 100 image in a 113.4 by 39.7 box passes the width check, then becomes
        // 39.7 by 39.7.
        if (new_height > bound_height) {
            //scale height to fit instead
            new_height = bound_height;
            //scale width to maintain aspect ratio
            new_width = (new_height * original_width) / original_height;
        }

        return new float[]{new_width, new_height};
    }

}
