/*
 * Builds a one-entry A4 PDF of an apprentice's weekly; the constructor only stores the entry and
 * the apprentice, and start does all the work. start makes a folder named after today's date and
 * turns the entry's date string into a calendar for the weekday name. It then picks a free file
 * name and writes a date line and three headed text sections, with header and footer set as page
 * events. Errors inside the writing step are logged and shown in a dialog, and the chosen file is
 * returned either way.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * This class generates a PDF file of a single {@link Arbeitsjournal} entry.
 */

public class PDFGenerator implements Printer, DaldaDexDefaults {

	private Arbeitsjournal weekly;
	private Apprentice theApprentice;

	/**
	 * Each font constant calls getBaseFont on its own, so the font file is opened once per
	 * constant when the class loads.
	 */
	private static final Font TITLE_FONT = new Font(getBaseFont(), 18,
			Font.BOLD);

	/** Font for a day title. */
	private static final Font DAY_FONT = new Font(getBaseFont(), 14, Font.BOLD);
	private static final Font THEME_FONT = new Font(getBaseFont(), 12,
			Font.BOLD);
	private static final Font TEXT_FONT = new Font(getBaseFont(), 12,
			Font.NORMAL);

	private static final int SPACING_AFTER_PARAGRAPH = 15;

	/**
	 * Creates a new PDF Document.
	 * 
	 * @param motherFrame
	 *            The MainFrame.
	 * @param weekly
	 *            The {@link Arbeitsjournal} of an {@link Apprentice}.
	 * @param theApprentice
	 *            The {@link Apprentice} the entry belongs to.
	 */
	public PDFGenerator(MainFrame motherFrame, Arbeitsjournal weekly,
			Apprentice theApprentice) {

		this.weekly = weekly;
		this.theApprentice = theApprentice;

	}

