package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.pdf;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Priority;

/**
 * In class <code>SchnupperlehrberichtGenerator</code> werden von einem <code>Schnupperlehrbericht</code> Objekt
 * alle gewünschten Informationen in ein PDF File abgefuellt.
 */
public class SchnupperlehrberichtGenerator implements PDFConfigs, SchnupperlehrberichtKriterien, Printer {

	/**
	 * <code>ADMIN_TABLE_WIDTH</code> enthaelt die Breiten der ersten Administrativen Tabelle
	 */
	public final static float [] ADMIN_TABLE_WIDTH = {33,33,33};
	/**
	 * <code>BEURTEILUNG_TABLE_WIDTH</code> enthaelt die Breiten der Tabelle in den Beurteilungen
	 */
	public final static float [] BEURTEILUNG_TABLE_WIDTH = {25,25,50};
	/**
	 * <code>SIGN_TABLE_WIDTH</code> enthaelt die Breite der Tabelle fuer die Unterschriften
	 */
	public final static float[] SIGN_TABLE_WIDTH = {50, 50};
	/**
	 * <code>TITLE_PAGE_WIDTH</code> enthaelt die Breite der Tabelle der ersten Seite (Hauptseite) 
	 */
	public final static float[] TITLE_PAGE_WIDTH = {80, 20};
	
	
	private PdfWriter writer;
	/**
	 * <code>document</code> enthaelt das zu generierende PDF Dokument
	 */
	private Document document;
	
	/**
	 * <code>tableTextFont</code> enthaelt die Schriftart fuer alle Texte welche in einer Tabelle (ausser Beurteilungen) sind
	 */
	private Font tableTextFont;
	/**
	 * <code>tableTitleFont</code> enthaelt die Schriftart fuer alle Titel welche sich in Tabellen befinden
	 */
	private Font tableTitleFont;
	/**
	 * <code>normalTextFont</code> enthaelt die Schriftart fuer allen anderen Text (ausserhalb der Tabellen)
	 */
	private Font normalTextFont;
	/**
	 * <code>titleTextFont</code> enthaelt die Schriftart des Titels der ersten Seite
	 */
	private Font titleTextFont;
	/**
	 * <code>verificationBarFont</code> enthaelt die Schriftart des vertikalen Balkens an der ersten Seite
	 */
	private Font verificationBarFont;
	
	/**
	 * <code>bericht</code> enthaelt den Bericht, aus welchem das PDF generiert wird
	 */
	private SchnupperlehrBericht bericht;
	
	/**
	 * <code>usingNewFOF</code> enthaelt true wenn das neue "FirmeOrtFiliale" Feature benutzt wird
	 *  | false, wenn das alte (alt:String)-Feature benutzt wird
	 */
	private boolean usingNewFOF;
	
	/**
	 * <code>candidate</code> enthaelt den kandidaten, fuer den der Bericht erzeugt wird
	 */
	private Person candidate;
	/**
	 * <code>company</code> enthaelt die Firma und den Ort der Firma, wo der Schnupperlehrling gewesen ist
	 */
	private String company;
	/**
	 * <code>firma</code> enthaelt die echte Firma
	 */
	private String firma;
	/**
	 * <code>profession</code> enthaelt den Lehrberuf
	 */
	private Lehrberuf profession;
	/**
	 * <code>schnupperPeriod</code> enthaelt die Periode waehrend der die Schnupperlehre stattgefunden hat
	 */
	private String schnupperPeriod;
	/**
	 * <code>advisor</code> enthaelt den Betreuer des Kandidaten
	 */
	private String advisor;
	/**
	 * <code>fachrichtung</code> enthaelt die Fachrichtung, welche dem Lehrberuf zugehoert
	 */
	private Fachrichtung fachrichtung;
	/**
	 * <code>suggestionTitle</code> enthaelt die Empfehlung, welche geschrieben wurde
	 */
	private String suggestionTitle;
	/**
	 * <code>observations</code> enthaelt alle Bemerkungen die gemacht wurden
	 */
	private String observations;
	
	
	/**
	 * <code> schnupperlehrberichttext </code> Text welcher auf der ersten Seite angezeigt wird
	 */
	private String schnupperlehrberichttext;
	
	/**
	 * <code> signatur1 </code> enthaelt die erste unterschreibende Person.
	 */
	private String signatur1;
	
	/**
	 * <code> signatur2 </code> enthaelt die zweite unterschreibende Person.
	 */
	private String signatur2;
	
	/**
	 * <code> signatur3 </code> enthaelt die dritte unterschreibende Person.
	 */
	private String signatur3;
	
	/**
	 * <code>entireReport</code> gibt an, ob die Admin- und Bemerkungs-Seite ebenfalls gedruckt werden sollte.
	 */
	private boolean entireReport;
	
