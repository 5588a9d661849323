package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.pdf;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.Notenblatt;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.UekNotenblattUtils;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.apache.log4j.Priority;

/**
 * PDF Printer der das Notenblatt ausgibt.
 * <p>
 * ------------------------------------</br>
 */
public class UekNotenblattPDFPrinter implements PDFConfigs, Printer {

	/**
	 * PDF {@link PdfWriter}
	 */
	private PdfWriter writer;
	/**
	 * PDF {@link Document}
	 */
	private Document document;
	/**
	 * {@link Font} der Tabellen.
	 */
	private Font tableTextFont;
	/**
	 * {@link Font} der Titel der Tabellen.
	 */
	private Font tableTitleTextFont;
	/**
	 * {@link Font} des Dokument Titels.
	 */
	private Font documentTitleTextFont;
	/**
	 * {@link Font} der Note.
	 */
	private Font noteTextFont;
	/**
	 * {@link Font} des Footers.
	 */
	private Font footerTextFont;
	/**
	 * Details über das Notenblatt
	 */
	private Notenblatt notenblatt;
	/**
	 * Details über die Hauptfirma.
	 */
	private Company hauptfirma;
	/**
	 * Betrieb des Lehrlings.
	 */
	private String betrieb;

	/**
	 * Standard Konstruktor.
	 * <p>
	 */
	public UekNotenblattPDFPrinter(Notenblatt notenblatt) throws NullPointerException {
		// the notenblatt
		this.notenblatt = notenblatt;

		// gets the name from the company
		int idCompany = notenblatt.getApprentice().getPerson().getIdcompany();
		// The company whose idcompany is "0" becomes hauptfirma; if several match, the last one
		// wins. If none matches, hauptfirma stays null, and the module table and signature table
		// then throw a NullPointerException.
		for (Company company : notenblatt.getCompanies()) {
			if (company.getIdcompany().equals("0")) {
				hauptfirma = company;
			}
			// An idcompany of 0 or less means no company is assigned, so the comparison is
			// skipped. A non-numeric ID makes parseInt throw NumberFormatException out of the
			// constructor.
			if (idCompany > 0 && idCompany == Integer.parseInt(company.getID())) {
				betrieb = company.getCompanyname();
			}
		}
		
		// if the apprentice belongs to a filiale,
		// the name of the filiale is used instead.
		int idFiliale = notenblatt.getApprentice().getPerson().getIdfiliale();
		// This runs after the company loop, so a matching Filiale overrides the company name. If
		// neither matches, betrieb stays null.
		if(idFiliale > 0){
			for(Filiale filiale : notenblatt.getFilialen()){
				if(idFiliale == Integer.parseInt(filiale.getID())){
					betrieb = filiale.getFilialenname();
				}
			}
		}

		// This changes the passed Notenblatt itself. Afterwards the Bemerkungen cell never shows
		// an empty text. A null Bemerkung throws NullPointerException here.
		if (notenblatt.getBemerkung().equals("")) {
			notenblatt.setBemerkung("-");
		}

		tableTextFont = PDFUtils.getFont(10, 11, BaseColor.BLACK);
		tableTitleTextFont = PDFUtils.getFont(11, 11, BaseColor.BLACK);
		documentTitleTextFont = PDFUtils.getFont(11, 16, BaseColor.BLACK);
		noteTextFont = PDFUtils.getFont(11, 18, BaseColor.BLACK);
		footerTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
	}

