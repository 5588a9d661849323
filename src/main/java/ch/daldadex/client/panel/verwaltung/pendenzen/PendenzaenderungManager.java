/*
 * Sends change-record requests for a task over the main frame's connection and turns the server's
 * replies into observer notifications. Each request method registers the given observer, sets a
 * request flag on a new or given object, and sends it with this manager as the reply target. The
 * connection later calls setData, which picks the notification by the flag the reply carries.
 * Observers are only ever added here, so every observer registered earlier is also told about
 * later replies.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzaenderung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Manages the communication between the client and the server
 *
 */
public class PendenzaenderungManager extends Observable implements ConnectionReturn {

    private MainFrame motherFrame;

    /**
     * Constructs a new manager
     *
     * @param motherFrame the main frame (for the connection)
     */
    public PendenzaenderungManager(final MainFrame motherFrame) {
        super();

        this.motherFrame = motherFrame;
    }

    /**
     * Get all objects of type Pendenzaenderung from the server
     * 
     * @param observer the observer to notify
     * @throws Exception
     */
    public void getAllPendenzaenderungen(final int pendenzId, final Observer observer) throws Exception {
        // Registering before sending means the observer is present when the reply arrives.
        // java.util.Observable ignores an observer that is already registered, so repeated calls
        // do not notify it twice.
        this.addObserver(observer);
        
        final Pendenzaenderung pendenzaenderung = new Pendenzaenderung();
        // The request object carries only the task ID and the list flag, and setData later uses
        // that flag to recognise the reply.
        pendenzaenderung.setIdpendenz(pendenzId);
        pendenzaenderung.setFlag(Pendenzaenderung.GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID);
        this.motherFrame.getConnection().sendObject(pendenzaenderung, this);
    }
    
    /**
     * Create an object of type Pendenzaenderung
     * 
     * @param pendenzaenderungToCreate
     * @param observer the observer to notify
     * @throws Exception
     */
    public void createPendenzaenderung(final Pendenzaenderung pendenzaenderungToCreate, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        pendenzaenderungToCreate.setFlag(XSOS.NEW_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzaenderungToCreate, this);
    }
    
    @Override
    public void setData(final Object data) {
        if (data != null) {
            final Pendenzaenderung pendenzaenderungFromServer;
            Vector<Pendenzaenderung> pendenzaenderungenFromServer = new Vector<Pendenzaenderung>();
            
            // Replies of any other type, and null replies, are ignored without notifying anyone.
            if (data instanceof Pendenzaenderung) {
                pendenzaenderungFromServer = (Pendenzaenderung) data;
            } else {
                return;
            }
            
            // Flags not listed here produce no notification.
            switch (pendenzaenderungFromServer.getFlag()) {
            // list request
            case Pendenzaenderung.GET_PENDENZAENDERUNGEN_BY_PENDENZ_ID:
                // A reply can take three shapes. A filled object list is passed on as is. No list
                // but a non-null ID means the reply itself is the single record, giving a
                // one-element list. Neither gives an empty list. For example, a reply with no
                // objects and ID 7 notifies with a list holding just that reply.
                if (pendenzaenderungFromServer.getObjects().size() > 0) {
                    pendenzaenderungenFromServer = pendenzaenderungFromServer.getObjects();
                } else if (pendenzaenderungFromServer.getID() != null) {
                    pendenzaenderungenFromServer.clear();
                    pendenzaenderungenFromServer.add(pendenzaenderungFromServer);
                } else {
                    pendenzaenderungenFromServer.clear();
                }
                // setChanged is needed because Observable.notifyObservers does nothing unless the
                // object is marked as changed.
                this.setChanged();
                this.notifyObservers(pendenzaenderungenFromServer);
                break;
            case XSOS.PREPARE_NEW_FLAG:
            case 69:
                this.setChanged();
                this.notifyObservers(pendenzaenderungenFromServer);
                break;
            }
        }
    }

    @Override
    public void load() {
        // do nothing
    }

    @Override
    public Rectangle getBounds() {
        // not needed
        return null;
    }

    @Override
    public void setDialog(final Window overElement) {
        // not needed
    }

}
