/*
 * Writes an A4 PDF detail sheet for one medium. start picks a free file name and sets a header
 * titled with the translated product type and subtitled with the medium name. It then adds a
 * one-column wrapper table whose first row is the label and value table from createContent and
 * whose second row is the image table from loadImage. createContent must run first, because
 * loadImage reads the heights of both tables to size a portrait image. After close, page numbers
 * are added to the written file; failures are logged and rethrown as PrinterException.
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

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import org.apache.log4j.Priority;

/**
 * Druckt die Details eines Mediums
 *
 */
public class MediathekDetailPrint implements PDFConfigs, Printer, DaldaDexColor {

	private PdfWriter writer;
	private PdfPTable wrapperTable;
	private PdfPTable informationDataTable;
	private Document doc;
	private File pdfFile;
	
	private static final Font FONT_TEXT_TABLE_TITLE = PDFUtils.getFont(10, 10, new BaseColor(115,162,206));
	private static final Font FONT_TEXT_TABLE = PDFUtils.getFont(10, 10, BaseColor.BLACK);
	private static final Font FONT_TEXT_TITLE = PDFUtils.getFont(10, 21, BaseColor.BLACK);
	
	/**
	 * Relative widths of the label column and the value column in the information table.
	 */
	private static final float[] INFORMATIONS_TABLE_WIDTH = {45,55};
	private static final float[] WRAPPER_TABLE_WIDTH = {100};

	private Buch medium;
	
	public MediathekDetailPrint(Buch medium){
		this.medium = medium;
	}
	
	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		// Margins left 90, right 28, top 90, bottom 80; loadImage repeats the 90 and 28 to get the
		// usable width, so both places must change together.
		doc = new Document(PageSize.A4, 90, 28, 90, 80);
		
