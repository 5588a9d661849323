/*
 * Renders one or more observation records into an A4 PDF and returns the written file. A caller
 * builds the printer with the records, a picture flag and the main panel, then calls start. start
 * settles the target file, builds the document with header and footer page events, and hands over
 * to generateDataTable, which adds one table per record and, if enabled, its pictures. The
 * document, writer, record list and fonts live in fields that the constructor and start fill
 * before generateDataTable reads them, so generateDataTable only works once start has opened the
 * document. Page numbers are added through PDFUtils after the document is closed.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.pdf;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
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
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Implements Printer through start and takes layout constants such as ADMIN_TABLE_WIDTH and
 * BACKGROUND_WHITE from PDFConfigs. writer and document hold per-run state, so each call to start
 * replaces them.
 */
public class BeobachtungPDFPrinter implements PDFConfigs, Printer {

    //// pdf file config

    private PdfWriter writer;
    /**
     * Created anew in start with A4 size and margins of 90 left, 28 right, 80 top and 130 bottom;
     * generateDataTable repeats these margin numbers in its picture sizing, so they must change
     * together.
     */
    private Document document;
    /**
     * Never empty after construction. Its order is the order of the tables in the PDF, and its
     * first element decides the footer logo when all records share one apprentice.
     */
    private Vector<Beobachtung> beobachtungen;
    /**
     * Read only when the records belong to different apprentices, to reach the logged-in account's
     * person, whose branch or company supplies the footer logo.
     */
    private BeobachtungMainPanel mainPanel;

    //// text config
    private Font tableTextFont;
    private Font normalTextFont;
    /**
     * Used only for the bracketed letter that marks the chosen rating, so the selected grade
     * stands out from the three plain letters in tableTextFont.
     */
    private Font graphTextFont;

    //// logic config
    private boolean printPictures;

    /**
     * <p>creates the Printer-object.
     * <br>
     * <br>supports only Beobachtung-objects. if you would like to print other objects, more constructors are required.
     * <br>----------                     
     * <br>REQUIRES:
     * <br>-true if the bilder should be printed.                
     * <br>-a vector of Beobachtungen.
     * <br>-the beobachtungsUebersichts_MainPanel where the Beobachtungen are on view.     
     * <br>
     *
     * @param printPictures
     * @param beobachtungen
     */
    public BeobachtungPDFPrinter(boolean printPictures, Vector<Beobachtung> beobachtungen, BeobachtungMainPanel mainPanel) throws NullPointerException {

        // An empty list is reported as a NullPointerException with a message, and a null list also
        // ends in a NullPointerException from the isEmpty call itself. Either way start can rely
        // on at least one record, which its name and header logic depend on.
        if (beobachtungen.isEmpty()) {
            throw new NullPointerException("Beobachtungen darf nicht leer sein.");
        }
        this.beobachtungen = beobachtungen;

        //// logic config
        this.printPictures = printPictures;

        //// other
        this.mainPanel = mainPanel;

        //// text config
        this.tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
        // The title row of each table uses normalTextFont, while every label and value cell uses
        // tableTextFont.
        this.normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
        this.graphTextFont = PDFUtils.getFont(11, 8, BaseColor.RED);
    }

