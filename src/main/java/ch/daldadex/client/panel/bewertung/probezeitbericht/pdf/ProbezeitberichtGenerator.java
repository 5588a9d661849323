/*
 * Builds a trial-period report as an A4 PDF from a Probezeitbericht and writes it into a folder
 * given to start, the Printer entry point. The constructor turns the report's conclusion code into
 * translated text and prepares the fonts that every section shares. start calls createPDF, which
 * creates the file, binds a PdfWriter with header and footer page events, opens the document and
 * appends the sections in a fixed order. start then closes the document and hands the file to
 * PDFUtils.addPageNumbers, whose result is returned. The document and writer fields are set by
 * createPDF and read by every generate method, so those methods only work while that document is
 * open.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.pdf;

import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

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

import org.apache.log4j.Priority;

public class ProbezeitberichtGenerator implements PDFConfigs,Printer {

    /**
     * Bound to the current document inside createPDF; the header and footer page events are
     * registered on it.
     */
    private PdfWriter writer;
    /**
     * A new Document is created on each createPDF call; the generate methods add to it, and start
     * closes it once createPDF returns.
     */
    private Document document;

    private Font tableTextFont;
    private Font tableTitleFont;
    private Font normalTextFont;
    private Font conclusionTextFont;
    /**
     * getGeneratedPDF reads this field and returns null unless it holds a file that exists on
     * disk.
     */
    private File generatedPDF;
    private Font graphTextFont;
    private Font chapterTextFont;

    private Probezeitbericht trialPeriodReport;
    /**
     * Translated conclusion text, chosen once in the constructor from the report's conclusion
     * code. Only codes 0, 1 and 2 assign a value here.
     */
    private String conclusion;

    /**
     * Maps the conclusion code by translation key: 0 gives "trialFailed", 1 gives "trialPassed"
     * and 2 gives "trialExtended". The report must be non-null, because getConclusion is called on
     * it at once.
     */
    public ProbezeitberichtGenerator(Probezeitbericht trialPeriodReport) {
        this.trialPeriodReport = trialPeriodReport;
        if (this.trialPeriodReport.getConclusion() == 0) {
            this.conclusion = LangLoader.getTranslation("trialFailed");
        } else if (this.trialPeriodReport.getConclusion() == 1) {
            this.conclusion = LangLoader.getTranslation("trialPassed");
        } else if (this.trialPeriodReport.getConclusion() == 2) {
            this.conclusion = LangLoader.getTranslation("trialExtended");
        }

        // Fonts are built once and shared by all section builders. graphTextFont is the only red
        // one, and it is used just for the rating cell that matches the report's score.
        this.tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
        this.graphTextFont = PDFUtils.getFont(11, 8, BaseColor.RED);
        this.tableTitleFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
        this.normalTextFont = PDFUtils.getFont(10, 10, BaseColor.BLACK);
        this.chapterTextFont = PDFUtils.getFont(10, 15, BaseColor.BLACK);
        this.conclusionTextFont = PDFUtils.getFont(11, 15, BaseColor.BLACK);
    }

    /**
     * location is joined directly to the file name, so it must already end with a separator; start
     * appends "//" for this. The document is left open on return, and the caller must close it
     * before the file is complete.
     */
    protected File createPDF(String location) throws IOException, DocumentException {
        try {

            // iText's Document takes the page size and then the left, right, top and bottom
            // margins in points: 90, 28, 60 and 80 here.
            this.document = new Document(PageSize.A4, 90, 28, 60, 80);
            // File name is built from the translated title, the apprentice's names with spaces
            // turned into underscores, and Utils.getPrintDateTime. For example, the names "First
            // Last" give "<title>_First_Last_<datetime>.pdf" inside location.
            String path = location + LangLoader.getTranslation("trialPeriodReport") + "_"
                + this.trialPeriodReport.getApprentice().getPerson().getNames().replace(" ", "_") + "_"
                + Utils.getPrintDateTime() + ".pdf";
            File pdf = new File(path);
            // An existing file at this path is reused and overwritten by the stream below. mkdir
            // creates only the last missing folder level, so if more levels are missing,
            // createNewFile throws the IOException that is logged and rethrown here.
            if (!pdf.exists()) {
                try {
                    if (!pdf.getParentFile().isDirectory()) {
                        pdf.getParentFile().mkdir();
                    }
                    pdf.createNewFile();
                } catch (IOException ioExc) {
                    DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das PDF-File (oder DaldaDex-Ordner) " +
                        "des Probezeitberichts konnte nicht erzeugt werden!", ioExc);
                    throw ioExc;
                }
            }

            // From here on the stream belongs to the PdfWriter and is not closed in this method.
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(pdf);
            } catch (FileNotFoundException fileNotFoundException) {
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das file kann nicht geöffnet " +
                    "werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.", fileNotFoundException);
                throw fileNotFoundException;
            }
            // The writer has to be bound to the document before open, so that the page events are
            // active from the first page on.
            this.writer = PdfWriter.getInstance(this.document, fileOutputStream);
            PDFHeader header = new PDFHeader(LangLoader.getTranslation("trialPeriodReport") + " "
                + this.trialPeriodReport.getApprentice().getPerson().getNames());
            PDFFooter footer = new PDFFooter();
            // In iText a second setPageEvent call does not replace the first handler. Both are
            // kept, so header and footer are drawn on every page.
            this.writer.setPageEvent(header);
            this.writer.setPageEvent(footer);


            // Nothing can be added to an iText Document before open; every generate method below
            // depends on this call.
            this.document.open();

            // The order of these calls is the order of the sections in the PDF.
            // generateFachkompetenzRating also adds the shared "rating" heading, so it must stay
            // first of the four rating methods.
            generateAdministrationDataTable();
            generateOverallImpression();
            generateFachkompetenzRating();
            generateMethodenkompetenzRating();
            generateSozialkompetenzRating();
            generateSelbstkompetenzRating();
            generateConclusion();
            generateComment();
            generateSignatur();
            // Returns the file while the document is still open; start closes it before page
            // numbering.
            return pdf;

        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "beim erstellen des " +
                "Dokuments ist eine DocumentException aufgetretten.", documentException);
            throw documentException;
        } catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "beim erstellen des " +
                "Dokuments ist eine NullPointerException aufgetretten.", nullPointerException);
            throw nullPointerException;
        }

    }

    /**
     * Adds the "personalData" heading and a table of four label/value pairs about the apprentice
     * and the trainer.
     */
    private void generateAdministrationDataTable() throws DocumentException {
        try {
            Paragraph title = new Paragraph(LangLoader.getTranslation("personalData"), this.chapterTextFont);
            PdfPTable administrationDataTable = new PdfPTable(PDFConfigs.ADMIN_TABLE_WIDTH);
            // setTotalWidth alone does not lock the width in iText, so the 100 percent setting
            // below is what counts: the table spans the space between the margins.
            administrationDataTable.setTotalWidth(this.document.getPageSize().getWidth());
            administrationDataTable.setWidthPercentage(100);
            administrationDataTable.setSpacingBefore(10);

            PdfPCell titleNameCell = PDFUtils.createCell(LangLoader.getTranslation("names"), true, 0, this
                .tableTitleFont, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            PdfPCell titleProfessionCell = PDFUtils.createCell(LangLoader.getTranslation("profession"), true, 0, this
                .tableTitleFont, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            PdfPCell titleApprenticeshipStartCell = PDFUtils.createCell(LangLoader.getTranslation("apprenticeshipStart"),
                true, 0,
                this.tableTitleFont, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            PdfPCell titleInstructorCell = PDFUtils.createCell(LangLoader.getTranslation("apprenticeTrainer"), true, 0,
                this.tableTitleFont,
                PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);

            // Each value is read through a chain of getters, and any null link throws a
            // NullPointerException, which createPDF logs and rethrows.
            PdfPCell nameCell = PDFUtils.createCell(this.trialPeriodReport.getApprentice().getPerson().getNames(), true, 0,
                this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            // Profession text joins the Lehrberuf name and the Fachrichtung name with one space,
            // for example "Lehrberuf Fachrichtung".
            PdfPCell professionCell = PDFUtils.createCell(this.trialPeriodReport.getApprentice().getFachrichtung()
                .getLehrberuf().getName() + " " + this.trialPeriodReport.getApprentice().getFachrichtung().getName(),
                true, 0, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell apprenticeshipStartCell = PDFUtils.createCell(Utils.formatDateString(this
                .trialPeriodReport.getApprentice().getVertragsstart()), true, 0, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell instructorCell = PDFUtils.createCell(this.trialPeriodReport.getBerufsbildner().getNames(),
                true, 0, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);

            // Cells fill the table row by row, left to right, so label and value alternate. How
            // they pair up on the page depends on the column layout from
            // PDFConfigs.ADMIN_TABLE_WIDTH.
            administrationDataTable.addCell(titleNameCell);
            administrationDataTable.addCell(nameCell);
            administrationDataTable.addCell(titleProfessionCell);
            administrationDataTable.addCell(professionCell);
            administrationDataTable.addCell(titleApprenticeshipStartCell);
            administrationDataTable.addCell(apprenticeshipStartCell);
            administrationDataTable.addCell(titleInstructorCell);
            administrationDataTable.addCell(instructorCell);

            this.document.add(title);
            this.document.add(administrationDataTable);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der " +
                "Tabelle ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Adds a one-column table with a heading row and the overall-impression text, but only when
     * that text is not empty.
     */
    private void generateOverallImpression() throws DocumentException {
        try {
            // An empty string skips the whole section; a null value would throw here instead of
            // skipping it.
            if (this.trialPeriodReport.getOverallimpression().length() > 0) {
                PdfPTable tableOverallImpression = new PdfPTable(1);
                tableOverallImpression.setTotalWidth(this.document.getPageSize().getWidth());
                tableOverallImpression.setWidthPercentage(100);
                tableOverallImpression.setSpacingBefore(10);

                PdfPCell titleOverallImpressionCell = PDFUtils.createCell(LangLoader
                    .getTranslation("overallImpression"), false, 0, this.chapterTextFont, PDFConfigs.BACKGROUND_WHITE);
                PdfPCell OverallImpressionCell = PDFUtils.createCell(this.trialPeriodReport.getOverallimpression(),
                    false, 0, this.normalTextFont, PDFConfigs.BACKGROUND_WHITE);

                tableOverallImpression.addCell(titleOverallImpressionCell);
                tableOverallImpression.addCell(OverallImpressionCell);

                this.document.add(tableOverallImpression);
            }
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance()
                .log(Priority.WARN, this.getClass(), "Beim adden der Tabelle " +
                "ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Builds the subject-skills rating row and adds the shared rating heading before it. Four
     * scale cells are created in plain black, and the switch then replaces the one that matches
     * the score with a red, bracketed copy.
     */
    private void generateFachkompetenzRating() throws DocumentException {
        try {
            PdfPCell veryGood = PDFUtils.createCell(LangLoader.getTranslation("veryGood"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell good = PDFUtils.createCell(LangLoader.getTranslation("good"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell sufficient = PDFUtils.createCell(LangLoader.getTranslation("sufficient"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell insufficent = PDFUtils.createCell(LangLoader.getTranslation("insufficient"), true, 1, this
                .tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            // Score codes run from 0 for insufficient up to 3 for very good. For example, a score
            // of 2 turns the "good" cell into "[good]" in red. Any value outside 0 to 3 leaves all
            // four cells plain.
            switch (this.trialPeriodReport.getFachkompetenzbewertung()) {
                case 0:
                    insufficent = PDFUtils.createCell("[" + LangLoader.getTranslation("insufficient") + "]", true,
                        1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 1:
                    sufficient = PDFUtils.createCell("[" + LangLoader.getTranslation("sufficient") + "]", true,
                        1, this.graphTextFont, PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 2:
                    good = PDFUtils.createCell("[" + LangLoader.getTranslation("good") + "]", true, 1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 3:
                    veryGood = PDFUtils
                        .createCell("[" + LangLoader.getTranslation("veryGood") + "]", true, 1, this.graphTextFont,
                            PDFConfigs.BACKGROUND_WHITE);
                    break;
                default:
                    break;
            }
            // This heading is added only here, so it appears once above all four competence
            // tables.
            Paragraph titleRating = new Paragraph(LangLoader.getTranslation("rating"), this.chapterTextFont);
            PdfPTable fachkompetenzRatingTable = new PdfPTable(PDFConfigs.RATING_TABLE_WIDTH);
            fachkompetenzRatingTable.setWidthPercentage(100);
            fachkompetenzRatingTable.setSpacingBefore(10);

            PdfPCell titleFachkompetenzCell = PDFUtils.createCell(LangLoader.getTranslation("subjectSkills"), true, 0, this
                .tableTitleFont,
                PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            // The free text goes in as a Paragraph below the table, not as a cell inside it.
            Paragraph textFachkompetenzCell = new Paragraph(
                this.trialPeriodReport.getFachkompetenztext(), this.tableTextFont);
            PdfPCell spaceholderCell = PDFUtils.createSpaceCell(true);

            fachkompetenzRatingTable.addCell(titleFachkompetenzCell);
            fachkompetenzRatingTable.addCell(spaceholderCell);
            // Cells are added best first, so the page shows the scale from very good to
            // insufficient. That is the reverse of the numeric codes in the switch.
            fachkompetenzRatingTable.addCell(veryGood);
            fachkompetenzRatingTable.addCell(good);
            fachkompetenzRatingTable.addCell(sufficient);
            fachkompetenzRatingTable.addCell(insufficent);

            this.document.add(titleRating);
            this.document.add(fachkompetenzRatingTable);
            this.document.add(textFachkompetenzCell);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim adden der Tabelle ist " +
                "es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Same layout as the subject-skills rating, but it reads the methodological score and text and
     * adds no heading.
     */
    private void generateMethodenkompetenzRating() throws DocumentException {

        try {
            PdfPCell veryGood = PDFUtils.createCell(LangLoader.getTranslation("veryGood"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell good = PDFUtils.createCell(LangLoader.getTranslation("good"), true, 1, this.tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            PdfPCell sufficient = PDFUtils.createCell(LangLoader.getTranslation("sufficient"), true, 1, this.tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            PdfPCell insufficent = PDFUtils.createCell(LangLoader.getTranslation("insufficient"), true, 1, this.tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            switch (this.trialPeriodReport.getMethodenkompetenzbewertung()) {
                case 0:
                    insufficent = PDFUtils.createCell("[" + LangLoader.getTranslation("insufficient") + "]", true,
                        1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 1:
                    sufficient = PDFUtils.createCell("[" + LangLoader.getTranslation("sufficient") + "]", true,
                        1, this.graphTextFont, PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 2:
                    good = PDFUtils.createCell("[" + LangLoader.getTranslation("good") + "]", true, 1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 3:
                    veryGood = PDFUtils
                        .createCell("[" + LangLoader.getTranslation("veryGood") + "]", true, 1, this.graphTextFont,
                            PDFConfigs.BACKGROUND_WHITE);
                    break;
                default:
                    break;
            }
            PdfPTable methodenkompetenzRatingTable = new PdfPTable(PDFConfigs.RATING_TABLE_WIDTH);
            methodenkompetenzRatingTable.setWidthPercentage(100);
            methodenkompetenzRatingTable.setSpacingBefore(10);

            PdfPCell titleMethodenkompetenzCell = PDFUtils.createCell(LangLoader.getTranslation("methodologicalSkills"), true,
                0, this.tableTitleFont,
                PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            Paragraph textMethodenkompetenzCell = new Paragraph(
                this.trialPeriodReport.getMethodenkompetenztext(), this.tableTextFont);
            PdfPCell spaceholderCell = PDFUtils.createSpaceCell(true);

            methodenkompetenzRatingTable.addCell(titleMethodenkompetenzCell);
            methodenkompetenzRatingTable.addCell(spaceholderCell);
            methodenkompetenzRatingTable.addCell(veryGood);
            methodenkompetenzRatingTable.addCell(good);
            methodenkompetenzRatingTable.addCell(sufficient);
            methodenkompetenzRatingTable.addCell(insufficent);

            this.document.add(methodenkompetenzRatingTable);
            this.document.add(textMethodenkompetenzCell);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim adden der Tabelle ist " +
                "es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Same layout as the subject-skills rating, for the social-skills score and text, with no
     * heading.
     */
    private void generateSozialkompetenzRating() throws DocumentException {
        try {
            PdfPCell veryGood = PDFUtils.createCell(LangLoader.getTranslation("veryGood"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell good = PDFUtils.createCell(LangLoader.getTranslation("good"), true, 1, this.tableTextFont, PDFConfigs
                .BACKGROUND_WHITE);
            PdfPCell sufficient = PDFUtils.createCell(LangLoader.getTranslation("sufficient"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell insufficent = PDFUtils.createCell(LangLoader.getTranslation("insufficient"), true, 1, this
                .tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            switch (this.trialPeriodReport.getSozialkompetenzbewertung()) {
                case 0:
                    insufficent = PDFUtils.createCell("[" + LangLoader.getTranslation("insufficient") + "]", true,
                        1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 1:
                    sufficient = PDFUtils.createCell("[" + LangLoader.getTranslation("sufficient") + "]", true,
                        1, this.graphTextFont, PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 2:
                    good = PDFUtils.createCell("[" + LangLoader.getTranslation("good") + "]", true, 1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 3:
                    veryGood = PDFUtils
                        .createCell("[" + LangLoader.getTranslation("veryGood") + "]", true, 1, this.graphTextFont
                            , PDFConfigs.BACKGROUND_WHITE);
                    break;
                default:
                    break;
            }
            PdfPTable sozialkompetenzRatingTable = new PdfPTable(PDFConfigs.RATING_TABLE_WIDTH);
            sozialkompetenzRatingTable.setWidthPercentage(100);
            sozialkompetenzRatingTable.setSpacingBefore(10);

            PdfPCell titleSozialkompetenzCell = PDFUtils.createCell(LangLoader.getTranslation("socialSkills"), true, 0, this
                .tableTitleFont, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            Paragraph textSozialkompetenzCell = new Paragraph(
                this.trialPeriodReport.getSozialkompetenztext(), this.tableTextFont);
            PdfPCell spaceholderCell = PDFUtils.createSpaceCell(true);

            sozialkompetenzRatingTable.addCell(titleSozialkompetenzCell);
            sozialkompetenzRatingTable.addCell(spaceholderCell);
            sozialkompetenzRatingTable.addCell(veryGood);
            sozialkompetenzRatingTable.addCell(good);
            sozialkompetenzRatingTable.addCell(sufficient);
            sozialkompetenzRatingTable.addCell(insufficent);

            this.document.add(sozialkompetenzRatingTable);
            this.document.add(textSozialkompetenzCell);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance()
                .log(Priority.WARN, this.getClass(), "Beim adden der Tabelle " +
                "ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Same layout as the subject-skills rating, for the self-competence score and text, with no
     * heading.
     */
    private void generateSelbstkompetenzRating() throws DocumentException {
        try {
            PdfPCell veryGood = PDFUtils.createCell(LangLoader.getTranslation("veryGood"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell good = PDFUtils.createCell(LangLoader.getTranslation("good"), true, 1, this.tableTextFont, PDFConfigs
                .BACKGROUND_WHITE);
            PdfPCell sufficient = PDFUtils.createCell(LangLoader.getTranslation("sufficient"), true, 1, this.tableTextFont,
                PDFConfigs.BACKGROUND_WHITE);
            PdfPCell insufficent = PDFUtils.createCell(LangLoader.getTranslation("insufficient"), true, 1, this
                .tableTextFont, PDFConfigs.BACKGROUND_WHITE);
            switch (this.trialPeriodReport.getSelbstkompetenzbewertung()) {
                case 0:
                    insufficent = PDFUtils.createCell("[" + LangLoader.getTranslation("insufficient") + "]", true,
                        1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 1:
                    sufficient = PDFUtils.createCell("[" + LangLoader.getTranslation("sufficient") + "]", true,
                        1, this.graphTextFont, PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 2:
                    good = PDFUtils.createCell("[" + LangLoader.getTranslation("good") + "]", true, 1, this.graphTextFont,
                        PDFConfigs.BACKGROUND_WHITE);
                    break;
                case 3:
                    veryGood = PDFUtils
                        .createCell("[" + LangLoader.getTranslation("veryGood") + "]", true, 1, this.graphTextFont
                            , PDFConfigs.BACKGROUND_WHITE);
                    break;
                default:
                    break;
            }
            PdfPTable selbstkompetenzRatingTable = new PdfPTable(PDFConfigs.RATING_TABLE_WIDTH);
            selbstkompetenzRatingTable.setWidthPercentage(100);
            selbstkompetenzRatingTable.setSpacingBefore(10);

            PdfPCell titleSelbstkompetenzCell = PDFUtils.createCell(LangLoader.getTranslation("selfCompetence"), true, 0, this
                .tableTitleFont, PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            Paragraph textSelbstkompetenzCell = new Paragraph(
                this.trialPeriodReport.getSelbstkompetenztext(), this.tableTextFont);
            PdfPCell spaceholderCell = PDFUtils.createSpaceCell(true);

            selbstkompetenzRatingTable.addCell(titleSelbstkompetenzCell);
            selbstkompetenzRatingTable.addCell(spaceholderCell);
            selbstkompetenzRatingTable.addCell(veryGood);
            selbstkompetenzRatingTable.addCell(good);
            selbstkompetenzRatingTable.addCell(sufficient);
            selbstkompetenzRatingTable.addCell(insufficent);

            this.document.add(selbstkompetenzRatingTable);
            this.document.add(textSelbstkompetenzCell);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance()
                .log(Priority.WARN, this.getClass(), "Beim adden der Tabelle " +
                "ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Adds a one-column table with a single row in the larger conclusion font: the translated
     * "conclusion" label, a colon and the text chosen in the constructor.
     */
    private void generateConclusion() throws DocumentException {
        try {
            PdfPTable tableConclusion = new PdfPTable(1);
            tableConclusion.setTotalWidth(this.document.getPageSize().getWidth());
            tableConclusion.setWidthPercentage(100);
            tableConclusion.setSpacingBefore(10);

            PdfPCell titleConclusionCell = PDFUtils.createCell(LangLoader.getTranslation("conclusion") + ": "
                + this.conclusion, false, 0, this.conclusionTextFont, PDFConfigs.BACKGROUND_WHITE);

            tableConclusion.addCell(titleConclusionCell);

            this.document.add(tableConclusion);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim adden der Tabelle " +
                "ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Adds the remarks section only when the comment text is not empty; a null comment would throw
     * instead of skipping it.
     */
    private void generateComment() throws DocumentException {
        try {
            if (this.trialPeriodReport.getComment().length() > 0) {
                PdfPTable tableComment = new PdfPTable(1);
                tableComment.setTotalWidth(this.document.getPageSize().getWidth());
                tableComment.setWidthPercentage(100);
                tableComment.setSpacingBefore(10);


                PdfPCell titleCommentCell = PDFUtils.createCell(LangLoader.getTranslation("remarks"), false, 0,
                    this.chapterTextFont, PDFConfigs.BACKGROUND_WHITE);
                PdfPCell commentCell = PDFUtils.createCell(this.trialPeriodReport.getComment(), false, 0,
                    this.normalTextFont, PDFConfigs.BACKGROUND_WHITE);

                tableComment.addCell(titleCommentCell);
                tableComment.addCell(commentCell);

                this.document.add(tableComment);
            }
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim adden der Tabelle " +
                "ist es zu einer DocumentException gekommen.", documentException);
            throw documentException;
        }
    }

    /**
     * Builds the signature block as three groups of three cells: the role titles, blank cells with
     * room to sign, and "dateAndSign" labels. With three columns, each group fills one row.
     */
    private void generateSignatur() throws DocumentException {
        try {
            PdfPTable signatureTable = new PdfPTable(PDFConfigs.SIGN_TABLE_WIDTH);
            signatureTable.setTotalWidth(this.document.getPageSize().getWidth());
            signatureTable.setWidthPercentage(100);
            // Larger spacing before this table than the 10 used elsewhere sets the signatures
            // apart from the remarks above.
            signatureTable.setSpacingBefore(30);

            PdfPCell titleInstructorSignCell = PDFUtils
                .createCell(LangLoader.getTranslation("apprenticeTrainer"), true, 1, this.normalTextFont,
                    PDFConfigs.BACKGROUND_WHITE);
            PdfPCell titleApprenticeSignCell = PDFUtils
                .createCell(LangLoader.getTranslation("apprentice"), true, 1,
                    this.normalTextFont, PDFConfigs.BACKGROUND_WHITE);
            PdfPCell titleRepresentationCell = PDFUtils
                .createCell(LangLoader.getTranslation("representation"), true, 1,
                    this.normalTextFont,
                    PDFConfigs.BACKGROUND_WHITE);

            // One blank cell object is used for all three signing fields; its padding is set
            // before it is first added.
            PdfPCell spaceholderCell = PDFUtils
                .createCell("", false, 1, this.normalTextFont,
                    PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            PdfPCell dateSignCell = PDFUtils.createCell(LangLoader.getTranslation("dateAndSign"), true, 1, this.tableTextFont
                , PDFConfigs.BACKGROUND_COLOR_LIGHT_BLUE);
            // Padding of 20 on every side makes the blank row tall enough to sign by hand.
            spaceholderCell.setPadding(20f);

            signatureTable.addCell(titleInstructorSignCell);
            signatureTable.addCell(titleApprenticeSignCell);
            signatureTable.addCell(titleRepresentationCell);

            signatureTable.addCell(spaceholderCell);
            signatureTable.addCell(spaceholderCell);
            signatureTable.addCell(spaceholderCell);

            signatureTable.addCell(dateSignCell);
            signatureTable.addCell(dateSignCell);
            signatureTable.addCell(dateSignCell);

            this.document.add(signatureTable);
        } catch (DocumentException documentException) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Es ist " +
                "zu einem Fehler während des generierens gekommen!", documentException);
            throw documentException;
        }
    }

    /**
     * Returns null both when no file has been recorded and when the recorded file no longer exists
     * on disk.
     */
    public File getGeneratedPDF() {
        if (this.generatedPDF != null && this.generatedPDF.exists()) {
            return this.generatedPDF;
        } else {
            return null;
        }
    }

    /**
     * Printer entry point: builds the PDF in the folder path, closes the document and then runs
     * page numbering on the saved file. Checked failures and NullPointerExceptions are wrapped in
     * PrinterException with code 0.
     */
    @Override
    public File start(File path, String type, boolean loadTool) throws PrinterException {
        File file = null;
        try {
            // createPDF joins its argument directly to the file name, so "//" is appended here to
            // act as the separator.
            file = createPDF(path.getPath() + "//");
            // The document must be closed before page numbering; until then the PDF on disk is not
            // complete.
            this.document.close();
            // The file returned by addPageNumbers, with the arguments "|" and 1, replaces the one
            // from createPDF as the result.
            file = PDFUtils.addPageNumbers(this.document, file.getPath(), "|", 1);
        } catch (FileNotFoundException fileNotFoundException) {
            throw new PrinterException(fileNotFoundException, 0);
        } catch (IOException ioException) {
            throw new PrinterException(ioException, 0);
        } catch (DocumentException documentException) {
            throw new PrinterException(documentException, 0);
        } catch (NullPointerException nullPointerException) {
            throw new PrinterException(nullPointerException, 0);
        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim instanzieren " +
                "des ConfigXMLDomHandler ist es zu einer Exception gekommen !", exception);
        }
        return file;
    }

    public Probezeitbericht getTrialPeriodReport() {
        return trialPeriodReport;
    }

    /**
     * Only the report is replaced here. The conclusion text was derived in the constructor and is
     * not recomputed, so the conclusion line still uses the text from the report given at
     * construction.
     */
    public void setTrialPeriodReport(Probezeitbericht trialPeriodReport) {
        this.trialPeriodReport = trialPeriodReport;
    }
}
