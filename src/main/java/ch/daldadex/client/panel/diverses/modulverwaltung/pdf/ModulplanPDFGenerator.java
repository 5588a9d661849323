/*
 * Builds a PDF that lists module plans and their authors, and serves as a Printer whose start
 * method is the entry point. start picks the target file through createPDFFile and sets up an A4
 * document with header and footer page events. It then lets createDataTable fill the document,
 * closes it, and has PDFUtils add page numbers to the written file. The admin flag chooses both
 * the top margin and the kind of header, and failures are logged and rethrown.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEvent;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Class to create pdfs
 * 
 */
public class ModulplanPDFGenerator extends ModulplanBasePDFGenerator implements PDFConfigs, Printer
{
	/**
	 * The table rows, in their given order; each entry needs a non-null author, because
	 * createDataTable reads that author's first and last name.
	 */
	private Vector<Modulplan> modulplaene;
	
	/**
	 * True gives the plain header with a 90-point top margin; false gives the subtitled header
	 * with a 120-point top margin.
	 */
	private boolean isAdmin;
	/**
	 * Read only for non-admins, whose header subtitle shows this person's names, so it must then
	 * be non-null.
	 */
	private Person loggedInPerson;

	/**
	 * Constructor of PDFGeneration
	 * 
	 * @param modulplaene
	 * @param isAdmin
	 * @param loggedInPerson
	 */
	public ModulplanPDFGenerator(Vector<Modulplan> modulplaene, boolean isAdmin, Person loggedInPerson)
	{
		this.modulplaene = modulplaene;
		this.isAdmin = isAdmin;
		this.loggedInPerson = loggedInPerson;
	}

	/**
	 * Creates the pdf file
	 */
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException
	{
		try
		{
			/**
			 * Filename
			 * 
			 */
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("allModulplans").replace(" ", "_");
			// Example: a translation "all plans" becomes "all_plans", prefixed by the print date
			// and "_"; if that file already exists in the folder, createPDFFile tries "(2)", then
			// "(3)", and so on.
			File pdfFile = createPDFFile(path, type, filename);
			
			// Non-admins get a subtitled header from createHeader, so their top margin is 30
			// points larger to keep the table below it.
			int topMargin = 90;
			if (!isAdmin)
			{
				topMargin = 120;
			}
			
			Document pdfDocument = new Document(PageSize.A4, 90, 28, topMargin, 120);
			// Both page events are registered before open() so that they apply from the first page
			// on.
			PdfWriter pdfWriter = PdfWriter.getInstance(pdfDocument, new FileOutputStream(pdfFile));

			// Set header
			pdfWriter.setPageEvent(createHeader(pdfWriter));

			// Set footer
			PDFFooter footer = new PDFFooter(BACKGROUND_COLOR_LIGHT_GREEN, BACKGROUND_COLOR_GREEN);
			pdfWriter.setPageEvent(footer);

			// Open document
			pdfDocument.open();

			createDataTable(pdfDocument);

			// The document must be closed, and its file complete, before addPageNumbers works on
			// it by path; callers receive the File that call returns.
			pdfDocument.close();

			// Page numbers
			pdfFile = PDFUtils.addPageNumbers(pdfDocument, pdfFile.getPath(), "|", 1);

			return pdfFile;
		}
		catch (SecurityException securityException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die CheckWrite Methode des SecurityManagers l\u00e4sst den Zugriff auf das File nicht zu!", securityException);
			throw new PrinterException(securityException, 0);
		}

		catch (FileNotFoundException fileNotFoundException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das File kann nicht ge\u00f6ffnet werden weil es A nicht existiert B ein Ordner ist C schon ge\u00f6ffnet ist.", fileNotFoundException);
			throw new PrinterException(fileNotFoundException, 0);
		}

		catch (DocumentException documentException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), documentException.getMessage(), documentException);
			throw new PrinterException(documentException, 0);
		}

		catch (NullPointerException nullPointerException)
		{
			// Rethrown unwrapped, unlike the other cases; this catch must stay above the general
			// Exception catch, or the NullPointerException would be wrapped as well.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		}

		catch (Exception exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten.", exception);
			throw new PrinterException(exception, 0);
		}
	}

	private void createDataTable(Document pdfDocument) throws DocumentException
	{
		try
		{
			// Create table
			PdfPTable dataTable = new PdfPTable(PDF_MODULPLAN_TABLE_WIDTH);

			dataTable.setKeepTogether(true);

			dataTable.setTotalWidth(pdfDocument.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10);

			dataTable.addCell(this.createTableHeaderCell(LangLoader.getTranslation("moduleplanName")));
			dataTable.addCell(this.createTableHeaderCell(LangLoader.getTranslation("author")));

			// The first row, the two column headings, repeats at the top of each page the table
			// spans.
			dataTable.setHeaderRows(1);

			// Rows alternate: the first data row gets false, the second true, the third false, and
			// createTableCell styles them accordingly.
			boolean isSecond = false;
			for (Modulplan modulplan : modulplaene)
			{
				dataTable.addCell(this.createTableCell(modulplan.getPlanname(), isSecond));
				dataTable.addCell(this.createTableCell(modulplan.getAuthor().getVorname() + " " + modulplan.getAuthor().getNachname(), isSecond));

				if (isSecond)
				{
					isSecond = false;
				}
				else
				{
					isSecond = true;
				}
			}

			pdfDocument.add(dataTable);
		}
		catch (DocumentException documentException)
		{
			// Logged here as a warning and rethrown, so start logs it a second time as an error
			// and wraps it.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzuf\u00fcgen der Tabelle zum PDF ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}
	}

	private PdfPageEvent createHeader(PdfWriter pdfWriter)
	{
		PDFHeader header;
		
		if (isAdmin)
		{
			header = new PDFHeader(LangLoader.getTranslation("allModulplans"), BACKGROUND_COLOR_GREEN, BACKGROUND_COLOR_LIGHT_GREEN);
		}
		else
		{
			header = new PDFHeaderSubtitled(LangLoader.getTranslation("allModulplans"), loggedInPerson.getNames(), false, BACKGROUND_COLOR_GREEN, BACKGROUND_COLOR_LIGHT_GREEN);
		}
		
		return header;
	}
}
