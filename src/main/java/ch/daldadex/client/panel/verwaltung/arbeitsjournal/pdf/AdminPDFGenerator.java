/*
 * Writes an A4 PDF of one apprentice's work journal entry, or, when the Arbeitsjournal holds a
 * list of entries, hands each dated entry to a new generator paired with the apprentice at the
 * same index. All fonts come from getBaseFont when the class loads. For a single entry, start
 * picks a free file name in a folder named after today's date, registers the header and footer
 * page events, and writes the weekday line and three text sections. It then writes any comments,
 * closes the file and adds page numbers. Errors are shown in a dialog, most are logged, and start
 * then returns the path it was given.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.ArbeitsjournalKommentar;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Klasse zum erzeugen eines PDF-Documents für einzelne Arbeitsjournale.
 *
 */
public class AdminPDFGenerator implements Printer, DaldaDexDefaults, PDFConfigs {

    /**
     * Each constant calls getBaseFont on its own, so the font lookup, and any error dialog it
     * raises, runs once per font when the class loads.
     */
    private static final Font TITLE_FONT = new Font(getBaseFont(), 18, Font.BOLD);
    private static final Font DAY_FONT = new Font(getBaseFont(), 14, Font.BOLD);
    private static final Font THEME_FONT = new Font(getBaseFont(), 12, Font.BOLD);
    private static final Font TEXT_FONT = new Font(getBaseFont(), 12, Font.NORMAL);
    private static final int SPACING_AFTER_PARAGRAPH = 15;

    /**
     * In list mode the apprentice's getObjects() is indexed in step with weekly.getObjects(), so
     * both lists must line up entry for entry.
     */
    private Apprentice apprentice;
    private Arbeitsjournal weekly;
    /**
     * Set only by the three-argument constructor. The generators created for list entries use the
     * two-argument one, so their PDFs get no comments.
     */
    private Vector<ArbeitsjournalKommentar> commentsList;


    public AdminPDFGenerator(Apprentice apprentice, Arbeitsjournal weekly) {
        this.apprentice = apprentice;
        this.weekly = weekly;
    }

    public AdminPDFGenerator(Apprentice apprentice, Arbeitsjournal weekly, Vector<ArbeitsjournalKommentar> commentsList) {
        this.apprentice = apprentice;
        this.weekly = weekly;
        this.commentsList = commentsList;
    }

