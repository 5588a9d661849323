package ch.daldadex.client.gui.spesenkontenartComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.spesenkontenartComboBox.model.SpesenkontenartComboBoxModel;
import ch.daldadex.client.gui.spesenkontenartComboBox.observer.SpesenkontenartComboBoxObserver;
import ch.daldadex.client.gui.spesenkontenartComboBox.renderer.SpesenkontenartComboBoxRenderer;
import ch.daldadex.client.panel.verwaltung.spesen.SpesenKontenartManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Das SpesenkontenartComboBox Objekt kann von da aus weitergegeben werden, wo man es braucht.
 * Das gibt der Fabrik die Möglichkeit zu entscheiden, welche und ob überhaupt Spesenkontenarten eingegeben werden.
 */
public class SpesenkontenartComboBox extends JComboBox<Spesenkontenart>{

    private SpesenKontenartManager spesenKontenartManager;
    private Spesenkontenart spesenkontenartToPreselect;

    /**
     * Dieser Konstruktor erstellt eine Box für alle Spesenkontenarten der Fabrik.
     */
    public SpesenkontenartComboBox(MainFrame mainFrame){
       this(mainFrame, new SpesenkontenartComboBoxModel(), null);
    }

    /**
     * Dieser Konstruktor erstellt eine Box für alle Spesenkontenarten der Fabrik.
     * Zusätzlich wird die übergebene Spesenkontenart vorselektiert.
     */
    public SpesenkontenartComboBox(MainFrame mainFrame, Spesenkontenart spesenkontenartToPreselect){
        this(mainFrame, new SpesenkontenartComboBoxModel(), spesenkontenartToPreselect);
    }

    /**
     * Der Konstruktor initialisiert das Model und setzt den Renderer.
     * Anschliessend wird der SpesenKontenartManager erstellt, welcher die Spesenkontenarten Abfragen übernimmt.
     */
    public SpesenkontenartComboBox(MainFrame mainFrame, SpesenkontenartComboBoxModel model, Spesenkontenart spesenkontenartToPreselect){
        // The model must be a SpesenkontenartComboBoxModel, because the observer and
        // setSelectedSpesenkontenart cast it to that type.
        this.setModel(model);
        this.setRenderer(new SpesenkontenartComboBoxRenderer());
        // Every box gets its own manager. Nothing is loaded here, and the box stays empty until
        // load() is called.
        this.spesenKontenartManager = new SpesenKontenartManager(mainFrame);
        this.spesenkontenartToPreselect = spesenkontenartToPreselect;
    }

    /**
     * Die Spesenkontenarten werden geladen.
     * Dazu wird ein SpesenkontenartComboBoxObserver an den SpesenKontenartManager übergeben.
     */
    public void load(){
        // Each call needs a new observer, because each observer unregisters itself after its first
        // result.
        SpesenkontenartComboBoxObserver observer = new SpesenkontenartComboBoxObserver(this, spesenkontenartToPreselect);
        try {
            spesenKontenartManager.getAllSpesenKontenarten(observer);
        } catch (Exception exc) {
            // Errors while sending the request are only logged as a warning, and the box is not
            // filled.
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Laden aller Spesenkontenarten gab es einen Fehler", exc);
        }
    }

    /**
     * Liefert die selektierte Spesenkontenart zurück
     */
    public Spesenkontenart getSelectedSpesenkontenart() {
        // This cast holds only as long as the model contains nothing but Spesenkontenart objects.
        return (Spesenkontenart) this.getModel().getSelectedItem();
    }

    /**
     * Selektiert die Spesenkontenart mit der ID spesenkontenartID
     */
    public void setSelectedSpesenkontenart(int spesenkontenartID) {
		((SpesenkontenartComboBoxModel) this.getModel()).setSelectedSpesenkontenartBySpesenkontenartID(spesenkontenartID);
    }
}
