package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;

/**
 * QuestionsMainClass ist die Klasse um Fragen fuer Pruefungen zu erstellen
 *
 */
public class QuestionsMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn {

    /**
     * Konstruktor
     *
     * @param motherFrame MainFrame
     */
    public QuestionsMainClass(MainFrame motherFrame) {
        // This only hands the frame to DaldaDexPanel. No components or layout are added, so the panel
        // stays empty.
        super(motherFrame);
    }

    /**
     * Replies sent back to this panel arrive here and are ignored.
     */
    public void setData(Object data) {
    }

    public void load() {

    }

    /**
     * Liefert die ID (Identifikation) der Funktion.
     *
     * @return String
     */
    public String getID() {
        return "002-020-001";
    }

    /**
     * Liefert den Namen, welcher Identifiziert und den Inhalt der Klasse beschreibt
     *
     * @return String
     */
    public String getModuleName() {
        return "Fragen";
    }

    /**
     * Liefert eine kurze Beschreibung der Funktion und des Inhaltes der Klasse
     *
     * @return String
     */
    public String getDescription() {
        return "Fragen für Prüfungen erstellen";
    }
}
