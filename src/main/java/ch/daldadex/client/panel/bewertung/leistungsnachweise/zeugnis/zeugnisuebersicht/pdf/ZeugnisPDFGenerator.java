/*
 * Produces the PDF of one apprentice's semester report (Zeugnis), with ABU, ICT, average, absence
 * and comment tables that put this semester's values beside those of the previous semester. As a
 * Printer, start runs everything. createPDF opens the file and writer, calls loadZeugnisnoten to
 * send requests over the main frame's connection, and polls the volatile flag
 * zeugnisnotenRequested until setData, the ConnectionReturn callback, stores the reply and clears
 * it. generateZeugnis then lays out the content from the fields setData filled (zeugnisnote,
 * zeugnisnoten, zweitezeugnisnoten) and from the Zeugnis given to the constructor. Finally start
 * closes the document and passes it on for page numbering.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.pdf;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.pdf.SchnupperlehrberichtGenerator;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Zeugnis PDF Generator.
 */
public class ZeugnisPDFGenerator extends MLJDialog implements PDFConfigs,
		SchnupperlehrberichtKriterien, Printer, ConnectionReturn {

	/**
	 * The page width.
	 */
	public static final float[] ZEUGNIS_PAGE_WIDTH = new float[] { 100f };

	/**
	 * The PDF Writer.
	 */
	private PdfWriter writer;

	/**
	 * The PDF to be printed.
	 */
	private Document document;

	/**
	 * Title text font.
	 */
	private Font titleTextFont;

	/**
	 * Kategorie text font.
	 */
	private Font kategorieTextFont;

	/**
	 * Candidate.
	 */
	private String candidate;

	/**
	 * Semester.
	 */
	private String semester;

	/**
	 * Semester
	 */
	private String zweitesSemester = "";

	/**
	 * String mit der anderen Note.
	 */
	private String zweiteNote = "";

	/**
	 * Zeugnis Object
	 */
	private Zeugnis zeugnis;

	/**
	 * Modulnote
	 */
	private Modulelement zeugnisnote;

	/**
	 * Vector mit Noten
	 */
	private Vector<Modulelement> zeugnisnoten;

	/**
	 * Zweites Zeugnis
	 */
	private Zeugnis zweitezeugnisnote;

	/**
	 * Vector mit Zeugnissen
	 */
	private Vector<Zeugnis> zweitezeugnisnoten;

	/**
	 * Set while the Zeugnisnoten are requested; setData clears it.
	 */
	private volatile boolean zeugnisnotenRequested;

	/**
	 * The generated PDF.
	 */
	private File generatedPDF;

	/**
	 * Main Frame (mother frame).
	 */
	private MainFrame motherFrame;

	// Constructor
	/**
	 * Basic Constructor.
	 * 
	 * @param motherFrame
	 *            Main Frame.
	 * @param zeugnis
	 *            The Zeugnis to print.
	 * @param path
	 *            Not used.
	 */
	public ZeugnisPDFGenerator(MainFrame motherFrame, Zeugnis zeugnis,
			String path) throws Exception {
		// The dialog is parented to the main frame with an empty title; the path argument is
		// ignored, as the output directory only comes with start.
		super(motherFrame, "");
		// Mother Frame
		this.motherFrame = motherFrame;
		// Candidate
		candidate = zeugnis.getPersondaten().getVorname() + " "
				+ zeugnis.getPersondaten().getNachname();
		// Kept as text for titles and file names; generateZeugnis parses it back with
		// Integer.parseInt, and "semester - 1 > 0" there means semester 2 or later.
		semester = Integer.toString(zeugnis.getZeugnissemester());
		this.zeugnis = zeugnis;
		// Zeugnis Listen
		zeugnisnote = null;
		// Both stay null until a server reply reaches setData.
		zeugnisnoten = null;
		// Create Title Text Fonts.
		titleTextFont = PDFUtils.getFont(11, 21, BaseColor.BLACK);
		kategorieTextFont = PDFUtils.getFont(11, 12, BaseColor.BLACK);
	}

	/**
	 * Expects path to end with a separator (start appends "//"); the file name is path +
	 * translated "certificate" + "_" + semester + "_" + translated "semester" + "_" + first and
	 * last name joined by "_" + ".pdf". On success it returns the new file with the document still
	 * open, and start closes it. On a logged security, file or document exception it returns a
	 * File for path itself, while a NullPointerException is logged and rethrown.
	 */
	protected File createPDF(String path) {
		try {
			// Creates a new PdfDocument
			document = new Document(PageSize.A4, 90, 28, 60, 80);
			// Erstellt File mit Zeugnisnamen
			String zeugnisName = path
					+ LangLoader.getTranslation("certificate") + "_"
					+ semester + "_" + LangLoader.getTranslation("semester")
					+ "_" + candidate.replace(" ", "_")
					+ ".pdf";
			// Checks if the pdf exists, if not it will be created.
			File pdf = new File(zeugnisName);
			// An existing file of the same name is reused and overwritten by the FileOutputStream
			// below; a failed creation is only logged, and opening the stream then reports it as
			// FileNotFoundException.
			if (!pdf.exists()) {
				try {
					// Creates the directory when there is no one
					if (!pdf.getParentFile().isDirectory()) {
						pdf.getParentFile().mkdir();
					}
					// Creates the pdf when there is not one already.
					pdf.createNewFile();
				} catch (IOException ioExc) {
					DaldaDexLogger
							.getInstance()
							.log(Priority.WARN,
									ZeugnisPDFGenerator.class,
									"Das PDF-File (oder DaldaDex-Ordner) des Schnupperberichts konnte nicht erzeugt werden!",
									ioExc);
				}
			}
			// Init FileOutputStream.
			FileOutputStream fOut = new FileOutputStream(pdf);

			// Get a Pdfwriter (DALDADEX)
			writer = PdfWriter.getInstance(document, fOut);
			// Set header and Footer.
			PDFHeader header = new PDFHeader(
					LangLoader.getTranslation("certificate") + " " + candidate);
			PDFFooter footer = new PDFFooter();
			// Both page events are registered before document.open, so header and footer appear
			// from the first page on.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);

			// Must come before the loop: it sets zeugnisnotenRequested and sends the module
			// request, and the loop waits, in 50 ms steps, until setData clears the flag or the
			// connection drops. If the connection drops, zeugnisnoten may stay null, which
			// generateZeugnis catches while filling the grade tables.
			loadZeugnisnoten();
			try {
				// Waits until setData has the reply, or the connection to the server ends.
				while (zeugnisnotenRequested && motherFrame.getConnection().isConnectedToServer()) {
					Thread.sleep(50);
				}
			} catch (InterruptedException ex) {
				// Restores the interrupt status and carries on, so the PDF is still written with
				// whatever data has arrived.
				Thread.currentThread().interrupt();
			}
			// Opened only once the data is in, because generateZeugnis adds content that needs an
			// open document.
			document.open();
			// Adds document content.
			generateZeugnis();

			return pdf;
		} catch (SecurityException securityException) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN, ZeugnisPDFGenerator.class,
							"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
							securityException);
		} catch (FileNotFoundException fileNotFoundException) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,
							ZeugnisPDFGenerator.class,
							"Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.",
							fileNotFoundException);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					ZeugnisPDFGenerator.class, "", documentException);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.WARN,
					ZeugnisPDFGenerator.class, "", nullPointerException);
			throw nullPointerException;
		}
		return new File(path);
	}

	// Document Content

	/**
	 * Generates the PDF document content.
	 */
	private void generateZeugnis() throws DocumentException {
		// Every table uses 90% of the width, and the three-column ones split it 6:2:2 into label,
		// previous semester and current semester. All parts are collected in one borderless cell
		// of a single-column table, which is added to the document as a whole.
		try {
			/**
			 * Paragraph Print Date
			 */
			Paragraph dateLocationParagraph = new Paragraph();
			dateLocationParagraph.setSpacingBefore(10f);
			dateLocationParagraph.setSpacingAfter(30f);
			dateLocationParagraph.add("Druckdatum: " + Utils.getDate());

			/**
			 * Title
			 */
			Paragraph titleParagraph = new Paragraph();
			titleParagraph.setSpacingBefore(10f);
			titleParagraph.setSpacingAfter(30f);
			titleParagraph.add("Zeugnis " + semester + ". Semester");
			titleParagraph.setFont(titleTextFont);

			/**
			 * Fach ABU
			 */
			Paragraph abuParagraph = new Paragraph();
			abuParagraph.setSpacingBefore(10f);
			abuParagraph.setSpacingAfter(10f);
			abuParagraph.add("ABU:");
			abuParagraph.setFont(kategorieTextFont);

			PdfPTable abuNoten = new PdfPTable(3);
			abuNoten.setWidthPercentage(90f);
			abuNoten.setWidths(new int[] { 6, 2, 2 });
			abuNoten.addCell(getCell("", PdfPCell.ALIGN_LEFT));
			// Example: semester "3" gives the header "2. Semster" over the middle column, while
			// semester "1" leaves that header empty.
			if (Integer.parseInt(semester) - 1 > 0) {
				zweitesSemester = ((Integer.parseInt(semester) - 1))
						+ ". Semster";
			} else {
				zweitesSemester = "";
			}
			abuNoten.addCell(getCell(zweitesSemester, PdfPCell.ALIGN_RIGHT));
			abuNoten.addCell(getCell(semester + ". Semster",
					PdfPCell.ALIGN_RIGHT));

			/**
			 * Fach ICT
			 */
			Paragraph ictParagraph = new Paragraph();
			ictParagraph.setSpacingBefore(10f);
			ictParagraph.setSpacingAfter(10f);
			ictParagraph.add("ICT:");
			ictParagraph.setFont(kategorieTextFont);

			PdfPTable ictNoten = new PdfPTable(3);
			ictNoten.setWidthPercentage(90f);
			ictNoten.setWidths(new int[] { 6, 2, 2 });

			/**
			 * Schnitt
			 */
			PdfPTable schnit = new PdfPTable(3);
			schnit.setSpacingBefore(10f);
			schnit.setSpacingAfter(10f);
			schnit.setWidthPercentage(90f);
			schnit.setWidths(new int[] { 6, 2, 2 });

			double zeugnisschnitICT = 0;
			int ICTCounter = 0;
			double zeugnisschnitABU = 0;
			int ABUCounter = 0;
			double zeugnisschnitICT2 = 0;
			double zeugnisschnitABU2 = 0;

			NumberFormat formatter = new DecimalFormat("#0.0");

			/**
			 * Noten
			 */
			try{
			// Two layouts: a single module with a positive lernort gives one row with the raw
			// grade text and no averages. Several modules give formatted rows plus average rows
			// and a total. An empty list, or a single module with a lernort of zero or less, only
			// shows "Keine Note gefunden".
			if (zeugnisnoten.size() == 1 && zeugnisnote.getIdlernort() > 0) {
				if (Integer.parseInt(semester) - 1 > 0) {
					// The previous grade is only looked up from semester 2 on; zweiteNote is reset
					// after each row so one module's value never carries over to the next.
					zweiteNote = getZweiteNote(zeugnisnote, formatter);
				}
				// IdLernort 1 = BS -> ICT
				if (zeugnisnote.getIdlernort() == 1) {
					ictNoten.addCell(getCell(
							"Modul " + zeugnisnote.getAbkuerzung(),
							PdfPCell.ALIGN_LEFT));
					ictNoten.addCell(getCell(zweiteNote, PdfPCell.ALIGN_RIGHT));
					ictNoten.addCell(getCell(zeugnisnote.getZeugnisnote()
							.getNote(), PdfPCell.ALIGN_RIGHT));
				} else {
					abuNoten.addCell(getCell(
							"Modul " + zeugnisnote.getAbkuerzung(),
							PdfPCell.ALIGN_LEFT));
					abuNoten.addCell(getCell(zweiteNote, PdfPCell.ALIGN_RIGHT));
					abuNoten.addCell(getCell(zeugnisnote.getZeugnisnote()
							.getNote(), PdfPCell.ALIGN_RIGHT));
				}
				zweiteNote = "";
			} else if (zeugnisnoten.size() > 1) {
				for (Modulelement modulelement : zeugnisnoten) {
					if (Integer.parseInt(semester) - 1 > 0) {
						zweiteNote = getZweiteNote(modulelement, formatter);
					}

					// IdLernort 1 = BS -> ICT
					if (modulelement.getIdlernort() > 1) {
						abuNoten.addCell(getCell(
								"Modul " + modulelement.getAbkuerzung(),
								PdfPCell.ALIGN_LEFT));
						abuNoten.addCell(getCell(zweiteNote,
								PdfPCell.ALIGN_RIGHT));
						// The grade text is parsed and formatted with "#0.0", so "5" prints as
						// "5.0"; DecimalFormat uses the default locale's decimal separator.
						abuNoten.addCell(getCell(formatter.format(Double
								.parseDouble(modulelement.getZeugnisnote()
										.getNote())), PdfPCell.ALIGN_RIGHT));
						zeugnisschnitABU += Double.parseDouble(modulelement
								.getZeugnisnote().getNote());
						ABUCounter += 1;
					} else {
						ictNoten.addCell(getCell(
								"Modul " + modulelement.getAbkuerzung(),
								PdfPCell.ALIGN_LEFT));
						ictNoten.addCell(getCell(zweiteNote,
								PdfPCell.ALIGN_RIGHT));
						ictNoten.addCell(getCell(formatter.format(Double
								.parseDouble(modulelement.getZeugnisnote()
										.getNote())), PdfPCell.ALIGN_RIGHT));
						zeugnisschnitICT += Double.parseDouble(modulelement
								.getZeugnisnote().getNote());
						ICTCounter += 1;
					}
					zweiteNote = "";
				}
				// Averages are rounded to the nearest half with Math.round(2x)/2. Example: ABU
				// 5.0, 4.5, 4.0 gives 13.5/3 = 4.5 and stays 4.5; ICT 5.5, 4.75 gives 5.125,
				// round(10.25) = 10, so 5.0. The total is (5.0 + 4.5)/2 = 4.75, round(9.5) = 10,
				// so 5.0.
				zeugnisschnitABU /= ABUCounter;
				zeugnisschnitICT /= ICTCounter;
				zeugnisschnitABU = (Math.round(2.0 * zeugnisschnitABU)) / 2.0;
				zeugnisschnitICT = (Math.round(2.0 * zeugnisschnitICT)) / 2.0;
				double zeugnisschnit = (zeugnisschnitICT + zeugnisschnitABU) / 2.0;
				zeugnisschnit = (Math.round(2.0 * zeugnisschnit)) / 2.0;

				// The middle column averages the grades of the previous semester's report the same
				// way.
				int ABUCounter2 = 0;
				int ICTCounter2 = 0;
				if (zweitezeugnisnoten != null) {
					for (Zeugnis vorher : zweitezeugnisnoten) {
						// Entries of the previous report without a grade count in neither average;
						// the rest are split by the same lernort rule as the current modules.
						if (vorher.getZeugnisnote() == null || vorher.getZeugnisnote().getNote() == null) {
							continue;
						}
						if (vorher.getModulelement().getIdlernort() > 1) {
							zeugnisschnitABU2 += Double.parseDouble(vorher.getZeugnisnote().getNote());
							ABUCounter2 += 1;
						} else {
							zeugnisschnitICT2 += Double.parseDouble(vorher.getZeugnisnote().getNote());
							ICTCounter2 += 1;
						}
					}
				}
				zeugnisschnitABU2 = (Math.round(2.0 * zeugnisschnitABU2 / ABUCounter2)) / 2.0;
				String abuSchnit = "";
				zeugnisschnitICT2 = (Math.round(2.0 * zeugnisschnitICT2 / ICTCounter2)) / 2.0;
				String ictSchnit = "";
				double zeugnisschnit2 = (zeugnisschnitICT2 + zeugnisschnitABU2) / 2.0;
				zeugnisschnit2 = (Math.round(2.0 * zeugnisschnit2)) / 2.0;
				String zeugnisschnitString = "";

				// For semester 1, or without grades of the previous semester, the middle column
				// stays empty.
				if (Integer.parseInt(semester) - 1 > 0 && ABUCounter2 + ICTCounter2 > 0) {
					// Averages print through Double.toString, so always with a dot, e.g. "Ø 4.5",
					// unlike the grade cells formatted above.
					abuSchnit = "Ø " + Double.toString(zeugnisschnitABU2);
					ictSchnit = "Ø " + Double.toString(zeugnisschnitICT2);
					zeugnisschnitString = Double.toString(zeugnisschnit2);
				}

				// Each grade table ends with an average row: empty label, previous average,
				// current average.
				abuNoten.addCell(getCell("", PdfPCell.ALIGN_LEFT));
				abuNoten.addCell(getCell(abuSchnit, PdfPCell.ALIGN_RIGHT));
				abuNoten.addCell(getCell(
						"Ø " + Double.toString(zeugnisschnitABU),
						PdfPCell.ALIGN_RIGHT));

				ictNoten.addCell(getCell("", PdfPCell.ALIGN_LEFT));
				ictNoten.addCell(getCell(ictSchnit, PdfPCell.ALIGN_RIGHT));
				ictNoten.addCell(getCell(
						"Ø " + Double.toString(zeugnisschnitICT),
						PdfPCell.ALIGN_RIGHT));

				schnit.addCell(getCell("Total Ø", PdfPCell.ALIGN_LEFT));
				schnit.addCell(getCell(zeugnisschnitString,
						PdfPCell.ALIGN_RIGHT));
				schnit.addCell(getCell(Double.toString(zeugnisschnit),
						PdfPCell.ALIGN_RIGHT));
			} else {
				abuNoten.addCell(getCell("Keine Note gefunden",
						PdfPCell.ALIGN_LEFT));
				ictNoten.addCell(getCell("Keine Note gefunden",
						PdfPCell.ALIGN_LEFT));
			}
			} catch (NullPointerException exception) {
				// A missing reply (null zeugnisnoten or zeugnisnote) ends up here; the rows added
				// so far stay and the rest of the report is still built.
				DaldaDexLogger
						.getInstance()
						.log(Priority.WARN,
								ZeugnisPDFGenerator.class,
								"Beim einfügen der Noten ist ein Fehler aufgetreten",
								exception);
			}

			/**
			 * Extra
			 */
			Paragraph infoParagraph = new Paragraph();
			infoParagraph.setSpacingBefore(10f);
			infoParagraph.setSpacingAfter(10f);
			infoParagraph.add("Extra:");
			infoParagraph.setFont(kategorieTextFont);

			PdfPTable infos = new PdfPTable(3);
			infos.setWidths(new int[] { 6, 2, 2 });
			infos.setWidthPercentage(90f);

			String entAbsenz = "";
			String unentAbsenz = "";
			// Absences fill the middle column only from semester 2 on, with those of the previous
			// semester's report when there is one (a reply without one has no ID).
			if (Integer.parseInt(semester) - 1 > 0 && zweitezeugnisnoten != null
					&& zweitezeugnisnoten.get(0).getID() != null) {
				entAbsenz = zweitezeugnisnoten.get(0).getAbsenzenentschuldigt();
				unentAbsenz = zweitezeugnisnoten.get(0).getAbsenzenunentschuldigt();
			}

			infos.addCell(getCell("Entschuldigte Absenzen:",
					PdfPCell.ALIGN_LEFT));
			infos.addCell(getCell(entAbsenz, PdfPCell.ALIGN_RIGHT));
			infos.addCell(getCell(zeugnis.getAbsenzenentschuldigt(),
					PdfPCell.ALIGN_RIGHT));

			infos.addCell(getCell("Unentschuldigte Absenzen:",
					PdfPCell.ALIGN_LEFT));
			infos.addCell(getCell(unentAbsenz, PdfPCell.ALIGN_RIGHT));
			infos.addCell(getCell(zeugnis.getAbsenzenunentschuldigt(),
					PdfPCell.ALIGN_RIGHT));

			/**
			 * Comment
			 */
			PdfPTable kommentar = new PdfPTable(2);
			kommentar.setWidths(new int[] { 3, 5 });
			kommentar.setWidthPercentage(90f);

			// The first row of two blank cells only adds space above the comment.
			kommentar.addCell(getCell(" ", PdfPCell.ALIGN_LEFT));
			kommentar.addCell(getCell(" ", PdfPCell.ALIGN_LEFT));
			kommentar.addCell(getCell("Kommentar:", PdfPCell.ALIGN_LEFT));
			kommentar.addCell(getCell(zeugnis.getZeugnisbemerkung(),
					PdfPCell.ALIGN_LEFT));

			// Content and Bar table
			PdfPTable contentAndBarTable = new PdfPTable(ZEUGNIS_PAGE_WIDTH);
			contentAndBarTable.setTotalWidth(document.getPageSize().getWidth());
			contentAndBarTable.setWidthPercentage(100f);
			// Content Cell
			PdfPCell contentCell = new PdfPCell();
			contentCell.setBorder(PdfPCell.NO_BORDER);
			// Adding document content / Composite...
			contentCell.addElement(dateLocationParagraph);
			contentCell.addElement(titleParagraph);

			contentCell.addElement(abuParagraph);
			contentCell.addElement(abuNoten);

			contentCell.addElement(ictParagraph);
			contentCell.addElement(ictNoten);

			contentCell.addElement(schnit);

			contentCell.addElement(infoParagraph);
			contentCell.addElement(infos);
			contentCell.addElement(kommentar);
			// Add Content cell to PDFTable
			contentAndBarTable.addCell(contentCell);
			// Adding pdf table to document
			document.add(contentAndBarTable);
			// Creates a new page in the document
			document.newPage();

		} catch (DocumentException documentException) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,
							SchnupperlehrberichtGenerator.class,
							"Es wurde eine DocumentException geworfen! möglicherweise war das document noch nicht geöffnet, oder schon geschlossen!",
							documentException);
			// Rethrown after logging; createPDF logs it again and returns its fallback file.
			throw documentException;
		}
	}

	// PDF GENERATION METHODS

	/**
	 * Returns the generated Pdf file.
	 * 
	 * @return The generated Pdf.
	 */
	public File getGeneratedPDF() {
		// Null until start has produced a file, and also once that file no longer exists.
		if (generatedPDF != null && generatedPDF.exists()) {
			return generatedPDF;
		}
		return null;
	}

	/**
	 * Returns a configured PdfPCell (Padding, HorizontalAlignment, Border).
	 * 
	 * @param cellContent
	 *            The content of the cell.
	 * @param horizontalAlignment
	 *            Horizontal Alignment of the PdfPCell.
	 * @return The PdfPCell.
	 */
	public PdfPCell getCell(String cellContent, int horizontalAlignment) {
		// The Phrase uses the default font; the title and category fonts only apply to the
		// paragraphs, not to table cells.
		PdfPCell cell = new PdfPCell(new Phrase(cellContent));
		cell.setPadding(0f);
		cell.setHorizontalAlignment(horizontalAlignment);
		cell.setBorder(PdfPCell.NO_BORDER);
		return cell;

	}

	/**
	 * Returns the previous semester's grade of the module as "(abbreviation) grade", from the
	 * report that setData keeps in zweitezeugnisnoten; empty when that report has none for it.
	 */
	private String getZweiteNote(Modulelement modulelement, NumberFormat formatter) {
		// Matches a previous entry by comparing its grade's idmodulelement, as text, with the
		// module's ID; if several match, the last one wins. Example: grade "4.5" gives
		// "(abbreviation) 4.5".
		String note = "";
		if (zweitezeugnisnoten != null) {
			for (Zeugnis vorher : zweitezeugnisnoten) {
				if (vorher.getZeugnisnote() != null && vorher.getZeugnisnote().getNote() != null
						&& String.valueOf(vorher.getZeugnisnote().getIdmodulelement()).equals(modulelement.getID())) {
					note = "(" + modulelement.getAbkuerzung() + ") "
							+ formatter.format(Double.parseDouble(vorher.getZeugnisnote().getNote()));
				}
			}
		}
		return note;
	}

	@Override
	public void load() {

	}

	@Override
	public File start(File file, String resolution, boolean flag)
			throws PrinterException {
		File myFile = null;
		try {
			// Closing the document completes the file before it goes to PDFUtils.addPageNumbers,
			// whose returned file becomes the result and generatedPDF. On any exception it is only
			// logged, and the result is whatever myFile held by then, possibly null.
			myFile = createPDF(file.getPath() + "//");
			document.close();
			myFile = PDFUtils.addPageNumbers(document, myFile.getPath(), "|",
					1);
			generatedPDF = myFile;
		} catch (Exception e) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,
							getClass(),
							"Beim instanzierenh des ConfigXMLDomHandler ist es zu einer Exception gekommen !",
							e);
		}
		return myFile;
	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {

	}

	@Override
	public String getCode() {
		return null;
	}

	@Override
	public void setCodeAuswahl(char[] codeAuswahl) {

	}

	@Override
	public void setData(Object o) {
		// Every reply, of either type, first clears the module grades; that is why
		// loadZeugnisnoten waits for the previous-report reply before requesting the modules. A
		// reply holding several objects is unpacked from getObjects, otherwise the object alone
		// forms the list. A null reply leaves both module fields null.
		zeugnisnote = null;
		zeugnisnoten = null;
		if (o != null) {
			if (o instanceof Modulelement) {
				Modulelement module = (Modulelement) o;
				Vector<Modulelement> moduleAlle = new Vector<Modulelement>();
				if (module.getObjects().size() > 1) {
					moduleAlle = module.getObjects();
				} else {
					moduleAlle.add(module);
				}
				zeugnisnote = module;
				zeugnisnoten = moduleAlle;
			}
			if (o instanceof Zeugnis) {
				Zeugnis zeugnisFromServer = (Zeugnis) o;
				Vector<Zeugnis> zeugnisseFromServer = new Vector<Zeugnis>();
				if (zeugnisFromServer.getObjects().size() > 1) {
					zeugnisseFromServer = zeugnisFromServer.getObjects();
				} else {
					zeugnisseFromServer.add(zeugnisFromServer);
				}
				zweitezeugnisnote = zeugnisFromServer;
				zweitezeugnisnoten = zeugnisseFromServer;
			}
		}
		// Cleared for any reply, null or of another type, which ends the waiting loops in
		// loadZeugnisnoten and createPDF.
		zeugnisnotenRequested = false;
	}

	/**
	 * Requests the Zeugnisnoten from the server; the answer arrives through
	 * setData.
	 */
	private void loadZeugnisnoten() {
		try {
			// From semester 2 on, the previous semester's report with its grades is requested and
			// awaited first, as setData clears zeugnisnoten on every reply; setData keeps it in
			// zweitezeugnisnoten.
			if (zeugnis.getZeugnissemester() > 1) {
				Zeugnis vorherigesZeugnis = new Zeugnis();
				vorherigesZeugnis.setIdapprentice(zeugnis.getIdapprentice());
				vorherigesZeugnis.setZeugnissemester(zeugnis.getZeugnissemester() - 1);
				vorherigesZeugnis.setFlag(Zeugnis.GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE);
				zeugnisnotenRequested = true;
				motherFrame.getConnection().sendObject(vorherigesZeugnis, this);
				while (zeugnisnotenRequested && motherFrame.getConnection().isConnectedToServer()) {
					Thread.sleep(50);
				}
			}
			// This request is not awaited here; createPDF's loop waits for its reply.
			Modulelement modulelement = new Modulelement();
			zeugnisnotenRequested = true;
			motherFrame.getConnection().sendObject(modulelement, this);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							getClass(),
							"Es wurde ein Null Wert zurückgegeben, es konnten keine Noten geladen werden.",
							nullPointerException);
			// Rethrown, so createPDF logs and rethrows it and start finally catches it.
			throw nullPointerException;
		} catch (Exception exception) {
			// Clearing the flag keeps createPDF from waiting for a reply to a request that failed.
			zeugnisnotenRequested = false;
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Die Noten konnten nicht geladen werden.", exception);
		}
	}

}
