/*
 * Builds a PDF listing the module plans assigned to one group, one row per plan with its ID and
 * plan name. start names the file after the group, registers a subtitled header and a footer
 * before opening the document, writes the table, closes the document and passes the file to
 * PDFUtils.addPageNumbers. The group must be non-null, since its name is read for both filename
 * and header; a null group throws a NullPointerException that is logged and rethrown unwrapped. An
 * empty plan list yields a table with only its header row.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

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

public class ModulplanzuteilungPDFGenerator extends GruppeBasePDFGenerator implements Printer {
	
	private Vector<Modulplan> modulplaene;
	/**
	 * Supplies only the name shown in filename and header subtitle; the plans are not checked
	 * against it.
	 */
	private Gruppe gruppe;
	
	
	public ModulplanzuteilungPDFGenerator(Vector<Modulplan> modulplaene, Gruppe gruppe) {
		this.modulplaene = modulplaene;
		this.gruppe = gruppe;
	}
	
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException 
	{
		PdfWriter writer;
		try 
	    {	
			// Spaces become underscores in both the translated title and the group name.
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("moduleplansPDF").replace(" ", "_") + "_" + gruppe.getGruppenname().replace(" ", "_");
			File file = createPDFFile(path, type, filename);
			// Set Margins
			int marginTop = 120;
			int marginLeft = 90;
			int marginRight = 28;
			int marginDown = 120;
						
			Document document = new Document(PageSize.A4, marginLeft, marginRight, marginTop, marginDown);

			/* Write the document. */
			writer = PdfWriter.getInstance(document, new FileOutputStream(file));

			// Header
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(LangLoader.getTranslation("selectedModuleplans"), this.gruppe.getGruppenname(), false);
			PDFFooter footer = new PDFFooter();
			// Both page events are set before document.open(), so the first page gets header and
			// footer too.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			
			// Open document for writing
			document.open();

			createDataTable(document);

			// Close document after writing
			document.close();
			
			// Add Page numbers
			file = PDFUtils.addPageNumbers(document, file.getPath(), "|", 1);

			// The file returned by addPageNumbers, after the document has been closed, is what the
			// caller receives.
			return file;
			
	    } catch (SecurityException ex) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die CheckWrite Methode des SecurityManagers l\u00e4sst den Zugriff auf das File nicht zu!", ex);
	    	PrinterException e = new PrinterException(ex, 0);
	    	throw e;

	    } catch (FileNotFoundException ex) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das File kann nicht ge\u00f6ffnet werden weil es A nicht existiert B ein Ordner ist C schon ge\u00f6ffnet ist.", ex);
	    	PrinterException e = new PrinterException(ex, 0);
	    	throw e;
	    	  
	    }catch (DocumentException ex) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), ex.getMessage(), ex);
	    	PrinterException e = new PrinterException(ex, 0);
	    	throw e;

	    	}catch (NullPointerException ex) {
	    	// Caught before the general Exception so it passes through unwrapped; every other
	    	// caught exception becomes a PrinterException with code 0.
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), ex.getMessage(), ex);
	    	throw ex;

	    	}catch (Exception ex) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten.", ex);
	    	PrinterException e = new PrinterException(ex, 0);
	    	throw e;

	    }
	}
		
	/**
	 * Writes a two-column table with a repeating header row; each plan adds two cells so rows stay
	 * aligned with the header.
	 */
	private void createDataTable(Document document) throws DocumentException {
		try 
		{
			// Create a table of MODULPLANZUTEILUNG_TABLE_WIDTH columns
			PdfPTable datatable = new PdfPTable(PDFConfigs.MODULPLANZUTEILUNG_TABLE_WIDTH);		
			datatable.setKeepTogether(true);
			datatable.setTotalWidth(document.getPageSize().getWidth());
			datatable.setWidthPercentage(100);
			// The 10-point gap keeps the table clear of the header area.
			datatable.setSpacingBefore(10);
						
			// ROW 1: Header
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("databaseID")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("moduleplan")));

			// Repeat the header row on every page
			datatable.setHeaderRows(1);
			
			// ROW 2-X: data
			for (Modulplan modulplan : modulplaene) {
				datatable.addCell(createTableCell(modulplan.getID()));
				datatable.addCell(createTableCell(modulplan.getPlanname()));
			}
			
			document.add(datatable);
		} catch (DocumentException ex) {
	    	DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzuf\u00fcgen der Tabelle zum PDF ist es zu einer DocumentException gekommen.", ex);

		// Logged here at WARN and rethrown, so start logs it again at ERROR before wrapping it.
		throw ex;
		}
	}
}
