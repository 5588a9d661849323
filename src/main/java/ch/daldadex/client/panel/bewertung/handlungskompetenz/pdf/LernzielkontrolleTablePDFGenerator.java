/*
 * Writes a PDF for one person with Handlungsziele as rows and statuses as columns, marking an x
 * where a goal has a learning control of that status. start runs the same sequence as the other
 * generator: file name, target file from the base class, header and footer page events, table,
 * close, then page numbers. The header carries the person's names as subtitle. The column count is
 * only known from the status list at run time, so createDataTable computes the widths before
 * building the table.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.pdf;

import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Erstellt eine PDF-Datei mit Personen und den Handlungszielen sowie den dazugehörigen Statis.
 */
public class LernzielkontrolleTablePDFGenerator extends
		HandlungskomptenzBasePDFGenerator implements Printer {

	/**
	 * Goals with their learning control lists already attached; each control's status id decides
	 * which status column gets an x.
	 */
	private Vector<Handlungskompetenzziel> handlungszieleWithLernzielkontrollen;
	/**
	 * Statuses in column order after the Bivo and description columns; the header and body cells
	 * use this same order.
	 */
	private Vector<Handlungskompetenzstatus> statis;
	/**
	 * Only its names are used, as the header subtitle.
	 */
	private Person personOfLernzielkontrolle;

	public LernzielkontrolleTablePDFGenerator(
			Vector<Handlungskompetenzziel> handlungszieleWithLernzielkontrollen,
			Vector<Handlungskompetenzstatus> statis,
			Person personOfLernzielkontrolle) {
		this.handlungszieleWithLernzielkontrollen = handlungszieleWithLernzielkontrollen;
		this.statis = statis;
		this.personOfLernzielkontrolle = personOfLernzielkontrolle;
	}

	@Override
	public File start(File path, String type, boolean loadTool)
			throws PrinterException {
		try {
			// The file name is the print date plus the translated tab title, with spaces turned
			// into underscores.
			String filename = Utils.getPrintDate() + "_"
					+ LangLoader
							.getTranslation("handlungskompetenzTabLernzielkontrolle").replace(" ", "_");
			File pdfFile = createPDFFile(path, type, filename);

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

			// The document is closed before numbering, since addPageNumbers reads the written file
			// and returns the numbered one.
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
			// Passed on unwrapped, while the other failures are wrapped in PrinterException with
			// code 0.
			throw nullPointerException;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Es ist ein Fehler aufgetreten.", exception);
			throw new PrinterException(exception, 0);
		}
	}

	private PDFHeader createHeader(PdfWriter pdfWriter) {
		return new PDFHeaderSubtitled(LangLoader
				.getTranslation("handlungskompetenzTabLernzielkontrolle"),
				personOfLernzielkontrolle.getNames(), false);
	}

	private void createDataTable(Document pdfDocument) throws DocumentException {
		try {
			/*
			 * Die Breite der einzelnen Tabellenspalten. Die Bivo-Nr bekommt 10 %,
			 * die Beschreibung 90% minus je die Statis-breite, die Statis haben eine
			 * fixe Breite (7%). Man muss diese Tabelle anlegen, weil die Spaltenanzahl
			 * erst zur Laufzeit bekannt ist.
			 */
			ArrayList<Float> tableWidthList = new ArrayList<Float>();
			// Worked example with three statuses: the list grows to 10, 7, 7, 7 while the
			// description width drops to 90 - 21 = 69.
			float descriptionWidth = 90F;
			tableWidthList.add(10F);
			for(int i = 1; i <= statis.size(); i++){
				tableWidthList.add(7F);
				descriptionWidth -= 7F;
			}
			// Inserting at index 1 shifts the status widths right, so the description sits second,
			// as in the header. With three statuses this gives 10, 69, 7, 7, 7, which sums to 100.
			tableWidthList.add(1, descriptionWidth);
			// PdfPTable takes a primitive float array, so the boxed list is copied element by
			// element.
			float[] tableWidth = new float[tableWidthList.size()];
			
			for(int i = 0; i < tableWidthList.size(); i++){
				tableWidth[i] = tableWidthList.get(i);
			}
			
			PdfPTable dataTable = new PdfPTable(tableWidth);
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(pdfDocument.getPageSize().getWidth());
			dataTable.setWidthPercentage(100F);
			dataTable.setSpacingBefore(10);
			
			// Header
			PdfPCell bivoCell = createTableHeaderCell(LangLoader.getTranslation("handlungskompetenzBivoidentification"));
			bivoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(bivoCell);
			PdfPCell descriptionCell = createTableHeaderCell(LangLoader
					.getTranslation("handlungskompetenzZiel"));
			descriptionCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(descriptionCell);
			for (Handlungskompetenzstatus status : statis) {
				// Status names are themselves used as translation keys. The header cells are
				// turned 90 degrees so their text runs vertically in the narrow 7% columns.
				PdfPCell cell = createTableHeaderCell(LangLoader
						.getTranslation(status.getHandlungskompetenzstatusname()));
				cell.setRotation(90);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataTable.addCell(cell);
			}
			// The first row repeats as header on each page the table spans.
			dataTable.setHeaderRows(1);

			// BODY
			for (Handlungskompetenzziel handlungsziel : handlungszieleWithLernzielkontrollen) {
				// The area, competence and goal identifiers are joined with a dot only before the
				// goal one; for B, 3 and 4 the cell reads B3.4.
				dataTable.addCell(createTableCell(handlungsziel
						.getHandlungskompetenzbereich()
						.getBivoidentifikation()
						+ handlungsziel.getHandlungskompetenz()
								.getBivoidentifikation()
						+ "."
						+ handlungsziel.getBivoidentifikation()));
				dataTable.addCell(createTableCell(handlungsziel
						.getBeschreibung()));
				/*
				 * In der Liste sind alle Statis vorhanden und Lernzielkontrollen. Suche
				 * nun die Lernzielkontrollen für ein Handlungsziel
				 */
				boolean cellIsSet = false;
				// Each row gets one cell per status, so together with the two leading cells it
				// fills 2 + statis.size() columns, the count the widths were built for.
				for (Handlungskompetenzstatus status : statis) {
					// suche in den Lernzielkontrollen nach der entsprechenden Id
					if (handlungsziel.getLernzielkontrollen() != null) {
						// One matching control is enough to mark the status, so the search breaks;
						// a goal with a null list gets blank cells in every status column.
						for (Handlungskompetenzlernzielkontrolle lernzielkontrolle : handlungsziel
								.getLernzielkontrollen()) {
							// wenn die gewaehlte id gefunden wurde
							if (status.getID().equals(lernzielkontrolle.getIdhandlungskompetenzstatus())) {
								cellIsSet = true;
								break;
							}
						}
					}
					// füge entsprechendes Feld hinzu.
					PdfPCell cell;
					if (cellIsSet) {
						// set the table cell with a "x"
						cell = createTableCell("x");
					} else {
						// no matching status, leave the cell empty
						cell = createTableCell(" ");
					}
					cell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
					cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					dataTable.addCell(cell);
					// The flag is declared outside the status loop, so it must be cleared here;
					// without this, every status after the first match would also show an x.
					cellIsSet = false;
				}
			}
			pdfDocument.add(dataTable);
		} catch (DocumentException documentException) {
			// Logged at WARN and rethrown, so start logs it again at ERROR and wraps it in
			// PrinterException.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Beim Hinzufügen der Tabelle zum PDF ist es zu einer DocumentException gekommen.",
					documentException);
			throw documentException;
		}
	}

}
