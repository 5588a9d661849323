package ch.daldadex.client.panel.stammdaten.gruppe.pdf;

import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.log4j.Priority;

/**
 * Business object class that generates a PDF for group details for the
 * specified group.
 */
public class GruppeDetailPDFGenerator extends GruppeBasePDFGenerator implements Printer {

    /** Group for which the group details will be exported. */
	private Gruppe gruppe;

    /**
     * Constructor to be invoked with all necessary parameters.
     */
	public GruppeDetailPDFGenerator(Gruppe gruppe) {
		this.gruppe = gruppe;
	}

    /**
     * Creates the PDF for the specified group details.
	 *
	 * @param file
	 *            File that will be used for the PDF creation. Contains full
	 *            filepath with filename and extension;
     * @param filetype
     *            Filetype File ending.
     * @param choosenFile
     *            Not used by this generator.
	 * @return The created PDF file.
	 * @throws PrinterException Thrown if an exception occured during the creation process.
	 */
	@Override
    public File start(final File file, String filetype, boolean choosenFile) throws PrinterException {
		try {
			// set file and its name
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("group").replace(" ", "_") + "_" + gruppe.getGruppenname().replace(" ", "_");
			// Spaces become underscores. Example: a group named "Team A" gives
			// <printdate>_<label>_Team_A. A null group name throws the NullPointerException that
			// is rethrown below.
			File pdf = createPDFFile(file, filetype, filename);
			// initialize document
			Document doc = new Document(PageSize.A4, 90, 28, 90, 120);
			// set event/document/writer
			PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(pdf));
            PDFHeader header = new PDFHeader(LangLoader.getTranslation("group"));
			PDFFooter footer = new PDFFooter();
			// set page events
			writer.setPageEvent(header);
			// A second setPageEvent call adds to the first instead of replacing it. Both events
			// must be registered before doc.open so they apply to the first page.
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
			// A NullPointerException is logged and then rethrown as it is, not wrapped in a
			// PrinterException.
			throw e;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", e);
			throw new PrinterException(e, 0);
		}
	}

	/**
	 * Adds a table to the PDF Document and writes all group details to the PDF.
	 * 
	 * @param pdfDocument
	 *            Document the PDF table will be added to.
	 * @throws DocumentException
	 *             Thrown if the table can't be added to the document.
	 */
    private void createDataTable(Document pdfDocument) throws DocumentException {
		// Cells are always added in pairs. The rows line up only if the width constant defines two
		// columns.
		try {
			// initialize data table
            PdfPTable pdfTableData = new PdfPTable(GRUPPE_TABLE_SPECIFIC_WIDTH);
			// customize data table
			pdfTableData.setKeepTogether(true);
            pdfTableData.setTotalWidth(pdfDocument.getPageSize().getWidth());
			pdfTableData.setWidthPercentage(100);
			// add headers
            PdfPCell header = PDFUtils.createCell(gruppe.getGruppenname(), true, 0, FONT_TABLE_HEADER, BACKGROUND_WHITE);
            pdfTableData.addCell(header);
            // add empty cell for layout
            header = PDFUtils.createCell("", true, 0, FONT_TABLE_HEADER, BACKGROUND_WHITE);
            // The empty cell fills the second column of the heading row next to the group name.
            pdfTableData.addCell(header);
			// fill in datas of specified group
            pdfTableData.addCell(createTableCell(LangLoader.getTranslation("databaseID")));
            pdfTableData.addCell(createTableCell(gruppe.getID()));
            // group
            pdfTableData.addCell(createTableCell(LangLoader.getTranslation("groupmembername")));
            pdfTableData.addCell(createTableCell(gruppe.getGruppenname()));
            // comment
            pdfTableData.addCell(createTableCell(LangLoader.getTranslation("description")));
            pdfTableData.addCell(createTableCell(gruppe.getGruppenbeschreibung()));
			// add data table to document
            pdfDocument.add(pdfTableData);
		} catch (DocumentException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Hinzufügen der Tabelle mit den Gruppendetails einer spezifischen Gruppe zum PDF ist es zu einer DocumentException gekommen.", e);
			// The exception is logged here at WARN and then rethrown. start logs it again at ERROR
			// and wraps it.
			throw e;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
     * @see ch.daldadex.client.panel.stammdaten.gruppe.pdf.GruppeBasePDFGenerator#createTableCell(java.lang.String)
	 */
    @Override
    protected PdfPCell createTableCell(String text) {
		// Differs from the base version only in passing false as the second argument. Detail cells
		// are therefore built differently from the table generator's cells.
		return PDFUtils.createCell(text, false, 0, FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}

}
