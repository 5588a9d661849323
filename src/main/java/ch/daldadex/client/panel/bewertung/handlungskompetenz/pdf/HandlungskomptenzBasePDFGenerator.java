package ch.daldadex.client.panel.bewertung.handlungskompetenz.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.File;

/**
 * Basis für die anderen PDF-Generatoren. Bietet Grundfunktionen (Basis-Fonts,
 * Erstellen von PDF-Files, ...) an.
 */
public class HandlungskomptenzBasePDFGenerator implements PDFConfigs {

	protected static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10, 8, BaseColor.BLACK);

	protected static final Font FONT_TABLE_HEADER  = PDFUtils.getFont(10, 10, BaseColor.BLACK);

	/**
	 * Determines the pdf file to write. If the path is not a directory and ends
	 * with the file type it is used directly, otherwise a new file with the
	 * generated name is placed in the directory.
	 * 
	 * @param path
	 *            the path to the pdf
	 * @param type
	 *            the filetype (ex. ".pdf")
	 * @param generatedFileName
	 *            the displayed filename
	 * @return the pdf file that can be created
	 */
	protected File createPDFFile(File path, String type, String generatedFileName) {
		File pdfFile = null;
		// A path that ends with the type, for example "report.pdf", is used as the target file.
		// Any other non-directory path is created as a directory for the generated name.
		if (!path.isDirectory()) {
			if (path.getAbsolutePath().endsWith(type)) {
				pdfFile = new File(path.getAbsolutePath());
			} else {
				path.mkdir();
			}
		}
		// if no file was given
		if (pdfFile == null) {
			pdfFile = new File(path, generatedFileName + type);
			// Existing files are skipped by numbering: "name.pdf", then "name(2).pdf",
			// "name(3).pdf" and so on, up to the first free name.
			if (pdfFile.isFile()) {
				// numbering starts at (2) so no existing file is overwritten
				int incrementer = 2;
				while (pdfFile.isFile()) {
					pdfFile = new File(path, generatedFileName + "("
							+ incrementer + ")" + type);
					incrementer++;
				}
			}
		}
		return pdfFile;
	}

	protected PdfPCell createTableCell(String text) {
		return PDFUtils.createCell(text, true, 0, FONT_TEXT_TABLE, PDFConfigs.BACKGROUND_WHITE);
	}

	protected PdfPCell createTableHeaderCell(String text) {
		return PDFUtils.createCell(text, true, 0, FONT_TABLE_HEADER, PDFConfigs.BACKGROUND_WHITE);
	}

}
