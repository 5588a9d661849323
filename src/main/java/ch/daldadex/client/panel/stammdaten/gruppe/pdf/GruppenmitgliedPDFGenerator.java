/*
 * Builds a PDF listing group members, either the members of one group under a block of that
 * group's details or the members of all groups with an extra group column. start creates the
 * output file, picks the top margin and the header from isAdmin and whether a group was given, and
 * registers header and footer page events before opening the document. It then fills the document
 * with one of the two table builders, closes it, and hands the file to PDFUtils.addPageNumbers.
 * Errors are logged and, except NullPointerException, rethrown wrapped in PrinterException.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.pdf;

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
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Implements Printer, so callers get a finished PDF file back from start; the fonts, header cells
 * and createPDFFile it uses come from GruppeBasePDFGenerator.
 */
public class GruppenmitgliedPDFGenerator extends GruppeBasePDFGenerator implements Printer {
	
	/**
	 * Rows to print, in the order the table shows them; with a group given, the first entry's
	 * group supplies the details block.
	 */
	private Vector<Gruppenmitglied> gruppenmitglieder;
	/**
	 * Null means an all-groups report; non-null switches the filename, margin, header and table
	 * layout to the single-group form.
	 */
	private Gruppe gruppeToDisplayMitglieder;
	private boolean isAdmin;
	/**
	 * Used only for non-admins, whose header subtitle starts with this person's names.
	 */
	private Person loggedInPerson;
	
	public GruppenmitgliedPDFGenerator(Vector<Gruppenmitglied> gruppenmitglieder, Gruppe gruppe, boolean isAdmin, Person loggedInPerson) {
		this.gruppenmitglieder = gruppenmitglieder;
		this.gruppeToDisplayMitglieder = gruppe;
		this.isAdmin = isAdmin;
		this.loggedInPerson = loggedInPerson;
	}

