/*
 * Builds the module kit PDF for one apprentice and opens it in the desktop viewer, all inside the
 * constructor. Two KastenTables lay out school modules and course modules side by side in a master
 * table. Four averages go into the averages table: basics and focused grades first, then the
 * averages the two kit tables collect while they are built. A fixed-position legend is drawn
 * before the document is closed. The steps run in a set order: the page event is registered before
 * open, content is added while open, and the file is opened only after document and writer are
 * closed.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.JPDFTable;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverage;
import ch.daldadex.client.pdf.DaldaDexDefaultPageEvent;
import ch.daldadex.together.ml.component.MLChunk;
import ch.daldadex.together.ml.component.MLPhrase;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ModulBaukastenPDF implements PDFConstants{
	private Document certificate;
	private PdfWriter writer;
	private Phrase titlePhrase;
	/**
	 * Relative widths of the two kit columns. With 8 columns (160 lessons) in 66 and 4 columns (80
	 * lessons) in 33, one 20-lesson column is about equally wide on both sides.
	 */
	private float bsPercentage = 66;
	private float uekPercentage = 33;
	
	private BaukastenLegende legende;
	private PdfPTable masterTable;
	private KastenTable berufsschule;
	private KastenTable uek;
	private AverageTableModel averageModel;
	private JPDFTable averageTable;
	private AverageTableRenderer averageRenderer;
	private PDFFont tableTitleFont;
	
	public ModulBaukastenPDF(File path, Apprentice apprentice, ZeugniseintragBean allbeans) throws DocumentException, IOException {
		// For a directory, a unique file name is built from class name, last name, first name and
		// the current time in milliseconds.
		if(path.isDirectory()){
			Person p = apprentice.getPerson();
			
			String klasse = getClass().getSimpleName();
			String nachname = p.getNachname();
			String vorname = p.getVorname();
			String millis = String.valueOf(System.currentTimeMillis());
			
			path = new File(path, (klasse + "-" + nachname + "-" + vorname + "-" + millis + ".pdf"));
		}
		
		//Initialisieren
		certificate = new Document(PageSize.A4, 40, 28, 40, 40);
		FileOutputStream fileOutput = new FileOutputStream(path);
		writer = PdfWriter.getInstance(certificate, fileOutput);
		// Registered before certificate.open() so the footer is drawn on every page, including the
		// first.
		writer.setPageEvent(new DaldaDexDefaultPageEvent());
		titlePhrase = new Phrase("", new PDFFont(18));
		legende = new BaukastenLegende(writer);
		// The thin middle column is an empty spacer between the two kit tables.
		masterTable = new PdfPTable(new float[]{bsPercentage, 0.1f, uekPercentage});
		berufsschule = new KastenTable(1, allbeans.getObjects(),160);
		uek = new KastenTable(3, allbeans.getObjects(),80);
		averageModel = new AverageTableModel();
		averageTable = new JPDFTable(averageModel);
		averageRenderer = new AverageTableRenderer();
		tableTitleFont = new PDFFont(10);
		
		//Layouting
		masterTable.getDefaultCell().setBorder(0);
		masterTable.setWidthPercentage(100);
		masterTable.setSpacingAfter(15);
		
		// Must run before the kit averages are added, so the model rows are: 0 basics, 1 focused,
		// 2 school type, 3 course type. The renderer's extra padding after row 1 then separates
		// the two groups.
		addToGradeAverage(allbeans.getObjects());
		
		certificate.open();
		
		titlePhrase.add(new MLChunk("moduleKit"));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new MLChunk("pdfOf"));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new Chunk(apprentice.getPerson().getVorname()));
		titlePhrase.add(new Chunk(" "));
		titlePhrase.add(new Chunk(apprentice.getPerson().getNachname()));
		
		averageModel.addElement(berufsschule.getAverage());
		averageModel.addElement(uek.getAverage());
		
		averageTable.getTitle().setPhrase(new MLPhrase("averages", tableTitleFont));
		averageTable.getTitle().setPaddingBottom(10);
		averageTable.setCellRenderer(averageRenderer);
		averageTable.createTable();
		averageTable.setWidthPercentage(30);
		averageTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		
		masterTable.addCell(berufsschule);
		masterTable.addCell(new PdfPCell());
		masterTable.addCell(uek);
		//Seite denn fuellen
		certificate.add(titlePhrase);
		certificate.add(masterTable);
		certificate.add(averageTable);
		//Seite nachdenn fuellen
		legende.write();

		certificate.close();
		//Stream schliessen
		writer.close();
		//Output File anzeigen
		Desktop.getDesktop().open(path);
	}
	
	/**
	 * Sums grades over all beans except those with Fachgebiet 13; Notengebiet 12 counts toward
	 * basics and 11 toward focused, and any other value is ignored.
	 */
	private void addToGradeAverage(Vector<ZeugniseintragBean> allBean){
		GradeAverage grundAvg = new GradeAverage();
		grundAvg.setName("basicsModule");
		
		GradeAverage schwerAvg = new GradeAverage();
		schwerAvg.setName("focusedModule");
		
		for(ZeugniseintragBean zeb : allBean){
			if(zeb.getFachgebietct() != 13){
				if(zeb.getNotengebietct() == 12){
					grundAvg.addGrade(zeb.getNote());
				}else if(zeb.getNotengebietct() == 11){
					schwerAvg.addGrade(zeb.getNote());
				}
			}
		}
		
		averageModel.addElement(grundAvg);
		averageModel.addElement(schwerAvg);
	}
}