    /**
     * Uses FruLight.ttf from the Windows Fonts folder when it exists, otherwise the built-in
     * Helvetica, both with CP1252 encoding and embedding on. If SystemRoot is unset, the path
     * becomes "null\Fonts\FruLight.ttf", which does not exist, so Helvetica is chosen. If font
     * creation throws, a dialog is shown and null is returned.
     */
    protected static BaseFont getBaseFont() {
        String sysPath = System.getenv("SystemRoot");
        String totalPath = (sysPath + "\\Fonts\\FruLight.ttf");
        try {
            if (new File(totalPath).exists()) {
                return BaseFont.createFont(totalPath, BaseFont.CP1252, true);
            } else {
                return BaseFont.createFont("Helvetica", BaseFont.CP1252, true);
            }
        } catch (Exception exc) {
            JOptionPane.showMessageDialog(null, "Es gab ein Fehler beim Erstellen der Schriften.", "Error", JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * Startet den PDF-Generator.
     */
    @Override
    public File start(File path, String type, boolean loadTool) throws PrinterException {
        // Lists (the overview's print) give one file per weekly, each with its apprentice at the
        // same place; an apprentice without a weekly stands there with an entry without a date and
        // gets none. The last file is returned.
        if (!weekly.getObjects().isEmpty()) {
            // Starts as the incoming path, so when no entry has a date, that path is what comes
            // back.
            File file = path;
            for (int i = 0; i < weekly.getObjects().size(); i++) {
                // Entries with a null date are skipped entirely.
                if (weekly.getObjects().get(i).getDatum() != null)
                    file = new AdminPDFGenerator(apprentice.getObjects().get(i), weekly.getObjects().get(i)).start(path, type, loadTool);
            }
            return file;
        }
        // The folder is named AllWeeklys_ plus getCurrentDate (dd.MM.yyyy), so every PDF made on
        // the same day goes to one folder. mkdir creates only this last level. If C:\DaldaDex is
        // missing, opening the output stream later fails with FileNotFoundException, which is
        // handled below.
        File directory = new File("C:\\DaldaDex\\AllWeeklys_" + getCurrentDate());
        if (!directory.exists())
            directory.mkdir();
        String filename = "Arbeitsjournal-" + apprentice.getPerson().getNachname() +
                "-" + apprentice.getPerson().getVorname() + "-" + weekly.getDatum();
        // type is appended as is, so it must carry its own dot, e.g. ".pdf".
        File weeklyFile = new File(directory, filename + type);
        if (weeklyFile.isFile()) {
            int incrementer = 0;
            // On a name clash it tries name(0)type, then name(1)type and so on, until a file of
            // that name does not exist.
            while (weeklyFile.isFile()) {
                weeklyFile = new File(directory, filename + "(" + incrementer + ")" + type);
                incrementer++;
            }
        }

        try {
            // Margins in points, in iText's order: left 90, right 28, top 90, bottom 80.
            final Document document = new Document(PageSize.A4, 90, 28, 90, 80);
            final FileOutputStream os = new FileOutputStream(weeklyFile);
            final PdfWriter pdfWriter = PdfWriter.getInstance(document, os);
            document.open();

            String headerTitle = LangLoader.getTranslation("arbeitsjournal");
            String personName = apprentice.getPerson().getVorname() + " "
                    + apprentice.getPerson().getNachname();
            // The header shows "Vorname Nachname", while the file name uses Nachname before
            // Vorname.
            PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle, personName, false);
            pdfWriter.setPageEvent(header);

            PDFFooter footer = new PDFFooter();
            pdfWriter.setPageEvent(footer);

            // Add Information
            document.newPage();
            document.add(Chunk.NEWLINE);

            // The date is shown as "<translated weekday>, <formatted date>", with the weekday
            // derived from the same formatted string.
            GregorianCalendar gc = Utils.getCalendar(Utils.formatDateString(weekly.getDatum()));
            gc.get(Calendar.WEEK_OF_YEAR);
            String key = Utils.getTranslatedDayFromCalendar(gc);
            String dayOfWeek = LangLoader.getTranslation(key);
            Paragraph day = new Paragraph(dayOfWeek + ", " + Utils.formatDateString(weekly.getDatum()), TEXT_FONT);
            day.setSpacingAfter(SPACING_AFTER_PARAGRAPH);
            document.add(day);

            // Three sections in a fixed order (basic works, skills and experiences, thoughts and
            // emotions). Each has a bold heading, the entry's text in normal font, and a blank
            // line after it.
            Paragraph weeklyContent = new Paragraph();
            String basicWorks = LangLoader.getTranslation("basicWorks");
            weeklyContent.add(new Phrase(basicWorks, THEME_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(new Phrase(weekly.getWesentlicheArbeiten(), TEXT_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(Chunk.NEWLINE);
            String skills = LangLoader.getTranslation("skillsAndExperiences");
            weeklyContent.add(new Phrase(skills, THEME_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(new Phrase(weekly.getFaehigkeitenUndErfahrungen(), TEXT_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(Chunk.NEWLINE);
            String emotions = LangLoader.getTranslation("thingsAndEmotions");
            weeklyContent.add(new Phrase(emotions, THEME_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(new Phrase(weekly.getGedankenUndEmotionen(), TEXT_FONT));
            weeklyContent.add(Chunk.NEWLINE);
            weeklyContent.add(Chunk.NEWLINE);
            document.add(weeklyContent);

            // Comments follow the journal text in the same flow of the document.
            addComments(document);

            // The document, writer and stream are all closed before addPageNumbers, which is given
            // the file's path and works on the finished file.
            document.close();
            pdfWriter.close();
            os.close();
            PDFUtils.addPageNumbers(document, weeklyFile.getAbsolutePath(), "|", 1);
            // Reached only when writing succeeded. On any caught exception, the value returned
            // stays the path passed in.
            path = weeklyFile;

        } catch (DocumentException exc) {
            // A DocumentException is only shown in a dialog. Unlike the branches below, it is not
            // logged.
            JOptionPane.showMessageDialog(null, "Es gab ein Fehler beim Erstellen des Document.", "Error", JOptionPane.ERROR_MESSAGE);
        } catch (FileNotFoundException exc) {
            JOptionPane.showMessageDialog(null, "Das angegbene File konnte nicht gefunden werden.", "Error", JOptionPane.ERROR_MESSAGE);
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Probleme beim finden des Files.", exc);
        } catch (IOException e) {
            MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "IOException beim erstellen des PDFs.", e);
        } catch (Exception exception) {
            // Catches anything left, including runtime errors from missing data such as a null
            // person. It shows the same dialog as the IOException branch.
            MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Exception beim erstellen des PDFs", exception);
        }
        return path;
    }

    /**
     * Fügt die Kommentare dem PDF-Dokument hinzu.
     *
     * @param document
     * @throws DocumentException
     */
    private void addComments(Document document) throws DocumentException {
        // With a null or empty list nothing is written.
        if (commentsList == null) {
            return;
        }

        // Each comment becomes a line "Nachname Vorname (date, time)", with the name in bold and
        // the separators in iText's default font, followed by a line with the comment text.
        for (ArbeitsjournalKommentar comment : commentsList) {
            Phrase writerPhrase = new Phrase(comment.getNachname() + " "
                    + comment.getVorname(), THEME_FONT);

            Phrase writenDatePhrase = new Phrase(comment.getKommentardatum(), TEXT_FONT);

            String commentedTime = comment.getKommentarzeit();
            Phrase writenTimePhrase = new Phrase(commentedTime, TEXT_FONT);

            Phrase contentPhrase = new Phrase(comment.getKommentar(), TEXT_FONT);

            document.add(writerPhrase);
            document.add(new Chunk(" ("));
            document.add(writenDatePhrase);
            document.add(new Chunk(", "));
            document.add(writenTimePhrase);
            document.add(new Chunk(")"));
            document.add(Chunk.NEWLINE);
            document.add(contentPhrase);
            document.add(Chunk.NEWLINE);
        }

    }

    /**
     * Erstellt ein string-Objekt mit unserem gewünschten FileName.
     *
     * @param person
     * @return
     */
    public String getWeeklyFileName(Person person) {
        // Builds "Vorname-Nachname_All-Weeklys.pdf" from the given person.
        StringBuffer buffer = new StringBuffer(person.getVorname());
        buffer.append("-");
        buffer.append(person.getNachname());
        buffer.append("_All-Weeklys.pdf");
        return buffer.toString();
    }

    /**
     * Gibt das aktuelle Datum zurück.
     *
     * @return Datum im Format dd.MM.yyyy
     */
    public String getCurrentDate() {
        // A new formatter is made on each call, so the date reflects the moment of the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        //get current date time with Date()
        return dateFormat.format(new Date());
    }
}
