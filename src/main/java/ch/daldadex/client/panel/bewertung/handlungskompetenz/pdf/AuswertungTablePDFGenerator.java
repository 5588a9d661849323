/*
 * Writes a PDF listing persons, one row each with database ID, a profile picture or avatar, first
 * name, surname and last change time. start builds the file name from the print date and
 * translated titles, and lets the base class pick the target file. It then registers header and
 * footer page events, fills the table via createDataTable, and adds page numbers to the closed
 * file. Failures are logged; most are wrapped in PrinterException, while a NullPointerException is
 * rethrown as is.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Erstellt eine PDF-Datei mit einem Liste von zugewiesenen Personen für eine
 * Handlungskompetenz.
 */
public class AuswertungTablePDFGenerator extends
		HandlungskomptenzBasePDFGenerator implements Printer {

	/**
	 * Persons shown in the table, one row per element, in the given order.
	 */
	private Vector<Person> personen;
	private PdfPCell imageCell;

	public AuswertungTablePDFGenerator(Vector<Person> personen) {
		this.personen = personen;
	}

	@Override
	public File start(File path, String type, boolean loadTool)
			throws PrinterException {
		try {
			// Only the second translated title has its spaces turned into underscores; the first
			// one goes into the file name as is.
			String filename = Utils.getPrintDate() + "_"
					+ LangLoader.getTranslation("linkElHandlungskompetenzen")
					+ "-"
					+ LangLoader.getTranslation("handlungskompetenzTabAuswertung").replace(" ", "_");
			File pdfFile = createPDFFile(path, type, filename);

			// A4 page with left, right, top and bottom margins of 90, 28, 120 and 120 points.
			Document pdfDocument = new Document(PageSize.A4, 90F, 28F, 120F,
					120F);
			PdfWriter pdfWriter = PdfWriter.getInstance(pdfDocument,
					new FileOutputStream(pdfFile));
			// Page events are registered before the document is opened, so the header and footer
			// apply from the first page on.
			pdfWriter.setPageEvent(createHeader(pdfWriter));
			PDFFooter footer = new PDFFooter();
			pdfWriter.setPageEvent(footer);

			pdfDocument.open();

			createDataTable(pdfDocument);

			// The document must be closed before numbering, because addPageNumbers works on the
			// written file at its path and returns the file that is handed back.
			pdfDocument.close();
			// add the page numbers
			pdfFile = PDFUtils.addPageNumbers(pdfDocument, pdfFile.getPath(),
					"|", 1);

			return pdfFile;
		} catch (SecurityException securityException) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							getClass(),
							"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
							securityException);
			throw new PrinterException(securityException, 0);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					documentException.getMessage(), documentException);
			throw new PrinterException(documentException, 0);
		} catch (NullPointerException nullPointerException) {
			// hier muss die Exception wieder geworfen werden
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					nullPointerException.getMessage(), nullPointerException);
			// Unlike the other failures, which become a PrinterException with code 0, this one
			// leaves the method unwrapped.
			throw nullPointerException;
		} catch (Exception exception) {
			// This catch comes after the specific ones, so SecurityException, DocumentException
			// and NullPointerException keep their own handling.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Es ist ein Fehler aufgetreten.", exception);
			throw new PrinterException(exception, 0);
		}
	}

	private PDFHeader createHeader(PdfWriter pdfWriter) {
		return new PDFHeader(LangLoader
				.getTranslation("linkElHandlungskompetenzen")
				+ "-"
				+ LangLoader.getTranslation("handlungskompetenzTabAuswertung"));
	}

	private void createDataTable(Document pdfDocument) throws DocumentException {
		try {
			// The header and each body row add five cells, so the configured widths must describe
			// five columns for the rows to line up.
			PdfPTable dataTableAuswertung = new PdfPTable(PDFConfigs.AUSWERTUNG_TABLE_SPECIFIC_WIDTH);
			// Keep-together asks iText to move the table to a new page rather than split it, when
			// it fits on one page.
			dataTableAuswertung.setKeepTogether(true);
			dataTableAuswertung.setTotalWidth(pdfDocument.getPageSize().getWidth());
			dataTableAuswertung.setWidthPercentage(100);
			dataTableAuswertung.setSpacingBefore(10);
			
			// Header
			dataTableAuswertung.addCell(createTableHeaderCell(LangLoader.getTranslation("databaseID")));
			// Empty header over the picture column.
			dataTableAuswertung.addCell(createTableHeaderCell(""));
			dataTableAuswertung.addCell(createTableHeaderCell(LangLoader.getTranslation("firstname")));
			dataTableAuswertung.addCell(createTableHeaderCell(LangLoader.getTranslation("surname")));
			dataTableAuswertung.addCell(createTableHeaderCell(LangLoader.getTranslation("lastChange")));
			// Marking the first row as header makes iText repeat it on each page the table spans.
			dataTableAuswertung.setHeaderRows(1);

			// BODY
			for (Person person : personen) {

				dataTableAuswertung.addCell(createTableCell(person.getID()));

				// The picture cell is built fresh for each person. Its padding, blue bottom border
				// and fixed height of 30 give every row the same height, whether or not an image
				// loads.
				imageCell = createTableCell("");
				// height of the Cell
				imageCell.setPaddingTop(4.0F);
				imageCell.setPaddingBottom(4.0F);
				imageCell.setBorder(Rectangle.BOTTOM);
				imageCell.setBorderColor(PDFConfigs.BACKGROUND_COLOR_BLUE);
				Image personImage = null;

				// A stored photo is used only when its byte array is non-empty. Otherwise gender 1
				// selects the male avatar, 0 the female one, and any other value the unknown one.
				try {
					// setting the profile picture of the person
					if (person.getPersonFotoByteArray() != null
							&& person.getPersonFotoByteArray().length != 0) {
						personImage = Image.getInstance(person
								.getPersonFotoByteArray());
						imageCell.setImage(personImage);
					} else {
						if (person.getGender() == 1) {
							personImage = Image
									.getInstance("src\\ch\\daldadex\\together\\gui\\personComboBox\\utils\\avatar-male.png");
							imageCell.setImage(personImage);
						} else if (person.getGender() == 0) {
							personImage = Image
									.getInstance("src\\ch\\daldadex\\together\\gui\\personComboBox\\utils\\avatar-female.png");
							imageCell.setImage(personImage);
						} else {
							personImage = Image
									.getInstance("src\\ch\\daldadex\\together\\gui\\personComboBox\\utils\\avatar-unknown.png");
							imageCell.setImage(personImage);
						}
					}
				} catch (Exception exc) {
					// A picture that fails to load is only logged, so the row is still written
					// with an empty picture cell.
					DaldaDexLogger
							.getInstance()
							.log(Priority.ERROR, getClass(),
									"Profilbild konnte nicht geladen werden.",
									exc);
				}
				imageCell.setFixedHeight(30f);
				dataTableAuswertung.addCell(imageCell);
				dataTableAuswertung.addCell(createTableCell(person.getVorname()));
				dataTableAuswertung.addCell(createTableCell(person.getNachname()));

				// A non-empty last change is formatted by Utils.formatTimestamp. A null or empty
				// value, or one that fails to parse, is written unformatted, so every row still
				// gets its fifth cell and later rows don't shift.
				if (person.getLastchange() != null && !person.getLastchange().equals("")) {
					try {
						String formatOfLastChange = Utils.formatTimestamp(person.getLastchange());
						dataTableAuswertung.addCell(createTableCell(formatOfLastChange));
					} catch (ParseException e) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
								"LastChange konnte nicht geparst werden", e);
						// keep the row complete with the unformatted value
						dataTableAuswertung.addCell(createTableCell(person.getLastchange()));
					}
				} else {
					dataTableAuswertung.addCell(createTableCell(person.getLastchange()));
				}
			}
			pdfDocument.add(dataTableAuswertung);
		} catch (DocumentException documentException) {
			// Logged at WARN here and rethrown, so start logs it again at ERROR and wraps it in
			// PrinterException.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Beim Hinzufügen der Tabelle zum PDF ist es zu einer DocumentException gekommen.",
					documentException);
			throw documentException;
		}
	}

}
