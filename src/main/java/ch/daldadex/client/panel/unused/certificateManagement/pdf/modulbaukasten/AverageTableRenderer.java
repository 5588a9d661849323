/*
 * A single reusable PDF cell that renders the rows of the averages table, showing the name in
 * column 0 and the grade in column 1.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableCellRenderer;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverage;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class AverageTableRenderer extends PdfPCell implements PDFTableCellRenderer, PDFConstants{
	private PDFFont normalFont;

	public AverageTableRenderer() throws IOException, DocumentException {
		super();

		setBorder(PdfPCell.NO_BORDER);
		
		normalFont = new PDFFont(8);
	}

	/**
	 * The same instance is changed and returned for every call, so each setting made here carries
	 * over to the next call unless it is set again. Values that are not GradeAverage return the
	 * cell unchanged from the previous call.
	 */
	@Override
	public PdfPCell getTableCellRendererComponent(JPDFTable table, Object value, int row, int column) {
		// Reset on every call because row 1 raises it to 10 and that would otherwise stay for
		// later cells.
		setPaddingBottom(4);
		
		if(value instanceof GradeAverage){
			GradeAverage avg = (GradeAverage)value;
			
			
			if(column == 0){
				setPhrase(new MLPhrase(avg.getName(), normalFont));
				setHorizontalAlignment(Element.ALIGN_LEFT);
			}else if(column == 1){
				// Averages below 1 are shown as "-", e.g. 0.0 for a group with no grades.
				String note = (avg.getGradeAverage() >= 1) ? String.valueOf(avg.getGradeAverage()) : "-";
				
				setPhrase(new Phrase(note, normalFont));
				setHorizontalAlignment(Element.ALIGN_CENTER);
			}
			
			// Extra bottom space under row 1 separates the first two rows from the rows that
			// follow.
			if(row == 1) setPaddingBottom(10);
			
			// Even rows (0, 2, ...) get a light blue background and odd rows white, giving
			// alternating stripes.
			setBackgroundColor((row % 2 == 0) ? new BaseColor(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE.getRGB()) : BaseColor.WHITE);
		}
		
		return this;
	}

	@Override
	public float[] getRowWidthForTable() {
		return new float[]{70, 30};
	}

}