	protected static BaseFont getBaseFont() {
		// If SystemRoot is unset, sysPath is null and the path becomes "null\Fonts\FruLight.ttf",
		// which does not exist, so Helvetica is used.
		String sysPath = System.getenv("SystemRoot");
		String totalPath = sysPath + "\\Fonts\\FruLight.ttf";

		BaseFont base = null;
		try {
			File f = new File(totalPath);
			if (f.exists()) {
				// CP1252 covers Western European text such as umlauts; the font is embedded so the
				// PDF shows the same glyphs everywhere.
				base = BaseFont.createFont(totalPath, BaseFont.CP1252,
						BaseFont.EMBEDDED);
			} else {
				base = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252,
						BaseFont.EMBEDDED);
			}

		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, PDFGenerator.class,
					"Fehler bei der Schriftenerstellung", e);
		}
		// Null when createFont threw; the exception is only logged.
		return base;
	}

	/**
	 * 
	 * Returns a bold font with size 12.
	 * 
	 * @return A bold Font with size 12.
	 */
	protected static Font getSubTitleFont() {
		return new Font(getBaseFont(), 12, Font.BOLD);
	}

	/**
	 * Generates the PDF with the path and data with Itext.
	 * 
	 * @param filePath
	 *            Not used; the file is saved in a dated directory.
	 * @param type
	 *            The ending of the file e.g. '.pdf'.
	 * @param loadTool
	 *            Not used.
	 */
	@Override
	public File start(File filePath, String type, boolean loadTool)
			throws PrinterException {
		// The folder name uses the dd.MM.yyyy pattern from getCurrentDate. mkdir creates only the
		// last level, so without C:\DaldaDex the folder stays missing and the FileOutputStream
		// below throws FileNotFoundException.
		File directory = new File("C:\\DaldaDex\\AllWeeklys_" + getCurrentDate());
		if (!directory.exists()) {
			directory.mkdir();
		}
		GregorianCalendar gc = null;
		DateValidator dateValidator = new DateValidator();
		String date = weekly.getDatum();

		// A null result from validate against yyyy-MM-dd passes the date straight to
		// Utils.getCalendar. Any other result first runs it through Utils.formatDateString. If
		// either step throws, gc stays null.
		if (dateValidator.validate(date, "yyyy-MM-dd") == null) {
			try {
				gc = Utils.getCalendar(date);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Datum konnte nicht unformatiert werden " + date,
						exception);
			}

		} else {
			try {
				gc = Utils.getCalendar(Utils.formatDateString(date));
			} catch (IllegalArgumentException exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Datum konnte nicht unformatiert werden " + date,
						exception);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Datum konnte nicht unformatiert werden " + date,
						exception);
			}

		}

		// Built from the raw date string, not the parsed calendar, e.g.
		// "Arbeitsjournal-Nachname-Vorname-" followed by the date.
		String filename = "Arbeitsjournal" + "-"
				+ theApprentice.getPerson().getNachname() + "-"
				+ theApprentice.getPerson().getVorname() + "-" + date;

		File weeklyFile = new File(directory, filename + type);

		if (weeklyFile.isFile()) {
			int incrementer = 0;

			// When name.pdf exists, this tries name(0).pdf, then name(1).pdf and so on, stopping
			// at the first name that is not an existing file.
			while (weeklyFile.isFile()) {
				weeklyFile = new File(directory, filename + "(" + incrementer
						+ ")" + type);

				incrementer++;

			}

		}

		try {

			// Margins in points: left 90, right 28, top 90, bottom 80.
			Document doc = new Document(PageSize.A4, 90, 28, 90, 80);

			FileOutputStream fileOutput = new FileOutputStream(weeklyFile);
			PdfWriter writer = PdfWriter.getInstance(doc, fileOutput);

			doc.addTitle("arbeitsjournal");
			doc.open();

			// If parsing left gc null, this throws a NullPointerException. The generic catch turns
			// it into the errorCantLoadData dialog, and an empty or partial file may remain.
			gc.get(Calendar.WEEK_OF_YEAR);

			String key = Utils.getTranslatedDayFromCalendar(gc);

			String dayOfWeek = LangLoader.getTranslation(key);

			// The weekday is translated through its language key, but the date is printed as
			// stored, not reformatted.
			Paragraph day = new Paragraph(dayOfWeek + ", " + date, TEXT_FONT);
			day.setSpacingAfter(15);
			doc.add(day);

			String personName = theApprentice.getPerson().getVorname() + " "
					+ theApprentice.getPerson().getNachname();

			String headerTitle = LangLoader
					.getTranslation("arbeitsjournalPDFWeekly");
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle,
					personName, false);

			PDFFooter footer = new PDFFooter();

			// Header and footer draw on each page through the writer's page events.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);

			Paragraph weeklyContent = new Paragraph();

			// Each of the three sections is a bold translated heading, a line break, the entry
			// text in the normal font, and two line breaks for spacing.
			String basicWorks = LangLoader.getTranslation("basicWorks");
			weeklyContent.add(new Phrase(basicWorks, THEME_FONT));
			weeklyContent.add(Chunk.NEWLINE);

			weeklyContent.add(new Phrase(weekly.getWesentlicheArbeiten(),
					TEXT_FONT));
			weeklyContent.add(Chunk.NEWLINE);
			weeklyContent.add(Chunk.NEWLINE);
			String skills = LangLoader.getTranslation("skillsAndExperiences");
			weeklyContent.add(new Phrase(skills, THEME_FONT));
			weeklyContent.add(Chunk.NEWLINE);
			weeklyContent.add(new Phrase(weekly
					.getFaehigkeitenUndErfahrungen(), TEXT_FONT));
			weeklyContent.add(Chunk.NEWLINE);
			weeklyContent.add(Chunk.NEWLINE);
			String emotions = LangLoader.getTranslation("thingsAndEmotions");
			weeklyContent.add(new Phrase(emotions, THEME_FONT));
			weeklyContent.add(Chunk.NEWLINE);
			weeklyContent.add(new Phrase(weekly.getGedankenUndEmotionen(),
					TEXT_FONT));
			weeklyContent.add(Chunk.NEWLINE);
			weeklyContent.add(Chunk.NEWLINE);

			doc.add(weeklyContent);
			doc.close();

			// Page numbers are added only after the document is closed, using the file's absolute
			// path.
			PDFUtils.addPageNumbers(doc, weeklyFile.getAbsolutePath(), "|", 1);

			gc.get(Calendar.WEEK_OF_YEAR);
			writer.close();

		} catch (FileNotFoundException exc) {
			MLJOptionPane.showMessageDialog(null, "fileNotCreated", "error",
					JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"File konnte nicht gefunden werden", exc);

		} catch (Exception exc) {

			MLJOptionPane.showMessageDialog(null, "errorCantLoadData", "error",
					JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Fehler bei der PDF Generierung", exc);

		}

		// Returned even when writing failed, so callers can get a path to a missing or incomplete
		// file.
		return weeklyFile;

	}

	/**
	 * Returns the current date as a String.
	 * 
	 * @return The current date as a DD.MM.YYYY String.
	 */
	public String getCurrentDate() {
		// A new formatter is built on each call; its result names the output folder.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		return dateFormat.format(new Date());
	}

}
