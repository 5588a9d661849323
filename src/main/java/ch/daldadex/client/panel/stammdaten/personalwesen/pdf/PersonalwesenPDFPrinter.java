/*
 * Renders one apprentice's master data as an A4 PDF and returns the written file. The constructor
 * fixes the apprentice and display name. start then picks a free file name, registers header and
 * footer page events and writes a place-and-date line. It lays the person data table and the photo
 * side by side in a wrapper table, closes the document and stamps page numbers into the finished
 * file. The private helpers build every text cell with one font and a white background, varying
 * only translation, email styling and border. Any failure inside start is logged and rethrown as a
 * PrinterException.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.pdf;

import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.extended.PersonalwesenCaptureExtended;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.log4j.Priority;

public class PersonalwesenPDFPrinter implements PDFConfigs, Printer
{
	// Daten
	private Apprentice selectedApprentice;
	/**
	 * First name and last name joined by one space; used as the header subtitle and, with spaces
	 * turned into underscores, in the file name.
	 */
	private String apprenticeName;
	
	// PDF Elemente
	private File pdfFile;
	private PdfWriter writer;
	private Document doc;
	
	// Tabellengrössen
	private static final float[] WRAPPER_TABLE_WIDTH = {65f, 35f};
	/**
	 * Relative column widths: the wrapper splits 65 to 35 between data and photo, and this table
	 * splits 40 to 60 between label and value.
	 */
	private static final float[] PERSON_DATA_TABLE_WIDTH = {40f, 60f};
	
	// Fonts
	private static final Font FONT_TEXT_NORMAL = PDFUtils.getFont(10, 10, BaseColor.BLACK);
	/**
	 * Both fonts come from PDFUtils.getFont with the same two numeric arguments and differ only in
	 * color; the blue one is used for the email cell.
	 */
	private static final Font FONT_TEXT_EMAIL = PDFUtils.getFont(10, 10, BaseColor.BLUE);
	
	/**
	 * Speichert den Lehrling, welcher gedruckt werden soll
	 * @param selectedApprentice Lehrling, welcher gedruckt werden soll
	 */
	public PersonalwesenPDFPrinter(Apprentice selectedApprentice) {
		this.selectedApprentice = selectedApprentice;
		// The name is built once here, so later changes to the person's name do not reach the
		// header or the file name.
		apprenticeName = selectedApprentice.getPerson().getVorname() + " " + selectedApprentice.getPerson().getNachname();		
	}

	/**
	 * Druckt die Stammdaten des Lehrlings als PDF und gibt die Datei zurück
	 */
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException 
	{
		// A4 page with margins of 90 left, 28 right, 90 top and 80 bottom points, in iText's left,
		// right, top, bottom order.
		doc = new Document(PageSize.A4, 90, 28, 90, 80);
				
		try 
		{
			// Dateiname festlegen
			final String filename = Utils.getPrintDate() + "_" + apprenticeName.replace(" ", "_");
			// The type is appended unchanged, so it must carry its own dot, such as ".pdf".
			pdfFile = new File(path, filename + type);
			
			// Nummerierung
			if (pdfFile.isFile()) 
			{
				// If the plain name is taken, numbering starts at (0): with name and name(0) both
				// present, the loop tries name(0) and then settles on name(1).
				int incrementer = 0;
				while (pdfFile.isFile()) 
				{
					pdfFile = new File(path, filename + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
				
			
			// Properties setzen
			writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
			// Header and footer are registered before doc.open so the first page already gets
			// their page events; iText forwards each event to both listeners.
			final String headerTitle = LangLoader.getTranslation("personalDataDocument");
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle, apprenticeName, false);
			PDFFooter footer = new PDFFooter();

			// Listener hinzufügen
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			
			// Öffnen
			doc.open();
			
			//========================================================
			// Dokument
			//========================================================
			
			// Beschreibung mit Ort und Datum
			final Paragraph descriptionParagraph = new Paragraph();
			final Phrase printMessagePrase = new Phrase("Worblaufen " + Utils.getDate(), FONT_TEXT_NORMAL);
			descriptionParagraph.add(printMessagePrase);
			
			// Hinzufuegen
			doc.add(descriptionParagraph);
			
			//========================================================
			// Personendaten
			//========================================================
			
			final Paragraph personTableParagraph = new Paragraph();
			
			// Lehrberuf und Fachrichtung
			if(!selectedApprentice.getFachrichtung().getID().equals("-1"))
			{
				// Runs only when the specialization ID is not "-1". It prints trade and
				// specialization separated by a comma, with " (BMS)" added only when getBms
				// returns 1.
				final String spezialisationName = selectedApprentice.getFachrichtung().getName();
				final String lehrberufName = selectedApprentice.getFachrichtung().getLehrberuf().getName();
				personTableParagraph.add(new Phrase(lehrberufName + ", " + spezialisationName + (selectedApprentice.getPerson().getBms() == 1 ? " (BMS)" : ""), FONT_TEXT_NORMAL));
			}
			
			// Tabelle
			final PdfPTable personDataTable = new PdfPTable(PERSON_DATA_TABLE_WIDTH);
			personDataTable.setWidthPercentage(100);
			
			// Nummer
			personDataTable.addCell(createTranslatedCell("personnelNumber", false));
			
			// The person ID is extended by "-" and the apprentice ID unless that ID is "-1":
			// person 42 with apprentice 7 prints "42-7", and with apprentice "-1" just "42".
			String personalNummer = selectedApprentice.getPerson().getID();
			if(!selectedApprentice.getID().equals("-1"))
				personalNummer += "-"+selectedApprentice.getID();
						
			personDataTable.addCell(createCell(personalNummer, false));
			
			// Geburtstag
			personDataTable.addCell(createTranslatedCell("dateOfBirth", false));
			String readableDateOfBirth = Utils.formatDateString(selectedApprentice.getPerson().getGeburtsdatum());
			// Age in years is computed from the already formatted birth date, so
			// getGregorianCalendar must accept both that format and the one getDate returns.
			readableDateOfBirth += " (" + String.valueOf(Utils.calcDifferenceOfYears(Utils.getGregorianCalendar(readableDateOfBirth), Utils.getGregorianCalendar(Utils.getDate()))) + " Jahre)";
			
			personDataTable.addCell(createCell(readableDateOfBirth, false));
			
			// Geschlecht
			personDataTable.addCell(createTranslatedCell("gender", true));
			// Gender code 0 is shown as female and 1 as male; any other code prints the literal
			// "undefined".
			String gender = "undefined";
			if (selectedApprentice.getPerson().getGender() == 0){
				gender = LangLoader.getTranslation("female");
			}else if (selectedApprentice.getPerson().getGender() == 1){
				gender =  LangLoader.getTranslation("male");
			}
			personDataTable.addCell(createCell(gender, true));
			
			// Wohnort
			personDataTable.addCell(createTranslatedCell("domicile", true));
			final String street = selectedApprentice.getPerson().getStreet();
			final String city = BasisData.getInstance().getCityById(String.valueOf(selectedApprentice.getPerson().getCityID()));
			// Street and city go into a nested one-column table with zero padding except 2 points
			// below, so they stack as two tight lines inside one value cell.
			final PdfPTable domicileTable = new PdfPTable(1);
			
			// Strasse
			PdfPCell streetCell = createCell(street, false);
			streetCell.setPadding(0f);
			streetCell.setPaddingBottom(2f);
			domicileTable.addCell(streetCell);
			
			// Stadt
			PdfPCell cityCell = createCell(city, false);
			cityCell.setPadding(0f);
			cityCell.setPaddingBottom(2f);
			domicileTable.addCell(cityCell);
			
			// Domizil-Tabelle
			domicileTable.setWidthPercentage(100);
			final PdfPCell domicileCell = PDFUtils.createSpaceCell(true);
			domicileCell.addElement(domicileTable);
			
			// Hinzufuegen
			personDataTable.addCell(domicileCell);
			
			// E-Mail
			personDataTable.addCell(createTranslatedCell("email", true));
			personDataTable.addCell(createEmailCell(selectedApprentice.getPerson().getEmail(), true));
			
			// Telefon
			if(selectedApprentice.getPerson().getPhoneNumbers() != null && selectedApprentice.getPerson().getPhoneNumbers().size() > 0)
			{
				personDataTable.addCell(createTranslatedCell("phone", true));
				
				// Built only when the list is non-null and non-empty; otherwise the phone row is
				// left out entirely.
				final PdfPTable phoneNumbersTable = new PdfPTable(1);
				phoneNumbersTable.setWidthPercentage(100);
				
				
				for(Phone phone : selectedApprentice.getPerson().getPhoneNumbers())
				{	
					// The phone type minus 1011 indexes ALL_PHONE_TYPES, so type 1011 maps to
					// entry 0; a type outside the array throws and aborts the whole print via the
					// outer catch.
					final PdfPCell phoneCell = createCell(phone.getPhonenumber() + " (" + PhoneTypesCT.ALL_PHONE_TYPES[phone.getPhonetype() - 1011].getTranslation() + ")", false);
					phoneCell.setPadding(0f);
					phoneCell.setPaddingBottom(2f);
					
					phoneNumbersTable.addCell(phoneCell);
				}
				
				PdfPCell phoneListCell = PDFUtils.createSpaceCell(true);
				phoneListCell.addElement(phoneNumbersTable);
				
				personDataTable.addCell(phoneListCell);
			}
			
			// Heimatort
			if(selectedApprentice.getPerson().getIdheimatort() != -1)
			{
				// This row appears only when the home-town ID is not -1.
				personDataTable.addCell(createTranslatedCell("nativeCity", false));
				final String nativeCity = BasisData.getInstance().getCityName(String.valueOf(selectedApprentice.getPerson().getIdheimatort()));
				personDataTable.addCell(createCell(nativeCity, false));
			}
				
			// Heimatland
			personDataTable.addCell(createTranslatedCell("nativeCountry", true));
			
			final String nativeCountryName = selectedApprentice.getPerson().getHeimatland().getName();
			final PdfPCell nativeCountryCell = createCell(nativeCountryName, true);
			// Kept for the fallback below: if the flag image cannot be loaded, the error is logged
			// and this country index is shown in parentheses instead of the flag.
			final String nativeCityIndex = selectedApprentice.getPerson().getHeimatland().getLandindex();
			try 
			{
				final Image flagImage = com.itextpdf.text.Image.getInstance(selectedApprentice.getPerson().getHeimatland().getFlaggenbild());
				nativeCountryCell.getPhrase().add(new Chunk(flagImage, 2f, 0));
			} 
			catch (Exception exc) 
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Landesflagge konnte nicht geladen werden.", exc);
				nativeCountryCell.getPhrase().add(new Phrase(" (" + nativeCityIndex + ")", FONT_TEXT_NORMAL));
			} 
			
			personDataTable.addCell(nativeCountryCell);
			
			// Vertragsstart, Vertragsende
			if(selectedApprentice.getVertragsstart() != null && selectedApprentice.getVertragsende() != null)
			{
				// Both contract dates must be non-null and non-blank, otherwise neither the entry
				// row nor the exit row is printed.
				if(!selectedApprentice.getVertragsstart().trim().equals("") && !selectedApprentice.getVertragsende().trim().equals(""))
				{
					// Start
					personDataTable.addCell(createTranslatedCell("entryDate", false));
					final String redableEntryDate = Utils.formatDateString(selectedApprentice.getVertragsstart());
					personDataTable.addCell(createCell(redableEntryDate, false));
					
					// Ende
					personDataTable.addCell(createTranslatedCell("exitDate", true));
					final String redableExitDate = Utils.formatDateString(selectedApprentice.getVertragsende());
					personDataTable.addCell(createCell(redableExitDate, true));
				}
			}
			
			// Konfession & AHV
			final boolean isAHVNumberSet = selectedApprentice.getPerson().getAhvnummer().length() == 16;
			
			/// Konfession		
			personDataTable.addCell(createTranslatedCell("denomination", !isAHVNumberSet));
			// The AHV row counts as present only for a 16-character number. The denomination row
			// takes the border only when no AHV row follows it, and getKonfession is used directly
			// as the index into RELIGIONS.
			personDataTable.addCell(createCell(PersonalwesenCaptureExtended.RELIGIONS[selectedApprentice.getPerson().getKonfession()], !isAHVNumberSet));		
			
			// AHV
			if(isAHVNumberSet)
			{
				personDataTable.addCell(createTranslatedCell("ahvNumber", true));
				personDataTable.addCell(createCell(String.valueOf(selectedApprentice.getPerson().getAhvnummer()), true));
			}
					
			// Bank
			boolean isIBANSet = selectedApprentice.getPerson().getIban().length() == 26;
			// Same rule for the bank: the IBAN row appears only for exactly 26 characters, and the
			// bank-name row carries the border only without it.
			personDataTable.addCell(createTranslatedCell("bankName", !isIBANSet));
			personDataTable.addCell(createCell(selectedApprentice.getPerson().getBankname(), !isIBANSet));		
			
			// IBAN
			if(isIBANSet)
			{
				personDataTable.addCell(createTranslatedCell("IBAN", true));
				personDataTable.addCell(createCell(selectedApprentice.getPerson().getIban(), true));					
			}
			
			// Bild
			final PdfPCell imageCell = PDFUtils.createSpaceCell(false);
			// A null or empty photo array leaves the image cell blank; a photo that cannot be
			// decoded is logged, and the PDF is still produced without it.
			try 
			{
				if (selectedApprentice.getPerson().getPersonFotoByteArray() != null) 
				{
					if (selectedApprentice.getPerson().getPersonFotoByteArray().length > 0) 
					{
						final Image image = com.itextpdf.text.Image.getInstance(selectedApprentice.getPerson().getPersonFotoByteArray());		
						imageCell.addElement(image);
					}
				}
			} 
			catch (Exception exc) 
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Personenbild konnte nicht eingef\u00fcgt werden.", exc);
			} 
			
			// Tabelle zusammenfuegen
			final PdfPTable wrapperTable = new PdfPTable(WRAPPER_TABLE_WIDTH);
			// Person data goes on the left and the photo on the right. The data cell's padding is
			// zeroed so the inner table meets the wrapper's edges, while the photo keeps 4 points.
			wrapperTable.setWidthPercentage(100);
			
			// Personendaten
			final PdfPCell personDataTableCell = PDFUtils.createSpaceCell(false);
			personDataTableCell.addElement(personDataTable);
			personDataTableCell.setPadding(0f);
			
			wrapperTable.addCell(personDataTableCell);
			
			// Foto
			imageCell.setPadding(4f);
			wrapperTable.addCell(imageCell);
			
			// Hinzufuegen
			personTableParagraph.add(wrapperTable);
			personTableParagraph.setSpacingBefore(10f);
			doc.add(personTableParagraph);
			
			// Schliessen
			doc.close();
						
			// Page numbers are stamped after close, on the file already written at that path, and
			// the same File is returned to the caller.
			PDFUtils.addPageNumbers(doc, pdfFile.getAbsolutePath(), "|", 1);
			
			return pdfFile;
		}
		catch (Exception exc) 
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Drucken des PDFs.", exc);
			// Every exception from the steps above is logged and rethrown wrapped in a
			// PrinterException with code 0, so callers see a single exception type.
			throw new PrinterException(exc, 0);
		}

	}
	
	/**
	 * Erstellt eine Zelle mit uebersetztem Text
	 * @param translationString der Uebersetzungsschluessel
	 * @param hasBorder gibt an, ob die Zelle eine Border haben soll
	 * @return die fertige Textzelle
	 */
	private PdfPCell createTranslatedCell(String translationString, boolean hasBorder)
	{
		// Looks the key up through LangLoader and then styles it like any other text cell, so
		// labels and values share font and border handling.
		return createCell(LangLoader.getTranslation(translationString), hasBorder);
	}
	
	/**
	 * Erstellt eine Zelle mit einem Mail-Link
	 * @param email die zu verlinkende E-Mail Adresse
	 * @param hasBorder gibt an, ob die Zelle eine Border haben soll
	 * @return die erstellte Zelle
	 */
	private PdfPCell createEmailCell(String email, boolean hasBorder)
	{	
		// Shows the address in the blue font, then appends to the cell's phrase an Anchor whose
		// reference is "mailto:" plus the address.
		final PdfPCell emailCell = PDFUtils.createCell(email, hasBorder, 0, FONT_TEXT_EMAIL, BACKGROUND_WHITE);
		Anchor anchor = new Anchor();
        anchor.setReference("mailto:" + email);
		
        emailCell.getPhrase().add(anchor);
        
        return emailCell;
	}
	
	/**
	 * Erstellt eine Textzelle mit der normalen Schrift
	 * @param text fuer die Zelle
	 * @param hasBorder gibt an, ob die Zelle eine Border haben soll
	 * @return die fertige Zelle
	 */
	private PdfPCell createCell(String text, boolean hasBorder)
	{
		return PDFUtils.createCell(text, hasBorder, 0, FONT_TEXT_NORMAL, BACKGROUND_WHITE);		
	}
	
}