	/**
	 * <code>codes</code> enthaelt die ausgesuchten Beurteilungen fuer jeden Teil (alle 4 Teile)
	 */
	private ArrayList<char[]> codes;
	/**
	 * <code>generatedPDF</code> enthaelt das erzeugte PDF file
	 */
	private File generatedPDF;
	
	/**
	 * <code>graphTextFont</code> enthaelt die Schriftart fuer die ausgewaehlte Beurteilung im Graph (roter Text)
	 */
	private Font graphTextFont;
	
	/**
	 * <code>chapterTextFont</code> enthaelt die Schriftart fuer die Titel
	 */
	private Font chapterTextFont;
	
	/**
	 * <code> companyNameFont </code> enthaelt die Schriftart fuer den Firmennamen
	 */
	private Font companyNameFont;
	
	/**
	 * SchnupperlehrberichtGenerator - Konstruktor dieser Klasse.
	 * Hier werden alle benoetigten Informationen aus dem Schnupperlehrbericht entnommen
	 * @param bericht = Schnupperlehrbericht - Das gleiche Objekt aus welchem dann das PDF generiert wird.
	 * @param path = Speicherort (wird hier nicht verwendet).
	 * @param entireReport = ob der ganze Bericht oder nur die erste Seite erzeugt werden soll.
	 * @throws Exception
	 */
	public SchnupperlehrberichtGenerator(SchnupperlehrBericht bericht, String path, boolean entireReport) throws Exception {
		this.bericht = bericht;
		
		company = bericht.getBetrieb();
		
		// The new FOF mode is used as soon as either a branch id or a company id is set; only when
		// both are 0 is the free text from getBetrieb used for company and city.
		usingNewFOF = bericht.getIdFiliale()!=0||bericht.getIdCompany()!=0;
		
		candidate = bericht.getSchnupperkandidat();
		firma = bericht.getCompany().getCompanyname();
		profession = bericht.getLehrberuf();
		// Format "start - end", each date formatted by Utils.formatDateString.
		schnupperPeriod = Utils.formatDateString(bericht.getStartdatum()) + " - " + Utils.formatDateString(bericht.getEnddatum());
		advisor = bericht.getBetreuer().getNames();
		suggestionTitle = Utils.makeJava(bericht.getEmpfehlung());
		observations = Utils.makeJava(bericht.getBemerkung());
		fachrichtung = bericht.getFachrichtung();
		
		// The text may contain the placeholders [Firmennamen] and [Gender]; they are only replaced
		// in generateTitlePage.
		schnupperlehrberichttext = bericht.getSchnupperlehrberichtPDFInfo().getSchnupperlehrberichttext();
		signatur1 = bericht.getSchnupperlehrberichtPDFInfo().getSignatur1();
		signatur2 = bericht.getSchnupperlehrberichtPDFInfo().getSignatur2();
		signatur3 = bericht.getSchnupperlehrberichtPDFInfo().getSignatur3();
		
		this.entireReport = entireReport;
		
		
		// The order of these four codes must match ALL_KRITERIEN_TITLES and ALL_KRITERIEN, because
		// generateBeurteilungen pairs them by index. It needs at least as many entries as there
		// are titles.
		codes = new ArrayList<char[]>();
		codes.add(bericht.getArbeitsqualitaetsCode());
		codes.add(bericht.getPersoenlichkeitsCode());
		codes.add(bericht.getBerufseignungsCode());
		codes.add(bericht.getGesamteindrucksCode());
		
		//init all fonts
		tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
		graphTextFont = PDFUtils.getFont(11, 8, BaseColor.RED);
		
		tableTitleFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
		normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
		chapterTextFont = PDFUtils.getFont(10, 15, BaseColor.BLACK);
		companyNameFont = PDFUtils.getFont(11, 8, BaseColor.BLACK);
		
		titleTextFont = PDFUtils.getFont(11, 21, BaseColor.BLACK);
		verificationBarFont = PDFUtils.getFont(11, 40, BaseColor.BLACK);
	}
	
