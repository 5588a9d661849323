/*
 * Builds a PDF with the older com.lowagie classes: a large title, then one paragraph per module
 * whose title sits on a padded background in its level's colour. The saveAt overload that takes a
 * File writes the document. If asked, it then hands the finished file to Windows to open with the
 * default program.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Writes a simple PDF listing the given modules, each as its number and its title on the colour
 * of its level, using the older com.lowagie classes.
 */
public class SelectionPDF {
    private Vector<ICHModul> modules;

	public SelectionPDF(Vector<ICHModul> modules) {
        this.modules = modules;
	}

    public void saveAt(String sPath, boolean startPDF) throws IOException {

        File file = new File(sPath);
		if (!file.exists())
			file.createNewFile();

	}

	public void saveAt(File pdfPath, boolean startPDF) {

		try {

			// A4 with 50-point side margins and 70-point top and bottom margins.
			Document document = new Document(PageSize.A4, 50.0f, 50.0f, 70.0f,
					70.0f);

			// Setze (zweite) Methode zur Erstellung des PDFs/Dokuments und
			// öffne es
			PdfWriter writer = PdfWriter.getInstance(document,
					new FileOutputStream(pdfPath));
			document.addTitle("PDF Test View");
			document.addAuthor("Hans Beispiel");
			document.addCreationDate();
			document.addCreator("DaldaDex");
			document.addSubject("Selection & Search");
			document.addKeywords("I-CH, DaldaDexModul, ÜK");

			writer.setViewerPreferences(128);

			document.open();

			// Erstelle ein Font-Objekt
			Font font = FontFactory.getFont("Helvetica-Bold", 34f);
			Chunk titleChunk = new Chunk("i-CH DaldaDexModul", font);

			document.add(titleChunk);
			document.add(new Paragraph(" "));
			document.add(Chunk.NEWLINE);
			// Each module becomes "number - " followed by its title chunk.
			for (int i = 0; i < modules.size(); i++) {
				ICHModul tempModule = modules.get(i);
				Paragraph paragraph = new Paragraph(tempModule.getModulNumber()
						+ " - ");

				Chunk chunk = new Chunk(tempModule.getModulTitle());
				// The background reaches 32 points to the left, 20 below, 60 to the right and 30
				// above the title text, beyond its normal bounds.
				chunk.setBackground(Level.getColorFromICHModul(tempModule),
						32f, 20f, 60f, 30f);

				paragraph.add(chunk);

				// Einfügen in das Dokument
				document.add(paragraph);
				// Three blank lines separate the entries, whose backgrounds reach 20 points below
				// and 30 above their text.
				document.add(Chunk.NEWLINE);
				document.add(Chunk.NEWLINE);
				document.add(Chunk.NEWLINE);
			}

			document.close();

		} catch (Exception exc) {
			exc.printStackTrace();
		}
		if (startPDF) {
			try {
				// rundll32 with url.dll's FileProtocolHandler opens the file with the Windows
				// program registered for its type.
				Runtime.getRuntime().exec(
						"rundll32 url.dll,FileProtocolHandler "
								+ pdfPath.toString());
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

}
