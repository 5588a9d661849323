/*
 * Writes one child's daily report as an A4 PDF with iText and returns the finished file. The
 * constructor fixes the sentences and fonts; setBuchungen has to be called before start, or the
 * time account is built from an empty list and shows dashes and zero minutes. start chooses the
 * file, registers header and footer page events and opens the document. It then adds name and
 * photo, observations, meals and the time account in that order, closes the document and has
 * PDFUtils add page numbers. File and writer errors become a PrinterException, except
 * NullPointerException, which is rethrown as is.
 */
package ch.daldadex.client.panel.diverses.kita.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Kitabuchung;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Priority;

/**
 * <p>
 * Printer für die Tagesberichte innerhalb der Kita-Kategorie.
 * </p>
 * 
 *
 */

public class KitaDailyReportPrinter extends PdfPageEventHelper implements Printer, PDFConfigs {

	private Kitakind kind;
	/**
	 * writer and document are replaced on every start call and used by the generate methods, which
	 * may only run between document.open and document.close.
	 */
	private PdfWriter writer;
	private Document document;
	private Font tableTextFont; // Schriftgroesse Text in Tabellen
	private Font normalTextFont; // Schriftgroesse Text allgemein
	private Font conclusionTextFont; // Schriftgroesse allgemeine Haupttitel
	private Font chapterTextFont; // Schriftgroesse Kapitel
	/**
	 * Each sentence is built once from the first name in the constructor, so later changes to the
	 * child's name do not reach the report.
	 */
	private String zahlen;
	private String buchstaben;
	private String früchten;
	private String gemuese;
	private String diverses;
	private String bananeApfel;
	private String teigwaren;
	private String suppe;
	private List<Kitabuchung> buchungen = new ArrayList<Kitabuchung>();
	
	
	public KitaDailyReportPrinter(Kitakind kind){
		
		this.kind = kind;
		zahlen = kind.getVorname() + " hat heute im Zahlensystem neue Zahlen von 1-10 gelernt.";
		buchstaben = kind.getVorname() + " hat heute neue Buchstaben gelernt.";
		früchten = kind.getVorname() + " hat heute neue Früchte kennengelernt.";
		gemuese = kind.getVorname() + " hat heute neue Gemüse kennengelernt.";
		diverses = kind.getVorname() + " hat heute diverse Früchte gegessen.";
		bananeApfel = kind.getVorname() + " hat heute eine Banane und zwei Äpfel gegessen.";
		teigwaren = kind.getVorname() + " hat heute Teigwaren gegessen.";
		suppe = kind.getVorname() + " hat heute Suppe gegessen.";
		
		tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
		
		normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);

		chapterTextFont = PDFUtils.getFont(10, 15, BaseColor.BLACK);
		
