/*
 * Builds the bold, top-bordered footer row of a PDF grade table. For each requested column it
 * reconfigures and returns this one cell: the localized "average" label under column 0, the table
 * model's grade average under column 3, and empty text elsewhere.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableHeader;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule.NormalTableModel;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class NormalTableFooter extends PdfPCell implements PDFTableHeader,PDFConstants{
	private PDFFont	normalFont;
	public NormalTableFooter()throws IOException, DocumentException{
		setBorder(PdfPCell.TOP);
		normalFont	= new PDFFont(8);
		normalFont.setStyle(Font.BOLD);
	}
	/**
	 * An average below 1, such as 0 when there are no grades, counts as missing and shows "-".
	 * Left alignment is set first on every call so that column 3's centering does not carry over
	 * to the next column.
	 */
	@Override
	public PdfPCell getHeaderForColumn(int column, JPDFTable theTable) {
		NormalTableModel model	= 	(NormalTableModel) theTable.getTableModel();
		setHorizontalAlignment(Element.ALIGN_LEFT);
		if(column==0){
			setPhrase(new MLPhrase("average",normalFont));
		}else if(column==3){
			String avg	= model.getGradeAverage()>=1 ?    String.valueOf(model.getGradeAverage()): "-";
			setPhrase(new Phrase(avg,normalFont));
			setHorizontalAlignment(Element.ALIGN_CENTER);
		}else{
			setPhrase(new Phrase("",normalFont));
		}
		return this;
	}
}
