package ch.daldadex.together.print;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;

import org.apache.log4j.Priority;

/**
 * Page events for the company PDF layout. They draw a logo and top-right text, and a footer "page
 * x / total" that alternates sides. The total is filled in after the last page through one shared
 * template.
 */
public class DaldaDexDefaultPDF extends PdfPageEventHelper implements DaldaDexDefaults
{

   protected PdfTemplate      totalPDFTemplate;
   protected BaseFont         pdfFont;
   public static final int    FIRST_SITE_WITHOUT_HEADER_FOOTER = 1;

   private String             title;
   private String             textTopRight;
   private int                headerAt;

   public DaldaDexDefaultPDF(String title, String textTopRight) throws Exception
   {
      // headerAt 0 puts the header on every page.
      this(title, textTopRight, 0);
   }

   public DaldaDexDefaultPDF(String title, String textTopRight, int headerAt) throws Exception
   {

      if (title == null)
         title = "";
      // " / " is added only for a non-blank title. For example, "Report" gives the date + " /
      // Report", and a blank title gives just the date.
      if (title.trim().length() > 0)
         title = " / " + title;
      if (textTopRight == null)
         textTopRight = "";

      // Einstellungen merken
      this.title = Utils.getDate() + title;
      this.textTopRight = textTopRight;
      this.headerAt = headerAt;

      // Leerzeichen für Windows rausnehmen
      String schriftName = COMPANY_FONT.getFamily();
      // The font file comes from the family name without spaces under %SystemRoot%\Fonts. For
      // example, "Open Sans" gives OpenSans-Regular.ttf. If SystemRoot is unset, the path starts
      // with "null". createFont throws if the file is missing, and then the constructor fails.
      schriftName = schriftName.replace(" ", "");
      String sysPath = System.getenv("SystemRoot");
      String totalPath = sysPath + "\\Fonts\\" + schriftName + "-Regular.ttf";

      pdfFont = BaseFont.createFont(totalPath, BaseFont.CP1252, false);
   }

   public Font getFont()
   {
      return new Font(pdfFont);
   }

   public void onOpenDocument(PdfWriter writer, Document document)
   {
      // 100x100 feld erzeugen, für den Gesamtseitenzähler
      totalPDFTemplate = writer.getDirectContent().createTemplate(100, 100);
      totalPDFTemplate.setBoundingBox(new Rectangle(-20, -20, 100, 100));
   }

   public void onEndPage(PdfWriter writer, Document document)
   {
      PdfContentByte cb = writer.getDirectContent(); // holt den Übergang
      cb.saveState(); // Setzt einen savepoint
      String site = LangLoader.getTranslation("site");
      String pdfOf = "/";
      // The logo and top-right text appear only on pages after headerAt. With headerAt 1, page 1
      // has none. The footer below is drawn on every page.
      if (document.getPageNumber() > headerAt)
      {
         try
         {
            /* ------------- RCH-Logo (oben) -------------------- */
            Image awtRCHImage = Images.LOGO_ORG.getImage();
            com.itextpdf.text.Image rchImage = com.itextpdf.text.Image.getInstance(awtRCHImage, null);
            rchImage.scalePercent(10);
            Chunk imageChunk = new Chunk(rchImage, 0, -30);

            // Festlegen der Koordinaten
            float xLogo = document.left() + 200;
            float yLogo = document.top();
            float xText = document.right();
            float yText = document.top() - 30;

            Phrase rchLogo = new Phrase(imageChunk);
            Phrase varText = new Phrase(textTopRight, getFont());

            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, rchLogo, xLogo, yLogo, 0);
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, varText, xText, yText, 0);
         }
         catch (Exception exc)
         {
            // Image problems are only logged, so the footer is still drawn.
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Probleme beim Datenzugriff Klasse DaldaDexDefaultPDF.onEndPage(): ",
                  exc);
         }
      }

      // The text ends in "/". The total page count from the template is placed right after it.
      String textSiteOf = site + " " + writer.getPageNumber() + pdfOf; // Erzeugung des Wortlauts "Seite x / y"
      float textBase = document.bottom() - 20;
      cb.beginText(); // Starte fortan mit Text
      cb.setFontAndSize(pdfFont, 12);
      // On even pages the page text is on the right and the title on the left. Odd pages mirror
      // this.
      if (writer.getPageNumber() % 2 == 0)
      {
         float abgleichHor = pdfFont.getWidthPoint("0", 12);
         float textSize = pdfFont.getWidthPoint(textSiteOf, 12); // Breite des Wortlauts "Seite X / Y" -> Seitenzahl + Seperator rechtsbündig

         // The page text ends one "0" width before the right margin. The template starts there, so
         // a one-digit total ends at the margin and longer totals run past it.
         cb.setTextMatrix(document.right() - textSize - abgleichHor, textBase); // Setze Koordinaten an dieser maximum rechten Stelle
         cb.showText(textSiteOf); // Zeige diesen Text, schreibt von links nach rechts
         cb.setTextMatrix(document.left(), textBase); // Wieder ganz an den linken Rand
         cb.showText(title); // Schreibe Titel, von links nach rechts
         cb.endText(); // Alles beendet
         cb.addTemplate(totalPDFTemplate, document.right() - abgleichHor, textBase); // Füge das Template sprich Zahlenangabe im Template hinzu
      }
      else
      {
         cb.setTextMatrix(document.left(), textBase); // ancher Beginn des Linken
         cb.showText(textSiteOf); // Schreibe den Textentwurf
         float textSize = pdfFont.getWidthPoint(title, 12); // hole die Weite des Titels zu schreiben
         float abgleichHor = pdfFont.getWidthPoint("", 12); // keine horizontale Vertiefung (-> bei geraden Seiten)
         cb.setTextMatrix(document.right() - textSize - abgleichHor, textBase); // rechts stellen, vom rechtsten rand die Weite des Textes abziehen
         cb.showText(title); // Text schreiben von links nach rechts
         textSize = pdfFont.getWidthPoint(textSiteOf, 12); // Weite des Textes rechnen
         cb.endText(); // Text beendet
         // On odd pages the total follows the page text, at the left margin plus that text's
         // width.
         cb.addTemplate(totalPDFTemplate, document.left() + textSize, textBase); // Füge die Zahl an dieser Stelle ein, mit entsprechender Höhe
      }
      cb.restoreState(); // Letzter gespeicherter Punkt wird wiederhergestellt
   }

   public void onCloseDocument(PdfWriter writer, Document document)
   {
      // The template is written only now, after all pages, which is why it was reserved at open.
      totalPDFTemplate.beginText(); // Start anfangs einer Seite, schreibe Total-Page-Template
      totalPDFTemplate.setFontAndSize(pdfFont, 12);
      totalPDFTemplate.setTextMatrix(0, 0); // ganz an den Rand wieder
      // At close the writer's page number is already one past the last page, hence the minus 1.
      totalPDFTemplate.showText(String.valueOf(writer.getPageNumber() - 1)); // zeige Seitenanzahl
      totalPDFTemplate.endText(); // Schreiben Total Page Template beui
      writer.setViewerPreferences(PdfWriter.PageLayoutSinglePage); // Einzelseitenansicht
   }

   @Override
   public void onStartPage(PdfWriter pdfwriter, Document document)
   {
      try
      {
         // Three empty lines at the start of each page push the body below the header.
         document.add(Chunk.NEWLINE);
         document.add(Chunk.NEWLINE);
         document.add(Chunk.NEWLINE);
      }
      catch (DocumentException documentException)
      {
         // The failure is only printed, and the page continues without the spacing.
         documentException.printStackTrace();
      }

   }
}
