/*
 * Parses the module XML with DOM and turns every modul element into an ICHModul. All reading
 * happens in the constructor: it parses the given file, or a fixed fallback location when that
 * file is missing, and walks the whole tree with visitAttributesListe, which hands each modul
 * element to fillModul. Any exception is printed and swallowed, so getModule may return an empty
 * or partly filled vector. Both parsers come from newSafeFactory, which turns off external general
 * and parameter entities.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.UserInfo;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Liest alle Module aus dem XML-File und weist diese den einzelnen Containern
 * zu
 */
public class ModuleReader implements AttributeInterface {

    /**
     * Filled in document order during construction and returned directly by getModule.
     */
    private Vector<ICHModul> module;
    private UserInfo userInfo;
    private Document doc = null;
    /**
     * True only when the given file existed and was parsed and walked without an exception; false
     * after the fallback path or after any failure.
     */
    private boolean isFromFile;

    public ModuleReader() {
        // Resolved relative to the working directory.
        this(new File("ICH/ICH.XML"));
    }

    public ModuleReader(File fileName) {
        module = new Vector<ICHModul>();
        userInfo = new UserInfo();
        // Resolves a relative name against the working directory before the existence check.
        File f = fileName.getAbsoluteFile();
        try {

            if (f.exists()) {
                doc = parserXML(f);
                visitAttributesListe(doc, 0);
                isFromFile = true;
            } else {
                // Fallback is ../DaldaDex_Together/ICH/ICH.XML, read through a file: URL. isFromFile
                // stays false on this path.
                File dir = new File("../DaldaDex_Together/ICH");
                File file = new File(dir.getCanonicalPath(), "/");
                f = new File(file, "ICH.XML");
                doc = parserXML(f.toURI().toURL());
                visitAttributesListe(doc, 0);
            }
        } catch (Exception exc) {
            // A parse error, an I/O error or a NumberFormatException from a numeric attribute all
            // end here; the constructor still returns and keeps the modules added before the
            // failure.
            exc.printStackTrace();
        }
    }

    /**
     * Liest das ganze XML File durch und liest alle Module ein
     */
    private void visitAttributesListe(Node node, int level) {
        // Pre-order walk over all child nodes: a modul element is added before its descendants are
        // visited, and the walk continues into it, so a modul nested inside another would also be
        // collected.
        NodeList attributesNodeList = node.getChildNodes();

        for (int i = 0; i < attributesNodeList.getLength(); i++) {
            String nodeName = attributesNodeList.item(i).getNodeName();

            if (nodeName.equals(ModuleReader.TAG_MODUL)) {
                module.add(fillModul(attributesNodeList.item(i)));
            }
            visitAttributesListe(attributesNodeList.item(i), level + 1);
        }
    }

    /**
     * Copies child elements and attributes into a new ICHModul; unknown elements, text nodes and
     * unknown attributes are skipped, and a missing attribute leaves whatever ICHModul starts
     * with.
     */
    private ICHModul fillModul(Node modulNode) {
        ICHModul modul = new ICHModul();
        NodeList nodeList = modulNode.getChildNodes();

        int length = nodeList.getLength();

        for (int i = 0; i < length; i++) {
            String nodeName = nodeList.item(i).getNodeName();

            // An empty statement or kompetenz element yields an empty text. Texts are trimmed.
            if (nodeName.equals(ModuleReader.TAG_IZH_STATEMENT)) {
                modul.addIZHStatement(nodeList.item(i).getTextContent()
                        .trim());
            } else if (nodeName.equals(ModuleReader.TAG_ICH_STATEMENT)) {
                modul.addICHStatement(nodeList.item(i).getTextContent()
                        .trim());
            } else if (nodeName.equals(ModuleReader.TAG_KOMPETENZ)) {
                modul.setKompetenz(nodeList.item(i).getTextContent()
                        .trim());
            }
        }

        // modulID, modultyp and domain are parsed as int, so "3" works but " 3" throws.
        // modulNummer and modulTitel are trimmed, and kosten is kept as written. A modulNummer of
        // " 431 " becomes "431", which the PDF export can then parse as a chapter number.
        for (int j = 0; j < modulNode.getAttributes().getLength(); j++) {
            if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_MODUL_ID)) {
                modul.setModulID(Integer.parseInt(modulNode.getAttributes().item(j)
                        .getNodeValue()));
            } else if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_MODUL_NUMMER)) {
                modul.setModulNumber(modulNode.getAttributes().item(j)
                        .getNodeValue().trim());
            } else if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_MODUL_TITEL)) {
                modul.setModulTitle(modulNode.getAttributes().item(j).getNodeValue()
                        .trim());
            } else if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_MODUL_TYP)) {
                modul.setModulType(Integer.parseInt(modulNode.getAttributes()
                        .item(j).getNodeValue()));
            } else if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_DOMAIN)) {
                modul.setIDDomain(Integer.parseInt(modulNode.getAttributes()
                        .item(j).getNodeValue()));
            } else if (modulNode.getAttributes().item(j).getNodeName()
                    .equals(ModuleReader.ATTRIBUT_KOSTEN)) {
                modul.setKosten(modulNode.getAttributes().item(j).getNodeValue());
            }
        }
        return modul;
    }

    /**
     * Creates a parser factory that does not resolve external entities.
     */
    private DocumentBuilderFactory newSafeFactory()
            throws ParserConfigurationException {
        // Each call builds a new factory; setFeature throws ParserConfigurationException if the
        // parser does not support a feature, which the constructor's catch then reports.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature(
                "http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature(
                "http://xml.org/sax/features/external-parameter-entities", false);
        return factory;
    }

    /**
     * Used for the fallback location, which is read through its file: URL.
     */
    private Document parserXML(URL file) throws Exception,
            ParserConfigurationException {
        return newSafeFactory().newDocumentBuilder()
                .parse(file.openStream());
    }

    /**
     * Used for the file given to the constructor.
     */
    private Document parserXML(File file) throws Exception,
            ParserConfigurationException {
        return newSafeFactory().newDocumentBuilder()
                .parse(file);
    }

    /**
     * @return the modules
     */
    public Vector<ICHModul> getModule() {
        // The live vector, not a copy.
        return module;
    }

    public boolean isFromFile() {
        return isFromFile;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
