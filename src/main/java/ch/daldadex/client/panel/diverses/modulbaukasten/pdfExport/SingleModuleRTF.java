package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JDomain;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;

import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.rtf.RtfWriter2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * Printer that writes the modules as chapters of one RTF document. Chapter numbers come from the
 * module numbers.
 */
public class SingleModuleRTF implements Printer {

	private static final String RTFSINGLEMODULNAME = "ich-module";
	private File file;
	private Vector<ICHModul> module;

	public SingleModuleRTF(Vector<ICHModul> module) {
		this.module = module;
	}

	/**
	 * Generate the Modulelist.
	 * 
	 * @param path
	 * 			the path to save the modulelist
	 */
	protected File generateSingleModuleRTF(String path, String type) throws PrinterException {
		try {
			File temp = new File(path);

			// Same naming rule as the PDF export, but with "ich-module" and a fixed ".rtf" suffix.
			// Directory "out" gives "out/ich-module.rtf" and "report" gives
			// "report_ich-module.rtf".
			if (temp.isDirectory()) {
				// Save the file in the directory with the filename
				// ich-module
				String path1 = path + File.separator + "ich-module";
				path = path1;
			} else {
				String path2 = path + "_" + "ich-module";
				path = path2;
			}
			file = new File(path + ".rtf");
			Document singleModule = ITextUtils.getNewDocumentRTF();
			// The RTF writer attaches itself to the document as a listener and must be attached
			// before open().
			RtfWriter2.getInstance(singleModule, new FileOutputStream(file));
			singleModule.addTitle("ich DaldaDexModul");

			singleModule.open();

			// Gives every module its next number
			for (int i = 0; i < module.size(); i++) {
				singleModule.add(getSingleModule(module.get(i), i + 1));
			}
			// Closing the document flushes and closes the RTF output through the attached writer.
			singleModule.close();
		} catch (FileNotFoundException exc) {
			throw new PrinterException(exc, 0);
		} catch (DocumentException exc) {
			throw new PrinterException(exc, 0);
		}
		return file;
	}

	/**
	 * Adds a titled, numbered list of requirements to the chapter
	 * 
	 * @param title
	 * 			the title for the list
	 * @param singleModule
	 * 			the chapter to add the list to
	 * @param anforderungen 
	 * 			the requirements to list
	 */
	private void buildTable(String title, Chapter singleModule, Vector<String> anforderungen) {
		// Each list starts on a new line after the content before it. Entries are numbered from 1.
		singleModule.add(Chunk.NEWLINE);

		Phrase titleTable = new Phrase(title, ITextUtils.getSubTitleFontRTF());
		singleModule.add(titleTable);
		singleModule.add(Chunk.NEWLINE);

		for (int i = 0; i < anforderungen.size(); i++) {
			// i + 1 is added before the concatenation, so i = 0 yields "1. " followed by the text.
			Phrase anforderung = new Phrase(i + 1 + ". " + anforderungen.get(i), ITextUtils.getNormalFontRTF());
			singleModule.add(anforderung);
			singleModule.add(Chunk.NEWLINE);
		}

	}

	/**
	 * Returns the definition for a single ICHModul
	 * 
	 * @param dasModul
	 *            the ICHModul
	 * @param index
	 *            an integer indicating an index
	 */
	private Chapter getSingleModule(ICHModul dasModul, int index) {
		Paragraph title;
		Chapter singleModule;

		// Modul-Titel
		title = new Paragraph(dasModul.getModulTitle(), ITextUtils.getMainTitleFontRTF());
			// The module number must parse as an int, otherwise NumberFormatException is thrown.
			singleModule = new Chapter(title, Integer.parseInt(dasModul
					.getModulNumber()));
		
		// Domäne
		Phrase domain = new Phrase("Domäne: " + JDomain.getDomainText(dasModul.getIDDomain()),
				ITextUtils.getNormalFontRTF());
		singleModule.add(domain);
		singleModule.add(Chunk.NEWLINE);
		
		// Module Type
		Phrase type = new Phrase(Level.getAllLevels()
				.get(7 - dasModul.getModulType() - 1).getName(),
				ITextUtils.getNormalFontRTF());
		// 7 - type - 1 equals 6 - type, the same level lookup as the PDF export. Type 2 reads
		// entry 4.
		singleModule.add(type);
		singleModule.add(Chunk.NEWLINE);
		singleModule.add(Chunk.NEWLINE);

		// Kompetenz
		Phrase kompetenzLabel = new Phrase("Kompetenz",
				ITextUtils.getSubTitleFontRTF());
		singleModule.add(kompetenzLabel);
		singleModule.add(Chunk.NEWLINE);

		// Unlike the PDF export, the competence block is always written, even when the text is
		// empty.
		Phrase kompetenz = new Phrase(dasModul.getKompetenz(),
				ITextUtils.getNormalFontRTF());
		singleModule.add(kompetenz);
		singleModule.add(Chunk.NEWLINE);

		// An extra blank line comes before each requirement list. A list is skipped when it is
		// empty.
		if (dasModul.getIchStatement().size() > 0) {
			singleModule.add(Chunk.NEWLINE);
			buildTable("I-CH Anforderungen", singleModule, dasModul.getIchStatement());
		}

		if (dasModul.getIzhStatement().size() > 0) {
			singleModule.add(Chunk.NEWLINE);
			buildTable("OdA ZLI Anforderungen", singleModule, dasModul.getIzhStatement());
		}
		return singleModule;
	}

	public static void main(String[] args) {

		new SingleModuleRTF(ICHModulFactory.getCorrectList());
	}

	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		return generateSingleModuleRTF(path.getPath(), type);
	}
}