    /**
     * <p>starts the process of creating the document. ::: first the pdf gets created with header, footer and number of pages.
     * <br>then the table with the data and the pictures gets added to the document
     * <br>
     * <br>----------                     
     * <br>REQUIRES:
     * <br>-a File which indicates either where the .pdf should be stored
     * <br>or just the directory where the .pdf should be stored               
     * <br>-a String with the file ending used when a file with the generated name already exists
     * <br>-a boolean (not used)
     * <br>
     * <br>----------                     
     * <br>RETURNS:
     * <br> the File created.
     */
    @Override
    public File start(File filePath, String type, boolean loadTool) throws PrinterException {
        // Every failure below is logged. All except NullPointerException are then wrapped into a
        // PrinterException with code 0.
        try {
            File pdf = null;

            // Only the configured default folder is created here when it does not exist yet. Any
            // other path that is not a directory, such as a new name chosen via save-as, is the file.
            if (filePath.isDirectory() != true && Utils.getFileType(filePath.getAbsolutePath()).equals("pdf") != true
                    && filePath.equals(new File(ConfigXMLDomHandler.getInstance().getDefaultPath()))) {
                filePath.mkdirs();
            }
            // A path that is not a directory is taken as the target file itself. When
            // Utils.getFileType does not report "pdf", the ending is appended: "report" becomes
            // "report.pdf", and "report." also becomes "report.pdf" because only "pdf" is added
            // after an existing dot.
            if (filePath.isDirectory() != true) {
                if (Utils.getFileType(filePath.getAbsolutePath()).equals("pdf") != true) {
                    String fileEnding = "pdf";
                    if (!filePath.getAbsolutePath().endsWith(".")) {
                        fileEnding = "." + fileEnding;
                    }
                    filePath = new File(filePath.getAbsolutePath() + fileEnding);
                }
                pdf = filePath;
            } else {

                // A directory gets a generated file name built from translated words and the
                // apprentice name, joined to the directory path.
                String location = filePath.getPath() + "//";

                //// generate file name
                String filename = null;
                // lastName keeps the first record's names, and samePerson turns false as soon as a
                // later record carries different names. With a single record samePerson stays
                // true.
                String lastName = "";
                Boolean samePerson = true;
                for (Beobachtung beobachtung : beobachtungen) {
                    String names = beobachtung.getApprentice().getPerson().getNames();
                    if (lastName == "") {
                        lastName = names;
                    } else {
                        if (!lastName.equals(names)) {
                            samePerson = false;
                        }
                    }
                }
                // Several records of one apprentice give "observations from" plus the name, and
                // records of several apprentices give only "observations". One record gives the
                // singular "observation from" plus the name, each word translated via LangLoader.
                if (beobachtungen.size() > 1 && samePerson == true) {
                    filename = LangLoader.getTranslation("observations") + " " + LangLoader.getTranslation("from") + " " + lastName;
                } else if (beobachtungen.size() > 1) {
                    filename = LangLoader.getTranslation("observations");
                } else if (beobachtungen.size() == 1 && samePerson == true) {
                    filename = LangLoader.getTranslation("observation") + " " + LangLoader.getTranslation("from") + " " + lastName;
                } else {
                    filename = LangLoader.getTranslation("observations");
                }
                String path = location + filename + ".pdf";
                pdf = new File(path);

                // If the generated name is taken, suffixes from (2) upward are tried until no file
                // exists. These candidates use the type parameter as their ending and filePath as
                // parent, so name(2) plus type is tried, then name(3) plus type.
                if (pdf.isFile()) {
                    int incrementer = 2;
                    while (pdf.isFile()) {
                        pdf = new File(filePath, filename + "(" + incrementer + ")" + type);
                        incrementer++;
                    }
                }

            }

            // Margins in points are left, right, top and bottom. The 210 points of top plus bottom
            // margin and the 118 points of the two sides are reused in generateDataTable.
            document = new Document(PageSize.A4, 90, 28, 80, 130);

            // The file is created empty first, so a failure to create it is logged as its own
            // warning before any stream is opened.
            if (!pdf.exists()) {
                try {
                    pdf.createNewFile();
                } catch (IOException ioExc) {
                    DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das PDF-File (oder DaldaDex-Ordner) der Beobachtungen konnte nicht erzeugt werden!", ioExc);
                    throw new PrinterException(ioExc, 0);
                }
            }

            FileOutputStream fOut = new FileOutputStream(pdf);

            // The writer must be bound to the document and the page events registered before
            // document.open, so the header and footer also apply to the first page.
            writer = PdfWriter.getInstance(document, fOut);
            PDFFooter footer = new PDFFooter();

            PDFHeader header;
            String lastName1 = "";
            Boolean samePerson1 = true;
            // The company data holds the companies whose logos the footer may choose from.
            // setHasLogo(true) is set before any logo is picked.
            Company companies = (Company) BasisData.getInstance().getBasisData("COMPANY");
            footer.setHasLogo(true);
            // The same single-apprentice check as for the file name is repeated here to choose the
            // header title and the logo source.
            for (Beobachtung beobachtung : beobachtungen) {
                String names = beobachtung.getApprentice().getPerson().getNames();
                if (lastName1 == "") {
                    lastName1 = names;
                } else {
                    if (!lastName1.equals(names)) {
                        samePerson1 = false;
                    }
                }
            }
            // For records of one apprentice the logo comes from the first record's branch,
            // otherwise its company, where an ID of "-1" counts as absent. If both are absent, the
            // company whose idcompany is "0" supplies the logo through setLogo.
            if (beobachtungen.size() > 1 && samePerson1 == true) {
                header = new PDFHeader(LangLoader.getTranslation("observations") + " " + LangLoader.getTranslation("from") + " " + lastName1);
                if (beobachtungen.get(0).getFiliale() != null && !beobachtungen.get(0).getFiliale().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), beobachtungen.get(0).getFiliale(), document.getPageSize().getWidth());
                } else if (beobachtungen.get(0).getCompany() != null && !beobachtungen.get(0).getCompany().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), beobachtungen.get(0).getCompany(), document.getPageSize().getWidth());
                } else // if no filiale or firma is -1 then take the logo of the company with id 0
                {
                    for (Company company : companies.getObjects()) {
                        if (company.getIdcompany().equals("0")) {
                            footer.setLogo(company, document.getPageSize().getWidth());
                            break;
                        }
                    }
                }
            } else if (beobachtungen.size() > 1) {
                // With several apprentices the logo follows the logged-in person's branch or
                // company instead. When neither is set, no logo is chosen.
                header = new PDFHeader(LangLoader.getTranslation("observations"));
                Person currentUser = mainPanel.getMainFrame().getConnection().getAccount().getPerson();
                if (currentUser.getFiliale() != null && !currentUser.getFiliale().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), currentUser.getFiliale(), document.getPageSize().getWidth());
                } else if (currentUser.getCompany() != null && !currentUser.getCompany().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), currentUser.getCompany(), document.getPageSize().getWidth());
                }
            } else if (beobachtungen.size() == 1 && samePerson1 == true) {
                header = new PDFHeader(LangLoader.getTranslation("observation") + " " + LangLoader.getTranslation("from") + " " + lastName1);
                if (beobachtungen.get(0).getFiliale() != null && !beobachtungen.get(0).getFiliale().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), beobachtungen.get(0).getFiliale(), document.getPageSize().getWidth());
                } else if (beobachtungen.get(0).getCompany() != null && !beobachtungen.get(0).getCompany().getID().equals("-1")) {
                    footer.setFirstAvailableLogo(companies.getObjects(), beobachtungen.get(0).getCompany(), document.getPageSize().getWidth());
                } else // if no filiale or firma is -1 then take the logo of the company with id 0
                {
                    for (Company company : companies.getObjects()) {
                        if (company.getIdcompany().equals("0")) {
                            footer.setLogo(company, document.getPageSize().getWidth());
                            break;
                        }
                    }
                }
            } else {
                header = new PDFHeader(LangLoader.getTranslation("observations"));
            }
            writer.setPageEvent(header);
            writer.setPageEvent(footer);

            document.open();

            ////------------------------ upper table --------------------------------
            generateDataTable();
            ////------------------------ upper table --------------------------------

            document.close();

            // The document must be closed first so the file on disk is complete. The File returned
            // by PDFUtils.addPageNumbers, not the one written above, is what the caller receives.
            pdf = PDFUtils.addPageNumbers(document, pdf.getPath(), "|", 1);

            return pdf;

        } catch (SecurityException secExc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!", secExc);
            throw new PrinterException(secExc, 0);
        } catch (FileNotFoundException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", e);
            throw new PrinterException(e, 0);
        } catch (DocumentException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
            throw new PrinterException(e, 0);
        } catch (NullPointerException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", e);
            throw new PrinterException(e, 0);
        }
    }

    //// whole table generation
    private void generateDataTable() throws DocumentException {
        // For each record in list order, adds a label/value table, then one table per picture when
        // pictures are enabled and present. A DocumentException is logged here and rethrown to
        // start, which wraps it.
        try {

            for (Beobachtung ob : beobachtungen) {

                //// generate cells ----------------------------
                //// header rows cells
                //// beobachtung
                PdfPTable dataTable = new PdfPTable(ADMIN_TABLE_WIDTH);
                // Keep-together asks iText to move the whole table to the next page rather than
                // split it. The total width is set so getTotalHeight can be read after the cells
                // are added, which the portrait picture sizing needs.
                dataTable.setKeepTogether(true);
                dataTable.setTotalWidth(document.getPageSize().getWidth());
                dataTable.setWidthPercentage(100);
                dataTable.setSpacingBefore(10);

                // title and emptyCell form the title row. emptyCell is later reused, with its
                // border cleared, as the filler beside each picture.
                PdfPCell title = PDFUtils.createCell(LangLoader.getTranslation("observation") + " " + ob.getID(), true, 0, normalTextFont, BACKGROUND_WHITE);
                PdfPCell emptyCell = PDFUtils.createCell("", true, 0, normalTextFont, BACKGROUND_WHITE);

                PdfPCell titleNameCell = PDFUtils.createCell(LangLoader.getTranslation("apprentice"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleDateCell = PDFUtils.createCell(LangLoader.getTranslation("timeDate"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleRatingCell = PDFUtils.createCell(LangLoader.getTranslation("rating"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleDescriptionCell = PDFUtils.createCell(LangLoader.getTranslation("description"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleCompetenceCell = PDFUtils.createCell(LangLoader.getTranslation("competence"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleSubCompetenceCell = PDFUtils.createCell(LangLoader.getTranslation("subCompetence"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleCompetenceDeatilCell = PDFUtils.createCell(LangLoader.getTranslation("competenceDetail"), false, 0, tableTextFont, BACKGROUND_WHITE);
                PdfPCell titleAuthorCell = PDFUtils.createCell(LangLoader.getTranslation("author"), false, 0, tableTextFont, BACKGROUND_WHITE);

                PdfPCell nameCell = PDFUtils.createCell(ob.getApprentice().getPerson().getNames(), false, 0, tableTextFont, BACKGROUND_WHITE);
                // The capture date is expected as a dash-separated date, a space and a time, so
                // "YYYY-MM-DD HH:MM:SS" becomes "HH:MM / DD.MM.YYYY". Too few parts or a time
                // shorter than five characters throws. The error is logged as a warning and the
                // fallback text remains.
                String erfassungsdatum = "Das Datum ist nicht bekannt";
                try {
                    String[] erfassungsdatumsplit = ob.getErfassungsdatum().split(" ");
                    String[] datumsplit = erfassungsdatumsplit[0].split("-");
                    erfassungsdatum = erfassungsdatumsplit[1].substring(0, 5) + " / " + datumsplit[2] + "." + datumsplit[1] + "." + datumsplit[0];
                } catch (Exception e) {
                    DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "beim zusammenstellen des Datums und Uhrzeit ist ein Fehler aufgetreten!", e);
                }
                PdfPCell dateCell = PDFUtils.createCell(erfassungsdatum, false, 0, tableTextFont, BACKGROUND_WHITE);

                // All four grade letters are always printed, and the switch replaces only the
                // chosen one with a bracketed red variant. A getBewertungct of 2 yields "A  B  [C]
                // D", and a value outside 0 to 3 leaves all four plain.
                Chunk ratingA = new Chunk("A ", tableTextFont);
                Chunk ratingB = new Chunk(" B ", tableTextFont);
                Chunk ratingC = new Chunk(" C ", tableTextFont);
                Chunk ratingD = new Chunk(" D", tableTextFont);
                PdfPCell ratingCell = PDFUtils.createCell("", false, 0, tableTextFont, BACKGROUND_WHITE);
                switch (ob.getBewertungct()) {
                    case 0: {
                        ratingA = new Chunk("[A] ", graphTextFont);
                        break;
                    } // A
                    case 1: {
                        ratingB = new Chunk(" [B] ", graphTextFont);
                        break;
                    } // B
                    case 2: {
                        ratingC = new Chunk(" [C] ", graphTextFont);
                        break;
                    } // C
                    case 3: {
                        ratingD = new Chunk(" [D]", graphTextFont);
                        break;
                    } // D
                }
                Phrase phraseRating = new Phrase();
                phraseRating.add(ratingA);
                phraseRating.add(ratingB);
                phraseRating.add(ratingC);
                phraseRating.add(ratingD);
                ratingCell.setPhrase(phraseRating);

                PdfPCell descriptionCell = PDFUtils.createCell(ob.getBeobachtungstext(), false, 0, tableTextFont, BACKGROUND_WHITE);

                PdfPCell competenceCell, subCompetenceCell, competenceDeatilCell;
                // A competence detail counts only when present and its ID is not 0. Then
                // competence and sub-competence are read through the detail; otherwise they come
                // from the record's own sub-competence and the detail cell shows "-".
                if (ob.getKompetenzDetail() != null && ob.getIdkompetenzdetail() != 0) {
                    competenceCell = PDFUtils.createCell(ob.getKompetenzDetail().getUnterkompetenz().getKompetenz().getKompetenzname(), false, 0, tableTextFont, BACKGROUND_WHITE);
                    subCompetenceCell = PDFUtils.createCell(ob.getKompetenzDetail().getUnterkompetenz().getUnterkompetenzname(), false, 0, tableTextFont, BACKGROUND_WHITE);
                    competenceDeatilCell = PDFUtils.createCell(ob.getKompetenzDetail().getKompetenzdetailname(), false, 0, tableTextFont, BACKGROUND_WHITE);
                } else {
                    competenceCell = PDFUtils.createCell(ob.getUnterkompetenz().getKompetenz().getKompetenzname(), false, 0, tableTextFont, BACKGROUND_WHITE);
                    subCompetenceCell = PDFUtils.createCell(ob.getUnterkompetenz().getUnterkompetenzname(), false, 0, tableTextFont, BACKGROUND_WHITE);
                    competenceDeatilCell = PDFUtils.createCell("-", false, 0, tableTextFont, BACKGROUND_WHITE);
                }

                PdfPCell authorCell = PDFUtils.createCell(ob.getAuthor().getNames(), false, 0, tableTextFont, BACKGROUND_WHITE);

                //// generate cells ---------------------------- 
                //// add header rows cells
                dataTable.addCell(title);
                dataTable.addCell(emptyCell);

                dataTable.addCell(titleNameCell);
                dataTable.addCell(nameCell);
                dataTable.addCell(titleDateCell);
                dataTable.addCell(dateCell);
                dataTable.addCell(titleRatingCell);
                dataTable.addCell(ratingCell);
                dataTable.addCell(titleDescriptionCell);
                dataTable.addCell(descriptionCell);
                dataTable.addCell(titleCompetenceCell);
                dataTable.addCell(competenceCell);
                dataTable.addCell(titleSubCompetenceCell);
                dataTable.addCell(subCompetenceCell);
                dataTable.addCell(titleCompetenceDeatilCell);
                dataTable.addCell(competenceDeatilCell);
                dataTable.addCell(titleAuthorCell);
                dataTable.addCell(authorCell);
                //// add header rows cells
                document.add(dataTable);

                //// add Beobachtungsbild
                float totalTableHeight = dataTable.getTotalHeight();
                // Pictures are added only when printPictures is true and the record has at least
                // one picture.
                if (printPictures && !ob.getAllBeobachtungsbilder().isEmpty()) {
                    emptyCell.setBorder(0);
                    for (Beobachtungsbild beobachtungsbild : ob.getAllBeobachtungsbilder()) {
                        try {
                            // Picture bytes that cannot be read as an image raise an IOException.
                            // It is logged, and the remaining pictures are still added.
                            Image image = Image.getInstance(beobachtungsbild.getBildBytes());
                            float imageCellHeight = 0;
                            float imageCellWidth = 0;
                            float imageCellWidthPercentage = 100;
                            float imageCellEmpty = 0;

                            // With A4 at 595 by 842 points, this gives 477 points of usable width
                            // and 632 points of usable height.
                            float pageWidthNoMargin = document.getPageSize().getWidth() - 90 - 28;
                            // page height without the top and bottom margins
                            float pageHeightNoMargin = document.getPageSize().getHeight() - 210;

                            // portrait images are scaled to fit the remaining page height below the table
                            if (image.getHeight() > image.getWidth()) {
                                // For example, a table 200 points high leaves 632 - 220 = 412
                                // points of height. A 300 by 600 picture then gets 206 points of
                                // width, about 43.2 percent of the 477-point width, and the filler
                                // column takes the other 56.8 percent. Landscape and square
                                // pictures keep the columns at 100 and 0.
                                imageCellHeight = pageHeightNoMargin - (totalTableHeight + 20);
                                imageCellWidth = (image.getWidth() / image.getHeight()) * imageCellHeight;
                                imageCellWidthPercentage = (100 / pageWidthNoMargin) * imageCellWidth;
                                imageCellEmpty = 100 - imageCellWidthPercentage;
                            }
                            // The two relative widths split the row between the picture cell and
                            // the borderless filler cell.
                            float[] imageTableSize = {imageCellWidthPercentage, imageCellEmpty};
                            PdfPTable imageTable = new PdfPTable(imageTableSize);
                            imageTable.setKeepTogether(true);
                            imageTable.setTotalWidth(document.getPageSize().getWidth());
                            imageTable.setWidthPercentage(100);
                            PdfPCell imageCell = new PdfPCell(image);
                            imageCell.setPadding(0);
                            imageCell.setPaddingTop(10);
                            imageCell.setBorder(0);
                            imageTable.addCell(imageCell);
                            imageTable.addCell(emptyCell);

                            document.add(imageTable);
                        } catch (MalformedURLException e) {
                            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "beim erstellen eines Bildes für die PDFZelle kam es zu einer MalformedURLException! Dies sollte nie vorkommen da nicht mit einer URL garbeitet wird.", e);
                        } catch (IOException e) {
                            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "beim erstellen eines Bildes für die PDFZelle kam es zu einer IOException!", e);
                        }
                    }
                    // The page break follows only a record whose pictures were printed, so the
                    // next record starts on a fresh page. Records without pictures follow each
                    // other on the same page.
                    document.newPage();
                }
            }
        } catch (DocumentException e) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim adden der Tabelle ist es zu einer DocumentException gekommen.", e);
            throw e;
        }
    }
    ////---------------------------------------- upper table end --------------------------------------------	
}
