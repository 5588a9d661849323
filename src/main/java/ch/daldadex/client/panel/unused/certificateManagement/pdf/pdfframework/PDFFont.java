/*
 * Creates iText fonts from a TrueType file in the Windows font folder. Every constructor funnels
 * into the four-argument one, with the name, size and style defaulting to arial.ttf, 12 and
 * normal.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.BaseFont;

import java.io.File;
import java.io.IOException;

public class PDFFont extends Font {

	public final static String FONT_NAME = "arial.ttf";

	public final static float FONT_SIZE = 12;

	public PDFFont() throws IOException, DocumentException {
		this(FONT_NAME);
	}

	public PDFFont(float size) throws IOException, DocumentException {
		this(FONT_NAME, size, Font.NORMAL);
	}

	public PDFFont(String fontName) throws IOException, DocumentException {
		this(fontName, FONT_SIZE, Font.NORMAL);
	}

	public PDFFont(String fontName, float size, int style) throws IOException,
			DocumentException {
		super(getBF(fontName), size, style);
	}

	private static BaseFont getBF(String fontName) throws IOException, DocumentException {
		// If SystemRoot is unset, the built path starts with "null", and the existence check then
		// looks for that relative path instead.
		String sysPath = System.getenv("SystemRoot");
		String totalPath = sysPath + "\\Fonts\\" + fontName;
		if (new File(totalPath).exists()) {
			// Uses CP1252 encoding, with the font embedded in the PDF.
			return BaseFont.createFont(totalPath, BaseFont.CP1252, true);
		}
		// A missing font file stops construction, so every renderer, header and footer that builds
		// a PDFFont fails with it.
		throw new IOException("Font nicht vorhanden!");
	}

}
