/*
 * Writes the module overview as a landscape A1 PDF. Each domain gets one column, which is a nested
 * table of its modules stacked from the bottom up and padded with empty cells so every column has
 * the same number of slots. The file name is derived from the given path, ICHBaukastenEvent is
 * attached for the per-page footer and legend, and file and document errors are reported as
 * PrinterException. start is the Printer entry point and passes straight to createPyramide.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JDomain;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PDFPyramide implements Printer {

	/**
	 * Largest module count of any domain, gathered in createPyramide before the columns are built.
	 */
	private int highestDomain;
	private static String PYRAMIDE_FILE_NAME = "modulbaukasten";
	private static final int TITLE_FONTSIZE = 50;
	private static final int MODUL_MARGIN = 3;
	private static final int MINIMUM_DOMAIN_TITLE_HEIGHT = 35;
	private static final String PAGE_TITLE = "Modulbaukasten Informatik";
	private static final Color BORDER_COLOR = Color.GRAY;

	/**
	 * A directory gets "modulbaukasten" appended as a file in it, any other path "_modulbaukasten";
	 * type follows verbatim, e.g. "out" + ".pdf" → "out/modulbaukasten.pdf".
	 */
	protected File createPyramide(String path, String type) throws PrinterException {
		File temp = new File(path);
		if (temp.isDirectory())
			path += File.separator + PYRAMIDE_FILE_NAME;
		else
			path += "_" + PYRAMIDE_FILE_NAME;
		File pdf = new File(path + type);
		try {
			// A1 turned to landscape, with margins of 50 left, 40 right, 120 top and 40 bottom;
			// ICHBaukastenEvent places the footer and legend from these margins.
			Document pyramide = new Document(PageSize.A1.rotate(), 50.0f, 40.0f, 120.0f, 40.0f);

			PdfWriter writer = PdfWriter.getInstance(pyramide, new FileOutputStream(pdf));
			// The page event is set before open so that the first page is decorated too.
			writer.setPageEvent(new ICHBaukastenEvent());
			pyramide.addTitle("ich Modulbaukasten");
			pyramide.open();
			pyramide.add(Chunk.NEWLINE);

			Paragraph title = new Paragraph(PAGE_TITLE, ITextUtils.getDynamichitle(TITLE_FONTSIZE));
			pyramide.add(title);
			pyramide.add(Chunk.NEWLINE);

			// Heraussuchen der höchsten Domäne
			for (JDomain dom : JDomain.getAllDomains()) {
				if (highestDomain < dom.getModuleList().size())
					highestDomain = dom.getModuleList().size();
			}

			// One outer column per domain, counted at this moment.
			PdfPTable alles = new PdfPTable(JDomain.getAllDomains().size());
			alles.getDefaultCell().setBorderColor(new BaseColor(BORDER_COLOR.getRGB()));
			alles.setWidthPercentage(100f);

			// Einzige Instanz der Leerzelle, die mehrfach verwendet wird.
			PdfPCell spacing = ITextUtils.getEmptyCell();
			spacing.setMinimumHeight(MODUL_MARGIN);

			for (JDomain dom : JDomain.getAllDomains()) {
				PdfPTable domainTable = new PdfPTable(1);
				PdfPCell titleCell = new PdfPCell(new Phrase(dom.getDomainTitle(), ITextUtils.getDynamichitle(15)));
				titleCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				titleCell.setBorder(0);
				titleCell.setMinimumHeight(MINIMUM_DOMAIN_TITLE_HEIGHT);
				domainTable.addCell(titleCell);

				// Leere Kästchen hinzufügen
				for (int i = 0; i < highestDomain - dom.getModuleList().size() + 1; i++) {
					PdfPCell emptyCell = ITextUtils.getEmptyCell();
					emptyCell.setMinimumHeight(ITextUtils.MINIMUM_SIZE);
					domainTable.addCell(emptyCell);
					domainTable.addCell(spacing);
				}

				// gefüllte Kästchen hinzufügen
				for (int i = dom.getModuleList().size(); i > 0; i--) {
					ICHModul jmod = dom.getModuleList().get(i - 1);
					PdfPCell modulCell = ITextUtils.createColoredCell(jmod);
					modulCell.setBorderColor(new BaseColor(BORDER_COLOR.getRGB()));
					// The spacer goes before each module, which keeps consecutive coloured cells 3
					// points apart.
					domainTable.addCell(spacing);
					domainTable.addCell(modulCell);

				}

				alles.addCell(domainTable);
				pyramide.add(alles);
			}
			// Closing the document finishes the last page, which fires its onEndPage, before the
			// writer is closed.
			pyramide.close();
			writer.close();
		} catch (FileNotFoundException exc) {
			// Both kinds of failure are wrapped with code 0.
			throw new PrinterException(exc, 0);
		} catch (DocumentException exc) {
			throw new PrinterException(exc, 0);
		}

		// Only returned when writing succeeded.
		return pdf;

	}

	public static void main(String[] args) {
		new PDFPyramide();
	}

	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		// The File is turned back into its path string so that the directory-or-suffix naming in
		// createPyramide applies.
		return createPyramide(path.getPath(), type);
	}
}