		try{
			// The name combines the print date, the translated product type and the medium name,
			// with spaces and path separators replaced by underscores.
			String filename = Utils.getPrintDate() + "_" + ProductTypesCT.getProductTypeTranslationByCtValue(medium.getProduktartct()).replace(" ", "_") + "_" + medium.getName().replace(" ", "_").replace("/", "_").replace("\\", "_");
			pdfFile = new File(path, filename + type);
			// A taken name gets a counter before the suffix: "name.pdf" leads to "name(1).pdf",
			// then "name(2).pdf" and so on.
			if(pdfFile.isFile()){
				int incrementer=1;
				while(pdfFile.isFile()){
					pdfFile = new File(path, filename + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
			writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
			String headerTitle = ProductTypesCT.getProductTypeTranslationByCtValue(medium.getProduktartct());
			PDFHeaderSubtitled header = new PDFHeaderSubtitled(headerTitle, medium.getName(), false);
			PDFFooter footer = new PDFFooter();
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			doc.open();
			wrapperTable = new PdfPTable(WRAPPER_TABLE_WIDTH);
			wrapperTable.setWidthPercentage(100);
			// The wrapper draws no borders around its two rows.
			wrapperTable.getDefaultCell().setBorder(0);
			wrapperTable.addCell(createContent());
			wrapperTable.addCell(loadImage());
			doc.add(wrapperTable);
			doc.close();
			PDFUtils.addPageNumbers(doc, pdfFile.getAbsolutePath(), "|",1);
			return pdfFile;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Drucken des PDFs.", exc);
			throw new PrinterException(exc, 0);
		}
	}	
	private PdfPTable createContent(){
		informationDataTable = new PdfPTable(INFORMATIONS_TABLE_WIDTH);
		informationDataTable.setWidthPercentage(100);
		informationDataTable.getDefaultCell().setBorder(0);

		// Each row is a translated label cell followed by its value cell, so cells must be added
		// in pairs to keep the two columns aligned.
		informationDataTable.addCell(createTranslatedTableCell("author"));//author
		informationDataTable.addCell(createTableCell(medium.getAutor()));
		
		informationDataTable.addCell(createTranslatedTableCell("price"));//Preis
		informationDataTable.addCell(createTableCell(medium.getPreis()));
		
		String isbn10 = medium.getIsbn10();
		// The ISBN 10, ISBN 13, stock position and remarks rows appear only when the value is not
		// an empty string; author, price and product type are always printed.
		if(!isbn10.equals("")){
			informationDataTable.addCell(createTranslatedTableCell("isbn10"));//isbn10
			informationDataTable.addCell(createTableCell(isbn10));
		}
		
		String isbn13 = medium.getIsbn13();
		if(!isbn13.equals("")){
			informationDataTable.addCell(createTranslatedTableCell("isbn13"));//isbn13
			informationDataTable.addCell(createTableCell(isbn13));
		}
		
		informationDataTable.addCell(createTranslatedTableCell("productType"));//Produktart CT
		informationDataTable.addCell(createTableCell(ProductTypesCT.getProductTypeTranslationByCtValue(medium.getProduktartct())));
		
		String lagerposition = medium.getLagerposition();
		if(!lagerposition.equals("")){
			informationDataTable.addCell(createTranslatedTableCell("stockPosition"));//Lagerposition
			informationDataTable.addCell(createTableCell(lagerposition));
		}
		
		String beschreibung = medium.getBeschreibung();
		if(!beschreibung.equals("")){
			informationDataTable.addCell(createTranslatedTableCell("remarks"));//Beschreibung
			informationDataTable.addCell(createTableCell(beschreibung));
		}
		return informationDataTable;
	}
	
	private PdfPTable loadImage(){
		byte[] bildBytes = medium.getBildBytes();
		// Without image bytes no image table is built and null is returned.
		if(bildBytes != null){
			try {
				Image image = Image.getInstance(bildBytes);
				float imageCellHeight = 0;
				float imageCellWidth = 0;
				float imageCellWidthPercentage = 100;
				float imageCellEmpty = 0;
				float pageWidthNoMargin = doc.getPageSize().getWidth()-90-28;
				float pageHeightNoMargin = doc.getPageSize().getHeight() - 210;
				// Only portrait images get computed widths; landscape or square images keep widths
				// {100, 0}, so the image cell spans the full table width.
				if(image.getHeight() > image.getWidth()){//Hochformat: Bildhöhe an den verbleibenden Platz der Seite anpassen
					// Example on A4 (595 x 842 points): usable width 595-90-28 = 477 and height
					// 842-210 = 632; if the bracketed height term is 132, a 300 x 600 image gets
					// imageCellHeight 500 and imageCellWidth 0.5 x 500 = 250, which is 100/477 x
					// 250 ≈ 52.4 percent, leaving 47.6 percent to the empty cell.
					imageCellHeight = pageHeightNoMargin - (wrapperTable.getTotalHeight()-informationDataTable.getTotalHeight() + 20);
					imageCellWidth=(image.getWidth()/image.getHeight())*imageCellHeight;
					imageCellWidthPercentage=100/pageWidthNoMargin*imageCellWidth;
					imageCellEmpty = 100 - imageCellWidthPercentage;
				}
				float[] imageTableSize = {imageCellWidthPercentage, imageCellEmpty};
				PdfPTable imageTable = new PdfPTable(imageTableSize);
				imageTable.setKeepTogether(true);
				imageTable.setTotalWidth(doc.getPageSize().getWidth());
				imageTable.setWidthPercentage(100);
				// The top padding of 10 separates the image from the information table above it.
				PdfPCell imageCell = new PdfPCell(image);
				imageCell.setPadding(0);
				imageCell.setPaddingTop(10);
				imageCell.setBorder(0);
				imageTable.addCell(imageCell);
				// An empty second cell fills the remaining width so the row is complete.
				imageTable.addCell(createTableCell(""));
				return imageTable;
			} catch (MalformedURLException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen eines Bildes für die PDFZelle kam es zu einer MalformedURLException! Dies sollte nie vorkommen da nicht mit einer URL garbeitet wird.", e);
				return null;
			} catch (IOException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen eines Bildes für die PDFZelle kam es zu einer IOException!", e);
				return null;
			} catch (DocumentException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim erstellen eines Bildes für die PDFZelle kam es zu einer DocumentException!", e);
				return null;
			}
		}	
		return null;

	}

	private PdfPCell createTranslatedTableCell(String key){
		return createTableCell(LangLoader.getTranslation(key));
	}
	
	private PdfPCell createTableCell(String text){
		return PDFUtils.createCell(text, false, 0, FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}
}
