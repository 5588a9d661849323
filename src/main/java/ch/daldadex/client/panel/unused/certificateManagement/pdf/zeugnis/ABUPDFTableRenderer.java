/*
 * Renders the ABU/BMS table body by reconfiguring and returning this same cell on every call.
 * Module names go in the first column, grades in the next eight, and a per-module grade in the
 * last. Because the cell is reused, any property a branch does not set, such as the background
 * outside the bean branch, keeps its value from the previous call.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableCellRenderer;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule.ABUTableModel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class ABUPDFTableRenderer extends PdfPCell implements
		PDFTableCellRenderer, PDFConstants {

	private PDFFont normalFont;

	public ABUPDFTableRenderer() throws IOException, DocumentException {
		// A border value of 0 means body cells draw no border lines.
		setBorder(0);
		normalFont = new PDFFont(8);
	}

	@Override
	public PdfPCell getTableCellRendererComponent(JPDFTable table, Object value,
			int row, int column) {
		if (value instanceof ZeugniseintragBean) {
			ZeugniseintragBean zeugnisEintrag = (ZeugniseintragBean) value;
			if (column == 0) {
				setHorizontalAlignment(Element.ALIGN_LEFT);
				// Entries whose code is 14 get a " (BMS)" suffix after the module name.
				if (zeugnisEintrag.getNotengebietct() == 14) {
					setPhrase(new Phrase(zeugnisEintrag.getModulname() + " (BMS)", normalFont));
				} else {
					setPhrase(new Phrase(zeugnisEintrag.getModulname(), normalFont));
				}
			} else if (column >= 1 && column <= 8) {
				setHorizontalAlignment(Element.ALIGN_CENTER);
				float note = zeugnisEintrag.getNote();
				String sNote = "-";
				// Grades below 1, such as 0, print as "-". Otherwise Float's toString gives text
				// such as "5.0" or "4.5".
				if (note >= 1)
					sNote = Float.valueOf(note).toString();
				setPhrase(new Phrase(sNote, normalFont));
			}
			// Even rows are light blue and odd rows white, which gives alternating stripes.
			BaseColor background = row % 2 == 0 ? new BaseColor(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE.getRGB()) : BaseColor.WHITE;
			setBackgroundColor(background);
		} else if (column == 9) {
			// Column 9 takes the bean from column 0 of the same row and asks the model for that
			// module's grade. This requires the table's model to be an ABUTableModel.
			ABUTableModel model = (ABUTableModel) table.getTableModel();
			ZeugniseintragBean module = model.getValueAt(row, 0);
			float grade = model.getGradeForModule(module);
			String gradeString = "-";
			if (grade >= 1)
				gradeString = String.valueOf(grade);
			setPhrase(new Phrase(gradeString, normalFont));
			setHorizontalAlignment(Element.ALIGN_CENTER);
		} else {
			setPhrase(new Phrase("", normalFont));
		}
		return this;
	}

	@Override
	public float[] getRowWidthForTable() {
		// Ten relative widths summing to 100: 25, then eight columns of 8, then 11.
		return new float[] { 25, 8, 8, 8, 8, 8, 8, 8, 8, 11 };
	}

}