	/* ------------------------------------ */
	/* ------------------------------------ */
	/* ------ IMPLEMENTED->PRINTER -------- */
	/* ------------------------------------ */
	/* ------------------------------------ */
	@Override
	public File start(File file, String filetype, boolean overwrite) throws PrinterException {
		try {
			
			File filePath = null;

			// Only the configured default folder is created when it does not exist yet; a new
			// name chosen via save-as stays a file name
			if (!file.isDirectory() && !Utils.getFileType(file.getAbsolutePath()).equals("pdf")
					&& file.equals(new File(ConfigXMLDomHandler.getInstance().getDefaultPath()))) {
				file.mkdirs();
			}
			
			// A path that is not a directory is used as the target file itself.
			if (!file.isDirectory()) {
				// A missing pdf type gets ".pdf" appended. If the path already ends with ".", only
				// "pdf" is added. For example, "note" and "note." both become "note.pdf", and
				// "note.txt" becomes "note.txt.pdf".
				if (!Utils.getFileType(file.getAbsolutePath()).equals("pdf")) {
					String fileEnding = "pdf";
					if (!file.getAbsolutePath().endsWith(".")) {
						fileEnding = "." + fileEnding;
					}
					file = new File(file.getAbsolutePath() + fileEnding);
				}
				filePath = file;
			} else {
				String location = file.getPath() + "//";

				Person person = notenblatt.getApprentice().getPerson();
				// The file name combines the translated label, the module abbreviation, and the
				// apprentice's first and last name.
				String filename = LangLoader.getTranslation("pdfKompetenznachweis") + "_" + notenblatt.getModulelement().getAbkuerzung() + "_" + person.getVorname() + "_" + person.getNachname();

				String path = location + filename + ".pdf";
				filePath = new File(path);

				// An existing file is never overwritten in the directory case. A number starting
				// at 2 is added and raised until a name is free: name(2), name(3), and so on.
				if (filePath.isFile()) {
					int incrementer = 2;
					while (filePath.isFile()) {
						filePath = new File(file, filename + "(" + incrementer + ")" + filetype);
						incrementer++;
					}
				}

			}

			// creates the document
			this.document = new Document(PageSize.A4, 60, 60, 90, 80);

			// if the file does not exist yet it will be created
			if (!filePath.exists()) {
				try {
					filePath.createNewFile();
				} catch (IOException ioExc) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das PDF-File (oder DaldaDex-Ordner) der Beobachtungen konnte nicht erzeugt werden!", ioExc);

					throw new PrinterException(ioExc, 0);
				}
			}
			// document.close() below also closes this stream through the writer, and only then is
			// the PDF complete.
			FileOutputStream fOut = new FileOutputStream(filePath);
			writer = PdfWriter.getInstance(document, fOut);

			document.open();

			// The handler is registered after open() but before any content is added, so onEndPage
			// still runs for both pages.
			writer.setPageEvent(new PdfPageEventHelper() {
				@Override
				public void onEndPage(PdfWriter writer, Document document) {
					PdfContentByte cb = writer.getDirectContent();
					// The footer text is fixed here. It is not read from the Company data.
					Phrase companyInfo = new Phrase("Example Training AG | Beispielstrasse 1 | 8000 Musterstadt | +41 00 000 00 00 | www.training.example", footerTextFont);
					Phrase noserGroupInfo = new Phrase("Member of Example Group", footerTextFont);

					// This centres the footer between the margins. On A4 with 60 pt margins, (535
					// - 60) / 2 + 60 = 297.5, the page middle. With the 80 pt bottom margin,
					// bottom() is 80, so the two lines sit at y 60 and y 45.
					ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, companyInfo, (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 20, 0);
					ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, noserGroupInfo, (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 35, 0);
				}
			});

			// generates the pdf document
			generateHeader();
			// The order of these calls sets the layout. The frames drawn in generateModulnote and
			// generateGesamteindruckTable assume the tables before them on the same page have
			// exactly their current heights.
			generateModuleInformationTable();
			generateModulnote();
			generateLeistungsbeurteilung();
			generateLeistungsbeurteilungTable();
			generateModulData();
			// Page two starts with its own header, and that header adds the logos again.
			document.newPage();
			generateHeader();
			generateGesamteindruckTable();
			generateGesamteindruckDescTable();
			generateBemerkungenTable();
			generateFooterBox();

			// closes the document
			document.close();

			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Das Notenblatt PDF wurde erfolgreich generiert.", null);

			return filePath;

		} catch (SecurityException securityException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!", securityException);

			throw new PrinterException(securityException, 0);

		} catch (FileNotFoundException fileNotFoundException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", fileNotFoundException);

			throw new PrinterException(fileNotFoundException, 0);

		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), documentException.getMessage(), documentException);

			throw new PrinterException(documentException, 0);
		} catch (NullPointerException nullPointerException) {
			// A NullPointerException is logged and rethrown unchanged. Every other failure reaches
			// the caller wrapped in a PrinterException with code 0.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten.", exception);

			throw new PrinterException(exception, 0);
		}
	}

	// ----------- GENERATE_METHODES ----------- //

	private void generateHeader() throws DocumentException {

		try {

			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 25, 75 });
			// Keeps the whole table on one page, which the fixed frames on that page rely on.
			dataTable.setKeepTogether(true);
			// Because setWidthPercentage(100) is also set and the width is not locked, the table
			// fills the 475 pt between the margins rather than the full page width.
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10f);

			// creates the cell title
			PdfPCell titleDocumentCell = PDFUtils.createCell("Kompetenznachweis überbetrieblicher Kurs", false, 0, documentTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// The title spans both columns of the 25/75 table.
			titleDocumentCell.setColspan(2);
			titleDocumentCell.setFixedHeight(42);

			// creates the cell for header
			PdfPCell titleNameCell = PDFUtils.createCell("Name", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the border of this cell
			titleNameCell.setBorderWidthTop(1);
			titleNameCell.setBorderColorTop(BaseColor.BLACK);

			// creates the cell for name
			PdfPCell nameCell = PDFUtils.createCell(notenblatt.getApprentice().getPerson().getNames(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the border of this cell
			nameCell.setBorderWidthTop(1);
			nameCell.setBorderColorTop(BaseColor.BLACK);

			// creates the cell for the title of betrieb
			PdfPCell titleBeriebCell = PDFUtils.createCell("Betrieb", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cell for betrieb
			PdfPCell betriebCell = PDFUtils.createCell(betrieb, false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cell for the title of lehrberuf
			PdfPCell titleLehrberufCell = PDFUtils.createCell("Lehrberuf", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// finds the lehrberuf
			Fachrichtung fachrichtung = notenblatt.getFachrichtung();
			Lehrberuf lehrberuf = fachrichtung.getLehrberuf();

			// creates the cell for lehrberuf
			PdfPCell lehrberufCell = PDFUtils.createCell(lehrberuf.getName() + " " + fachrichtung.getName(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the header (dataTable)
			dataTable.addCell(titleDocumentCell);
			dataTable.addCell(titleNameCell);
			dataTable.addCell(nameCell);
			dataTable.addCell(titleBeriebCell);
			dataTable.addCell(betriebCell);
			dataTable.addCell(titleLehrberufCell);
			dataTable.addCell(lehrberufCell);

			// a failure while loading the logos is only logged
			try {
				// gets the path of the companyLogo.
				String logoPath = ConfigXMLDomHandler.getInstance().getCompanyLogo();

				// hauptfirma
				Image logoHauptfirma = Image.getInstance(File.separator + logoPath);

				// ICT-Berufsbildung
				Image logoICTBerufsbildung = Image.getInstance(new ImageIcon(this.getClass().getResource("logoICTBerufsbildung.png")).getImage(), null);

				// The positions are the lower-left corners of the images. At y 760 on the 842 pt
				// high A4 page, the logos sit inside the 90 pt top margin, above the flowing
				// content. x 60 lines up with the left margin.
				logoHauptfirma.setAbsolutePosition(340, 760);
				logoICTBerufsbildung.setAbsolutePosition(60, 760);

				document.add(logoHauptfirma);
				document.add(logoICTBerufsbildung);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim laden der Logos ist es zu einer Exception gekommen.", exception);
			}

			// adds the data table to document
			document.add(dataTable);

		} catch (DocumentException documentException) {
			// The exception is rethrown so that start() reports it as a PrinterException.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}

	}

	/**
	 * Adds the module number, title, course dates and the main company as üK-Anbieter.
	 */
	private void generateModuleInformationTable() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 25, 75 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(30f);

			// creates the cell for header
			PdfPCell titleModuleNumberCell = PDFUtils.createCell("Modulnummer", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleModuleNumberCell.setFixedHeight(25);

			// creates the cell for header
			PdfPCell titleTitleCell = PDFUtils.createCell("Titel", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleTitleCell.setFixedHeight(25);

			// creates the cell for kursdaten
			PdfPCell titlekursdatenCell = PDFUtils.createCell("Kursdaten", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titlekursdatenCell.setFixedHeight(25);

			// creates the cell for ueK-Anbieter
			PdfPCell titleueKAnbieterCell = PDFUtils.createCell("üK-Anbieter", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleueKAnbieterCell.setFixedHeight(70);

			// creates the cells with the necessary data
			PdfPCell moduleNumberCell = PDFUtils.createCell(notenblatt.getModulelement().getAbkuerzung(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleCell = PDFUtils.createCell(notenblatt.getModulelement().getModulname(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell kursdatenCell = PDFUtils.createCell(notenblatt.getKursdaten(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			// This needs the hauptfirma found in the constructor.
			PdfPCell ueKAnbieterCell = PDFUtils.createCell(hauptfirma.getCompanyname(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information (dataTable)
			dataTable.addCell(titleModuleNumberCell);
			dataTable.addCell(moduleNumberCell);
			dataTable.addCell(titleTitleCell);
			dataTable.addCell(titleCell);
			dataTable.addCell(titlekursdatenCell);
			dataTable.addCell(kursdatenCell);
			dataTable.addCell(titleueKAnbieterCell);
			dataTable.addCell(ueKAnbieterCell);

			// adds the data table to document
			document.add(dataTable);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}
	}

	/**
	 * Prints the module grade in a large font and draws the coloured frame around it.
	 */
	private void generateModulnote() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 2, 73, 25 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10f);

			// creates the cell for the title of modulnote
			PdfPCell titleModulnoteCell = PDFUtils.createCell("Modulnote:", false, 0, noteTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cell for the information of modulnote
			PdfPCell modulnoteCCell = PDFUtils.createCell(Double.toString(UekNotenblattUtils.getModulnote(notenblatt.getPruefungen())), false, 0, noteTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(PDFUtils.createSpaceCell(false));
			dataTable.addCell(titleModulnoteCell);
			dataTable.addCell(modulnoteCCell);

			// adds the data table to document
			document.add(dataTable);

			// draws the colored frame around the modulnote
			PdfContentByte canvas = writer.getDirectContent();

			// This frame is also placed at fixed coordinates. It runs from x 60 to page width
			// minus 60, which matches the 60 pt side margins (60 to 535 on A4), and from y 420 to
			// y 480. It encloses the Modulnote row only while the header and module table above
			// keep their current heights.
			Rectangle rect0 = new Rectangle(60, 420, document.getPageSize().getWidth() - 60, 480);
			rect0.setBorder(Rectangle.BOX);
			rect0.setBorderWidth(1);
			rect0.setBorderColor(new BaseColor(123, 160, 205));

			canvas.rectangle(rect0);

		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}
	}

	/**
	 * Adds the LBV assessment text in a 37/63 table.
	 */
	private void generateLeistungsbeurteilung() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 37, 63 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(60f);

			// creates the title for Leistungsbeurteilung
			PdfPCell titleLeistungsbeurteilungCell = PDFUtils.createCell("Leistungsbeurteilung nach LBV:", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates a cell with the necessary data
			PdfPCell leistungsbeurteilungCell = PDFUtils.createCell(notenblatt.getBeurteilungLBV(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(titleLeistungsbeurteilungCell);
			dataTable.addCell(leistungsbeurteilungCell);

			// adds the data table to document
			document.add(dataTable);

		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}
	}

	/**
	 * Adds one row per Pruefung with name, remark, weighting and grade.
	 */
	private void generateLeistungsbeurteilungTable() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 35, 35, 20, 10 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10f);

			// creates the cell for the title of element
			PdfPCell titleElementCell = PDFUtils.createCell("Element", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleElementCell.setFixedHeight(25);

			// creates the cell for the title of description
			PdfPCell titleDescriptionCell = PDFUtils.createCell("Beschreibung", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cell for the title of gewichtung
			PdfPCell titleGewichtungCell = PDFUtils.createCell("Gewichtung", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cell for the title of note
			PdfPCell titleNoteCell = PDFUtils.createCell("Note", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(titleElementCell);
			dataTable.addCell(titleDescriptionCell);
			dataTable.addCell(titleGewichtungCell);
			dataTable.addCell(titleNoteCell);

			// gets all Pruefungen of the Notenblatt
			Vector<Pruefung> allPruefungen = notenblatt.getPruefungen();

			// creates for every Pruefung an row
			for (int i = 0; i < allPruefungen.size(); i++) {

				// creates the cell for the Elemente
				PdfPCell elementCell = PDFUtils.createCell(allPruefungen.get(i).getPruefungsname(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
				elementCell.setPaddingBottom(0);

				// creates the cell for the Beschreibungen
				PdfPCell descriptionCell = PDFUtils.createCell(allPruefungen.get(i).getBemerkung(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

				// creates the cell for the Gewichtung
				PdfPCell gewichtungCell = PDFUtils.createCell(Double.toString(allPruefungen.get(i).getGewichtung()) + "%", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

				// creates the cell for the Note
				PdfPCell noteCell = PDFUtils.createCell(Double.toString(allPruefungen.get(i).getNote()), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

				// adds the cells to the table
				dataTable.addCell(elementCell);
				dataTable.addCell(descriptionCell);
				dataTable.addCell(gewichtungCell);
				dataTable.addCell(noteCell);
			}

			// adds the data table to document
			document.add(dataTable);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}

	}

	/**
	 * Adds the place, date and company line and the course leader line with room for signatures
	 * between them.
	 */
	private void generateModulData() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 50, 50 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(30f);

			// creates the rows for the signing of notenblatt
			DateFormat dateFormat = new SimpleDateFormat("dd. MMMM yyyy");
			Date today = new Date();

			PdfPCell titleOrtDatumCell = PDFUtils.createCell(hauptfirma.getOrt().getOrtsname() + ", " + dateFormat.format(today), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleCompanyCell = PDFUtils.createCell(hauptfirma.getCompanyname(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleTeacherCell = PDFUtils.createCell(notenblatt.getKursleiter(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			dataTable.addCell(titleOrtDatumCell);
			dataTable.addCell(titleCompanyCell);
			// The 25 spacer cells are needed for the signature layout in this two-column table.
			// Place/date and company fill row 1, and the spacers fill positions 3 to 27. That puts
			// the teacher cell at position 28, the right column of row 14, below the company name.
			// Keep the count odd, or the teacher moves to the left column and the last row is left
			// incomplete.
			for (int i = 0; i < 25; i++) {

				// adds empty cells as space for the signatures
				dataTable.addCell(PDFUtils.createSpaceCell(false));
			}
			dataTable.addCell(titleTeacherCell);

			// adds the data table to document
			document.add(dataTable);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}
	}

	/**
	 * Builds the A to D grid for the three overall-impression criteria and draws empty checkbox
	 * frames over it.
	 */
	private void generateGesamteindruckTable() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 64, 8, 8, 8, 8 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(30f);

			// creates the cells for a new row.
			PdfPCell titleGesamteindruckCell = PDFUtils.createCell("Gesamteindruck über die Kursdauer", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleGesamteindruckCell.setFixedHeight(25);

			PdfPCell titleACell = PDFUtils.createCell("A", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleBCell = PDFUtils.createCell("B", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleCCell = PDFUtils.createCell("C", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleDCell = PDFUtils.createCell("D", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cells with menschn content.
			PdfPCell titleMenschCell = PDFUtils.createCell("Engagement, Motivation, Einsatz (Mensch)", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleMenschCell.setFixedHeight(25);

			PdfPCell titleMenschACell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMenschBCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMenschCCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMenschDCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// gets the right information.
			switch (notenblatt.getGesamteindruck()[0]) {
				case 0:
					titleMenschACell.getPhrase().add("X");
					break;
				case 1:
					titleMenschBCell.getPhrase().add("X");
					break;
				case 2:
					titleMenschCCell.getPhrase().add("X");
					break;
				case 3:
					titleMenschDCell.getPhrase().add("X");
					break;
				default:
					break;
			}

			// creates the cells with mitarbeiter content.
			PdfPCell titleMitarbeiterCell = PDFUtils.createCell("Aktives Zuhören, Beteiligung am Modul (Mitarbeiter)", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleMitarbeiterCell.setFixedHeight(25);

			PdfPCell titleMitarbeiterACell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMitarbeiterBCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMitarbeiterCCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleMitarbeiterDCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			switch (notenblatt.getGesamteindruck()[1]) {
				case 0:
					titleMitarbeiterACell.getPhrase().add("X");
					break;
				case 1:
					titleMitarbeiterBCell.getPhrase().add("X");
					break;
				case 2:
					titleMitarbeiterCCell.getPhrase().add("X");
					break;
				case 3:
					titleMitarbeiterDCell.getPhrase().add("X");
					break;
				default:
					break;
			}

			// creates the cells with arbeiten content.
			PdfPCell titleArbeitenCell = PDFUtils.createCell("Ausführung der Aufträge (Gruppen- und Einzelarbeiten)", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleArbeitenCell.setFixedHeight(25);

			PdfPCell titleArbeitenACell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleArbeitenBCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleArbeitenCCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleArbeitenDCell = PDFUtils.createCell("", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			switch (notenblatt.getGesamteindruck()[2]) {
				case 0:
					titleArbeitenACell.getPhrase().add("X");
					break;
				case 1:
					titleArbeitenBCell.getPhrase().add("X");
					break;
				case 2:
					titleArbeitenCCell.getPhrase().add("X");
					break;
				case 3:
					titleArbeitenDCell.getPhrase().add("X");
					break;
				default:
					break;
			}

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(titleGesamteindruckCell);
			dataTable.addCell(titleACell);
			dataTable.addCell(titleBCell);
			dataTable.addCell(titleCCell);
			dataTable.addCell(titleDCell);

			dataTable.addCell(titleMenschCell);
			dataTable.addCell(titleMenschACell);
			dataTable.addCell(titleMenschBCell);
			dataTable.addCell(titleMenschCCell);
			dataTable.addCell(titleMenschDCell);

			dataTable.addCell(titleMitarbeiterCell);
			dataTable.addCell(titleMitarbeiterACell);
			dataTable.addCell(titleMitarbeiterBCell);
			dataTable.addCell(titleMitarbeiterCCell);
			dataTable.addCell(titleMitarbeiterDCell);

			dataTable.addCell(titleArbeitenCell);
			dataTable.addCell(titleArbeitenACell);
			dataTable.addCell(titleArbeitenBCell);
			dataTable.addCell(titleArbeitenCCell);
			dataTable.addCell(titleArbeitenDCell);

			// adds the data table to document
			document.add(dataTable);

			// draws the checkbox frames for the grades of the table
			// Gesamteindruck über die Kursdauer
			PdfContentByte canvas = writer.getDirectContent();

			// These checkbox frames use fixed page coordinates and do not follow the table. They
			// match only while page two starts with the header and this table stays where it is
			// now. The rows are 25 pt apart, the same as the fixed row height of 25, and each box
			// is 7 pt wide and 8 pt high. Changing the spacing, fonts or row heights above moves
			// the table but not the boxes.
			Rectangle rect0 = new Rectangle(378.8f, 583f, 385.8f, 591f);
			Rectangle rect1 = new Rectangle(418.5f, 583f, 425.5f, 591f);
			Rectangle rect2 = new Rectangle(458f, 583f, 465f, 591f);
			Rectangle rect3 = new Rectangle(497.6f, 583f, 504.6f, 591f);
			Rectangle rect4 = new Rectangle(378.8f, 558f, 385.8f, 566f);
			Rectangle rect5 = new Rectangle(418.5f, 558f, 425.5f, 566f);
			Rectangle rect6 = new Rectangle(458f, 558f, 465f, 566f);
			Rectangle rect7 = new Rectangle(497.6f, 558f, 504.6f, 566f);
			Rectangle rect8 = new Rectangle(378.8f, 533f, 385.8f, 541f);
			Rectangle rect9 = new Rectangle(418.5f, 533f, 425.5f, 541f);
			Rectangle rect10 = new Rectangle(458f, 533f, 465f, 541f);
			Rectangle rect11 = new Rectangle(497.6f, 533f, 504.6f, 541f);

			rect0.setBorder(Rectangle.BOX);
			rect0.setBorderWidth(1);
			canvas.rectangle(rect0);

			rect1.setBorder(Rectangle.BOX);
			rect1.setBorderWidth(1);
			canvas.rectangle(rect1);

			rect2.setBorder(Rectangle.BOX);
			rect2.setBorderWidth(1);
			canvas.rectangle(rect2);

			rect3.setBorder(Rectangle.BOX);
			rect3.setBorderWidth(1);
			canvas.rectangle(rect3);

			rect4.setBorder(Rectangle.BOX);
			rect4.setBorderWidth(1);
			canvas.rectangle(rect4);

			rect5.setBorder(Rectangle.BOX);
			rect5.setBorderWidth(1);
			canvas.rectangle(rect5);

			rect6.setBorder(Rectangle.BOX);
			rect6.setBorderWidth(1);
			canvas.rectangle(rect6);

			rect7.setBorder(Rectangle.BOX);
			rect7.setBorderWidth(1);
			canvas.rectangle(rect7);

			rect8.setBorder(Rectangle.BOX);
			rect8.setBorderWidth(1);
			canvas.rectangle(rect8);

			rect9.setBorder(Rectangle.BOX);
			rect9.setBorderWidth(1);
			canvas.rectangle(rect9);

			rect10.setBorder(Rectangle.BOX);
			rect10.setBorderWidth(1);
			canvas.rectangle(rect10);

			rect11.setBorder(Rectangle.BOX);
			rect11.setBorderWidth(1);
			canvas.rectangle(rect11);

		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}

	}

	/**
	 * The legend holds two grade descriptions per row: A and B first, then C and D.
	 */
	private void generateGesamteindruckDescTable() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 5, 45, 5, 45 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10f);

			// creates the cells for the Description of A
			PdfPCell titleACell = PDFUtils.createCell("A", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleADescCell = PDFUtils.createCell("Anforderung übertroffen", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cells for the Description of B
			PdfPCell titleBCell = PDFUtils.createCell("B", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleBDescCell = PDFUtils.createCell("Anforderung erfüllt", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cells for the Description of C
			PdfPCell titleCCell = PDFUtils.createCell("C", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleCDescCell = PDFUtils.createCell("Anforderung nur knapp erfüllt", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// creates the cells for the Description of D
			PdfPCell titleDCell = PDFUtils.createCell("D", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			PdfPCell titleDDescCell = PDFUtils.createCell("Anforderung nicht erfüllt", false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(titleACell);
			dataTable.addCell(titleADescCell);
			dataTable.addCell(titleBCell);
			dataTable.addCell(titleBDescCell);
			dataTable.addCell(titleCCell);
			dataTable.addCell(titleCDescCell);
			dataTable.addCell(titleDCell);
			dataTable.addCell(titleDDescCell);

			// adds the data table to document
			document.add(dataTable);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}

	}

	/**
	 * Adds the course leader's remark, which the constructor already set to "-" if it was empty.
	 */
	private void generateBemerkungenTable() throws DocumentException {
		try {
			// create the data table with width
			PdfPTable dataTable = new PdfPTable(new float[] { 100 });
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(30f);

			// creates the cells for Bemerkungen
			PdfPCell titleBemerkungenCell = PDFUtils.createCell("Bemerkungen Kursleiter/in:", false, 0, tableTitleTextFont, PDFConfigs.BACKGROUND_WHITE);
			titleBemerkungenCell.setBorderWidthTop(1);
			titleBemerkungenCell.setBorderColorTop(BaseColor.BLACK);
			titleBemerkungenCell.setFixedHeight(20);

			// creates the cells for the Bemerkungen
			PdfPCell bemerkungenCell = PDFUtils.createCell(notenblatt.getBemerkung(), false, 0, tableTextFont, PDFConfigs.BACKGROUND_WHITE);

			// adds all cells to the module information table (dataTable)
			dataTable.addCell(titleBemerkungenCell);
			dataTable.addCell(bemerkungenCell);

			// adds the data table to document
			document.add(dataTable);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
			throw documentException;
		}

	}

	/**
	 * Draws the confirmation text in a framed box at a fixed position, from y 80 to y 140, just
	 * above the bottom margin. It does not follow the flowing content.
	 */
	private void generateFooterBox() throws DocumentException {

		Rectangle rect = new Rectangle(60, 80, document.getPageSize().getWidth() - 60, 140);
		ColumnText ct = new ColumnText(writer.getDirectContent());

		Paragraph paragraph = new Paragraph("Hiermit bestätige ich, " + notenblatt.getApprentice().getPerson().getNames() + ", dass diese üK-Note, wie vom MBA gefordert, mit mir besprochen wurde.",
				tableTextFont);
		// The indents keep the text off the frame lines.
		paragraph.setIndentationLeft(8);
		paragraph.setIndentationRight(8);

		ct.setSimpleColumn(rect);
		ct.addElement(paragraph);
		// Text that does not fit the 60 pt high box is not placed.
		ct.go();

		// The border is set after the text layout and is drawn separately on the same direct
		// content.
		rect.setBorder(Rectangle.BOX);
		rect.setBorderWidth(1);

		writer.getDirectContent().rectangle(rect);
	}
}
