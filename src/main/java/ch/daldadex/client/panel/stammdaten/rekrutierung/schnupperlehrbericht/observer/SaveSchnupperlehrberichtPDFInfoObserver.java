package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.observer;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Observer, um Feedback zum Speichern des Schnupperlehrberichts zu melden
 * 
 */
public class SaveSchnupperlehrberichtPDFInfoObserver implements Observer {
    
    private SchnupperlehrberichtCreatorPanel creatorPanel;
    
    /**
     * Konstruktor
     * @param creatorPanel Das panel, in dem der Schnupperlehrbericht eingegeben wird
     */
    public SaveSchnupperlehrberichtPDFInfoObserver(SchnupperlehrberichtCreatorPanel creatorPanel) {
        // May be null. The constructor accepts it, and update then skips the panel.
        this.creatorPanel = creatorPanel;
    }

    /**
     * Übergibt dem Panel das gemeldete SchnupperlehrberichtPDFInfo.
     * @param observable Das Objekt, das den Observer benachrichtigt
     * @param value Das gespeicherte SchnupperlehrberichtPDFInfo
     */
    @Override
    public void update(Observable observable, Object value) {
        if (creatorPanel != null) {
            creatorPanel.setNewSchnupperlehrberichtPDFInfo((SchnupperlehrberichtPDFInfo) value);
        }
        
        // Logged on every notification, also when no panel is set.
        DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Save Observer Notified", null);
    }

} // ###### END CLASS ########
