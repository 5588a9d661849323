package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Schreibt das Pruefungsaufgebot (Brief) als PDF in die uebergebene Datei: Absender ist der
 * angemeldete Benutzer, darunter Datum und Titel.
 */
public class GenerateLettersPrinter implements Printer {

	private MainFrame motherFrame;

	public GenerateLettersPrinter(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}

	@Override
	public File start(File location, String fileTitle, boolean locationSwitch) throws PrinterException {
		Document doc = new Document(PageSize.A4, 90, 28, 90, 80);
		try (FileOutputStream out = new FileOutputStream(location)) {
			PdfWriter.getInstance(doc, out);
			doc.open();
			doc.add(new Paragraph(motherFrame.getConnection().getUserVorNachname()));
			doc.add(new Paragraph(Utils.getPrintDate()));
			doc.add(new Paragraph(" "));
			doc.add(new Paragraph(LangLoader.getTranslation("examCall"), new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD)));
			doc.close();
		} catch (Exception e) {
			throw new PrinterException(e, 0);
		}
		return location;
	}
}
