/*
 * Builds the bold footer row of the ABU/BMS table from averages held by its ABUTableModel,
 * refilling and returning this same top-bordered cell for each column. JPDFTable calls it from
 * left to right, so any setting a column leaves unset, such as alignment in column 9, carries over
 * from the previous column.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFTableHeader;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule.ABUTableModel;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.IOException;

public class ABUTableFooter extends PdfPCell implements PDFTableHeader,
		PDFConstants {

	private PDFFont normalFont;

	public ABUTableFooter() throws IOException, DocumentException {
		// A border value of 1 is iText's top-border flag, which separates the footer from the
		// body.
		setBorder(1);
		normalFont = new PDFFont(8);
		normalFont.setStyle(Font.BOLD);
	}

	@Override
	public PdfPCell getHeaderForColumn(int column, JPDFTable theTable) {
		ABUTableModel model = (ABUTableModel) theTable.getTableModel();
		if (column == 0) {
			setPhrase(new MLPhrase("average", normalFont));
			setHorizontalAlignment(Element.ALIGN_LEFT);
		}
		if (column >= 1 && column <= 8) {
			// Codes 13 and 14 are the ABU and BMS groups. When both averages are at least 1, the
			// BMS value wins because it is assigned last, so averages of 4.5 and 5.0 show "5.0".
			float avgABU = model.getGradeAverageForSemester(column, 13);
			float avgBMS = model.getGradeAverageForSemester(column, 14);
			String phraseText = "-";
			if (avgABU >= 1)
				phraseText = String.valueOf(avgABU);
			if (avgBMS >= 1)
				phraseText = String.valueOf(avgBMS);
			setPhrase(new Phrase(phraseText, normalFont));
			setHorizontalAlignment(Element.ALIGN_CENTER);
		}
		if (column == 9) {
			String abu = String.valueOf(model.getAvgABU());
			String bms = String.valueOf(model.getAvgBMS());
			// When both averages reach 1, the cell shows "BMS / ABU", for example "5.0 / 4.5". If
			// neither reaches 1, no phrase is set and the text from column 8 remains.
			if (model.getAvgABU() >= 1 && model.getAvgBMS() >= 1) {
				setPhrase(new Phrase(bms + " / " + abu, normalFont));
			} else if (model.getAvgABU() >= 1) {
				setPhrase(new Phrase(abu, normalFont));
			} else if (model.getAvgBMS() >= 1) {
				setPhrase(new Phrase(bms, normalFont));
			}
		}
		return this;
	}

}