		conclusionTextFont = PDFUtils.getFont(11, 15, BaseColor.BLACK);
	}
	
	@Override
	public File start(File filePath, String type, boolean loadTool) throws PrinterException  {
		try {
			File pdf = null;
			// A path that is not an existing directory, including one that does not exist yet, is
			// taken as the file name itself; a missing pdf ending is added, so report becomes
			// report.pdf and report. becomes report.pdf.
			if(!filePath.isDirectory()){
				if(!Utils.getFileType(filePath.getAbsolutePath()).equals("pdf")){
					String fileEnding = "pdf";
					if(!filePath.getAbsolutePath().endsWith(".")){
						fileEnding = "." + fileEnding;
					}
					filePath = new File(filePath.getAbsolutePath() + fileEnding);
				}
				pdf = filePath;
			} else {
				String location = filePath.getPath() + "//";
				// Inside a directory the name is Tagesbericht_<Vorname>_<Name>.pdf.
				String filename = "Tagesbericht_" + kind.getVorname() + "_" + kind.getName();
				String path = location + filename + ".pdf";
				pdf = new File(path);
				if(pdf.isFile()){
					// Existing files are not overwritten: the loop tries (2), (3) and so on,
					// giving for example Tagesbericht_<Vorname>_<Name>(2).pdf when type is .pdf.
					int incrementer = 2;
					while(pdf.isFile()){
						pdf = new File(filePath, filename + "(" + incrementer + ")" + type);
						incrementer++;
					}
				}
			}
			
	
			// A4 with margins in points of 90 left, 28 right, 80 top and 130 bottom, in iText's
			// left, right, top, bottom order.
			document = new Document(PageSize.A4, 90, 28, 80, 130);
			if (!pdf.exists()) {
				try {
					pdf.createNewFile();
				} catch(IOException ioExc) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das PDF-File (oder DaldaDex-Ordner) des Tagesberichts konnte nicht erzeugt werden!", ioExc);
					throw new PrinterException(ioExc, 0);
				}
			}
			// Truncates an existing file; iText closes the stream when document.close() runs.
			FileOutputStream fOut = new FileOutputStream(pdf);
			writer = PdfWriter.getInstance(document, fOut);
			

			Date currentDate = new Date();
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(currentDate);
			// Utils yields an English lowercase weekday key, mapped here to the German name; an
			// unknown key is printed as it came.
			String weekday = Utils.getTranslatedDayFromCalendar(calendar);
			if(weekday.equals("sunday")){
				weekday = "Sonntag";
			} else if(weekday.equals("monday")){
				weekday = "Montag";
			} else if(weekday.equals("tuesday")){
				weekday = "Dienstag";
			} else if(weekday.equals("wednesday")){
				weekday = "Mittwoch";
			} else if(weekday.equals("thursday")){
				weekday = "Donnerstag";
			} else if(weekday.equals("friday")){
				weekday = "Freitag";
			} else if(weekday.equals("saturday")){
				weekday = "Samstag";
			}
			PDFHeader header = new PDFHeader("Tagesbericht von " + weekday + ", der " + Utils.getDate());
			KitaPDFFooter footer = new KitaPDFFooter();
			
			// In iText a second setPageEvent does not replace the first, so header and footer both
			// receive page events; both are set before open so the first page gets them too.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			
			// Oeffnet das Document so, dass Inhalte eintragen werden koennen
			document.open();
	
			// Sections appear in the PDF in the order of these calls.
			generateNameAndImage();
			
			generateBeobachtungen();
			
			generateMahlzeiten();
			
			generateBemerkungen();
			
			// Schliesst das Document
			document.close();

			// Works on the closed file, so it must come after document.close(); the file it
			// returns is the one handed back to the caller.
			pdf = PDFUtils.addPageNumbers(document, pdf.getPath(), "|", 1);
			return pdf;
			
		} catch(SecurityException securityException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!", securityException);
			throw new PrinterException(securityException, 0);
		} catch(FileNotFoundException fileNotFoundException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", fileNotFoundException);
			throw new PrinterException(fileNotFoundException, 0);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), documentException.getMessage(), documentException);
			throw new PrinterException(documentException, 0);
		} catch(NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), nullPointerException.getMessage(), nullPointerException);
			// Not wrapped, so callers see the NullPointerException itself, for example when
			// filePath is null.
			throw nullPointerException;
		} catch(Exception exception){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten.", exception);
			throw new PrinterException(exception, 0);
		}
	}
	
	private void generateNameAndImage(){
		
		// One full-width column holds the photo row, if it loads, above the name row;
		// setKeepTogether keeps the table on one page where it fits.
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.setKeepTogether(true);
		table.setSpacingAfter(10);
		
		// A failed photo only drops the photo row; the name is still added below.
		try{
			Image awtImage = kind.convertIconToImage(kind.getBildOfKind(kind));
			com.itextpdf.text.Image iTextImage = new com.itextpdf.text.Image(com.itextpdf.text.Image.getInstance(awtImage, null)) {

            };
			final PdfPCell cellImage = new PdfPCell(iTextImage);
			// No border and no padding, so the photo fills its cell.
			cellImage.setBorder(0);
			cellImage.setPadding(0.0f);
			table.addCell(cellImage);
		} catch(BadElementException exception){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten.", exception);
		} catch(IOException exception){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten.", exception);
		}
		try{
			final PdfPCell cellName = PDFUtils.createCell(kind.getVorname() + " " + kind.getName() , false,  0, chapterTextFont, BACKGROUND_WHITE);
			table.addCell(cellName);
			document.add(table);
		} catch(BadElementException exception){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten.", exception);
		} catch (DocumentException exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten.", exception);
		}
	}
	
	private void generateBeobachtungen(){
		
		final Paragraph titleBeobachtungen = new Paragraph("Beobachtungen", conclusionTextFont);
		// The text is chosen by exact, case-sensitive comparison of the first name; four names
		// have their own sentence and every other name gets the gemuese sentence, as the fourth
		// does. A DocumentException here goes to standard error and the report goes on.
		if(kind.getVorname().equals("Lino")) {
			final Paragraph textBeobachtungen = new Paragraph(zahlen, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleBeobachtungen);
				document.add(textBeobachtungen);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}else if(kind.getVorname().equals("Mira")){
			final Paragraph textBeobachtungen = new Paragraph(buchstaben, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleBeobachtungen);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else if(kind.getVorname().equals("Timo")){
			final Paragraph textBeobachtungen = new Paragraph(früchten, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleBeobachtungen);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else if(kind.getVorname().equals("Nora")){
			final Paragraph textBeobachtungen = new Paragraph(gemuese, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleBeobachtungen);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else {
			final Paragraph textBeobachtungen = new Paragraph(gemuese, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleBeobachtungen);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}
		
	}
	
	private void generateMahlzeiten(){
		
		final Paragraph titleMahlzeiten = new Paragraph("Mahlzeiten", conclusionTextFont);
		// Same selection by first name as in the observations; any other name falls through to the
		// gemuese sentence.
		if(kind.getVorname().equals("Lino")) {
			final Paragraph textMahlzeiten = new Paragraph(diverses, normalTextFont);
			textMahlzeiten.setSpacingAfter(10);
			try {
				document.add(titleMahlzeiten);
				document.add(textMahlzeiten);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}else if(kind.getVorname().equals("Mira")){
			final Paragraph textBeobachtungen = new Paragraph(bananeApfel, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleMahlzeiten);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else if(kind.getVorname().equals("Timo")){
			final Paragraph textBeobachtungen = new Paragraph(teigwaren, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleMahlzeiten);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else if(kind.getVorname().equals("Nora")){
			final Paragraph textBeobachtungen = new Paragraph(suppe, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleMahlzeiten);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}else {
			final Paragraph textBeobachtungen = new Paragraph(gemuese, normalTextFont);
			textBeobachtungen.setSpacingAfter(10);
			try {
				document.add(titleMahlzeiten);
				document.add(textBeobachtungen);
			} catch (DocumentException exception) {
				exception.printStackTrace();
			}
		}
	}
	
	/**
	 * Die Buchungen, aus denen Eintritt, Austritt, Aufenthaltszeit und Monatstotal des Kindes
	 * kommen.
	 */
	public void setBuchungen(List<Kitabuchung> buchungen) {
		// Kept by reference, not copied; it must not be null, since generateBemerkungen loops over
		// it.
		this.buchungen = buchungen;
	}

	private void generateBemerkungen(){
		
		// Each check-in (Einbuchung 1) of the child up to its next check-out counts: today's give
		// entry, exit and stay, this month's the month's total.
		Date now = new Date();
		// heute has the form yyyy-MM-dd, and its first eight characters yyyy-MM- select this
		// month's bookings.
		String heute = new SimpleDateFormat("yyyy-MM-dd").format(now);
		List<Kitabuchung> buchungenKind = new ArrayList<Kitabuchung>();
		for (Kitabuchung buchung : buchungen) {
			// Keeps only this child's bookings (ID compared as text) that are not deleted, have a
			// time and fall in the current month.
			if (kind.getID().equals(String.valueOf(buchung.getIdkitakind())) && buchung.getDeleted() == 0
					&& buchung.getZeit() != null && buchung.getZeit().startsWith(heute.substring(0, 8))) {
				buchungenKind.add(buchung);
			}
		}
		// Times are compared as text; this orders them by time while all share the fixed
		// yyyy-MM-dd HH:mm:ss layout that Timestamp.valueOf below also needs.
		buchungenKind.sort(Comparator.comparing(Kitabuchung::getZeit));
		String eintritt = "-";
		String austritt = "-";
		long minutenHeute = 0;
		long minutenMonat = 0;
		// Holds the open check-in: a second check-in before a check-out replaces the first, and a
		// check-out with no open check-in is skipped.
		Kitabuchung einbuchung = null;
		for (Kitabuchung buchung : buchungenKind) {
			boolean vonHeute = buchung.getZeit().startsWith(heute);
			if (buchung.getEinbuchung() == 1) {
				einbuchung = buchung;
				if (vonHeute && eintritt.equals("-")) {
					// Characters 11 to 15 are HH:mm; only the earliest check-in of today is shown.
					eintritt = buchung.getZeit().substring(11, 16);
				}
			} else if (einbuchung != null) {
				// Whole minutes, leftover seconds dropped: in at 07:30:00 and out at 12:15:00
				// gives 285 minutes.
				long minuten = (Timestamp.valueOf(buchung.getZeit()).getTime() - Timestamp.valueOf(einbuchung.getZeit()).getTime()) / 60000;
				minutenMonat += minuten;
				// A stay counts toward today when its check-out is today, even if its check-in was
				// on an earlier day of the month.
				if (vonHeute) {
					minutenHeute += minuten;
					// The list is sorted, so this ends as today's last check-out.
					austritt = buchung.getZeit().substring(11, 16);
				}
				// Closes the pair, so the next check-out needs a new check-in.
				einbuchung = null;
			}
		}
		final Paragraph titleBemerkungen = new Paragraph("Abrechnung Betreuungszeit", conclusionTextFont);
		final Paragraph textEintritt = new Paragraph("Eintritt:                " + eintritt + " Uhr", normalTextFont);
		final Paragraph textAustritt = new Paragraph("Austritt:               " + austritt + " Uhr", normalTextFont);
		// 285 minutes print as 4 Stunden 45 Minuten.
		final Paragraph textAufenthaltszeit = new Paragraph("Aufenthaltszeit:   " + minutenHeute / 60 + " Stunden "
				+ minutenHeute % 60 + " Minuten", normalTextFont);
		// The month name is written in German.
		final Paragraph textTotalMonat = new Paragraph("Total Monat " + new SimpleDateFormat("MMMM", Locale.GERMAN).format(now)
				+ ": " + minutenMonat / 60 + " Stunden " + minutenMonat % 60 + " Minuten", normalTextFont);
		try {
			// If one add fails, the paragraphs after it are not added and the error is only
			// logged.
			document.add(titleBemerkungen);
			document.add(textEintritt);
			document.add(textAustritt);
			document.add(textAufenthaltszeit);
			document.add(textTotalMonat);
		} catch (DocumentException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Es ist ein Fehler aufgetreten", e);
		}

	}
	
}
