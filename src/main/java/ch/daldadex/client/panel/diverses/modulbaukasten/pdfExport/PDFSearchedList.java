/*
 * Exports the modules matching a search term as an A4 PDF grid of coloured cells, four per row,
 * under a heading that repeats the term. The constructor stores the term and a flag. The flag
 * chooses between ICHModulFactory's extended and plain search and picks the matching heading
 * wording. Pages are decorated by ICHDefaultPageEvent, and errors while opening the file or
 * building the document surface as PrinterException.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

public class PDFSearchedList implements Printer {
    private static final String PDFSEARCHEDLIST_NAME = "gesuchte_module";
    private File file;
    private String searched;
    /**
     * When true, getExtendedListWith and the "Erweitert" heading are used; when false,
     * getListWith.
     */
    private boolean oda;

    public PDFSearchedList(String searched, boolean oda) {
        this.searched = searched;
        this.oda = oda;
    }

    protected File generatePDFSearchedList(String path, String type) throws PrinterException {
        try {
            File temp = new File(path);
            if (temp.isDirectory())
                path += File.separator + PDFSEARCHEDLIST_NAME;
            else
                path += "_" + PDFSEARCHEDLIST_NAME;
            // Same naming rule as PDFPyramide: a directory gets "gesuchte_module" in it, any other path
            // "_gesuchte_module", then type.
            file = new File(path + type);

            // A4 document with the shared margins and metadata from ITextUtils.
            Document modulList = ITextUtils.getNewDocument();
            PdfWriter writer = PdfWriter.getInstance(modulList, new FileOutputStream(file));
            writer.setPageEvent(new ICHDefaultPageEvent());
            modulList.addTitle("ich DaldaDexModul");
            // The query has to run before the next line, because that line overwrites searched
            // with the heading text.
            Vector<ICHModul> module = oda ? ICHModulFactory.getExtendedListWith(searched) : ICHModulFactory.getListWith(searched);
            searched = oda ? "\nErweitert nach \"" + searched + "\" gesucht." : "\nNach \"" + searched + "\" gesucht.";

            modulList.open();
            Phrase searchedPhrase = new Phrase(searched, ITextUtils.getMainTitleFont());
            modulList.add(searchedPhrase);
            // Four equal columns of 25 percent each.
            PdfPTable modulTable = new PdfPTable(new float[]{25.0f, 25.0f, 25.0f, 25.0f});
            modulTable.setWidthPercentage(100f);

            for (ICHModul dasModul : module) {
                modulTable.addCell(ITextUtils.createColoredCell(dasModul));
            }
            // Leere Zellen hinzufügen, damit die Tabelle geschlossen ist.
            for (int i = 0; i < 4 - module.size() % 4; i++) {
                modulTable.addCell(ITextUtils.getEmptyCell());
            }
            modulList.add(modulTable);
            // Closing the document writes the last page, with its header and footer, before the
            // writer is closed.
            modulList.close();
            writer.close();

        } catch (FileNotFoundException exc) {
            throw new PrinterException(exc, 0);
        } catch (DocumentException exc) {
            throw new PrinterException(exc, 0);
        }
        // Only returned when writing succeeded.
        return file;
    }

    @Override
    public File start(File path, String type, boolean loadTool) throws PrinterException {
        return generatePDFSearchedList(path.getPath(), type);
    }
}
