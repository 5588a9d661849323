/*
 * Renders the basic-subject and focus-subject table bodies by refilling and returning this same
 * borderless cell. The five columns hold module type, number, name, grade and semester on
 * alternating row colors. Values that are not a ZeugniseintragBean set nothing, so the cell keeps
 * whatever the previous call left.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableCellRenderer;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLPhrase;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class NormalPDFCellRenderer extends PdfPCell implements
		PDFTableCellRenderer, PDFConstants {

	private PDFFont normalFont;

	public NormalPDFCellRenderer() throws IOException, DocumentException {
		setBorder(PdfPCell.NO_BORDER);
		normalFont = new PDFFont(TEXT_FONT_SIZE);
	}

	@Override
	public PdfPCell getTableCellRendererComponent(JPDFTable table, Object value,
			int row, int column) {
		if (value instanceof ZeugniseintragBean) {
			ZeugniseintragBean zeugnisEintrag = (ZeugniseintragBean) value;
			// Even rows are light blue and odd rows white. The color is set before the column
			// switch, so every bean column receives it.
			BaseColor background = row % 2 == 0 ? new BaseColor(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE.getRGB()) : BaseColor.WHITE;
			setBackgroundColor(background);
			switch (column) {
			case 0:
				// The module type code is mapped to a key by Fach.getModulTypeKey and shown
				// through an MLPhrase.
				setPhrase(new MLPhrase(Fach.getModulTypeKey(zeugnisEintrag.getModultypCT()), normalFont));
				setHorizontalAlignment(Element.ALIGN_LEFT);
				break;
			case 1:
				setPhrase(new Phrase(String.valueOf(zeugnisEintrag.getModulnummer()), normalFont));
				setHorizontalAlignment(Element.ALIGN_CENTER);
				break;
			case 2:
				setPhrase(new Phrase(zeugnisEintrag.getModulname(), normalFont));
				setHorizontalAlignment(Element.ALIGN_TOP);
				break;
			case 3:
				float note = zeugnisEintrag.getNote();
				String sNote = "-";
				// Grades below 1 print as "-", and all others as Float text such as "5.5".
				if (note >= 1)
					sNote = Float.valueOf(note).toString();
				setPhrase(new Phrase(sNote, normalFont));
				setHorizontalAlignment(Element.ALIGN_CENTER);
				break;
			case 4:
				setPhrase(new Phrase(String.valueOf(zeugnisEintrag.getSemester()),
						normalFont));
				setHorizontalAlignment(Element.ALIGN_CENTER);
				break;
			// Columns beyond 4 set no text or alignment and keep the previous call's values.
			default:
				break;
			}
		}
		return this;
	}

	@Override
	public float[] getRowWidthForTable() {
		// Five widths summing to 100, with the module name taking 63.
		return new float[] { 12, 10, 63, 5, 10 };
	}
}
