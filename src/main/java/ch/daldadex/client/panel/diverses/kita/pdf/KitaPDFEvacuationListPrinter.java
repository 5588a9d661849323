package ch.daldadex.client.panel.diverses.kita.pdf;

import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Priority;

/**
 * Builds the evacuation list PDF. Each child whose last booking has Einbuchung 1 gets a
 * photo-and-name cell, two per row. The header and footer are drawn through page events.
 */
public class KitaPDFEvacuationListPrinter extends PdfPageEventHelper implements Printer, PDFConfigs {

	// Attributes
	private PdfWriter writer;
	private KitaMainPanel mainPanel;
	private Document document;
	private Font tableTextFont;
	private Font normalTextFont;
	private Font conclusionTextFont;
	private Font chapterTextFont;

	/**
	 * 
	 * @param mainPanel
	 */
	public KitaPDFEvacuationListPrinter(KitaMainPanel mainPanel) {
		this.mainPanel = mainPanel;
		tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
		normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
		chapterTextFont = PDFUtils.getFont(10, 15, BaseColor.BLACK);
		conclusionTextFont = PDFUtils.getFont(11, 15, BaseColor.BLACK);
	}

	@Override
	public File start(File filePath, String type, boolean loadTool)
			throws PrinterException {
		// Any exception in this method ends in a logged warning and a null return. This includes
		// the PrinterException thrown when the file cannot be created.
		try {
			File pdf = null;

			// check if the given path (filePath) is a directory(xxxx.pdf = no
			// directory)
			if (!filePath.isDirectory()) {
				// if extension is not PDF
				if (!Utils.getFileType(filePath.getAbsolutePath()).equals(
						"pdf")) {
					// Only "pdf" is appended when the path already ends with a dot. For example,
					// "liste." becomes "liste.pdf" and "liste" becomes "liste.pdf".
					String fileEnding = "pdf";
					if (!filePath.getAbsolutePath().endsWith(".")) {
						fileEnding = "." + fileEnding;
					}
					// generating pdf file with pdf ending
					filePath = new File(filePath.getAbsolutePath() + fileEnding);
				}
				pdf = filePath;
			}

			// if filePath is a directory
			else {
				String location = filePath.getPath() + "//";

				String filename = "Evakuationsliste";
				// create path with the name
				String path = location + filename + ".pdf";
				// create file with the path
				pdf = new File(path);
				// if pdf exists in folder
				if (pdf.isFile()) {
					// Numbering of existing names starts at 2. Each try builds
					// "Evakuationsliste(n)" followed by the given type, and n grows until no such
					// file exists.
					int incrementer = 2;
					while (pdf.isFile()) {
						pdf = new File(filePath, filename + "(" + incrementer
								+ ")" + type);
						incrementer++;
					}
				}
			}

			// _______________________________________________________________________________________
			// definition margin (left, right, top, bottom)
			document = new Document(PageSize.A4, 90, 28, 80, 130);

			if (!pdf.exists()) {
				try {
					pdf.createNewFile();
				} catch (IOException ioExc) {
					DaldaDexLogger
							.getInstance()
							.log(Priority.WARN,
									this.getClass(),
									"Das PDF-File (oder DaldaDex-Ordner) der Kita Kinder konnte nicht erzeugt werden!",
									ioExc);
					throw new PrinterException(
							ioExc, 0);
				}
			}
			FileOutputStream fOut = new FileOutputStream(pdf);
			// define the writer for the document and the output stream
			writer = PdfWriter.getInstance(document, fOut);

			// The date is taken once, at print time. The English weekday from Utils is mapped to
			// German for the header title, and any other value is used unchanged.
			Date currentDate = new Date();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(currentDate);

			// helper methode to get the translated data
			String weekday = Utils.getTranslatedDayFromCalendar(calendar);

			// if else for the local dependent expression
			if (weekday.equals("sunday")) {
				weekday = "Sonntag";
			} else if (weekday.equals("monday")) {
				weekday = "Montag";
			} else if (weekday.equals("tuesday")) {
				weekday = "Dienstag";
			} else if (weekday.equals("wednesday")) {
				weekday = "Mittwoch";
			} else if (weekday.equals("thursday")) {
				weekday = "Donnerstag";
			} else if (weekday.equals("friday")) {
				weekday = "Freitag";
			} else if (weekday.equals("saturday")) {
				weekday = "Samstag";
			}
			PDFHeader header = new PDFHeader("Anwesende Kinder am " + weekday
					+ ", der " + Utils.getDate());
			KitaPDFFooter footer = new KitaPDFFooter();
			// Both events are registered before document.open(), so they apply from the first page
			// onward.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			// _______________________________________________________________________________________
			document.open();

			// insert the content in the document
			insertAllKinder();

			// The document must be closed before addPageNumbers reads the written file back from
			// pdf.getPath().
			document.close();

			pdf = PDFUtils.addPageNumbers(document, pdf.getPath(), "|", 1);
			return pdf;

		} catch (Exception e) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,
							this.getClass(),
							"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
							e);
			return null;
		}
	}

	/**
	 * This changes the panel's selection for every child, so the last child in the list stays
	 * selected afterwards. The last booking is loaded through the manager, and its answer waited
	 * for, before Einbuchung is read.
	 */
	private void insertAllKinder() {

		PdfPTable mainTable = new PdfPTable(2);
		mainTable.setWidthPercentage(100f);

		for (Kitakind kind : mainPanel.getAllKinder()) {

			mainPanel.setSelectedKitaKind(kind);
			System.out.println(mainPanel.getSelectedKitaKind()
					.getVorname());
			// The answer sets the selected child's last booking: it is waited for (up to 5 s).
			kind.setLastBuchung(null);
			mainPanel.getManager().getLastBuchungByKind(kind);

			try {
				// An interrupt is only printed, and the loop goes on.
				for (int i = 0; i < 500 && kind.getLastBuchung() == null; i++) {
					Thread.sleep(10);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (kind.getLastBuchung() != null
					&& kind.getLastBuchung().getEinbuchung() == 1) {

				Image awtImage;
				try {
					// A child without a photo is listed by its name alone, as its card shows it.
					com.itextpdf.text.Image iTextImage = null;
					if (kind.getFoto() != null) {
						awtImage = kind.convertIconToImage(kind
								.getBildOfKind(kind));

						iTextImage = new com.itextpdf.text.Image(
								com.itextpdf.text.Image.getInstance(awtImage, null)) {
						};
					}

					// Keeping the table together stops a photo from landing on a different page
					// than its name.
					PdfPTable imageAndNameTable = new PdfPTable(1);
					imageAndNameTable.setWidthPercentage(100f);
					imageAndNameTable.setKeepTogether(true);
					imageAndNameTable.setSpacingAfter(10f);
					PdfPCell cellImage = iTextImage == null ? new PdfPCell() : new PdfPCell(iTextImage);
					cellImage.setBorder(0);
					cellImage.setPadding(0f);

					String kindFullName;
					// The middle name is included only when it is not null.
					if(kind.getMiddlename() != null){
						kindFullName = kind.getVorname() + " " + kind.getMiddlename() +" "  + kind.getName();	
					}
					else{
						kindFullName = kind.getVorname() + " " + kind.getName();
					}
					
					PdfPCell cellName = PDFUtils.createCell(kindFullName, false, 4,
							chapterTextFont, BACKGROUND_WHITE);

					imageAndNameTable.addCell(cellImage);
					imageAndNameTable.addCell(cellName);

					PdfPCell cellImageAndNameTable = new PdfPCell(
							imageAndNameTable);
					cellImageAndNameTable.setBorder(0);

					mainTable.addCell(cellImageAndNameTable);

				} catch (BadElementException e) {
					DaldaDexLogger.getInstance().log(Priority.WARN,
							this.getClass(), "Es ist ein Fehler aufgetreten.",
							e);
				} catch (IOException e) {
					DaldaDexLogger.getInstance().log(Priority.WARN,
							this.getClass(), "Es ist ein Fehler aufgetreten.",
							e);
				}

			}
		}

		// an odd number of children leaves the last row open, and iText drops open rows
		mainTable.completeRow();
		try {
			document.add(mainTable);
		} catch (DocumentException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Es ist ein Fehler aufgetreten.", e);
		}
	}

}