	/**
	 * Both error paths log first, so the log keeps the cause even when the caller only sees the
	 * PrinterException.
	 */
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException 
	{
		PdfWriter writer;
		try 
	    {
			// Spaces become underscores in every name part, so a group called "Team A" ends the
			// filename with "_Team_A".
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("groupmemberTab").replace(" ", "_");
			if(gruppeToDisplayMitglieder != null) {
				filename += "_" + gruppeToDisplayMitglieder.getGruppenname().replace(" ", "_");
			}
			
			File file = createPDFFile(path, type, filename);
			
			// Set Margins
			int marginTop = 90;
			
			// The top margin is 120 exactly when createHeader returns a subtitled header (a group
			// is set, or the user is not an admin), leaving room for the second title line; an
			// admin printing all groups gets 90.
			if(gruppeToDisplayMitglieder != null || !isAdmin)
				marginTop = 120;
			
			// iText's argument order is left, right, top, bottom, so left is 90, right 28 and
			// bottom 120.
			Document document = new Document(PageSize.A4, 90, 28, marginTop, 120);

			/* Write the document. */
			writer = PdfWriter.getInstance(document, new FileOutputStream(file));

			// Header
			PDFHeader header = createHeader(writer);
			// Page events are registered before document.open(), so header and footer are drawn on
			// the first page as well.
			writer.setPageEvent(header);

			// Footer
			writer.setPageEvent(new PDFFooter());

			// Open document for writing
			document.open();
			
			// The layout follows the field, not the member list, so a group given with members
			// from other groups still prints the single-group layout.
			if(gruppeToDisplayMitglieder != null) {
				createDataTableForSpecificGruppe(document);
			}
			else
			{
				createDataTableForAllGruppen(document);
			}
			
			// Close document after writing
			document.close();
			
			// Add Page numbers
			file = PDFUtils.addPageNumbers(document, file.getPath(), "|", 1);
			// The document is closed before page numbering so the file is fully written; the file
			// returned by addPageNumbers, not the first one, goes back to the caller.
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
	    	// NullPointerException is caught before the general Exception so it is rethrown as is
	    	// rather than wrapped; any other exception, such as an empty member list in the
	    	// single-group view, becomes a PrinterException with code 0.
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), ex.getMessage(), ex);
	    	throw ex;

	    	}catch (Exception ex) {
	    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten.", ex);
	    	PrinterException e = new PrinterException(ex, 0);
	    	throw e;

	    	}
	}
	
	/**
	 * Admins get the group name as subtitle, or a plain "all members" header without one;
	 * non-admins always get a subtitled "my memberships" header.
	 */
	private PDFHeader createHeader(PdfWriter writer) {
		PDFHeader header = null;
		
		if(isAdmin)
		{
			if(this.gruppeToDisplayMitglieder != null)
				header = new PDFHeaderSubtitled(LangLoader.getTranslation("groupmemberTab"), gruppeToDisplayMitglieder.getGruppenname(), false);
			else
				header = new PDFHeader(LangLoader.getTranslation("allGroupmembers"));
		}
		else
		{
			// For a non-admin with a group, the subtitle reads the person's names, then " - ",
			// then the group name.
			String subTitle = loggedInPerson.getNames();
			if(this.gruppeToDisplayMitglieder != null) {			
				subTitle += " - " + gruppeToDisplayMitglieder.getGruppenname();
			}
			header = new PDFHeaderSubtitled(LangLoader.getTranslation("myGroupmemberships"), subTitle, false);
		}
				
		return header;
	}
	
	/**
	 * Writes three tables in order: group details, a one-column title block, then the member rows.
	 */
	private void createDataTableForSpecificGruppe(Document document) throws DocumentException {
		PdfPCell cell;
		try 
		{
			// Create a table of GRUPPE_TABLE_SPECIFIC_WIDTH columns
			PdfPTable datatableGroup = new PdfPTable(PDFConfigs.GRUPPE_TABLE_SPECIFIC_WIDTH);		
			datatableGroup.setKeepTogether(true);
			datatableGroup.setTotalWidth(document.getPageSize().getWidth());
			datatableGroup.setWidthPercentage(100);
			
			// Details come from the first member's group, not from gruppeToDisplayMitglieder; an
			// empty list makes get(0) throw, which start wraps in a PrinterException.
			Gruppe gruppeFromGruppenmitglieder = gruppenmitglieder.get(0).getGruppe();
			
			// TITLE Line
			cell =  PDFUtils.createCell(LangLoader.getTranslation("group"), true, Element.ALIGN_LEFT, FONT_TABLE_HEADER, PDFConfigs.BACKGROUND_WHITE);
			datatableGroup.addCell(cell);
			cell =  PDFUtils.createCell("", true, Element.ALIGN_LEFT, FONT_TABLE_HEADER, PDFConfigs.BACKGROUND_WHITE);
			datatableGroup.addCell(cell);

			// Cells fill rows left to right, so each label cell is followed by its value.
			datatableGroup.addCell(createTableCellWithoutBorder(LangLoader.getTranslation("databaseID")));
			datatableGroup.addCell(createTableCellWithoutBorder(gruppeFromGruppenmitglieder.getID()));			
			datatableGroup.addCell(createTableCellWithoutBorder(LangLoader.getTranslation("groupmembername")));
			datatableGroup.addCell(createTableCellWithoutBorder(gruppeFromGruppenmitglieder.getGruppenname()));
			datatableGroup.addCell(createTableCellWithoutBorder(LangLoader.getTranslation("description")));
			datatableGroup.addCell(createTableCellWithoutBorder(gruppeFromGruppenmitglieder.getGruppenbeschreibung()));
			
			// Each table is added to the document once it is complete.
			document.add(datatableGroup);
			
			// Title table for the group members
			float[] widthsGroupMemberTitle = new float[] {100};
			PdfPTable datatableGroupMembersTitle = new PdfPTable(widthsGroupMemberTitle);
			datatableGroupMembersTitle.setKeepTogether(true);
			datatableGroupMembersTitle.setTotalWidth(document.getPageSize().getWidth());
			datatableGroupMembersTitle.setWidthPercentage(100);
			
			// With a single column every cell is its own row: three spacer rows, the title row,
			// then one more spacer.
			cell = PDFUtils.createSpaceCell(false);
			datatableGroupMembersTitle.addCell(cell);
			cell = PDFUtils.createSpaceCell(false);
			datatableGroupMembersTitle.addCell(cell);
			
			// TITLE Line
			cell = PDFUtils.createSpaceCell(false);
			datatableGroupMembersTitle.addCell(cell);
			
			cell =  PDFUtils.createCell(LangLoader.getTranslation("groupmemberTab"), true, Element.ALIGN_LEFT, FONT_TABLE_HEADER, PDFConfigs.BACKGROUND_WHITE);
			datatableGroupMembersTitle.addCell(cell);
			
			cell = PDFUtils.createSpaceCell(false);
			datatableGroupMembersTitle.addCell(cell);
			
			document.add(datatableGroupMembersTitle);
			
			// Create a table of GRUPPENMITGLIEDER_TABLE_SPECIFIC_WIDTH columns
			PdfPTable datatable = new PdfPTable(PDFConfigs.GRUPPENMITGLIEDER_TABLE_SPECIFIC_WIDTH);		
			datatable.setKeepTogether(true);
			datatable.setTotalWidth(document.getPageSize().getWidth());
			datatable.setWidthPercentage(100);

			// ROW 1: Header
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("databaseID")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("groupmembername")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("grouprole")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("groupadminPDF")));
			
			// Repeat the header row on every page
			datatable.setHeaderRows(1);
			
			// ROW 2-X: data
			for (Gruppenmitglied gruppenmitglied : gruppenmitglieder) {
				// Each member fills exactly four cells in the same order as the four header cells,
				// keeping rows aligned.
				datatable.addCell(createTableCell(gruppenmitglied.getID()));
				datatable.addCell(createTableCell(gruppenmitglied.getPerson().getVorname() + " " + gruppenmitglied.getPerson().getNachname()));
				datatable.addCell(createTableCell(gruppenmitglied.getRollenname()));
				
				// Only the exact string "1" counts as admin; any other value leaves the cell
				// empty.
				if(gruppenmitglied.getGruppenadmin().equals("1"))
				{
					datatable.addCell(createTableCell(LangLoader.getTranslation("yes")));
				}
				else
				{
					datatable.addCell(createTableCell(""));
				}
			}
			
			document.add(datatable);
		} catch (DocumentException ex) {
	    	// The table is logged at WARN here and rethrown, and start logs it again at ERROR
	    	// before wrapping it.
	    	DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzuf\u00fcgen der Tabelle der Gruppenmitglieder einer spezifischen Gruppe zum PDF ist es zu einer DocumentException gekommen.", ex);
	    	throw ex;
		}
	}
	
	/**
	 * Same as the member table of the single-group view plus a group-name column, with no details
	 * block above it.
	 */
	private void createDataTableForAllGruppen(Document document) throws DocumentException {
		try 
		{
					
			// Create a table of GRUPPENMITGLIEDER_TABLE_ALL_WIDTH columns
			PdfPTable datatable = new PdfPTable(PDFConfigs.GRUPPENMITGLIEDER_TABLE_ALL_WIDTH);		
			datatable.setKeepTogether(true);
			datatable.setTotalWidth(document.getPageSize().getWidth());
			datatable.setWidthPercentage(100);
			// The 10-point gap keeps the table clear of the header area, since no title block
			// comes first.
			datatable.setSpacingBefore(10);
						
			// ROW 1: Header
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("databaseID")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("groupmembername")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("grouprole")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("group")));
			datatable.addCell(createTableHeaderCell(LangLoader.getTranslation("groupadminPDF")));
			
			// Repeat the header row on every page
			datatable.setHeaderRows(1);
			
			// ROW 2-X: data
			for (Gruppenmitglied gruppenmitglied : gruppenmitglieder) {
				datatable.addCell(createTableCell(gruppenmitglied.getID()));
				datatable.addCell(createTableCell(gruppenmitglied.getPerson().getVorname() + " " + gruppenmitglied.getPerson().getNachname()));
				datatable.addCell(createTableCell(gruppenmitglied.getRollenname()));
				// Each member's own group is read here, so every row may show a different group.
				datatable.addCell(createTableCell(gruppenmitglied.getGruppe().getGruppenname()));
	
				if(gruppenmitglied.getGruppenadmin().equals("1"))
				{
					datatable.addCell(createTableCell(LangLoader.getTranslation("yes")));
				}
				else
				{
					datatable.addCell(createTableCell(""));
				}
			}
			
			document.add(datatable);
		} catch (DocumentException ex) {
	    	DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzuf\u00fcgen der Tabelle aller Gruppenmitglieder zum PDF ist es zu einer DocumentException gekommen.", ex);

		throw ex;
		}
	}

	/**
	 * Builds the left-aligned cells on a white background, in the table-text font, that hold the
	 * labels and values of the group details table.
	 */
	protected PdfPCell createTableCellWithoutBorder(String value) {
		PdfPCell cell;
		cell = PDFUtils.createCell(value, false, Element.ALIGN_LEFT, FONT_TEXT_TABLE, BACKGROUND_WHITE);			
		return cell;
	}	
}
