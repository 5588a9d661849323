package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzbereich;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * An manager that is resposible for working at competence areas.
 */
public class KompetenzbereichManager extends Observable implements ConnectionReturn {

    /**
     * A link to the mother frame
     * mother frame - Reference to the MainFrame.
     */
    private MainFrame motherFrame;

    /**
     * simple constructor
     * motherFrame - The link to the MainFrame, which connects this manager
     * with the current server
     */
    public KompetenzbereichManager(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    /**
     * sends request to the server to return all competence areas
     * for the vocational orientation with the given id.
     * fachrichtungId - id of the profession
     * @param observer - observer to add
     * @throws Exception
     */
    public void getAllKompetenzbereichOfFachrichtung(String fachrichtungId,
            Observer observer)
            throws Exception {
        // The observer stays registered, so it also receives replies to later requests.
        this.addObserver(observer);
        Handlungskompetenzbereich kompetenzbereiche = new Handlungskompetenzbereich();
        // The ID is passed through as text without checks.
        kompetenzbereiche.setIdfachrichtung(fachrichtungId);
        // This class only sends flag 67, but setData also accepts 66.
        kompetenzbereiche.setFlag(Handlungskompetenzbereich.GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG);
        motherFrame.getConnection().sendObject(kompetenzbereiche, this);
    }

    @Override
    public void setData(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof Handlungskompetenzbereich) {
            Handlungskompetenzbereich kompetenzbereichFromServer =
                    (Handlungskompetenzbereich) data;
            Vector<Handlungskompetenzbereich> kompetenzbereicheFromServer =
                    new Vector<Handlungskompetenzbereich>();
            // Only replies flagged 66 or 67 notify; other flags are dropped.
            switch (kompetenzbereichFromServer.getFlag()) {
                case Handlungskompetenzbereich.GET_HANDLUNGSKOMPETENZBEREICHE_OF_LEHRBERUF:
                case Handlungskompetenzbereich.GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG:
                    // Observers always get a Vector: the received list, a single area that has an
                    // ID, or an empty Vector. setChanged() must come before notifying.
                    if (kompetenzbereichFromServer.getObjects().size() > 0) {
                        kompetenzbereicheFromServer = kompetenzbereichFromServer.getObjects();
                    } else {
                        if (kompetenzbereichFromServer.getID() != null) {
                            kompetenzbereicheFromServer.clear();
                            kompetenzbereicheFromServer.add(kompetenzbereichFromServer);
                        } else {
                            kompetenzbereicheFromServer.clear();
                        }
                    }
                    setChanged();
                    this.notifyObservers(kompetenzbereicheFromServer);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setDialog(Window overElement) {
        //Do nothing
    }

    @Override
    public void load() {
        //Do nothing
    }

    @Override
    public Rectangle getBounds() {
        return null;
    }
}
