package ch.daldadex.client.panel.verwaltung.spesen.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeaderSubtitled;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Erzeugt aus den übergebenen Spesenpositionen ein PDF, das als Spesenabrechnung
 * erstellt wird.
 */
public class SpesenabrechnungPDFGenerator extends SpesenBasePDFGenerator implements
		Printer {

	/** Vector von Spesen. Diese werden im PDF angezeigt. */
	private Vector<Spesen> spesenpositionen;

	/** Person der Spesenabrechnung */
	private Person personOfSpesenabrechnung;

	/**
	 * Initialisiert den PDFGenerator mit den übergebenen Spesenpositionen und
	 * der Person der Spesenabrechnung.
	 * 
	 * @param spesenpositionenToDisplayInPdf Vector von Spesen, die im PDF
	 *        angezeigt werden sollen.
	 * @param personOfSpesenabrechnung Person der Spesenabrechnung.
	 */
	public SpesenabrechnungPDFGenerator(
			Vector<Spesen> spesenpositionenToDisplayInPdf,
			Person personOfSpesenabrechnung) {
		// The vector is stored as is, not copied. Changes made to it before start are reflected in
		// the PDF and in the total.
		this.spesenpositionen = spesenpositionenToDisplayInPdf;
		this.personOfSpesenabrechnung = personOfSpesenabrechnung;
	}

	@Override
	public File start(File path, String type, boolean loadTool)
			throws PrinterException {
		try {
			// Das PDF-File erzeugen.
			String filename = Utils.getPrintDate() + "_"
					+ LangLoader.getTranslation("spesenAbrechnung");
			File pdfFile = createPDFFile(path, type, filename);

			// Das Document erzeugen.
			Document pdfDocument = new Document(PageSize.A4, 90, 28, 120, 120);

			// Den Writer mit dem zuvor erzeugten Document initialisieren und
			// Header und Footer als Eventlistener hinzufügen.
			PdfWriter pdfWriter = PdfWriter.getInstance(pdfDocument,
					new FileOutputStream(pdfFile));
			// Page events must be registered before open(), or the first page gets no header. The
			// second setPageEvent call adds the footer next to the header instead of replacing it.
			pdfWriter.setPageEvent(new PDFHeaderSubtitled(LangLoader
					.getTranslation("spesenAbrechnung"), personOfSpesenabrechnung.getNames(), false));
			pdfWriter.setPageEvent(new PDFFooter());
			// Das Document öffnen, so dass der Inhalt hinzugefügt werden kann.
			pdfDocument.open();
			// The info table comes before the data table, so the summary and signature lines
			// always appear above the positions.
			createSpesenabrechnungInfoPart(pdfDocument);
			createDataTable(pdfDocument);
			pdfDocument.close();
			// Seitenzahl hinzufügen.
			pdfFile = PDFUtils.addPageNumbers(pdfDocument, pdfFile.getPath(),
					"|", 1);
			return pdfFile;
		} catch (SecurityException securityException) {
			DaldaDexLogger
					.getInstance()
					.log(
							Priority.ERROR,
							this.getClass(),
							"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
							securityException);
			throw new PrinterException(securityException, 0);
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
	 * Erzeugt eine Tabelle mit allgemeinen Informationen der Spesenabrechnung
	 * und fügt sie dem PDF {@link com.itextpdf.text.Document} hinzu.
	 * 
	 * @param pdfDocument PDF-Document, dem die Tabelle hinzugefügt wird.
	 * @throws DocumentException Es trat ein Fehler beim Hinzufügen zum
	 *         PDF-Document auf.
	 */
	private void createSpesenabrechnungInfoPart(Document pdfDocument)
			throws DocumentException {
		// Die Spaltenbreiten für die Tabelle definieren.
		float[] tableColumnWidth = new float[] { 15, 40 };
		// Die Tabelle initialisieren.
		PdfPTable spesenabrechnungInfoPart = new PdfPTable(tableColumnWidth);
		// With keep-together set, the table moves as a whole to the next page if it does not fit
		// on the current one.
		spesenabrechnungInfoPart.setKeepTogether(true);
		spesenabrechnungInfoPart.setTotalWidth(pdfDocument.getPageSize()
				.getWidth());
		// Cells fill two columns in a 15:40 ratio. They are added as label/value pairs, so every
		// addCell below must stay paired or the rows shift.
		spesenabrechnungInfoPart.setWidthPercentage(100);
		spesenabrechnungInfoPart.setSpacingBefore(10);

		// Eine Zelle mit dem Text 'Datum' erzeugen.
		PdfPCell datumCellLabel = createInfoTableCell(LangLoader
				.getTranslation("datum"));
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(datumCellLabel);

		// Eine Zelle mit dem heutigen Datum erzeugen.
		PdfPCell dateCellValue = createInfoTableCell(Utils.getDate());
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(dateCellValue);

		// Eine Zelle mit dem Text 'IBAN' erzeugen.
		PdfPCell ibanCellLabel = createInfoTableCell(LangLoader
				.getTranslation("IBAN"));
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(ibanCellLabel);

		// Eine Zelle mit der IBAN der Person, der die Spesenabrechnung gehört,
		// erzeugen.
		PdfPCell ibanCellValue = createInfoTableCell(personOfSpesenabrechnung.getIban());
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(ibanCellValue);

		// Eine Zelle mit dem Text 'Total' erzeugen.
		PdfPCell totalCellLabel = createInfoTableCell(LangLoader
				.getTranslation("spesenTotal"));
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(totalCellLabel);

		// Eine Zelle mit dem Total der Spesenabrechnung erzeugen.
		PdfPCell totalCellValue = createInfoTableCell(getTotalBetrag()
				+ " CHF");
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(totalCellValue);

		// Eine Zelle mit dem Text für die Unterschrift erzeugen.
		PdfPCell unterschriftCellLabel = createInfoTableCell(LangLoader
				.getTranslation("spesenUnterschrift"));
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(unterschriftCellLabel);

		// Leere Zelle erzeugen.
		PdfPCell unterschriftCellValue = createInfoTableCell("");
		// Nur den unteren Rahmen blau einfärben, damit wird dort eine Linie erzeugt.
		unterschriftCellValue.setBorder(Rectangle.BOTTOM);
		unterschriftCellValue.setBorderColor(PDFConfigs.BACKGROUND_COLOR_BLUE);
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(unterschriftCellValue);
		
		// Eine Zelle mit dem Text für das Visum erzeugen.
		PdfPCell visumVorgesetzerCell = createInfoTableCell(LangLoader
				.getTranslation("spesenVisum"));
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(visumVorgesetzerCell);

		// Leere Zelle erzeugen.
		PdfPCell visumVorgesetzerCellValue = createInfoTableCell("");
		// Nur den unteren Rahmen blau einfärben, damit wird dort eine Linie erzeugt.
		visumVorgesetzerCellValue.setBorder(Rectangle.BOTTOM);
		// The empty cell shows only a bottom border, which serves as the line for the supervisor's
		// visa.
		visumVorgesetzerCellValue.setBorderColor(PDFConfigs.BACKGROUND_COLOR_BLUE);
		// Die Zelle zum Dokument hinzufügen.
		spesenabrechnungInfoPart.addCell(visumVorgesetzerCellValue);

		// Die Tabelle zum Document hinzufügen.
		pdfDocument.add(spesenabrechnungInfoPart);
	}

	/**
	 * Erzeugt aus den übergebenen Spesenpositionen eine Tabelle und fügt sie
	 * dem übergebenen PDF-Document hinzu.
	 * 
	 * @param pdfDocument PDF-Document, dem die Tabelle hinzugefügt wird.
	 * @throws DocumentException Es trat ein Fehler beim Hinzufügen zum
	 *         PDF-Document auf.
	 */
	private void createDataTable(Document pdfDocument) throws DocumentException {
		try {
			// Die Spaltenbreiten für die Tabelle definieren.
			float[] tableColumnWidth = new float[] { 11, 31, 8, 12, 12, 14, 12 };
			// Die Tabelle initialisieren.
			PdfPTable dataTable = new PdfPTable(tableColumnWidth);
			// There are seven column widths, one for each header cell below. Every row must add
			// exactly seven cells in header order.
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(pdfDocument.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10);

			// Die Tabellenheader z.B. Art und Betrag erzeugen.
			PdfPCell spesenpositionDatumHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenDate"));
			spesenpositionDatumHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(spesenpositionDatumHeaderCell);
			PdfPCell artHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenArt"));
			artHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(artHeaderCell);
			PdfPCell statusHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenStatus"));
			statusHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(statusHeaderCell);
			PdfPCell spesenKontenartHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenKontenart"));
			spesenKontenartHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(spesenKontenartHeaderCell);
			PdfPCell betragHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenBetrag"));
			betragHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(betragHeaderCell);
			PdfPCell fahrtDistanzHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenFahrtDistanz"));
			fahrtDistanzHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(fahrtDistanzHeaderCell);
			PdfPCell fahrtKostenHeaderCell = createSpesenTableHeaderCell(LangLoader
					.getTranslation("spesenFahrtkostenBetrag"));
			fahrtKostenHeaderCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			dataTable.addCell(fahrtKostenHeaderCell);

			// Damit die Header nicht verschwinden, wenn die Tabelle über mehreren
			// Seiten geht (Aufteilung Seite 1 und 2).
			dataTable.setHeaderRows(1);

			// Durch den Vector von Spesenpositionen iterieren und jede Zelle zur
			// Datentabelle hinzufügen.
			for (Spesen spesenposition : spesenpositionen) {
				// Die Zellen zur Tabelle hinzufügen. Die Reihenfolge ist wichtig.
				PdfPCell spesenpositionDatumCell = createTableCell(Utils.formatDateString(spesenposition.getSpesenpositiondatum()));
				dataTable.addCell(spesenpositionDatumCell);
				PdfPCell artCell = createTableCell(spesenposition.getArt());
				dataTable.addCell(artCell);
				PdfPCell statusCell = createTableCell(this.getStatusAbbreviation(spesenposition.getStatusct()));
				dataTable.addCell(statusCell);
				// The Kontonummer is read from getSpesenkontenart(), so every position needs a
				// non-null Kontenart.
				PdfPCell spesenKontenartCell = createTableCell(String.valueOf(spesenposition.getSpesenkontenart().getKontonummer()));
				dataTable.addCell(spesenKontenartCell);
				PdfPCell betragCell;
				// Falls nicht leer, Betrag rechts positionieren.
				if (spesenposition.getBetrag() != null
						&& !spesenposition.getBetrag().equals("")) {
					betragCell = createTableCell(spesenposition.getBetrag());
					betragCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					// The right padding keeps amounts clear of the next column. Empty cells keep
					// the default layout.
					betragCell.setPaddingRight(20.0f);
				} else {
					betragCell = createTableCell("");
				}
				dataTable.addCell(betragCell);
				PdfPCell fahrtDistanzCell;
				if (spesenposition.getAnzahlkm() != null
						&& !spesenposition.getAnzahlkm().equals("")) {
					fahrtDistanzCell = createTableCell(spesenposition.getAnzahlkm());
				} else {
					fahrtDistanzCell = createTableCell("");
				}
				dataTable.addCell(fahrtDistanzCell);
				PdfPCell fahrtKostenCell;
				// Falls nicht leer, Betrag rechts positionieren.
				if (spesenposition.getBetragkm() != null
						&& !spesenposition.getBetragkm().equals("")) {
					fahrtKostenCell = createTableCell(spesenposition
							.getBetragkm());
					fahrtKostenCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					fahrtKostenCell.setPaddingRight(20.0f);
				} else {
					fahrtKostenCell = createTableCell("");
				}
				dataTable.addCell(fahrtKostenCell);
			}
			// Die Datentabelle dem Document hinzufügen.
			pdfDocument.add(dataTable);
		} catch (DocumentException documentException) {
			// The exception is logged here as WARN and rethrown. start then logs it again as ERROR
			// and wraps it.
			DaldaDexLogger
					.getInstance()
					.log(
							Priority.WARN,
							this.getClass(),
							"Beim Hinzufügen der Tabelle zum PDF ist es zu einer DocumentException gekommen.",
							documentException);
			throw documentException;
		}
	}

	/**
	 * Erzeugt eine Zelle mit dem übergebenen Text und gibt sie zurück.
	 * 
	 * @param text Der Text, der angezeigt werden soll.
	 * 
	 * @return Die erstellte Zelle mit dem übergebenen Text.
	 */
	private PdfPCell createInfoTableCell(String text) {
		// This differs from createTableCell only in the boolean flag passed to
		// PDFUtils.createCell.
		return PDFUtils.createCell(text, false, Rectangle.NO_BORDER,
				FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}

	/**
	 * Erzeugt eine Cell für den Header der Tabelle und gibt sie zurück.
	 * 
	 * @param text Text, der als Header angezeigt werden soll.
	 * 
	 * @return Die erstellte Zelle mit dem übergebenen Text im PDF-Header-Font.
	 */
	private PdfPCell createSpesenTableHeaderCell(String text) {
		// Header cells use FONT_TABLE_HEADER. They are bottom-aligned by the caller so that labels
		// of different lengths share one baseline.
		return PDFUtils.createCell(text, true, Rectangle.NO_BORDER,
				FONT_TABLE_HEADER, BACKGROUND_WHITE);
	}

	/**
	 * Erzeugt eine Zelle mit dem übergebenen Text und gibt sie zurück.
	 * 
	 * @param text Der Text, der angezeigt werden soll.
	 * 
	 * @return Die erstellte Zelle mit dem übergebenen Text.
	 */
	private PdfPCell createTableCell(String text) {
		return PDFUtils.createCell(text, true, Rectangle.NO_BORDER,
				FONT_TEXT_TABLE, BACKGROUND_WHITE);
	}

	/**
	 * Gibt das Kürzel des Status zurück.
	 * 
	 * @param statusCT Der Status der Spese
	 * @return Kürzel des Status als String
	 */
	private String getStatusAbbreviation(int statusCT) {
		String statusAbbreviation;
		// Only status codes 6303 and 6305 get a letter. Any other code leaves the status cell
		// empty.
		switch (statusCT) {
		case CodeTable.SPESENSTATUS_BEWILLIGT:
			statusAbbreviation = "B";
			break;
		case CodeTable.SPESENSTATUS_ABGERECHNET:
			statusAbbreviation = "A";
			break;
		default:
			statusAbbreviation = "";
			break;
		}
		return statusAbbreviation;
	}
	
	/**
	 * Gibt den Totalbetrag der Spesenabrechnung als String zurück.
	 * @return Der Totalbetrag als String
	 */
	private String getTotalBetrag() {
		double totalBetrag = 0;
		
		// The total is summed per position from Betrag, or from Betragkm when Betrag is absent. A
		// position is never counted with both amounts.
		for(Spesen spesenposition : this.spesenpositionen) {			
			// Falls kein Betrag vorhanden ist, den Fahrtkostenbetrag verwenden.
			if (spesenposition.getBetrag() != null
					&& !spesenposition.getBetrag().equals("")) {
				totalBetrag += Double.parseDouble(spesenposition.getBetrag());
			} else {
				// Only this branch runs when Betrag is null or empty, so each position must then
				// carry a Betragkm that Double.parseDouble accepts. Otherwise it throws, and start
				// logs and rethrows that exception.
				totalBetrag += Double.parseDouble(spesenposition.getBetragkm());
			}
		}
		// "#.00" always gives two decimals but no leading zero: 12.5 gives "12.50", 1234.567 gives
		// "1234.57", 0.5 gives ".50", and an empty vector gives ".00". The separator follows the
		// default locale.
		DecimalFormat df = new DecimalFormat("#.00");
		return df.format(totalBetrag);
	}
}
