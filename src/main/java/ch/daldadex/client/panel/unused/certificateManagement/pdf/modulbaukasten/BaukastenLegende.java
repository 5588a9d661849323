/*
 * Legend table explaining the colors of the module boxes. The two-column table (14:86) holds a
 * color swatch and a localized label for each of the two colored module kinds, then a row spanning
 * both columns with "20 " and the localized lessons text. write() places it at a fixed position on
 * the current page through the writer's direct content.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFFont;
import ch.daldadex.together.ml.component.MLChunk;
import ch.daldadex.together.ml.component.MLPhrase;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class BaukastenLegende extends PdfPTable implements PDFConstants{
    private PDFFont normalFont;
    private PdfPCell focusedColor;
    private MLPhrase focusedPhrase;
    private PdfPCell focusedText;
    private PdfPCell basicsColor;
    private MLPhrase basicsPhrase;
    private PdfPCell basicsText;
    private Phrase lektionenPhrase;
    private PdfPCell lektionenCell;

    /**
     * Kept so write() can reach the direct content of the page being written.
     */
    private PdfWriter writer;

    public BaukastenLegende(PdfWriter writer) throws IOException, DocumentException{
        super(new float[]{14, 86});
        this.writer = writer;
        normalFont = new PDFFont(8);
        focusedColor = new PdfPCell();
        focusedPhrase = new MLPhrase("focusedModule", normalFont);
        focusedText = new PdfPCell();
        basicsColor = new PdfPCell();
        basicsPhrase = new MLPhrase("basicsModule", normalFont);
        basicsText = new PdfPCell();
        lektionenPhrase = new Phrase("", normalFont);
        lektionenCell = new PdfPCell();
        // Swatch colors come from ModuleCell.getColorFor, so they always match the colors of the
        // module boxes; code 11 pairs with the "focusedModule" label and 12 with "basicsModule".
        focusedColor.setBackgroundColor(new BaseColor(ModuleCell.getColorFor(11).getRGB()));
        focusedColor.setBorder(0);
        focusedText.setPhrase(focusedPhrase);
        focusedText.setBorder(0);
        basicsColor.setBackgroundColor(new BaseColor(ModuleCell.getColorFor(12).getRGB()));
        basicsColor.setBorder(0);
        basicsText.setPhrase(basicsPhrase);
        basicsText.setBorder(0);
        lektionenPhrase.add(new Chunk("20 "));
		lektionenPhrase.add(new MLChunk("lessonsAmmount"));
        lektionenCell.setPhrase(lektionenPhrase);
		lektionenCell.setColspan(2);
		lektionenCell.setBorder(0);
        
        // An absolute width is needed for writeSelectedRows in write().
        setTotalWidth(300);
        addCell(focusedColor);
        addCell(focusedText);
        addCell(basicsColor);
        addCell(basicsText);
        addCell(lektionenCell);
    }

    /**
     * Writes all rows with the table's top-left corner at x = 394, y = 750 points from the page
     * bottom-left; it must be called while the document is still open.
     */
    public void write(){
    	writeSelectedRows(0, -1, 394, 750, writer.getDirectContent());
    }
}
