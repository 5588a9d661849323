/*
 * Turns a list of modules into one PDF file with iText, one chapter per module. start delegates to
 * createSingleModulePDF, which derives the target name, opens the document with a shared page
 * event, asks getSingleModul for each chapter in list order and closes it. Each chapter holds a
 * header table built from getDomainCell and getTypeCell, an optional competence table and up to
 * two numbered requirement tables from buildTables. iText and file-opening errors come back as
 * PrinterException with code 0.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JDomain;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

public class SingleModulePDF implements Printer {
	private static final String PDFSINGLEMODULNAME = "ich-modul";
	/**
	 * Set on every export to the file just written, and returned through start.
	 */
	private File file;
	/**
	 * The constructor keeps the caller's vector itself, so changes made to it before start is
	 * called appear in the export.
	 */
	private Vector<ICHModul> module;

	public SingleModulePDF(Vector<ICHModul> module) {
		this.module = module;
	}

	/**
	 * Generate the Modulelist.
	 */
	protected File createSingleModulePDF(String path, String type) throws PrinterException {
		try {
			File temp = new File(path);
			// Target name rule: an existing directory gets "ich-modul" in it, any other path
			// gets "_ich-modul", and type is added last. With type ".pdf", directory "out" gives
			// "out/ich-modul.pdf" and "report" gives "report_ich-modul.pdf".
			if (temp.isDirectory()) {
				// Save the file in the directory with the filename ich-modul
				String path1 = path + File.separator + "ich-modul";
				path = path1;
			}
			else {
				String path2 = path + "_" + "ich-modul";
				path = path2;
			}
			file = new File(path + type);
			Document modulList = ITextUtils.getNewDocument();
			// Opening the output stream creates or truncates the target; a path that cannot be
			// opened ends in PrinterException through the FileNotFoundException handler.
			PdfWriter writer = PdfWriter.getInstance(modulList,new FileOutputStream(file));
			// The page event is registered before open, so it applies from the first page onward.
			writer.setPageEvent(new ICHDefaultPageEvent());
			modulList.addTitle("ich DaldaDexModul");
			// Margin mirroring swaps the left and right margins on alternate pages, for two-sided
			// printing.
			modulList.setMarginMirroring(true);
			modulList.open();

			// Each module becomes one chapter, in the order of the vector.
			for (int i = 0; i < module.size(); i++) {
				modulList.add(getSingleModul(module.get(i)));
			}
			modulList.close();
			writer.close();

		} catch (FileNotFoundException exc) {
			throw new PrinterException(exc, 0);
		} catch (DocumentException exc) {
			throw new PrinterException(exc, 0);
		}
		// Only returned when writing succeeded. NumberFormatException from a module
		// number is not caught here.
		return file;
	}

	/**
	 * Returns the definition for a single ICHModul
	 * 
	 * @param dasModul
	 *            the ICHModul
	 */
	public Chapter getSingleModul(ICHModul dasModul) {
		Paragraph chapterName;
		Chapter singleModule;
		chapterName = new Paragraph(dasModul.getModulTitle(),ITextUtils.getMainTitleFont());
		// The chapter number is the module number parsed as an int, so "431" numbers the chapter
		// 431, while a non-numeric module number throws NumberFormatException here.
		singleModule = new Chapter(chapterName, Integer.parseInt(dasModul.getModulNumber()));
		
		//Header-Table
		PdfPTable headerTable = new PdfPTable(new float[]{50f, 30f});
		// Relative widths 50 and 30 at full width give the domain cell 62.5 percent and the type
		// cell 37.5 percent of the line.
		headerTable.setWidthPercentage(100f);
		headerTable.setSpacingBefore(20f);
		headerTable.addCell(getDomainCell(dasModul, ITextUtils.getNormalFont()));
		headerTable.addCell(getTypeCell(dasModul, ITextUtils. getNormalFont()));
		singleModule.add(headerTable);		
		
		//Kompetenz
		if (dasModul.getKompetenz() != null && dasModul.getKompetenz().length() > 0) {
			// Written only for a non-null, non-empty competence text; widths 15 and 85 put the
			// label in a narrow left column beside the text.
			PdfPTable competenceTable = new PdfPTable(new float[]{15f, 85f});
			competenceTable.setSpacingBefore(10f);
			competenceTable.setWidthPercentage(100f);
			PdfPCell competenceLabel = new PdfPCell(new Phrase("Kompetenz", ITextUtils.getSubTitleFont()));
			competenceLabel.setBorder(Rectangle.NO_BORDER);
			competenceTable.addCell(competenceLabel);
			PdfPCell competence = new PdfPCell(new Phrase(dasModul.getKompetenz(), ITextUtils.getNormalFont()));
			competence.setBorder(Rectangle.NO_BORDER);
			competenceTable.addCell(competence);
			singleModule.add(competenceTable);
		}
		
		// Each requirement table is added only when its list has entries; the lists must not be
		// null because size is called on them.
		if (dasModul.getIchStatement().size() > 0) {
			singleModule.add(buildTables("ich Anforderungen", dasModul.getIchStatement()));
		}

		if (dasModul.getIzhStatement().size() > 0) {
			singleModule.add(buildTables("OdA (ZLI) Anforderungen", dasModul.getIzhStatement()));
		}

		return singleModule;
	}

	/**
	 * Builds a two-column table: a first row with an empty cell and the title, then one row per
	 * requirement with its 1-based number right-aligned in the narrow column. Two requirements
	 * give rows "1." and "2." under the title.
	 */
	private PdfPTable buildTables(String title, Vector<String> anforderungen) {
		PdfPTable izhTable;

		PdfPCell tableTitle = new PdfPCell(new Phrase(title, ITextUtils.getSubTitleFont()));
		tableTitle.setBorder(Rectangle.NO_BORDER);
		izhTable = new PdfPTable(new float[]{ 5f, 95f});
		izhTable.setWidthPercentage(100f);
		izhTable.setSpacingBefore(40f);
		izhTable.addCell(ITextUtils.getEmptyCell());
		izhTable.addCell(tableTitle);

		for (int i = 0; i < anforderungen.size(); i++) {
			// Evaluated left to right, i + 1 is added as numbers before the dot is appended, so i
			// = 0 prints "1." and not "01.".
			PdfPCell number = new PdfPCell(new Phrase(i + 1 + ".", ITextUtils.getNormalFont()));
			number.setBorder(Rectangle.NO_BORDER);
			number.setHorizontalAlignment(Element.ALIGN_RIGHT);
			izhTable.addCell(number);
			PdfPCell statement = new PdfPCell(new Phrase(anforderungen.get(i), ITextUtils.getNormalFont()));
			statement.setBorder(Rectangle.NO_BORDER);
			izhTable.addCell(statement);
		}
		return izhTable;
	}
	
	/**
	 * Left-aligned, borderless cell reading "Domäne: " followed by the text JDomain gives for the
	 * module's domain ID.
	 */
	private PdfPCell getDomainCell(ICHModul dasModul, Font font) {
		Phrase domain = new Phrase("Domäne: " + JDomain.getDomainText(dasModul.getIDDomain()), font);
		PdfPCell domainCell = new PdfPCell(domain); 
		domainCell.setBorderWidth(0f);
		domainCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		domainCell.setBorder(Rectangle.NO_BORDER);
		return domainCell;
	}
	
	/**
	 * The level list is read at index 6 minus the module type, for both the name and the colour,
	 * so type 1 reads index 5 and type 6 reads index 0.
	 */
	private PdfPCell getTypeCell(ICHModul dasModul, Font font) {
		// The levels are stored in reverse order of the module type
		Phrase modulType = new Phrase(Level.getAllLevels().get(6 - dasModul.getModulType()).getName(), font);
		PdfPCell typeCell = new PdfPCell(modulType);
		// The background uses the same level's colour converted to an RGB int, so the boxed type
		// cell is tinted like its level.
		typeCell.setBackgroundColor(new BaseColor(Level.getAllLevels().get(6 - dasModul.getModulType()).getLevelColor().getRGB()));
		typeCell.setPaddingBottom(4f);
		typeCell.setBorderWidth(0.5f);
		typeCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		typeCell.setBorder(Rectangle.BOX);
		return typeCell;
	}

	public static void main(String[] args) {

		new SingleModulePDF(ICHModulFactory.getCorrectList());
	}

	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		// Only the path string and the suffix are passed on; the returned File is the one
		// createSingleModulePDF wrote.
		return createSingleModulePDF(path.getPath(), type);
	}
}
