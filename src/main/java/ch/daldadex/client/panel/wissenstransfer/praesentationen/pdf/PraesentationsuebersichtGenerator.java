package ch.daldadex.client.panel.wissenstransfer.praesentationen.pdf;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * 
 * Erstellt eine PDF-Übersicht der übergebenen Präsentationen.
 */
public class PraesentationsuebersichtGenerator implements PDFConfigs, Printer,
		PraesentationAttributes
{

	/** Document, welches das PDF darstellt */
	private Document document;

	/** Objekt, welches in die Datei schreibt */
	private PdfWriter writer;

	/** Vektor mit den Präsentationen */
	private Vector<Praesentation> praesentationen;


	/** Schrift für den Tabellentext */
	private Font tableTextFont;

	

	/** Schrift für den normalen Text */
	private Font normalTextFont;

	/**
	 * Konstruktor: Erzeugt ein neues <code>PraesentationsuebersichtGenerator</code>.
	 * 
	 * @param praesentationen
	 *           Vector mit allen Praesentationen.
	 * @param selectedAutor
	 *           Der selektierte Autor.
	 * @param selectedFachgebiet
	 *           Das selektierte Fachgebiet.
	 * @param selectedSemester
	 *           Das selektierte Semester.             
	 * @param user
	 *           Der aktuelle User.
	 */
	public PraesentationsuebersichtGenerator(
			Vector<Praesentation> praesentationen, Person selectedAutor,
			Fachgebiet selectedFachgebiet, int selectedSemester, Account user)
	{
		super();
		this.praesentationen = praesentationen;

		this.tableTextFont = PDFUtils.getFont(
				10,
				8, BaseColor.BLACK);

		this.normalTextFont = PDFUtils.getFont(
				10,
				10, BaseColor.BLACK);
	}

	/**
	 * Erstellt das PDF mit der Übersicht der Präsentationen. Ist filePath ein
	 * Ordner, wird darin eine Datei mit einem aus den Autoren gebildeten Namen
	 * angelegt, sonst wird filePath (mit Endung .pdf) verwendet.
	 * 
	 * @param filePath
	 *           Zieldatei oder Zielordner.
	 * @param type
	 *           Dateiendung für hochgezählte Dateinamen.
	 * @param loadTool
	 *           Wird nicht verwendet.
	 * @return Die erzeugte PDF-Datei.
	 * @throws PrinterException
	 */
	@Override
	public File start(File filePath, String type, boolean loadTool)
			throws PrinterException
	{
		// Every failure except NullPointerException is logged and rethrown as a PrinterException
		// with code 0. A NullPointerException, for example from a presentation without author or
		// subject, is logged and rethrown unchanged.
		try
		{
			// datei erstellen
			File pdf = null;

			// Only the configured default folder is created here when it does not exist yet. Any
			// other path that is not a directory, such as a new name chosen via save-as, takes the
			// file branch below.
			if (!filePath.isDirectory() && !Utils.getFileType(filePath.getAbsolutePath()).equals("pdf")
					&& filePath.equals(new File(ConfigXMLDomHandler.getInstance().getDefaultPath())))
				filePath.mkdirs();

			if (!filePath.isDirectory())
			{
				// das file wurde mit speichern als... ausgewählt
			
				if (!Utils.getFileType(filePath.getAbsolutePath()).equals("pdf"))
				{

					String fileEnding = "pdf";
					// The ending is appended without a second dot: "report" and "report." both
					// become "report.pdf".
					if (!filePath.getAbsolutePath().endsWith("."))
					{
						fileEnding = "." + fileEnding;
					}
					filePath = new File(filePath.getAbsolutePath()
							+ fileEnding);
				}
				pdf = filePath;
			}
			else
			{
							
				String location = filePath.getPath() + "//";

				String filename;
				String lastName = "";
				Boolean samePerson = true;
				// samePerson stays true while every author has the same first and last name,
				// compared as text. It is also true for an empty list, in which case lastName
				// stays empty.
				for (Praesentation praesentation : praesentationen)
				{
					final String autorName = praesentation.getAutor().getVorname() + " " + praesentation.getAutor().getNachname();
					if (lastName == ""){
						lastName = autorName;
					} else if (!lastName.equals(autorName)){
						samePerson = false;
					}
				}
				
				
				
				// Two presentations by one author give "<presentations> <from> First Last". Mixed
				// authors or an empty list give only "<presentations>".
				if (praesentationen.size() > 1 && samePerson)
				{
					filename = LangLoader.getTranslation("presentations") + " " + LangLoader.getTranslation("from") + " " + lastName;
				}
				else if (praesentationen.size() > 1) 
				{
					filename = LangLoader.getTranslation("presentations");
				} else if (praesentationen.size() == 1 && samePerson){
					filename = LangLoader.getTranslation("presentations") + " " + LangLoader.getTranslation("from") + " " + lastName;
				} else 
				{
					filename = LangLoader.getTranslation("presentations");
				}

				String path = location + filename + ".pdf";
				pdf = new File(path);

				// checkt das file, ob es schon existiert...
				if (pdf.isFile())
				{
						// ...erhöht es hochzählend den Dateinamen...
						int incrementer = 2;
						// An existing file is never overwritten. Names are tried from "(2)"
						// upward, with the type argument as the ending, until one is free.
						while (pdf.isFile())
						{
							pdf = new File(filePath, filename + "(" + incrementer + ")"
									+ type);
							incrementer++;
						}					
				}
			}

			// Document neu erstellen
			this.document = new Document(PageSize.A4, 90.0F, 28.0F, 80.0F, 130.0F);

			// The file is created before the stream is opened, so a location that cannot be
			// written is logged as such and reported as a PrinterException.
			if (!pdf.exists())
			{
				// trying to create a new pdf

				try
				{
					pdf.createNewFile();
				}
				catch (IOException ioExc)
				{
					// erstellen des filePaths nicht möglich...

					DaldaDexLogger.getInstance().log(
							Priority.WARN,
							this.getClass(),

							"Das PDF-File (oder DaldaDex-Ordner) der Präsentationen konnte nicht erzeugt werden!",
							ioExc);
					PrinterException printerException = new PrinterException(
							ioExc, 0);
					throw printerException;
				}
			}
			// FileOuputStream erzeugen, in welches der PdfWriter schreibt.
			FileOutputStream fOut = new FileOutputStream(pdf);
			this.writer = PdfWriter.getInstance(document, fOut);
			String lastName = "";
			Boolean samePerson = true;
			// The same author rule as for the generated file name, so the header title matches
			// that name.
			for (Praesentation praesentation : praesentationen)
			{
				final String autorName = praesentation.getAutor().getVorname() + " " + praesentation.getAutor().getNachname();
				if (lastName == ""){
					lastName = autorName;
				} else if (!lastName.equals(autorName)){
					samePerson = false;
				}
			}
			
			PDFHeader header;
			
			// PDFHeader erzeugen und anschliessend einsetzen
			if (praesentationen.size() > 1 && samePerson)
			{
				header = new PDFHeader(LangLoader.getTranslation("presentations") + " " + LangLoader.getTranslation("from") + " " + lastName);
			} else if (praesentationen.size() > 1) 
			{
				header = new PDFHeader(LangLoader.getTranslation("presentations"));
			} else if (praesentationen.size() == 1 && samePerson){
				header = new PDFHeader(LangLoader.getTranslation("presentations") + " " + LangLoader.getTranslation("from") + " " + lastName);
			} else 
			{
				header = new PDFHeader(LangLoader.getTranslation("presentations"));
			} 
			
			PDFFooter footer = new PDFFooter();

			// Both events must be registered before document.open(), or the first page gets no
			// header or footer. iText passes the events to both listeners.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);

			// Document öffnen und die Tabellen einfügen.
			document.open();

		
			// Tables are added only between open and close. Page numbers are added afterwards from
			// the finished file at pdf's path, and the File returned by that step is what start
			// returns.
			generateDataTable();
			

			// document schliessen
			document.close();

			// Seitennummer hinzufügen
			pdf = PDFUtils.addPageNumbers(document,
					pdf.getPath(), "|", 1);
			

			return pdf;

		}
		catch (SecurityException securityException)
		{
			DaldaDexLogger
					.getInstance()
					.log(
							Priority.ERROR,
							this.getClass(),
							"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
							securityException);

			// anstatt die Exception weiterzugeben,
			// handelt man diese erst hier ab und wirft danach eine neue
			PrinterException printerException = new PrinterException(
					securityException, 0);
			throw printerException;
		}
		catch (FileNotFoundException fileNotFoundException)
		{
			DaldaDexLogger
					.getInstance()
					.log(
							Priority.ERROR,
							this.getClass(),
							"Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.",
							fileNotFoundException);
			PrinterException printerException = new PrinterException(
					fileNotFoundException, 0);
			throw printerException;
		}
		catch (DocumentException documentException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					documentException.getMessage(), documentException);

			PrinterException printerException = new PrinterException(
					documentException, 0);
			throw printerException;
		}
		catch (NullPointerException nullPointerException)
		{
			// This block must stay before the catch for Exception, or the NullPointerException
			// would be wrapped as well.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					nullPointerException.getMessage(), nullPointerException);

			throw nullPointerException;
		}
		catch (Exception exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Es ist ein Fehler aufgetreten.", exception);

			throw new PrinterException(exception, 0);
		}
	}

	/**
	 * Erzeugt für jede Präsentation eine Tabelle mit ihren Daten.
	 * 
	 * @throws DocumentException
	 */
	private void generateDataTable() throws DocumentException
	{

		// Only DocumentException is caught here. Other exceptions, such as a malformed date, reach
		// the catch blocks in start.
		try
		{

			for (Praesentation praesentation : praesentationen)
			{
				
		
			// One table per presentation. The cells go in as a title spanning two columns followed
			// by label/value pairs. They line up one pair per row only if ADMIN_TABLE_WIDTH yields
			// two columns.
			PdfPTable dataTable = new PdfPTable(
					PDFConfigs.ADMIN_TABLE_WIDTH);
			// The table moves whole to the next page rather than being split, as long as it fits
			// on one page.
			dataTable.setKeepTogether(true);
			// The width is not locked, so the 100 percent setting decides it and the table fills
			// the space between the page margins.
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10);
			
				PdfPCell title = PDFUtils.createCell(praesentation.getPraesentationsname(), true, 0, normalTextFont, BACKGROUND_WHITE);
				title.setColspan(2);

				
				// Zeile 1: Autor, Datum
				final PdfPCell titleAuthorCell = PDFUtils.createCell(
						LangLoader.getTranslation("author"), false,
						0,
						tableTextFont, BACKGROUND_WHITE);
				
				final PdfPCell titleDateCell = PDFUtils.createCell(
						LangLoader.getTranslation("date"), false, 0,
						tableTextFont, BACKGROUND_WHITE);

			
				// Zeile 2: Fachgebiet und Semester
				final PdfPCell titleBusinessDomainCell = PDFUtils
						.createCell(LangLoader.getTranslation("businessDomain"),
								false, 0,
								tableTextFont, BACKGROUND_WHITE);
				
				final PdfPCell titleSemesterCell = PDFUtils
				.createCell(LangLoader.getTranslation("semester"),
						false, 0,
								tableTextFont, BACKGROUND_WHITE);

	
				
				// Zeile 3: Bewertung
				final PdfPCell titleRatingCell = PDFUtils
				.createCell(LangLoader.getTranslation("rating"),
						false, 0,
								tableTextFont, BACKGROUND_WHITE);
				
				
				
				// Zeile 4: Bemerkungen
				final PdfPCell titleRemarksCell = PDFUtils
				.createCell(LangLoader.getTranslation("remarks"),
						false, 0,
								tableTextFont, BACKGROUND_WHITE);


			 PdfPCell authorCell = PDFUtils
			.createCell(praesentation.getAutor().getNames()
	,
					false, 0,
							tableTextFont, BACKGROUND_WHITE);


				// Datum von yyyy-MM-dd nach dd.MM.yyyy umformatieren
				String datumValue = praesentation.getDatum();
				// The date must have exactly the form year-month-day with two dashes. With fewer
				// parts, the index access throws ArrayIndexOutOfBoundsException, and start turns
				// it into a PrinterException.
				String datumValueSplit[] = datumValue.split("-");
				String datumValueFormatted = datumValueSplit[2] + "."
						+ datumValueSplit[1] + "." + datumValueSplit[0];

			 PdfPCell dateCell = PDFUtils
			.createCell(datumValueFormatted,
					false, 0,
							tableTextFont, BACKGROUND_WHITE);
			 
			 PdfPCell businessDomainCell = PDFUtils
				.createCell(praesentation.getFachgebiet().getFachgebietname(),
						false, 0,
								tableTextFont, BACKGROUND_WHITE);
			 
				// A semester of -1 means none and is printed as "-".
				String semesterValue = Integer.toString(praesentation.getSemester());
				if( semesterValue.equals( "-1" ) ){
					semesterValue = "-";
				}
		
			 PdfPCell semesterCell = PDFUtils
				.createCell(semesterValue,
						false, 0,
								tableTextFont, BACKGROUND_WHITE);
			 
				// Float.toString(-1f) is "-1.0", so only the no-rating marker -1 is printed as
				// "-".
				String ratingValue = Float.toString(praesentation.getBewertung());
				if( ratingValue.equals( "-1.0" ) ){
					ratingValue = "-";
				}
		
			 PdfPCell ratingCell = PDFUtils
				.createCell(ratingValue,
						false, 0,
								tableTextFont, BACKGROUND_WHITE);


			 PdfPCell remarksCell = PDFUtils
			.createCell(praesentation.getBemerkungen()
	,
					false, 0,
							tableTextFont, BACKGROUND_WHITE);

			dataTable.addCell(title);

			// Zeile 1: Autor, Datum
			dataTable.addCell(titleAuthorCell);
			dataTable.addCell(authorCell);
			dataTable.addCell(titleDateCell);
			dataTable.addCell(dateCell);
			
			// Zeile 2: Fachgebiet, Semester
			dataTable.addCell(titleBusinessDomainCell);
			dataTable.addCell(businessDomainCell);
			dataTable.addCell(titleSemesterCell);
			dataTable.addCell(semesterCell);
			
			// Zeile 3: Bewertung
			dataTable.addCell(titleRatingCell);
			dataTable.addCell(ratingCell);
	
			 // Zeile 4: Bemerkungen
			dataTable.addCell(titleRemarksCell);
			dataTable.addCell(remarksCell);

			// Tabelle dem Document hinzufügen...
			document.add(dataTable);
			}

		}	
		catch (DocumentException documentException)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim adden der Tabelle ist es zu einer "
							+ "DocumentException gekommen.", documentException);

			// ...und die DocumentException wird umgehend weitergeleitet.
			throw documentException;
		}
	}



}
