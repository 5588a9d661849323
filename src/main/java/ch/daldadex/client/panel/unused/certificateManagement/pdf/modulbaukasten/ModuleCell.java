/*
 * Cell for one module in a KastenTable: a colored box showing the module number, grade and name,
 * spanning one column per 20 lessons.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.awt.Color;
import java.io.IOException;

public class ModuleCell extends PdfPCell implements PDFConstants{
	/**
	 * Both fonts are 8 point, so name and number print at the same size.
	 */
	private PDFFont normalFont = new PDFFont(8);
	private PDFFont smallFont = new PDFFont(8);
	private PdfPCell actualModuleCell = new PdfPCell();
	private PdfPTable layoutTable = new PdfPTable(2);
	
	private Phrase moduleNumberPhrase;
	private PdfPCell moduleNumberCell;
	private Phrase gradePhrase;
	private PdfPCell gradeCell;
	private Phrase moduleNamePhrase;
	private PdfPCell moduleNameCell;
	
	public ModuleCell(ZeugniseintragBean zeb) throws IOException, DocumentException {
		super();
		
		moduleNumberPhrase = new Phrase(String.valueOf(zeb.getModulnummer()), normalFont);
		moduleNumberCell = new PdfPCell(moduleNumberPhrase);
		
		// Grades below 1 are shown as "-".
		String note = (zeb.getNote() >= 1) ? String.valueOf(zeb.getNote()) : "-";
		
		gradePhrase = new Phrase(note, normalFont);
		gradeCell = new PdfPCell(gradePhrase);
		
		moduleNamePhrase = new Phrase(zeb.getModulname(), smallFont);
		moduleNameCell = new PdfPCell(moduleNamePhrase);
		
		layoutTable.setWidthPercentage(100);
		layoutTable.setSpacingAfter(0);
		layoutTable.setSpacingBefore(0);
		layoutTable.setExtendLastRow(false);

		moduleNumberCell.setBorder(PdfPCell.NO_BORDER);
		
		gradeCell.setBorder(PdfPCell.NO_BORDER);
		gradeCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		moduleNameCell.setBorder(PdfPCell.NO_BORDER);
		moduleNameCell.setColspan(2);
		
		// Layout: number top-left, grade top-right, name across both columns below.
		layoutTable.addCell(moduleNumberCell);
		layoutTable.addCell(gradeCell);
		layoutTable.addCell(moduleNameCell);
		
		// Same minimum height as EmptyCell's default, so all boxes in a row line up.
		actualModuleCell.setMinimumHeight(45);
		actualModuleCell.setPadding(0);
		actualModuleCell.setBackgroundColor(new BaseColor(getColorFor(zeb.getFachgebietct()).getRGB()));
		actualModuleCell.addElement(layoutTable);
		
		// The colored cell is wrapped in a one-cell table so the outer cell's padding (1
		// left/right, 2.5 top/bottom) shows as white gaps between neighbouring boxes.
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.addCell(actualModuleCell);
		
		setPadding(0);
		setPaddingRight(1);
		setPaddingLeft(1);
		setPaddingBottom(2.5f);
		setPaddingTop(2.5f);
		setBorder(PdfPCell.NO_BORDER);
		// E.g. 40 lessons gives colspan 2; the number of columns in a KastenTable row adds up to
		// its lesson total divided by 20.
		setColspan(zeb.getLektionen() / 20);
		
		addElement(table);
	}

	/**
	 * Also used by BaukastenLegende; 11 gives blue, 12 light blue, and any other code red.
	 */
	public static Color getColorFor(int fachgebietct){
		if(fachgebietct == 11){
			return DaldaDexColor.BACKGROUND_COLOR_BLUE;
		}else if(fachgebietct == 12){
			return DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE;
		}
		
		return Color.RED;
	}

}
