package ch.daldadex.client.panel.stammdaten.gruppe.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.File;

/**
 * Super class for all PDF generators used with the group panel. It contains
 * necessary methods for the PDF creation process.
 */
public class GruppeBasePDFGenerator implements PDFConfigs {

	/** Font of the normal text table. */
	protected static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10, 8, BaseColor.BLACK);
	/** Font of the table header. */
	protected static final Font FONT_TABLE_HEADER = PDFUtils.getFont(10, 10, BaseColor.BLACK);

	/**
	 * Creates the PDF file that the PDF will be saved in. If the given file
	 * ends with the expected type and is no directory, it is used directly.
	 * Otherwise a File is created inside it from the generatedFileName and the
	 * expected type; a counter is appended while such a file already exists.
	 * 
	 * @param file
	 *            File that will be used for the PDF creation.
	 * @param expectedFiletype
	 *            Expected filetype - '.pdf'.
	 * @param generatedFileName
	 *            Name for the file.
	 * @return A file which correctly represents the given file, the
	 *         generatedFileName and the expected type.
	 */
	protected File createPDFFile(final File file, final String expectedFiletype, final String generatedFileName) {
		File pdf = null;
		// A path that is not a directory and lacks the expected ending is created as a directory.
		// The generated name is then placed inside it.
		if (!file.isDirectory()) {
			// The match is on the plain path string, so it is case-sensitive: ".PDF" does not
			// match ".pdf".
			if (file.getAbsolutePath().endsWith(expectedFiletype)) {
				pdf = new File(file.getAbsolutePath());
			} else {
				// The result of mkdir is not checked. If it fails, the error only shows up when
				// the file is opened for writing.
				file.mkdir();
			}
		}
		if (pdf == null) {
			pdf = new File(file, generatedFileName + expectedFiletype);
			if (pdf.isFile()) {
				// Numbering starts at 2 and the first free name wins. Example: name.pdf exists, so
				// name(2).pdf is tried, then name(3).pdf.
				int incrementer = 2;
				while (pdf.isFile()) {
					pdf = new File(file, generatedFileName + "(" + incrementer + ")" + expectedFiletype);
					incrementer++;
				}
			}
		}
		return pdf;
	}

	/**
	 * Creates a table cell with white background, and the text specified for PDF
	 * documents related to all panel defined in this package.
	 * 
	 * @param text
	 *            Text of the cell.
	 * @return The created table cell.
	 */
    protected PdfPCell createTableCell(String text) {
		// This uses the smaller text font, unlike header cells. Subclasses may override it to
		// change the second argument.
		return PDFUtils.createCell(text, true, 0, FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}

	/**
	 * Creates a table cell with white background, and the header text specified
	 * for PDF documents related to all panel defined in this package.
	 * 
	 * @param text
	 *            Header text of the cell.
	 * @return The created header table cell.
	 */
	protected PdfPCell createTableHeaderCell(String text) {
		return PDFUtils.createCell(text, true, 0, FONT_TABLE_HEADER, BACKGROUND_WHITE);
	}

}
