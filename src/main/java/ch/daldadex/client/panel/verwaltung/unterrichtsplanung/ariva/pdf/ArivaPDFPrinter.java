package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAusrichten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAuswerten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaInformieren;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaVerarbeiten;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Priority;

/**
 * Die Klasse ermoeglicht es, aus einem ArivaBlock eine PDF-Datei zu erstellen.
 * <br>
 *
 */
public class ArivaPDFPrinter extends PdfPageEventHelper implements Printer, PDFConfigs {
	
	/**
	 * PDFWriter
	 */
	private PdfWriter writer;
	
	/**
	 * PDF-File
	 */
	private Document document;
	
	/**
	 * ArivaBlock der gedruckt werden soll.
	 */
	private ArivaBlock arivaBlock;
	
	/**
	 * Schriftart mit der der Inhalt der Tabelle gedruckt wird.
	 */
	private Font tableTextFont;
	
	/**
	 * Schriftart mit der der gewoehnlicher Text gedruckt wird.
	 */
	private Font normalTextFont;
	
	/**
	 * Schriftart mit der der Kapitelname gedruckt wird.
	 */
	private Font conclusionTextFont;
	
	/**
	 * Schriftart mit der die Zwischentitel gedruckt werden.
	 */
	private Font chapterTextFont;
	
	/**
	 * Konstruktor, welcher einen ArivaBlock erwartet.
	 * 
	 * @param arivaBlock
	 * 		ArivaBlock welcher fuer den Druck verwendet wird.
	 * @throws NullPointerException
	 * 		Wenn der ArivaBlock oder eines seiner Elemente fehlt.
	 */
	public ArivaPDFPrinter(ArivaBlock arivaBlock) throws NullPointerException {
		// The block and all five of its parts must be non-null, because every generate method
		// dereferences them without further checks.
		if (arivaBlock != null && arivaBlock.getArivaAusrichten() != null && arivaBlock.getArivaAuswerten() != null
				&& arivaBlock.getArivaInformieren() != null && arivaBlock.getArivaReaktivieren() != null
				&& arivaBlock.getArivaVerarbeiten() != null) {
			this.arivaBlock = arivaBlock;
			
			this.tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
			this.normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
			this.chapterTextFont = PDFUtils.getFont(10, 15, BaseColor.BLACK);
			this.conclusionTextFont = PDFUtils.getFont(11, 15, BaseColor.BLACK);
		} else {
			throw new NullPointerException("arivaBlock darf nicht leer sein.");
		}
	}
	
