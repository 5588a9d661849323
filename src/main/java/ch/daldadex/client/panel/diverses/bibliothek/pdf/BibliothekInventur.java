/*
 * Writes an A4 PDF inventory list of the given media. start picks a free file name, registers the
 * header and footer page events, adds the single table built by createContent, closes the document
 * and then adds page numbers to the finished file. The table has a translated header row followed
 * by one row of seven cells per Buch. Any failure is logged and rethrown as a PrinterException.
 */
package ch.daldadex.client.panel.diverses.bibliothek.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.ProductTypesCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Priority;

/**
 * Druck die aktuellen Mediathekbestände
 *
 */
public class BibliothekInventur implements Printer, PDFConfigs, DaldaDexColor {

	private PdfWriter writer;
	private Document doc;
	private File pdfFile;
	
	private static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10, 8, BaseColor.BLACK);
	
	private static final String[] MEDIA_COLUMN_NAMES = {"titleAsWord","author","price","isbn10","isbn13","productType","lender"};
	/**
	 * Relative widths of the seven columns, in the same order as MEDIA_COLUMN_NAMES; both arrays
	 * must keep the same length.
	 */
	private static final float[] MEDIA_TABLE_WIDTH = {20, 17, 8, 13, 15, 10, 17};
	
	private ArrayList<Buch> media;
	
	public BibliothekInventur(ArrayList<Buch> media){
		this.media = media;
	}
	
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		// Margins are left 90, right 28, top 90 and bottom 80 points.
		doc = new Document(PageSize.A4, 90, 28, 90, 80);

		try{
			// The name joins the print date with the translated words for mediathek and inventory
			// list, spaces turned into underscores; type is appended as the suffix.
			String filename = Utils.getPrintDate() + "_" + LangLoader.getTranslation("mediathek").replace(" ", "_") + "_" + LangLoader.getTranslation("inventoryList").replace(" ", "_");
			pdfFile = new File(path, filename + type);
			// If the name is taken, a counter goes before the suffix: with "X.pdf" and "X(1).pdf"
			// present, the loop stops at "X(2).pdf".
			if(pdfFile.isFile()){
				int incrementer=1;
				while(pdfFile.isFile()){
					pdfFile = new File(path, filename + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
			writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
			String headerTitle = LangLoader.getTranslation("mediathek");
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle, LangLoader.getTranslation("inventoryList"), false);
			PDFFooter footer = new PDFFooter();
			// Both page events are registered before open so they apply from the first page on.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			doc.open();
			doc.add(createContent());
			doc.close();
			// Page numbers are added only after close, working on the file already written at this
			// path.
			PDFUtils.addPageNumbers(doc, pdfFile.getAbsolutePath(), "|",1);
			return pdfFile;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Drucken des PDFs.", exc);
			throw new PrinterException(exc, 0);
		}
	}

	private PdfPTable createContent() {
		PdfPTable mediaTable = new PdfPTable(MEDIA_TABLE_WIDTH);
		mediaTable.setKeepTogether(true);
		mediaTable.setWidthPercentage(100);
		mediaTable.setTotalWidth(doc.getPageSize().getWidth());
		//füge die Spaltennamen ein:
		for(int i=0;i<MEDIA_COLUMN_NAMES.length;i++){
			mediaTable.addCell(createTranslatedTableCell(MEDIA_COLUMN_NAMES[i]));
		}
		//füge die Daten ein:
		Iterator<Buch> booksIter = media.iterator();
		while(booksIter.hasNext()){
			Buch buch = booksIter.next();
			mediaTable.addCell(createTableCell(buch.getName()));
			mediaTable.addCell(createTableCell(buch.getAutor()));
			mediaTable.addCell(createTableCell(buch.getPreis()));
			mediaTable.addCell(createTableCell(buch.getIsbn10()));
			mediaTable.addCell(createTableCell(buch.getIsbn13()));
			mediaTable.addCell(createTableCell(ProductTypesCT.getProductTypeTranslationByCtValue(buch.getProduktartct())));
			// Without a current loan the lender cell is still added, empty, so every row keeps
			// seven cells and the following rows stay aligned.
			if(buch.hasAusleihe()){
				Person p = buch.getAktuelleAusleihe().getAktuellerAusleiher();
				mediaTable.addCell(createTableCell(p.getVorname() + " " + p.getNachname()));
			}
			else{
				mediaTable.addCell(createTableCell(""));
			}
		}
		return mediaTable;		
	}
	
	private PdfPCell createTranslatedTableCell(String key){
		return createTableCell(LangLoader.getTranslation(key));
	}
	
	private PdfPCell createTableCell(String text){
		return PDFUtils.createCell(text, true, 0, FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}

}
