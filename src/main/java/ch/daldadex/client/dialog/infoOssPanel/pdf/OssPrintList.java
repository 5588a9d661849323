/*
 * Writes the given OSS entries as an A4 PDF table into a directory and returns the file. start
 * picks a file name that does not exist yet, attaches header and footer page events, adds the
 * table from createContent and closes the document. It then has PDFUtils add page numbers to the
 * written file. createContent reads the page size of the document that start creates, so start
 * must run first.
 */
package ch.daldadex.client.dialog.infoOssPanel.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Priority;

public class OssPrintList implements Printer, PDFConfigs, DaldaDexColor
{
	// Variablen
	private PdfWriter writer;
	private Document doc;
	private File pdfFile;

	// Text
	private static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10,
			8, BaseColor.BLACK);

	// Spaltennamen
	private static final String[] OSS_COLUMN_NAMES = { "lib",
		"version",
		"license",
		"manufacturer",
		"website" };

	// Breite der Spalten
	private static final float[] OSS_TABLE_WIDTH = { 20, 17, 8, 13, 15 };

	private Vector<Oss> allOss;

	/**
	 * Der OssPrintList.
	 * @param allOss Vector<Oss> alle Ossn
	 */
	public OssPrintList(Vector<Oss> allOss)
	{
		this.allOss = allOss;
	}

	@Override
	public File start(File path, String type, boolean loadTool)
		throws PrinterException
	{
		// Margins in points, in the order left, right, top, bottom.
		doc = new Document(PageSize.A4, 90, 28, 90, 80);

		try
		{
			String filename = Utils.getPrintDate() + "_" +
				LangLoader.getTranslation("mediathek").replace(" ", "_") +
				"_" +
				LangLoader.getTranslation("inventoryList").replace(" ", "_");
			pdfFile = new File(path, filename + type);

			// Appends a rising counter until a free name is found: if name.pdf and name(1).pdf
			// both exist, the loop settles on name(2).pdf.
			if(pdfFile.isFile())
			{
				int incrementer = 1;
				while(pdfFile.isFile())
				{
					pdfFile =
						new File(path, filename + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}

			// Konfiguriere PDF
			writer =
				PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));

			String headerTitle = LangLoader.getTranslation("oss");
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle,
					LangLoader.getTranslation("allOssFromDaldaDex"), false);

			// Ende
			PDFFooter footer = new PDFFooter();
			// The header and footer events are registered before doc.open so they also apply to
			// the first page.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);

			// Oeffne PDF
			doc.open();
			doc.add(createContent());
			// Page numbering works on the file at its path, so it comes after close has written
			// the document.
			doc.close();

			// Fuege Seitennummern hinzu
			PDFUtils.addPageNumbers(doc,
				pdfFile.getAbsolutePath(),
				"|", 1);

			return pdfFile;

		}
		catch(Exception exc)
		{
			// Any failure, including an I/O error while opening the stream, is logged and rethrown
			// as a PrinterException with code 0; a partly written file is left in place.
			DaldaDexLogger.getInstance().log(Priority.ERROR,
				getClass(),
				"Fehler beim Drucken des PDFs.",
				exc);

			throw new PrinterException(exc, 0);
		}

	}

	private PdfPTable createContent()
	{
		// Eigentliche Tabellendaten

		PdfPTable mediaTable = new PdfPTable(OSS_TABLE_WIDTH);
		mediaTable.setKeepTogether(true);
		// The relative widths 20, 17, 8, 13 and 15 add up to 73, so the library column gets about
		// 27% of the page width and the licence column about 11%.
		mediaTable.setWidthPercentage(100);
		mediaTable.setTotalWidth(doc.getPageSize().getWidth());

		// The first row holds the translated headings, one per key, giving five cells to match the
		// five widths.
		for(int i = 0; i < OSS_COLUMN_NAMES.length; i++)
		{
			mediaTable.addCell(createTranslatedTableCell(OSS_COLUMN_NAMES[i]));
		}

		Iterator<Oss> ossIter = allOss.iterator();
		Oss oss;

		while(ossIter.hasNext())
		{
			oss = ossIter.next();

			mediaTable.addCell(createTableCell(oss.getOsslibraryname()));
			mediaTable.addCell(createTableCell(oss.getOsslibraryversion()));
			mediaTable.addCell(createTableCell(oss.getOsslizenz().getOsslizenzmodel()));
			mediaTable.addCell(createTableCell(oss.getOsshersteller().getOssherstellername()));

			// A missing URL still gets an empty cell, which keeps five cells per row so that later
			// entries stay under their columns.
			if(oss.getOssurl() != null)
			{
				mediaTable.addCell(createTableCell(oss.getOssurl()));
			} else
			{
				mediaTable.addCell(createTableCell(""));
			}

		}

		return mediaTable;
	}

	/**
	 * Kreiert eine uebersetzte Zelle der Tabelle mit weissem Hintergrund.
	 * @param key Key der Uebersetzung aus der PropertyFile.
	 * @return PdfPCell Tabellenzelle mit weissem Hintergrund.
	 */
	private PdfPCell createTranslatedTableCell(String key)
	{
		return createTableCell(LangLoader.getTranslation(key));
	}

	/**
	 * Kreiert eine nicht uebersetzte Zelle der Tabelle mit weissem Hintergrund,
	 * mit dem Font FONT_TEXT_TABLE.
	 * @param text zu ueberschreibender Text.
	 * @return PdfPCell Tabellenzelle mit weissem Hintergrund.
	 */
	private PdfPCell createTableCell(String text)
	{
		return PDFUtils.createCell(text, true, 0, FONT_TEXT_TABLE,
			BACKGROUND_WHITE);
	}

}
