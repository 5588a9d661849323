package ch.daldadex.client.panel.unused.papers;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.print.MetaData;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.print.DaldaDexDefaultPDF;
import ch.daldadex.together.utils.Utils;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a PDF book from a title and a body text. The body is wrapped in an XML envelope so
 * renderText can parse it with DOM.
 */
public class GenerateBook implements Printer,
                                     DaldaDexDefaults {

    private MainFrame motherFrame;
    private String title;
    private String text;
    private File path;
    private DaldaDexDefaultPDF daldadexPDFDef;

    public GenerateBook(MainFrame motherFrame,
                        String title,
                        String text) {
        this.motherFrame = motherFrame;
        this.title = title;

        String startHTML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
                           "<HTML>" +
                           "<BODY>";
        String endHTML = "</BODY></HTML>";

        // The text is inserted unescaped. It must be well-formed XML, because a stray '<' or '&'
        // makes the parse in renderText throw, and start then only shows a warning.
        this.text = startHTML+text+endHTML;
    }//Constructor

    /**
     * Startet das Printing
     *
     * @param   path Der Pfad, wo das File gespeichert werden soll
     * @param   type Nrmalerweise '.pdf'
     * @return Das File, was erzeugt werden soll
     */
    public File start(File path,
                      String type,
                      boolean loadTool) throws PrinterException {

        // Kept for renderText, which writes the intermediate XML file into the same directory.
        this.path = path;

        File myFile = null;

        try {
            // step 1: creation of a document-object
            Document document = new Document(PageSize.A4, 50, 50, 30, 60);

            //Erzeugt die MetaDaten
            //Unter User steht der Username <- Evtl. umbenennen
            String userName = "Test Person (GenerateBook.start())";
            // Without a frame the placeholder name stays in the PDF metadata.
            if(motherFrame != null) {
                userName = motherFrame.getConnection().getUserVorNachname();
            }

            MetaData mData = new MetaData(title,
                                          "Student2Student",
                                          title + ", DaldaDex",
                                          userName,
                                          null);

            //Fügt die MetaDaten dem Document
            mData.setMetaData(document);

            // For example, title "Java" and type ".pdf" give "Book - Java.pdf", so the title must
            // be valid in a file name.
            myFile = new File(path,"Book - "+ title + type);
            FileOutputStream outStream = new FileOutputStream(myFile);

            //Writer, welcher unser Dokument zeichnet
            PdfWriter myWriter = PdfWriter.getInstance(document, outStream);

            //Der Event-Handler wird auf das Document gesetzt. <-> viel Arbeit
            daldadexPDFDef = new DaldaDexDefaultPDF(title,"Student2Student",1);
            // Set before document.open() so the page event also sees the opening of the document
            // and its first page.
            myWriter.setPageEvent(daldadexPDFDef);

            // step 3: open the document
            document.open();

            //Holt sich ein Font, setzt es auf 'Bold' und 20 Punkte
            Font nameFont = daldadexPDFDef.getFont();
            nameFont.setSize(20f);
            nameFont.setStyle(Font.BOLD);

            //Schreibt den Namen auf die Seite
            document.add(new Paragraph(title,nameFont));

            //Einfügen eines Leerzeichen
            document.add(new Chunk(" "));

            renderText(document,text);

            // close the document
            document.close();
        }catch(Exception exc) {
            // Any failure ends here with a warning only. The caller still gets myFile, which is
            // null only if the failure came before it was created.
            Messager.showWarning(motherFrame,
                                 "error",
                                 "docNotPrinted",
                                 0);
        }//catch

        //Gibt das PDF-File zurück
        return myFile;
    }//start(File path, String type, boolean loadTool)

    //Erzeugt das DaldaDex-Text und schreibt es PDF
    private void renderText(Document document,
                            String xml) throws DocumentException,Exception{

        // The body is saved as "<title>.xml" next to the PDF and parsed back from disk.
        File xmlFile = new File(path,title + ".xml");

        Utils.saveText(xmlFile,xml);

        //Erzeugt den Parser
        if(daldadexPDFDef != null) {
            DOMParser domParser = new DOMParser();
            domParser.parse(xmlFile.getAbsolutePath());
            org.w3c.dom.Document doc = domParser.getDocument();

            //Erzeugt die Node einfach
            Node node = doc.getDocumentElement().getFirstChild();
            NodeList list = node.getChildNodes();

            // Only logs the children of BODY and does not change the PDF.
            for(int i=0;i<list.getLength();i++) {
                Node tempNode = list.item(i);
                System.out.println("GenerateBook.renderText()-1: " + tempNode);

                if(tempNode instanceof org.w3c.dom.Element) {
                    Element element = (Element) tempNode;

                    System.out.println("GenerateBook.renderText()-2: " + element.getAttribute("<CODE>"));
                }
            }//for

            // Adds the text content of the parsed BODY as one plain paragraph. Tags in it are
            // not interpreted.
            document.add(new Paragraph(node.getTextContent(), daldadexPDFDef.getFont()));
        }//if
    }//renderText(Document document)

    public void todo() {
    }//todo()

}//GenerateBook
