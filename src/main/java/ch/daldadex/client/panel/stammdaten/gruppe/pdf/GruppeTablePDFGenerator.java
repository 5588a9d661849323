package ch.daldadex.client.panel.stammdaten.gruppe.pdf;

import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Business object class that generates the PDF for the login person or the
 * whole group table.
 */
public class GruppeTablePDFGenerator extends GruppeBasePDFGenerator implements Printer {

	/** Vector containing the groups which will be exported. */
	private Vector<Gruppe> gruppen;

	/** Indicates if user has admin rights. */
	private boolean isAdmin;

	/** Person which is logged in. */
	private Person loggedInPerson;

    /**
     * Constructor to be invoked with all necessary parameters.
	 * 
	 * @param gruppen
	 *            Vector containing the groups which will be exported.
	 * @param isAdmin
	 *            Indicates if user has admin rights.
	 * @param loggedInPerson
	 *            Person which is logged in.
	 */
    public GruppeTablePDFGenerator(Vector<Gruppe> gruppen, boolean isAdmin, Person loggedInPerson) {
		// The vector is stored by reference. Changes made to it before start runs show up in the
		// export.
		this.gruppen = gruppen;
		this.isAdmin = isAdmin;
		this.loggedInPerson = loggedInPerson;
	}

	/**
	 * Creates the PDF for the groupTable.
	 * 
	 * @param file
	 *            File that will be used for the PDF creation. Contains full
	 *            filepath with filename and extension;
     * @param filetype
     *            Filetype File ending.
     * @param choosenFile
     *            Not used by this generator.
	 * @return The created PDF file.
	 * @throws PrinterException
	 *             Thrown if an exception occured during the creation process.
	 */
	@Override
    public File start(final File file, String filetype, boolean choosenFile) throws PrinterException {
		try {
			// set filename
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("groupTab").replace(" ", "_");
			File pdf = createPDFFile(file, filetype, filename);
			// initialize document
			int topMargin = 90;
			// Non-admins get the subtitled header from createHeader. They get 30 more points of
			// top margin, 120 instead of 90.
			if (!isAdmin) {
				topMargin = 120;
			}
			Document doc = new Document(PageSize.A4, 90, 28, topMargin, 120);
			// set event/document/writer
			PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(pdf));
            PDFHeader header = createHeader(writer);
			PDFFooter footer = new PDFFooter();
			// set page events
			writer.setPageEvent(header);
			// A second setPageEvent call adds to the first instead of replacing it. Both events
			// must be set before doc.open so the first page gets them.
			writer.setPageEvent(footer);
			// open document
			doc.open();
            // write data in the table
			createDataTable(doc);
			// close document
			doc.close();
			// add total page numbers
			pdf = PDFUtils.addPageNumbers(doc, pdf.getPath(), "|", 1);
			// Page numbers are added only after close, because the page count is final only then.
			// The file returned by addPageNumbers is the one handed back.
			return pdf;
		} catch (SecurityException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!", e);
			// Checked failures are logged at ERROR and wrapped in a PrinterException with code 0.
			throw new PrinterException(e, 0);
		} catch (FileNotFoundException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das File kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", e);
			throw new PrinterException(e, 0);
		} catch (DocumentException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
			throw new PrinterException(e, 0);
		} catch (NullPointerException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
			// A NullPointerException is rethrown unwrapped. This covers a null gruppen vector and
			// a null person for a non-admin.
			throw e;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", e);
			throw new PrinterException(e, 0);
		}
	}

	/**
	 * Creates the header for the pdf.
	 * 
     * @param writer
     *            PdfWriter
	 * @return The created PDFHeader depending on {@code isAdmin} status.
	 */
    private PDFHeader createHeader(PdfWriter writer) {
		PDFHeader header;
		if (isAdmin) {
			header = new PDFHeader(LangLoader.getTranslation("allGroups"));
		} else {
			// loggedInPerson is read only in this branch, so it may be null only when isAdmin is
			// true.
			header = new PDFHeaderSubtitled(LangLoader.getTranslation("myGroups"), loggedInPerson.getNames(), false);
		}
		return header;
	}

	/**
	 * Adds a table to the PDF Document and writes the table content in the PDF
	 * table.
	 * 
	 * @param pdfDocument
	 *            Document the PDF table will be added to.
	 * @throws DocumentException
	 *             Thrown if the table can't be added to the document.
	 */
    private void createDataTable(Document pdfDocument) throws DocumentException {
		try {
			// initialize data table
            PdfPTable pdfTableData = new PdfPTable(GRUPPE_TABLE_WIDTH);
			// customize data table
			pdfTableData.setKeepTogether(true);
            pdfTableData.setTotalWidth(pdfDocument.getPageSize().getWidth());
			pdfTableData.setWidthPercentage(100);
			// With an empty vector, the table holds only the header row.
			pdfTableData.setSpacingBefore(10);
			// add headers
			pdfTableData.addCell(createTableHeaderCell(LangLoader.getTranslation("databaseID")));
			pdfTableData.addCell(createTableHeaderCell(LangLoader.getTranslation("groupname")));
			// These three cells form row one, which setHeaderRows(1) below repeats on every page.
			// The number of cells per row must equal the column count of the width constant.
			pdfTableData.addCell(createTableHeaderCell(LangLoader.getTranslation("description")));
			// set header row
			pdfTableData.setHeaderRows(1);
			// fill in datas
			for (Gruppe gruppe : gruppen) {
				// id
				pdfTableData.addCell(createTableCell(gruppe.getID()));
				// group
				pdfTableData.addCell(createTableCell(gruppe.getGruppenname()));
				// comment
				pdfTableData.addCell(createTableCell(gruppe.getGruppenbeschreibung()));
			}
			// add data table to document
            pdfDocument.add(pdfTableData);
		} catch (DocumentException e) {
			// The exception is logged here at WARN and then rethrown. start logs it again at ERROR
			// and wraps it.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Hinzufügen der Tabelle zum PDF ist es zu einer DocumentException gekommen.", e);
			throw e;
		}
	}
}
