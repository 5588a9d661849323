/*
 * Writes a module vector back to the XML layout that ModuleReader reads, using the same
 * AttributeInterface names. The constructor does everything: writeFile builds a JDOM document with
 * one modul element per module, which is then pretty-printed to ICH/ICH.XML. An IOException is
 * printed and shown in an error dialog instead of being thrown.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.jdom2.Attribute;
import org.jdom2.CDATA;
import org.jdom2.DocType;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Schreibt alle vorhandenen Module in ein XML-File.
 */
public class ModuleWriter implements AttributeInterface{

    /**
     * Holds the document built by the constructor.
     */
    private Document doc;

    /**
     * Creates a new ModuleWriter to write file.
     * 
     * @param module
     *            Vektor mit ICH-Module
     */
    public ModuleWriter(Vector<ICHModul> module) {
        // The constructor writes immediately and overwrites ICH/ICH.XML, the file ModuleReader
        // reads, relative to the working directory. The ICH directory must exist, otherwise
        // FileNotFoundException leads to the error dialog.
        try {
            doc = writeFile(module);
            
            File file = new File("ICH/ICH.XML");
            
            // Truncates an existing file; the finally block closes the stream even when output
            // fails.
            FileOutputStream out = new FileOutputStream(file);
            
            XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());            
            try {
                outputter.output(doc, out);
            } finally {
                out.close();
            }
            
        } catch (IOException exc) {
            exc.printStackTrace();
            // With a null parent the dialog is not tied to any window.
            JOptionPane
                    .showMessageDialog(null,
                            "Fehler bei der XML-Generierung: "
                                    + exc.getMessage(),
                            "XML konnte nicht generiert werden!",
                                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the XML document from the given modules
     */
    protected Document writeFile(Vector<ICHModul> module) {
        // Each module becomes one modul element with six attributes in fixed order. Int fields are
        // written as decimal strings, so modulID 12 becomes "12", which ModuleReader parses back
        // with Integer.parseInt.
        Document document = new Document();
        Element root = new Element(STRING_ICH_MODULE);

        for (int i = 0; i < module.size(); i++) {
            ICHModul currentModul = module.get(i);

            Element child = new Element(TAG_MODUL);
            Attribute att;
            att = new Attribute(ATTRIBUT_MODUL_ID,
                    String.valueOf(currentModul.getModulID()));
            child.setAttribute(att);
            att = new Attribute(ATTRIBUT_MODUL_NUMMER,
                    currentModul.getModulNumber());
            child.setAttribute(att);
            att = new Attribute(ATTRIBUT_MODUL_TITEL,
                    currentModul.getModulTitle());
            child.setAttribute(att);
            att = new Attribute(ATTRIBUT_MODUL_TYP,
            	String.valueOf(currentModul.getModulType()));
            child.setAttribute(att);
            att = new Attribute(ATTRIBUT_DOMAIN,
            	String.valueOf(currentModul.getIDDomain()));
            child.setAttribute(att);
            att = new Attribute(ATTRIBUT_KOSTEN, currentModul.getKosten());
            child.setAttribute(att);

                // The kompetenz element is always written, even for an empty text, so the reader
                // gets the text back apart from surrounding whitespace, which it trims.
                Element kompetenz = new Element(TAG_KOMPETENZ);
                kompetenz.setText(currentModul.getKompetenz());
                child.addContent(kompetenz);
                
                // ich statements are written as plain text; the outputter escapes characters such
                // as < and &.
                for (int j = 0; j < currentModul.getIchStatement().size(); j++) {
                    String currentICHStatement = currentModul.getIchStatement().get(j);
    
                    Element ichStatement = new Element(TAG_ICH_STATEMENT);
                    ichStatement.setText(currentICHStatement);
                    child.addContent(ichStatement);
                }
    
                for (int j = 0; j < currentModul.getIzhStatement().size(); j++) {
                    String currentIZHStatement = currentModul.getIzhStatement().get(j);
    
                    Element iZHStatement = new Element(TAG_IZH_STATEMENT);
                    iZHStatement.setText(currentIZHStatement);
                    // setContent replaces the text set just before, so each izhstatement holds a
                    // single CDATA section; getTextContent in ModuleReader returns its characters
                    // either way.
                    CDATA cdata = new CDATA(currentIZHStatement);
                    iZHStatement.setContent(cdata);
                    child.addContent(iZHStatement);
                }
            root.addContent(child);
        }
        document.addContent(root);
        return document;
    }
    
    /**
     * Creates a DOCTYPE naming elementName as the root with dtd as the system identifier;
     * writeFile attaches none.
     */
    protected DocType writeDocType(String elementName, String dtd) {
        DocType doctype = new DocType(elementName);
        doctype.setSystemID(dtd);
        return doctype;
    }
}