	/**
	 * <code>createPDF</code> erzeugt das PDF
	 * @param location = String - an welchem Ort das PDF gespeichert werden soll
	 * @throws NullPointerException
	 */
	protected File createPDF(String location) {
		//init and open document
		try {
			// A4 page with the margins left 90, right 28, top 60 and bottom 80 points.
			document = new Document(PageSize.A4, 90, 28, 60, 80);
			
			// The timestamp has second resolution; two reports for the same candidate in the same
			// second get the same name, and the stream below overwrites the earlier file.
			String timestamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());

			// location is concatenated directly, so it must end with a path separator. Spaces in
			// the candidate name become underscores, e.g. "A B" gives "_A_B_".
			String path = location + LangLoader.getTranslation("SchnupperlehrBericht") + "_"+ candidate.getNames().replace(" ", "_") + "_" + timestamp +".pdf";
			
			File pdf = new File(path);
			
			if(!pdf.exists()){
				try {
					//Erzeuge ein sicher existierendes Zielverzeichnis
					if(!pdf.getParentFile().isDirectory()){
						pdf.getParentFile().mkdir();
					}
	    			pdf.createNewFile();
	    		} catch (IOException ioExc) {
	    			DaldaDexLogger.getInstance().log(Priority.WARN,SchnupperlehrberichtGenerator.class,"Das PDF-File (oder DaldaDex-Ordner) des Schnupperberichts konnte nicht erzeugt werden!", ioExc);
	    		}
	    	}
			
			// Opening the stream truncates an existing file with the same name.
			FileOutputStream fOut = new FileOutputStream(pdf);
			
			
			writer = PdfWriter.getInstance(document, fOut);
			
			PDFHeader header = new PDFHeader( LangLoader.getTranslation("SchnupperlehrBericht") + " " + candidate.getNames());
			PDFFooter footer = new PDFFooter();
			Company companies = null;
			try {
				 companies = (Company) BasisData.getInstance().getBasisData("COMPANY");
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Unable to fetch Companies from Base Data", exception);
			}
			footer.setFirstAvailableLogo(companies.getObjects(), bericht.getCompany(), document.getPageSize().getWidth());
			
			// Both page events must be registered before document.open() so that header and footer
			// also apply to the first page; iText keeps both handlers active.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			document.open();
			
			
			// The title page is always generated; the remaining sections follow only for a
			// complete report.
			generateTitlePage();
			
			if (entireReport){
				generateAdministrationDataTable();
				generateBeurteilungen();
				generateEmpfehlung();
				generateBemerkungen();
				generateSignatur();
			}
			
			// The document is returned still open; the caller has to close it, as start does.
			return pdf;
			
		} catch (SecurityException securityException){
			DaldaDexLogger.getInstance().log(Priority.WARN,SchnupperlehrberichtGenerator.class,"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!" , securityException);
		} catch (FileNotFoundException fileNotFoundException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, SchnupperlehrberichtGenerator.class, "Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist." , fileNotFoundException);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, SchnupperlehrberichtGenerator.class, "" , documentException);
		} catch (NullPointerException nullPointerException){
			DaldaDexLogger.getInstance().log(Priority.WARN, SchnupperlehrberichtGenerator.class, "" , nullPointerException);
			// Only NullPointerException is rethrown; the other exceptions are logged and end in
			// the fallback return below.
			throw nullPointerException;
		}
		// Only reached after a logged SecurityException, FileNotFoundException or
		// DocumentException; it returns a File for the location directory itself, not a PDF.
		return new File(location);
	}

	/**
	 * <code>generateTitlePage</code> generiert die erste Seite auf welcher der Zeichnende bestätigt, dass die Person auf der ersten Seite 
	 * die Schnupperlehre gemacht hat.
	 * @throws DocumentException
	 */
	private void generateTitlePage() throws DocumentException{
		try {
			
			Paragraph dateLocationParagraph = new Paragraph();
			dateLocationParagraph.setSpacingBefore(10);
			dateLocationParagraph.setSpacingAfter(30);
			
			String location = getCity();
			
			// The city and comma are left out when the city is null or empty, so only the date is
			// printed.
			dateLocationParagraph.add((location!=null&&location.length()!=0?location+", ":"")+Utils.getDate());
			
			Paragraph verificationParagraph = new Paragraph();
			verificationParagraph.setSpacingBefore(10);
			verificationParagraph.setSpacingAfter(30);
			// The lines containing only a space produce blank lines; the closing "eine " continues
			// into the title "Schnupperlehre" in the next paragraph.
			verificationParagraph.add("Wir bestätigen, dass\n" 
							+ " " + "\n"
							+ candidate.getNames() + "\n"
							+ candidate.getStreet() + "\n"
							+ candidate.getOrt().getPlz() + " "
							+ candidate.getOrt().getOrtsname()+ "\n"
							+ " " + "\n"
							+ "eine ");
			
			Paragraph titleParagraph = new Paragraph();
			titleParagraph.setSpacingBefore(10);
			titleParagraph.setSpacingAfter(30);
			titleParagraph.add("Schnupperlehre");
			titleParagraph.setFont(titleTextFont);
			
			Paragraph SchnupperlehrBeschreibungParagraph = new Paragraph();
			SchnupperlehrBeschreibungParagraph.setSpacingBefore(10);
			SchnupperlehrBeschreibungParagraph.setSpacingAfter(10);
			
			
			
			// The placeholder text is modified in place. With the new FOF the company name of the
			// report is used; otherwise it is the part of the free text before the first comma,
			// e.g. "Muster AG, Bern" gives "Muster AG".
			if(usingNewFOF){
				schnupperlehrberichttext = schnupperlehrberichttext.replace("[Firmennamen]", bericht.getCompany().getCompanyname());
			}else{
				String [] companyList = company.split(",");
				schnupperlehrberichttext = schnupperlehrberichttext.replace("[Firmennamen]", companyList[0].toString());
			}
			
			// Gender 0 selects the female pronoun; any other value selects the male one.
			if(bericht.getSchnupperkandidat().getGender() == 0){
				schnupperlehrberichttext = schnupperlehrberichttext.replace("[Gender]", LangLoader.getTranslation("femalePronoun"));
			}else{
				schnupperlehrberichttext = schnupperlehrberichttext.replace("[Gender]", LangLoader.getTranslation("malePronoun"));
			}
			
			SchnupperlehrBeschreibungParagraph.add(Utils.makeJava(schnupperlehrberichttext));
			
			Paragraph companyNameParagraph = new Paragraph();
			if(usingNewFOF){
				// A set branch id takes precedence: the branch address is shown instead of the
				// company address.
				if(bericht.getIdFiliale() != 0){
					companyNameParagraph.add(firma	+ ", "
												+ bericht.getFiliale().getAddress() + ", "                                                  
							+ bericht.getFiliale().getOrt().getPlz() + " "
												+ bericht.getFiliale().getOrt().getOrtsname());
				}else{
					companyNameParagraph.add(firma	+ ", "
													+ bericht.getCompany().getAddress() + ", "                                                  
								+ bericht.getCompany().getOrt().getPlz() + " "
													+ bericht.getCompany().getOrt().getOrtsname());
				}
			}else{
				companyNameParagraph.add(company);
		    }
			companyNameParagraph.setFont(companyNameFont);
			
			// The three columns of ADMIN_TABLE_WIDTH are reused here, one per signature, so the
			// three cells fill exactly one row.
			PdfPTable signatureTable = new PdfPTable(ADMIN_TABLE_WIDTH);	
			signatureTable.setTotalWidth(document.getPageSize().getWidth());
			// Because the width is not locked, the 100 percent width determines the layout when
			// the table is added.
			signatureTable.setWidthPercentage(100);
			signatureTable.setSpacingBefore(10);
			signatureTable.setSpacingAfter(30);
			
			//create the three signature cells

            PdfPCell firstSignaturePersonNameCell = PDFUtils.createCell(signatur1, false, 0, tableTitleFont, BaseColor.WHITE);
            PdfPCell secondSignaturePersonNameCell = PDFUtils.createCell(signatur2, false, 0, tableTitleFont, BaseColor.WHITE);
            PdfPCell thirdSignaturePersonNameCell = PDFUtils.createCell(signatur3, false, 0, tableTitleFont, BaseColor.WHITE);
            
			signatureTable.addCell(firstSignaturePersonNameCell);
			signatureTable.addCell(secondSignaturePersonNameCell);
			signatureTable.addCell(thirdSignaturePersonNameCell);
			
            // Relative widths: the content takes 80 percent and the vertical bar 20 percent.
            PdfPTable contentAndBarTable = new PdfPTable(TITLE_PAGE_WIDTH);
            contentAndBarTable.setTotalWidth(document.getPageSize().getWidth());
            contentAndBarTable.setWidthPercentage(100);
            
            PdfPCell contentCell = new PdfPCell();
            contentCell.setBorder(0);
            contentCell.addElement(dateLocationParagraph);
            contentCell.addElement(verificationParagraph);
            contentCell.addElement(titleParagraph);
            contentCell.addElement(SchnupperlehrBeschreibungParagraph);
            contentCell.addElement(companyNameParagraph);
            contentCell.addElement(signatureTable);
            PdfPCell barCell = PDFUtils.createCell("Schnupperlehrbestätigung", false, 1, verificationBarFont, BaseColor.LIGHT_GRAY);
            // Rotated by 90 degrees so the label runs vertically along the bar.
            barCell.setRotation(90);
            contentAndBarTable.addCell(contentCell);
            contentAndBarTable.addCell(barCell);	
		
            document.add(contentAndBarTable);
            // The following sections therefore start on the second page.
            document.newPage();
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, SchnupperlehrberichtGenerator.class, "Es wurde eine DocumentException geworfen! möglicherweise war das document noch nicht geöffnet, oder schon geschlossen!",documentException);
			// Rethrown after logging; createPDF catches it and returns the fallback file.
			throw documentException;
		}

	}
	
	/**
	 * <code>getCity</code> gibt bei neuem FOF den Ort der Filiale (oder sonst der Firma) zurueck,
	 * andernfalls das letzte Wort der Firmenangabe.
	 * @return String
	 */
	private String getCity(){
		
		String location = "";
		
		if(usingNewFOF){
			if(bericht.getIdFiliale() != 0){
				location = bericht.getFiliale().getOrt().getOrtsname();
			}else{
				location = bericht.getCompany().getOrt().getOrtsname();
			}
			
		} else {
			try{
				// The last space-separated word is taken as the city, e.g. "Muster AG Bern" gives
				// "Bern". Without a space, lastIndexOf returns -1, so the whole text is used.
				location = company.substring(company.lastIndexOf(" ")+1);
			} catch(IndexOutOfBoundsException e){
				
			}
		}
		
		return location;
	}

	/**
	 * <code>generateAdministrationDataTable</code> erzeugt die Tabelle mit den Administrativen Daten
	 */
	private void generateAdministrationDataTable(){
		try {
			Paragraph title = new Paragraph(LangLoader.getTranslation("personalData"),chapterTextFont);
			PdfPTable administrationDataTable = new PdfPTable(ADMIN_TABLE_WIDTH);
			administrationDataTable.setTotalWidth(document.getPageSize().getWidth());
			administrationDataTable.setWidthPercentage(100);
			administrationDataTable.setSpacingBefore(10);
			administrationDataTable.setSpacingAfter(30);
			//create the title cells
			PdfPCell titleNameCell = PDFUtils.createCell(LangLoader.getTranslation("names"), true, 0, tableTitleFont, BACKGROUND_COLOR_LIGHT_BLUE);
			PdfPCell titleProfessionCell = PDFUtils.createCell(LangLoader.getTranslation("professionAndSpecialization"), true, 0, tableTitleFont, BACKGROUND_COLOR_LIGHT_BLUE);
			PdfPCell titleCompanyAndDatesCell = PDFUtils.createCell(LangLoader.getTranslation("companyAndDates") ,true, 0, tableTitleFont, BACKGROUND_COLOR_LIGHT_BLUE);
			PdfPCell titleAdvisorCell = PDFUtils.createCell(LangLoader.getTranslation("advisedBy"), true, 0, tableTitleFont, BACKGROUND_COLOR_LIGHT_BLUE);
			
			PdfPCell nameCell = PDFUtils.createCell(candidate.getNames(), true, 1, tableTextFont, BaseColor.WHITE);
			PdfPCell professionCell = PDFUtils.createCell(profession.getName(), true, 1, tableTextFont, BaseColor.WHITE);
			PdfPCell specializationCell = PDFUtils.createCell(fachrichtung.getName(), true, 1, tableTextFont, BaseColor.WHITE);
			
			PdfPCell companyCell = PDFUtils.createCell(getCompanyAndLocation(),true, 1, tableTextFont, BaseColor.WHITE);
			PdfPCell datesCell = PDFUtils.createCell(schnupperPeriod,true, 1, tableTextFont, BaseColor.WHITE);			
			PdfPCell advisorCell = PDFUtils.createCell(advisor, true, 1, tableTextFont, BaseColor.WHITE);
			
			
			PdfPCell spaceholder = PDFUtils.createSpaceCell(true);
			
			// Twelve cells in three columns give four complete rows. iText drops an incomplete
			// last row, so the cell count must stay a multiple of three.
			administrationDataTable.addCell(titleNameCell);
			administrationDataTable.addCell(nameCell);
			// The same placeholder cell can be added twice because addCell copies the cell.
			administrationDataTable.addCell(spaceholder);
			
			administrationDataTable.addCell(titleProfessionCell);
			administrationDataTable.addCell(professionCell);
			administrationDataTable.addCell(specializationCell);
			
			administrationDataTable.addCell(titleCompanyAndDatesCell);
			administrationDataTable.addCell(companyCell);
			administrationDataTable.addCell(datesCell);
			
			administrationDataTable.addCell(titleAdvisorCell);
			administrationDataTable.addCell(advisorCell);
			administrationDataTable.addCell(spaceholder);
			
			document.add(title);
			document.add(administrationDataTable);
			
		} catch (DocumentException exc) {
			exc.printStackTrace();
		}
	}
	
	
	/**
	 * <code> getCompanyAndLocation </code> ist fuer den neuen FOF zustaendig.
	 * 
	 * @return String
	 */
	private String getCompanyAndLocation(){
		String companyAndLocation = "";
		
		if(usingNewFOF){
			if(bericht.getIdFiliale() != 0){
				
				companyAndLocation = firma	+ ", "
											+ bericht.getFiliale().getAddress() + ", "                                                  
						+ bericht.getFiliale().getOrt().getPlz() + " "
											+ bericht.getFiliale().getOrt().getOrtsname();
			}else{
				companyAndLocation = firma	+ ", "
												+ bericht.getCompany().getAddress() + ", "                                                  
							+ bericht.getCompany().getOrt().getPlz() + " "
													+ bericht.getCompany().getOrt().getOrtsname();
			}
			
		} else {
			companyAndLocation = company;
		}
		return companyAndLocation;
	}

	/**
	 * <code>generateBeurteilungen</code> greift sich von einem 2 Dimensionalen String Array die Kriterien für die
	 * Beurteilung heraus, und generiert daraus vier Tabellen.
	 * Diese Tabellen werden dann zur Hauptseite hinzugef&uuml;gt
	 */
	private void generateBeurteilungen(){
		try {
			Paragraph title = new Paragraph(LangLoader.getTranslation("rating"),chapterTextFont);
			document.add(title);
			// One table per criteria group; ALL_KRITERIEN[i] holds the String[] rows of group i.
			for(int i = 0; i<ALL_KRITERIEN_TITLES.length; i++ ){				
				String titleSingleBeurteilung = ALL_KRITERIEN_TITLES[i];
				char[] beurteilungsCode = codes.get(i);
				Object[] beurteilungsKriterien = (Object[]) ALL_KRITERIEN[i];
				PdfPTable singleBeurteilungTable = generateSingleBeurteilung(titleSingleBeurteilung, beurteilungsCode, beurteilungsKriterien);
					
				document.add(singleBeurteilungTable);
			} 
				
				
		} catch (Exception exc){
			exc.printStackTrace();
		}

	}
		


	
	/**
	 * <code>generateSingleBeurteilung</code> generiert die Tabelle einer Beurteilung
	 * 
	 * @param titleSingleBeurteilung
	 * @param beurteilungsCode
	 * @param beurteilungsKriterien
	 * @return PdfPTable - die fertige Tabelle einer Beurteilung
	 */
	private PdfPTable generateSingleBeurteilung(String titleSingleBeurteilung, char[] beurteilungsCode, Object[] beurteilungsKriterien){

		PdfPTable singleBeurteilungTable = new PdfPTable(BEURTEILUNG_TABLE_WIDTH);
		singleBeurteilungTable.setWidthPercentage(100);
		singleBeurteilungTable.setSpacingBefore(10);
		singleBeurteilungTable.setSpacingAfter(30);
		
		PdfPCell titleCell = PDFUtils.createCell(LangLoader.getTranslation(titleSingleBeurteilung), true, 0, tableTitleFont, BACKGROUND_COLOR_LIGHT_BLUE);
		PdfPCell spaceholderCell = PDFUtils.createSpaceCell(true);
		
		//create valuation cells
		PdfPTable valuationIndexTable = new PdfPTable(4);
		
		PdfPCell cellPlusPlus = PDFUtils.createCell("+ +", true, 1, tableTitleFont, BACKGROUND_WHITE);
		PdfPCell cellPlus = PDFUtils.createCell("+", true, 1, tableTitleFont, BACKGROUND_WHITE);
		PdfPCell cellMinus = PDFUtils.createCell("–", true, 1, tableTitleFont, BACKGROUND_WHITE); //NOTE: – is not a -
		PdfPCell cellMinusMinus = PDFUtils.createCell("– –", true, 1, tableTitleFont, BACKGROUND_WHITE); //NOTE: – is not a -
		
		valuationIndexTable.addCell(cellPlusPlus);
		valuationIndexTable.addCell(cellPlus);
		valuationIndexTable.addCell(cellMinus);
		valuationIndexTable.addCell(cellMinusMinus);
		
		PdfPCell valuationCell = new PdfPCell(valuationIndexTable);
		valuationCell.setBorder(0);
		
		
		singleBeurteilungTable.addCell(titleCell);
		singleBeurteilungTable.addCell(spaceholderCell);
		singleBeurteilungTable.addCell(valuationCell);
		
		for(int i = 0 ; i<beurteilungsKriterien.length; i++){
			// Index 0 of each criterion row is the translation key of its title, and indexes 1 to
			// length-1 are the keys of the possible ratings.
			String[] kriterienRow = (String[])beurteilungsKriterien[i];
			
			String kriteriumTitle = kriterienRow[0];
			// Each rating code holds one decimal digit per criterion row, in row order; '0' means
			// no rating, and digit n picks kriterienRow[n]. For example, code "2031" selects the
			// second rating text of row one and leaves row two unrated. A non-digit character, or
			// a code shorter than the row count, throws, which aborts all remaining rating tables
			// in generateBeurteilungen.
			int selection = Integer.parseInt(beurteilungsCode[i]+"");
			
			String selectedBeurteilung = "";
			
			if(selection == 0){
				// "notSelected" is itself used as a translation key in the cell below.
				selectedBeurteilung = "notSelected";
			} else {
				selectedBeurteilung = kriterienRow[selection];
			}
			
			
			PdfPCell titleKriteriumCell = PDFUtils.createCell(LangLoader.getTranslation(kriteriumTitle), true, 0, tableTextFont, BaseColor.WHITE);
			PdfPCell selectedKriteriumCell = PDFUtils.createCell(LangLoader.getTranslation(selectedBeurteilung), true, 0, tableTextFont, BaseColor.WHITE);
			
			
			singleBeurteilungTable.addCell(titleKriteriumCell);
			singleBeurteilungTable.addCell(selectedKriteriumCell);
			
			// A failed graph is replaced by an empty cell so the row still gets its third cell;
			// otherwise the three-column table would shift all following cells.
			try{
				PdfPCell kriteriumGraph = generateBeurteilungsGraph(selection, kriterienRow);
				singleBeurteilungTable.addCell(kriteriumGraph);
			} catch (Exception exc){
				exc.printStackTrace();
				singleBeurteilungTable.addCell(PDFUtils.createSpaceCell(true));
			}
			
		}		
		
		return singleBeurteilungTable;
	}
	

	/**
	 * <code>generateBeurteilungsGraph</code> erzeugt fuer jede moegliche Beurteilung eine Zelle
	 * und hebt die ausgesuchte Beurteilung farblich hervor.
	 *  
	 * @param selection
	 * @param kriterienRow
	 * @return PdfPCell - farblich hervorgehobene Graphik
	 * @throws Exception
	 */
	private PdfPCell generateBeurteilungsGraph(int selection, String[] kriterienRow) throws Exception{
		
		// One column per possible rating, so a row with a title and four ratings gives a
		// four-column graph.
		PdfPTable graphTable = new PdfPTable(kriterienRow.length-1);
		for(int i = 1; i<=kriterienRow.length-1; i++){			
			if(selection == i){
				// The selected rating is marked with brackets and the red graph font; all others
				// use the normal table font.
				PdfPCell cell = PDFUtils.createCell("[" + Utils.getBewertungForNumber(selection) + "]", true, 1, graphTextFont, BACKGROUND_COLOR_LIGHT_BLUE);
				graphTable.addCell(cell);
				cell.setFixedHeight(0.2f);
			} else {
				PdfPCell cell = PDFUtils.createCell(Utils.getBewertungForNumber(i), true, 1, tableTextFont, BACKGROUND_COLOR_LIGHT_BLUE);
				graphTable.addCell(cell);
				cell.setFixedHeight(0.2f);
			}
		}
		
		PdfPCell graphCell = new PdfPCell(graphTable);
		graphCell.setBorder(0);
		
		return graphCell;
	
	}
		

	/**
	 * <code>generateEmpfehlung</code> generiert die Empfehlung auf einer neuen Seite und fuegt sie dem Document bei.
	 * @throws DocumentException
	 */
	private void generateEmpfehlung() throws DocumentException{
		try {				
			// The recommendation always starts on a new page.
			document.newPage();
			PdfPTable tableEmpfehlungen = new PdfPTable(1);
			tableEmpfehlungen.setTotalWidth(document.getPageSize().getWidth());
			tableEmpfehlungen.setWidthPercentage(100);
			
			PdfPCell titleEmpfehlungCell = PDFUtils.createCell(LangLoader.getTranslation("suggestionTitle"), false,0, chapterTextFont, BaseColor.WHITE);
			// The leading line break leaves a blank line below the title.
			PdfPCell empfehlungCell = PDFUtils.createCell("\n" + suggestionTitle,false, 0, normalTextFont, BaseColor.WHITE);
			
			tableEmpfehlungen.addCell(titleEmpfehlungCell);
			tableEmpfehlungen.addCell(empfehlungCell);
			
				document.add(tableEmpfehlungen);
				
			
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN,SchnupperlehrberichtGenerator.class,"Es ist zu einer DocumentException gekommen!" ,documentException);
		}
	}
	/**
	 * <code>generateBemerkungen</code> generiert die Bemerkungen und fuegt diese Tabelle dann dem Document bei.
	 * 
	 * @throws DocumentException
	 */
	private void generateBemerkungen() throws DocumentException{
		
		try{
			// The remarks section is omitted completely when no remark was entered.
			if (observations.length() > 0){
				PdfPTable tableBemerkungen = new PdfPTable(1);
				tableBemerkungen.setTotalWidth(document.getPageSize().getWidth());
				tableBemerkungen.setWidthPercentage(100);
				tableBemerkungen.setSpacingBefore(30);
				
				PdfPCell titleBemerkungenCell = PDFUtils.createCell(LangLoader.getTranslation("remarks"), false,0, chapterTextFont, BaseColor.WHITE);
				PdfPCell bemerkungenCell = PDFUtils.createCell("\n" + observations,false, 0, normalTextFont, BaseColor.WHITE);
				
				tableBemerkungen.addCell(titleBemerkungenCell);
				tableBemerkungen.addCell(bemerkungenCell);
				tableBemerkungen.setSpacingAfter(30);
				
				document.add(tableBemerkungen);
			}
		} catch (DocumentException documentException){
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", documentException);
		}
		
	}
	
	/**
	 * <code>generateSignatur</code> generiert die Frage, ob die Feedbackitems von der Stelle als auch von dem Kandidaten bestaetigt werden
	 * @throws DocumentException
	 */
	private void generateSignatur() throws DocumentException{
		try{
			PdfPTable signatureTable = new PdfPTable(SIGN_TABLE_WIDTH);
		    signatureTable.setTotalWidth(document.getPageSize().getWidth());
		    signatureTable.setWidthPercentage(100);
		    
		    //titles
		    PdfPCell titleFeedbackQuestionCell = PDFUtils.createCell(LangLoader.getTranslation("feedbackWithCandidate"), false,0, normalTextFont, BaseColor.WHITE);
		    PdfPCell titleDateAndSignsCell = PDFUtils.createCell(LangLoader.getTranslation("dateAndSign"), false,0, normalTextFont, BaseColor.WHITE);
		    PdfPCell titleInstructorSignCell = PDFUtils.createCell(LangLoader.getTranslation("instructorSign"), false,0, normalTextFont, BaseColor.WHITE);
		    // The candidate name serves as the label of the second signature column.
		    PdfPCell titleCandidateSignCell = PDFUtils.createCell(candidate.getNames(), false,1, normalTextFont, BaseColor.WHITE);
		    
		    PdfPCell spaceholderLine = PDFUtils.createSpaceCell(true);
		    
		    //inputs
		    PdfPCell dateCell = PDFUtils.createCell(Utils.getDate(), false,1, normalTextFont, BaseColor.WHITE);
		    // The letters "O" serve as boxes to tick by hand.
		    PdfPCell yesNoCell = PDFUtils.createCell("O "+LangLoader.getTranslation("yes")+"   O "+LangLoader.getTranslation("no"), false, 1, normalTextFont, BaseColor.WHITE);
		    titleFeedbackQuestionCell.setPaddingTop(30);
		    yesNoCell.setPaddingTop(30);
		    titleDateAndSignsCell.setPaddingTop(30);
		    dateCell.setPaddingTop(30);
		    spaceholderLine.setPadding(20);
		    //add cells to Table
		    signatureTable.addCell(titleFeedbackQuestionCell);
		    signatureTable.addCell(yesNoCell);    
		    signatureTable.addCell(titleDateAndSignsCell);
		    signatureTable.addCell(dateCell);  
		    signatureTable.addCell(titleInstructorSignCell);
		    signatureTable.addCell(titleCandidateSignCell);
		    signatureTable.addCell(spaceholderLine);
		    signatureTable.addCell(spaceholderLine);
		    
			document.add(signatureTable);			
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),"Es ist zu einem Fehler während des generierens gekommen!",documentException);
		}
	}

	public File getGeneratedPDF()  {
		if(generatedPDF != null && generatedPDF.exists()){
			return generatedPDF;
		}else{
			return null;
		}
	}

	@Override
	public void setCodeAuswahl(char[] codeAuswahl) {
	}

	@Override
	public String getCode() {
		return null;
	}

	@Override
	public File start(File path, String type, boolean loadTool) throws PrinterException {
		File file = null;
		try{
			// The appended separator is required because createPDF attaches the file name
			// directly; java.io.File reduces the doubled slash.
			file = createPDF(path.getPath() + "//");
			// The document must be closed before the page numbers are added, since the PDF is only
			// complete on disk after close. addPageNumbers then reads that file, and its result
			// replaces the returned file.
			document.close();
			if (file.isDirectory()) {
				return null;
			}
			file = PDFUtils.addPageNumbers(document, file.getPath(), "|", 1);
			generatedPDF = file;
		} catch (Exception exception) {
			// Any exception is only logged; file stays null if createPDF had already thrown.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim instanzierenh des ConfigXMLDomHandler ist es zu einer Exception gekommen !",exception);
		}
		return file;
	}

}
