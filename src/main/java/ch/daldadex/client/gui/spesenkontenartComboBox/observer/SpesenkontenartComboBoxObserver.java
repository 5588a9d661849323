/*
 * Fills a SpesenkontenartComboBox once with the Spesenkontenarten that a SpesenKontenartManager
 * delivers. The box registers this observer with the manager. When notified with a Vector, update
 * copies it into an ArrayList and hands it, together with the Spesenkontenart to preselect, to the
 * box's model. It then unregisters itself, so later notifications from the manager no longer reach
 * this box.
 */
package ch.daldadex.client.gui.spesenkontenartComboBox.observer;

import ch.daldadex.client.gui.spesenkontenartComboBox.model.SpesenkontenartComboBoxModel;
import ch.daldadex.client.gui.spesenkontenartComboBox.view.SpesenkontenartComboBox;
import ch.daldadex.client.panel.verwaltung.spesen.SpesenKontenartManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Dieser SpesenkontenartComboBoxObserver erhält vom Observable SpesenKontenartManager einen Vector von Spesenkontenarten und pflegt standardmässig diese in die Box ein.
 */
public class SpesenkontenartComboBoxObserver implements Observer{
    private SpesenkontenartComboBox spesenkontenartComboBox;
    private Spesenkontenart spesenkontenartToPreselect;

    public SpesenkontenartComboBoxObserver(SpesenkontenartComboBox spesenkontenartComboBox, Spesenkontenart spesenkontenartToPreselect) {
        this.spesenkontenartComboBox = spesenkontenartComboBox;
        this.spesenkontenartToPreselect = spesenkontenartToPreselect;
    }

    /**
     * Der Observer bekommt einen Vector von Spesenkontenarten.
     * Diese trägt er mit setDataList in die Box ein.
     */
    @Override
    public void update(Observable o, Object obj){
        // Both checks must hold; a Vector from any other Observable, or any other object from the
        // manager, is only logged and the observer stays registered.
        if((obj instanceof Vector) && (o instanceof SpesenKontenartManager)){
            // The Vector is copied, so later changes to the manager's Vector do not change the
            // list handed to the model.
            ArrayList<Spesenkontenart> spesenkontenartenToDisplay = new ArrayList<>((Vector<Spesenkontenart>) obj);
            ((SpesenkontenartComboBoxModel) spesenkontenartComboBox.getModel()).setDataList(spesenkontenartenToDisplay, spesenkontenartToPreselect);
            // Unregistering makes each observer a one-shot loader; another load on the box creates
            // and registers a new observer.
            o.deleteObserver(this);
        }else{
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Anzeigen der Spesenkontenarten. Der SpesenkontenartComboBoxObserver wurde entweder vom falschen Observable benachrichtigt oder die falschen Daten vom Observable geliefert.", null);
        }
    }
}
