package ch.daldadex.client.panel.diverses.modulverwaltung.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.File;

public class ModulplanBasePDFGenerator implements PDFConfigs
{
	protected static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10, 8, BaseColor.BLACK);
	protected static final Font FONT_TABLE_HEADER = PDFUtils.getFont(10, 10, BaseColor.BLACK);

	/**
	 * Based on path check which pdf file to create
	 * 
	 * @param path
	 * @param type
	 * @param generatedFileName
	 * @return
	 */
	protected File createPDFFile(File path, String type, String generatedFileName)
	{
		/**
		 * Config given file
		 * 
		 */
		File pdfFile = null;
		// A path that is not a directory is used as the output file when it already ends with the
		// type suffix; otherwise a folder is made at that path.
		if (!path.isDirectory())
		{
			if (path.getAbsolutePath().endsWith(type))
			{
				/**
				 * PDF File
				 * 
				 */
				pdfFile = new File(path.getAbsolutePath());
			}
			else
			{
				/**
				 * Create folder with path
				 * 
				 */
				path.mkdir();
			}
		}

		/**
		 * Set generated name if no filename is given
		 * 
		 */
		if (pdfFile == null)
		{
			// Existing files are never overwritten. A counter starting at 2 goes before the
			// suffix, e.g. "plan.pdf", then "plan(2).pdf", then "plan(3).pdf", until a free name
			// is found.
			pdfFile = new File(path, generatedFileName + type);
			if (pdfFile.isFile())
			{
				int incrementer = 2;
				while (pdfFile.isFile())
				{
					pdfFile = new File(path, generatedFileName + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
		}

		return pdfFile;
	}

	/**
	 * Method returns styled cell for pdf table
	 * 
	 * @param text
	 * @param second
	 *            style
	 * @return cell
	 */
	protected PdfPCell createTableCell(String text, boolean second)
	{
		// Second selects the alternate row style, so callers toggle it per row for striping.
		return PDFUtils.createColoredCell(text, true, 0, FONT_TEXT_TABLE, BACKGROUND_WHITE, BACKGROUND_COLOR_LIGHT_GREEN, BACKGROUND_COLOR_GREEN, second);
	}
	
	/**
	 * Method returns styled header cell for pdf table
	 * 
	 * @param text
	 * @return styled header cell
	 */
	protected PdfPCell createTableHeaderCell(String text)
	{
		return PDFUtils.createColoredCell(text, true, 0, FONT_TABLE_HEADER, BACKGROUND_WHITE, BACKGROUND_COLOR_LIGHT_GREEN, BACKGROUND_COLOR_GREEN, true);
	}
}
