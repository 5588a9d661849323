/*
 * Writes a complete certificate PDF in its constructor. Entries are split into three table models
 * by subject-area code, and a GradeAverageHandler computes averages across all three. Each model
 * then receives its averages, and each JPDFTable is configured and filled. Only after that is the
 * document opened, given a title line and the three tables, and closed. Order matters: the
 * averages need all entries distributed, the footers read the averages set on the models, and
 * createTable needs the renderer's widths, so the setters must come before it.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.zeugnis;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverageHandler;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.abuModule.NormalTableModel;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.itModule.ABUTableModel;
import ch.daldadex.client.pdf.DaldaDexDefaultPageEvent;
import ch.daldadex.together.ml.component.MLChunk;
import ch.daldadex.together.ml.component.MLPhrase;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CertificatePDF implements PDFConstants {

	private Document certificate;

	private PdfWriter writer;

	private Phrase titlePhrase;

	private NormalTableModel grundModel;

	private JPDFTable grundTable;

	private NormalPDFCellRenderer grundRenderer;

	private NormalTableHeader grundHeader;

	private NormalTableFooter grundFooter;

	private NormalTableModel schwerModel;

	private JPDFTable schwerTable;

	private NormalPDFCellRenderer schwerRenderer;

	private NormalTableHeader schwerHeader;

	private NormalTableFooter schwerFooter;

	private ABUTableModel abuModel;

	private JPDFTable abuTable;

	private ABUPDFTableRenderer abuRenderer;

	private ABUTableHeader abuHeader;

	private ABUTableFooter abuFooter;

	private GradeAverageHandler avgHandler;

	private PDFFont tableTitleFont;

	public CertificatePDF(File path, Apprentice apprentice, ZeugniseintragBean allbeans)
			throws DocumentException, IOException {
		// A directory gets a generated file name made from the class name, surname, first name and
		// current millis, such as CertificatePDF-Nachname-Vorname-<millis>.pdf. Any other path is
		// used as the file itself.
		if (path.isDirectory()) {
			Person person = apprentice.getPerson();
			String klasse = getClass().getSimpleName();
			String nachname = person.getNachname();
			String vorname = person.getVorname();
			String millis = String.valueOf(System.currentTimeMillis());
			path = new File(path, klasse + "-" + nachname + "-" + vorname + "-" + millis
					+ PDF_FILE_ENDING);
		}
		// Document und Writer erstellen und Eventhandler hinzufügen
		certificate = new Document(PageSize.A4, 40, 28, 40, 40);
		// Opening the stream creates or overwrites the file at path at once, before any table is
		// built.
		FileOutputStream fileOutput = new FileOutputStream(path);
		writer = PdfWriter.getInstance(certificate, fileOutput);
		// The handler is set before open() so that it is in place from the first page.
		writer.setPageEvent(new DaldaDexDefaultPageEvent());
		// The title font is built now, but the text chunks are added only after the document is
		// opened.
		titlePhrase = new Phrase("", new PDFFont(TITLE_FONT_SIZE));
		// Grundlagenfächer
		grundModel = new NormalTableModel();
		grundTable = new JPDFTable(grundModel);
		grundRenderer = new NormalPDFCellRenderer();
		grundHeader = new NormalTableHeader();
		grundFooter = new NormalTableFooter();
		// Schwerpunktfächer
		schwerModel = new NormalTableModel();
		schwerTable = new JPDFTable(schwerModel);
		schwerRenderer = new NormalPDFCellRenderer();
		schwerHeader = new NormalTableHeader();
		schwerFooter = new NormalTableFooter();
		// ABU/BMS
		abuModel = new ABUTableModel();
		abuTable = new JPDFTable(abuModel);
		abuRenderer = new ABUPDFTableRenderer();
		abuHeader = new ABUTableHeader();
		abuFooter = new ABUTableFooter();
		avgHandler = new GradeAverageHandler();
		// Generische Font
		tableTitleFont = new PDFFont(TABLETITLE_FONT_SIZE);
		// Zeugniseinträge auf die Models verteilen
		addZeugnisEintragBean(allbeans);
		// Notendurchschnitte in die Models schreiben
		avgHandler.addGradeOwner(grundModel);
		// All three models are registered before the single calculateGradeAverage call, and
		// getGradeAverage is read only after that call.
		avgHandler.addGradeOwner(schwerModel);
		avgHandler.addGradeOwner(abuModel);
		avgHandler.calculateGradeAverage();
		// Grundfächer
		grundModel.setGradeAverage(avgHandler.getGradeAverage(12));
		// getTitle creates the title cell on first use, which is what makes createTable emit a
		// title row.
		grundTable.getTitle().setPhrase(new MLPhrase("basics", tableTitleFont));
		grundTable.setCellRenderer(grundRenderer);
		grundTable.setTableHeader(grundHeader);
		grundTable.setTableFooter(grundFooter);
		grundTable.setSpacingAfter(TABLE_SPACING_AFTER);
		// The table is filled now from the model's current rows and averages, so entries added to
		// the model later would not appear.
		grundTable.createTable();
		// Schwerfächer
		schwerModel.setGradeAverage(avgHandler.getGradeAverage(11));
		schwerTable.getTitle().setPhrase(new MLPhrase("focused", tableTitleFont));
		schwerTable.setCellRenderer(schwerRenderer);
		schwerTable.setTableHeader(schwerHeader);
		schwerTable.setTableFooter(schwerFooter);
		schwerTable.setSpacingAfter(TABLE_SPACING_AFTER);
		schwerTable.createTable();
		// ABU/BMS
		abuModel.setAvgABU(avgHandler.getGradeAverage(13));
		// The ABU and BMS averages are stored separately because the ABU footer can print them
		// side by side.
		abuModel.setAvgBMS(avgHandler.getGradeAverage(14));
		abuTable.getTitle().setPhrase(new MLPhrase("abuBms", tableTitleFont));
		abuTable.setCellRenderer(abuRenderer);
		abuTable.setTableHeader(abuHeader);
		abuTable.setTableFooter(abuFooter);
		abuTable.setSpacingAfter(TABLE_SPACING_AFTER);
		abuTable.createTable();
		// Dokument erstellen
		certificate.open();
		// The title is assembled from two MLChunk keys and the apprentice's first and last name,
		// separated by single spaces.
		titlePhrase.add(new MLChunk("certificate"));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new MLChunk("pdfOf"));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new Chunk(apprentice.getPerson().getVorname()));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new Chunk(apprentice.getPerson().getNachname()));
		// Tables are added in display order: grund, then schwer, then abu.
		certificate.add(titlePhrase);
		certificate.add(grundTable);
		certificate.add(schwerTable);
		certificate.add(abuTable);
		// Dokument schliessen
		certificate.close();
		// The document is closed first so that its last page is finished before the writer closes.
		writer.close();
	}

	private void addZeugnisEintragBean(ZeugniseintragBean newBean) {
		// Each object from getObjects is cast to ZeugniseintragBean and routed by its Fachgebietct
		// code. Entries with any other code are dropped.
		for (Object bean : newBean.getObjects()) {
			ZeugniseintragBean dasBean = (ZeugniseintragBean) bean;
			// 11 = Schwerpunktfach, 12 = Grundfach, 13 = ABU, 14 = BMS
			switch (dasBean.getFachgebietct()) {
			case 11:
				schwerModel.addElement(dasBean);
				break;
			case 12:
				grundModel.addElement(dasBean);
				break;
			case 13:
			case 14:
				abuModel.addElement(dasBean);
				break;
			default:
				break;
			}
		}
		// Only the ABU model is sorted, after all code 13 and 14 entries are in, since those two
		// codes share one model.
		abuModel.sort();
	}

}
