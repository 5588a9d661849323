package ch.daldadex.client.panel.verwaltung.spesen.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;

import java.io.File;

public class SpesenBasePDFGenerator implements PDFConfigs {
	
	
	protected static final Font FONT_TEXT_TABLE = PDFUtils.getFont( 10, 8, BaseColor.BLACK);
	protected static final Font FONT_TABLE_HEADER = PDFUtils.getFont( 10, 10, BaseColor.BLACK);


	/**
	 * Tries to create a report file on the local disk
	 * If there is already a file with the same name a new one is opened, number is added to his name.
	 */
	protected File createPDFFile(File path, String type, String generatedFileName) {

		//Create report file in folder path
		File pdfFile = null;

		//Path may or may not be a folder, so check first 
		if (!path.isDirectory()) {
			//If it is a file, check if it already ends with the given type - it is already the wanted report file
			if (path.getAbsolutePath().endsWith(type)) {
				// A path ending with the type is used as the report file itself, and no number is
				// added.
				pdfFile = new File(path.getAbsolutePath());
			}
			//Otherwise treat the path as a folder and create it
			else {
				path.mkdir();
			}
		}

		//create the report file name
		if (pdfFile == null) {
			// type is appended as is, so it must carry its own dot. For example, "report" and
			// ".pdf" give report.pdf.
			pdfFile = new File(path, generatedFileName + type);
			if (pdfFile.isFile()) {
				//This report file already exists, so create new file name (ending with 2)
				int incrementer = 2;
				while (pdfFile.isFile()) {
					// If report.pdf exists, the next tries are report(2).pdf, report(3).pdf and so
					// on until a name is free.
					pdfFile = new File(path, generatedFileName + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
		}
		
		return pdfFile;
	}

}