	/**
	 * Erzeugt ein PDF mit allen Informationen des ArivaBlocks.
	 * 
	 * @param filePath
	 * 			Pfad des PDFs, das erstellt werden soll.
	 * @param type
	 * 			Dateiendung, die angehaengt wird, wenn die Datei bereits existiert.
	 * @param loadTool
	 * 			Wird nicht verwendet.
	 * 
	 * @return
	 * 			File Das Dokument, in welches die Informationen gespeichert wurden.
	 * @throws PrinterException
	 * 			Wenn das File nicht geschrieben werden kann.
	 */
	@Override
	public File start(File filePath, String type, boolean loadTool) throws PrinterException {

		try {
			
			File pdf = null;
			// For a file path, ".pdf" is appended unless the type is already "pdf". A trailing dot
			// gets only "pdf", so "plan" and "plan." both become "plan.pdf".
			if (!filePath.isDirectory()) {
				if (!Utils.getFileType(filePath.getAbsolutePath()).equals("pdf")) {
					String fileEnding = "pdf";
					if (!filePath.getAbsolutePath().endsWith(".")) {
						fileEnding = "." + fileEnding;
					}
					filePath = new File(filePath.getAbsolutePath() + fileEnding);
				}
				pdf = filePath;
			} else {
				// For a directory, the file is named after the block title inside that directory.
				String location = filePath.getPath() + "//"; //$NON-NLS-1$
				String path = location + arivaBlock.getArivablocktitel() + ".pdf";
				pdf = new File(path);
			}
						
			// The iText margins are in points, in the order left, right, top, bottom: 90, 28, 60,
			// 100.
			this.document = new Document(PageSize.A4, 90f, 28f, 60f, 100f);
						
			// A missing file is created first. If that fails, a warning is logged and the
			// IOException is wrapped in a PrinterException with code 0.
			if (!pdf.exists()) {
				try {
					pdf.createNewFile();
				} catch (IOException ioExc) {
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
							"Das PDF-File (oder DaldaDex-Ordner) der ARIVA-Blöcke konnte nicht erzeugt werden!", ioExc);
					throw new PrinterException(ioExc, 0);
				}
			} else {
				// Freien Dateinamen mit fortlaufender Nummer suchen
				int incrementer = 1;
				// If the file exists, candidates are built from the target directory, the block title, a
				// counter and type until no file has that name. For title "Kurs" and type ".pdf"
				// this gives "Kurs(1).pdf", then "Kurs(2).pdf". The chosen name is not created
				// ahead.
				File directory = filePath.isDirectory() ? filePath : filePath.getAbsoluteFile().getParentFile();
				while (pdf.isFile()) {
					pdf = new File(directory.getAbsolutePath() + "//" + arivaBlock.getArivablocktitel() + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}
			
			// A path that cannot be opened for writing ends in the FileNotFoundException handler
			// below.
			FileOutputStream fOut = new FileOutputStream(pdf);
			this.writer = PdfWriter.getInstance(this.document, fOut);
			
			PDFHeader header = new PDFHeader(this.arivaBlock.getArivablocktitel());
			PDFFooter footer = new PDFFooter();
			// Both page events are registered before open(), so the first page already gets header
			// and footer. iText keeps both when setPageEvent is called twice.
			this.writer.setPageEvent(header);
			this.writer.setPageEvent(footer);
			
			// The call order fixes the section order in the PDF. General information comes first,
			// then Ausrichten, Reaktivieren, Informieren, Verarbeiten and Auswerten.
			this.document.open();
			generateAllgemeineInformation();
			generateArivaAusrichtenInformationen();
			generateArivaReaktivierenInformationen();
			generateArivaInformierenInformationen();
			generateArivaVerarbeitenInformationen();
			generateArivaAuswertenInformationen();
						
			// The document must be closed before page numbers are added, because addPageNumbers
			// works on the written file by its path. The returned File is whatever that call gives
			// back.
			this.document.close();
			pdf = PDFUtils.addPageNumbers(document, pdf.getPath(), "|", 1);
			
			return pdf;
			
		} catch (SecurityException securityException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!", securityException);
			throw new PrinterException(securityException, 0);
		} catch (FileNotFoundException fileNotFoundException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
					"Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", fileNotFoundException);
			throw new PrinterException(fileNotFoundException, 0);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					documentException.getMessage(), documentException);
			throw new PrinterException(documentException, 0);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
					nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
					"Es ist ein Fehler aufgetreten.", exception);
			throw new PrinterException(exception, 0);
		}
	}
	
	/**
	 * Generiert die Informationen eines jeweiligen ArivaElements.
	 * 
	 * @param titel Der Titel den das jeweilige ArivaElement haben soll. null fuer keinen Titel.
	 * @param name Name des jeweiligen ArivaElements.
	 * @param beschreibung Beschreibung des jeweiligen ArivaElements.
	 * @param zeitMin Minimale Dauer des jeweiligen ArivaElements.
	 * @param zeitMax Maximale Dauer des jeweiligen ArivaElements.
	 * 
	 * @throws DocumentException Wenn die Informationen nicht geladen werden konnten.
	 */
	private void generateArivaInformationen(String titel, String name, String beschreibung, int zeitMin, int zeitMax)
			throws DocumentException {

		// All lines of one element are collected in one Paragraph, so the section moves to the
		// next page as a unit.
		Paragraph arivaElementInformationen = new Paragraph();
		arivaElementInformationen.setKeepTogether(true);

		// A null title omits the heading. The general block information uses this.
		if (titel != null) {
			arivaElementInformationen.add(new Paragraph(titel, conclusionTextFont));
		}
		
		// Bezeichnung des Elements
		arivaElementInformationen.add(new Paragraph("Name", chapterTextFont));
		arivaElementInformationen.add(new Paragraph(name, normalTextFont));

		// Beschreibung des Elements
		arivaElementInformationen.add(new Paragraph("Beschreibung", chapterTextFont));
		arivaElementInformationen.add(new Paragraph(beschreibung, normalTextFont));
		
		// Dauer-Tabelle
		arivaElementInformationen.add(new Paragraph("Dauer", chapterTextFont));
		// Two columns with relative widths 40:50, together 35% of the text width and left-aligned.
		// The label column gets 4/9 and the value column 5/9 of that.
		PdfPTable arivaElementDauerTable = new PdfPTable(new float[] { 40f, 50f });
		arivaElementDauerTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		arivaElementDauerTable.setWidthPercentage(35f);
		
		arivaElementDauerTable.addCell(PDFUtils.createCell("Von", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
		// Minutes are printed as plain integers, for example 15 becomes "15min". Min and max are
		// not checked against each other.
		arivaElementDauerTable.addCell(PDFUtils.createCell(Integer.toString(zeitMin) + "min", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
		arivaElementDauerTable.addCell(PDFUtils.createCell("Bis", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
		arivaElementDauerTable.addCell(PDFUtils.createCell(Integer.toString(zeitMax) + "min", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
		arivaElementInformationen.add(arivaElementDauerTable);

		// A borderless one-cell table with keepTogether wraps the section, so iText keeps it on
		// one page where it fits. The zero padding keeps the text aligned with the page margin.
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.setKeepTogether(true);
		
		PdfPCell cell = new PdfPCell();
		cell.addElement(arivaElementInformationen);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPadding(0);
		table.addCell(cell);
		// Each section is followed by a 10-point gap.
		table.setSpacingAfter(10);
		
		document.add(table);
	}
	
	/**
	 * Generiert die allgemeinen Informationen, wie z.B. Name und Beschreibung.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks nicht geladen werden konnten.
	 */
	private void generateAllgemeineInformation() throws DocumentException {
		generateArivaInformationen(null, arivaBlock.getArivablocktitel(), arivaBlock.getArivablockbeschreibung(),
				arivaBlock.getArivablockzeitmin(), arivaBlock.getArivablockzeitmax());
	}

	/**
	 * Generiert die allgemeinen Informationen von ArivaAusrichten.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks/ArivaAusrichten nicht geladen werden konnten.
	 */
	private void generateArivaAusrichtenInformationen() throws DocumentException {
		ArivaAusrichten arivaAusrichten = arivaBlock.getArivaAusrichten();
		generateArivaInformationen("Ausrichten", arivaAusrichten.getArivaAusrichtentitel(), arivaAusrichten.getArivaAusrichtenbeschreibung(),
				arivaAusrichten.getArivaAusrichtenzeitmin(), arivaAusrichten.getArivaAusrichtenzeitmax());
	}

	/**
	 * Generiert die allgemeinen Informationen von ArivaReaktivieren.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks/ArivaReaktivieren nicht geladen werden konnten.
	 */
	private void generateArivaReaktivierenInformationen() throws DocumentException {
		// Reaktivieren is built separately because the block holds several methods instead of one
		// element.
		Paragraph reaktivierenInformationen = new Paragraph();
		
		reaktivierenInformationen.add(new Paragraph("ArivaReaktivieren", conclusionTextFont));
		reaktivierenInformationen.add(new Paragraph("Ausgewählte Reaktivierungs-Methoden", chapterTextFont));
		
		// Methods are printed in the collection's iteration order. An empty collection leaves only
		// the two headings. Each name uses toString() and the Paragraph default font, unlike the
		// other texts.
		for (ArivaReaktivieren reaktivierungsmethode : arivaBlock.getArivaReaktivieren()) {
		
			// Name und Beschreibung des Elements
			Paragraph reaktivierungName = new Paragraph(reaktivierungsmethode.toString());
			Paragraph reaktivierungBeschreibung = new Paragraph(reaktivierungsmethode.getArivaReaktivierenBeschreibung(), normalTextFont);
			
			// Dauer-Tabelle
			PdfPTable reaktivierenTable = new PdfPTable(new float[] { 40f, 50f });
			reaktivierenTable.setHorizontalAlignment(Element.ALIGN_LEFT);
			reaktivierenTable.setWidthPercentage(35f);
			reaktivierenTable.addCell(PDFUtils.createCell("Von", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
			reaktivierenTable.addCell(PDFUtils.createCell(Integer.toString(reaktivierungsmethode.getArivaReaktivierenZeitMin()) + "min", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
			reaktivierenTable.addCell(PDFUtils.createCell("Bis", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
			reaktivierenTable.addCell(PDFUtils.createCell(Integer.toString(reaktivierungsmethode.getArivaReaktivierenZeitMax() )+ "min", true, Element.ALIGN_LEFT, tableTextFont, BACKGROUND_WHITE));
			
			reaktivierenInformationen.add(reaktivierungName);
			reaktivierenInformationen.add(reaktivierungBeschreibung);
			reaktivierenInformationen.add(reaktivierenTable);
		}
		
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.setKeepTogether(true);
		
		PdfPCell cell = new PdfPCell();
		cell.addElement(reaktivierenInformationen);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPadding(0);
		table.addCell(cell);
		table.setSpacingAfter(10);
		
		document.add(table);
	}

	/**
	 * Generiert die allgemeinen Informationen von ArivaInformieren.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks/ArivaInformieren nicht geladen werden konnten.
	 */
	private void generateArivaInformierenInformationen() throws DocumentException {
		ArivaInformieren arivaInformieren = arivaBlock.getArivaInformieren();

		generateArivaInformationen("ArivaInformieren", arivaInformieren.getArivaInformierenTitel(), arivaInformieren.getArivaInformierenBeschreibung(),
				arivaInformieren.getArivaInformierenZeitMin(), arivaInformieren.getArivaInformierenZeitMax());
	}

	/**
	 * Generiert die allgemeinen Informationen von ArivaVerarbeiten.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks/ArivaVerarbeiten nicht geladen werden konnten.
	 */
	private void generateArivaVerarbeitenInformationen() throws DocumentException {
		ArivaVerarbeiten arivaVerarbeiten = arivaBlock.getArivaVerarbeiten();
		generateArivaInformationen("ArivaVerarbeiten", arivaVerarbeiten.getArivaVerarbeitenTitel(), arivaVerarbeiten.getArivaVerarbeitenBeschreibung(),
				arivaVerarbeiten.getArivaVerarbeitenZeitMin(), arivaVerarbeiten.getArivaVerarbeitenZeitMax());
	}

	/**
	 * Generiert die allgemeinen Informationen von ArivaAuswerten.
	 * 
	 * @throws DocumentException Wenn der Informationen des ArivaBlocks/ArivaAuswerten nicht geladen werden konnten.
	 */
	private void generateArivaAuswertenInformationen() throws DocumentException {
		ArivaAuswerten arivaAuswerten = arivaBlock.getArivaAuswerten();
		generateArivaInformationen("ArivaAuswerten", arivaAuswerten.getArivaAuswertenTitel(), arivaAuswerten.getArivaAuswertenBeschreibung(),
				arivaAuswerten.getArivaAuswertenZeitMin(), arivaAuswerten.getArivaAuswertenZeitMax());
	}
	
}
