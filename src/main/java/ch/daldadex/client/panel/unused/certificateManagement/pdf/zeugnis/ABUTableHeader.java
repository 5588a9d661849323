/*
 * Produces the header row by reusing one bottom-bordered cell, filling it with the table model's
 * column name for each column.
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

public class ABUTableHeader extends PdfPCell implements PDFTableHeader,
		PDFConstants {

	private PDFFont normalFont;

	public ABUTableHeader() throws IOException, DocumentException {
		// A border value of 2 is iText's bottom-border flag, which separates the header from the
		// body.
		setBorder(2);
		normalFont = new PDFFont(8);
	}

	@Override
	public PdfPCell getHeaderForColumn(int column, JPDFTable theTable) {
		String key = theTable.getTableModel().getColumnName(column);
		// The first column is left-aligned like the module names below it, and all other columns
		// are centered like the grades.
		if (column == 0) {
			setHorizontalAlignment(Element.ALIGN_LEFT);
		} else {
			setHorizontalAlignment(Element.ALIGN_CENTER);
		}
		setPhrase(new Phrase(key, normalFont));
		return this;
	}

}
