package ch.daldadex.together.model;

import java.io.File;
import java.net.URL;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Hilfscklasse für Erstellung von JTrees, wobei DaldaDexHelpTreeNode eine von
 * DefaultMutableTreeNode vererbtes Objekt zum Laden und Anzeigen von HTM-Dateien
 * ist.
 */
public class DaldaDexHelpTreeNode extends DefaultMutableTreeNode {

    private String number;

    /**
     * Einziger Konstruktor.
     *
     * @param text Übergebe den Namen, der Dateien.
     * @param number Übergebe die Nummer der Dateien, worauf die HTML-Dateien
     * geladen werden.
     */
    public DaldaDexHelpTreeNode(String text, String number) {
        super(text);
        this.number = number;

    }

    /**
     * Methode, welche den URL-Pfad der ausgewählten Datei zurückgibt. Fehlt
     * die Datei im Verzeichnis DaldaDexHelp, wird der Pfad im Verzeichnis
     * DaldaDexServerHelp geliefert. Bei einem Fehler wird null zurückgegeben.
     *
     * @return Liefert den Pfad der Datei als URL zurück.
     */
    public URL getURL() {
        try {
            File dir = new File(".");
            // Paths are resolved from the working directory's canonical path, so the result
            // depends on where the program was started.
            File htmlFile = new File(dir.getCanonicalPath(), "DaldaDexHelp/"
                    + number + ".htm");
            if (htmlFile.isFile()) {
                return htmlFile.toURI().toURL();
            } else {
                htmlFile = new File(dir.getCanonicalPath(), "DaldaDexServerHelp/"
                        + number + ".htm");
                return htmlFile.toURI().toURL();
            }
        } catch (Exception exc) {
            return null;
        }
    }

    /**
     * Get Methode um die Nummer der Hilfedatei zu erhalten.
     *
     * @return Liefert String zurück mit der Nummer der Hilfedatei.
     */
    public String getNumber() {
        return number;
    }

}
