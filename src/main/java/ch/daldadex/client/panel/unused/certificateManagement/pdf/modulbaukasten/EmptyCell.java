/*
 * Blank placeholder cell that fills the unused lesson width in a row of module boxes and keeps the
 * same height and spacing as a ModuleCell.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;

import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

public class EmptyCell extends PdfPCell implements PDFConstants{
	private PdfPCell actualModuleCell = new PdfPCell();

	public EmptyCell(int anzahlLektionen, float cellHeight){
		super();
		
		actualModuleCell.setBorder(PdfPCell.NO_BORDER);
		actualModuleCell.setMinimumHeight(cellHeight);
		
		setBorder(PdfPCell.NO_BORDER);
		// One column stands for 20 lessons, e.g. 60 lessons gives colspan 3; integer division, so
		// fewer than 20 gives 0.
		setColspan(anzahlLektionen / 20);
		setPadding(0);
		setPaddingRight(1);
		setPaddingLeft(1);
		setPaddingBottom(2.5f);
		setPaddingTop(2.5f);
		
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.addCell(actualModuleCell);
		this.addElement(table);
	}
	
	/**
	 * 45 matches the minimum height of a ModuleCell.
	 */
	public EmptyCell(int anzahlLektionen){
		this(anzahlLektionen, 45);
	}

}
