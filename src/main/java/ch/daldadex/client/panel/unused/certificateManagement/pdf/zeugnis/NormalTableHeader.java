/*
 * Builds the header row of a PDF grade table by reconfiguring and returning this one
 * bottom-bordered cell per column, with the table model's column name as text in an 8-point font.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableHeader;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class NormalTableHeader extends PdfPCell implements PDFTableHeader,PDFConstants{
	private PDFFont	normalFont;
	public NormalTableHeader()throws IOException, DocumentException{
		setBorder(PdfPCell.BOTTOM);
		normalFont	= new PDFFont(8);
	}
	/**
	 * Columns 0 and 2 are left-aligned and columns 1, 3 and 4 are centered. Any other column has
	 * no case, so it keeps whatever alignment the previous call left on this shared cell.
	 */
	@Override
	public PdfPCell getHeaderForColumn(int column, JPDFTable theTable) {
		String key			= theTable.getTableModel().getColumnName(column);
		switch(column){
			case 0:	setHorizontalAlignment(Element.ALIGN_LEFT);
					break;
			case 1:	setHorizontalAlignment(Element.ALIGN_CENTER);
					break;
			case 2:	setHorizontalAlignment(Element.ALIGN_LEFT);
					break;
			case 3:	setHorizontalAlignment(Element.ALIGN_CENTER);
					break;
			case 4: setHorizontalAlignment(Element.ALIGN_CENTER);
					break;
		}
		
		setPhrase(new Phrase(key,normalFont));
		return this;
	}
}
