/*
 * Requests the competence goals of one Fachrichtung from the server and passes the result to
 * Observers as a Vector. getAllHandlungszieleOfFachrichtung registers the observer and sends the
 * request with this manager as the receiver. setData normalises the reply and notifies every
 * observer registered so far.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Manager for working with competence goals
 */
public class HandlungszielManager extends Observable implements ConnectionReturn {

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
    public HandlungszielManager(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    /**
     * requests all competence goals of the given fachrichtung
     * @param fachrichtungId
     * @param observer
     * @throws Exception
     */
    public void getAllHandlungszieleOfFachrichtung(int fachrichtungId, Observer observer)
            throws Exception {
        // The observer stays registered after this request and is notified of every later reply as
        // well.
        this.addObserver(observer);
        Fachrichtung fachrichtung = new Fachrichtung();
        // The filter is a Fachrichtung carrying only its ID as a string; for example, 12 is sent
        // as "12".
        fachrichtung.setID(Integer.toString(fachrichtungId));
        Handlungskompetenzziel handlungsziel = new Handlungskompetenzziel();
        handlungsziel.setFachrichtung(fachrichtung);
        handlungsziel.setFlag(Handlungskompetenzziel.GET_HANDLUNGSZIELE_OF_FACHRICHTUNG);
        motherFrame.getConnection().sendObject(handlungsziel, this);
    }

    @Override
    public void setData(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof Handlungskompetenzziel) {
            Handlungskompetenzziel handlungszielFromServer =
                    (Handlungskompetenzziel) data;
            Vector<Handlungskompetenzziel> handlungszieleFromServer =
                    new Vector<Handlungskompetenzziel>();
            // Only replies flagged GET_HANDLUNGSZIELE_OF_FACHRICHTUNG notify observers; other
            // flags, like null or non-goal replies, are dropped.
            switch (handlungszielFromServer.getFlag()) {
                case Handlungskompetenzziel.GET_HANDLUNGSZIELE_OF_FACHRICHTUNG:
                    // If the reply has children, their vector is forwarded. Without children, a
                    // non-null ID means a single goal, wrapped in a one-element list, and a null
                    // ID gives an empty list.
                    if (handlungszielFromServer.getObjects().size() > 0) {
                        handlungszieleFromServer = handlungszielFromServer.getObjects();
                    } else {
                        if (handlungszielFromServer.getID() != null) {
                            handlungszieleFromServer.clear();
                            handlungszieleFromServer.add(handlungszielFromServer);
                        } else {
                            handlungszieleFromServer.clear();
                        }
                    }
                    // Without setChanged, notifyObservers would call no observer.
                    setChanged();
                    this.notifyObservers(handlungszieleFromServer);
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
        // Required by ConnectionReturn; no bounds are reported.
        return null;
    }
}
