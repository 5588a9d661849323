/*
 * Loads and creates comments on a task by sending flagged objects over the main frame's
 * connection, then reports the server's answer to observers. A request registers its observer,
 * sets a flag and sends the object with this manager as the callback. setData receives the reply
 * and chooses what to notify by that reply's flag. Nothing here removes an observer, so all
 * observers added by earlier requests receive every later notification.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzkommentar;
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
public class PendenzkommentarManager extends Observable implements ConnectionReturn {

    private MainFrame motherFrame;

    /**
     * Constructs a new manager
     *
     * @param motherFrame the main frame (for the connection)
     */
    public PendenzkommentarManager(final MainFrame motherFrame) {
        super();

        this.motherFrame = motherFrame;
    }

    /**
     * Get all objects of type Pendenzkommentar of an Pendenz
     * 
     * @param observer the observer to notify
     * @throws Exception
     */
    public void getAllPendenzkommentarOfPendenz(final int pendenzId, final Observer observer) throws Exception {
        // The observer is added before sending so that it is registered by the time setData runs;
        // adding the same observer again has no effect in java.util.Observable.
        this.addObserver(observer);
        
        final Pendenzkommentar pendenzkommentar = new Pendenzkommentar();
        // The task ID travels with the list flag, so the request names the task whose comments are
        // wanted.
        pendenzkommentar.setIdpendenz(pendenzId);
        pendenzkommentar.setFlag(Pendenzkommentar.GET_PENDENZKOMMENTARE_BY_PENDENZ_ID);
        this.motherFrame.getConnection().sendObject(pendenzkommentar, this);
    }
    
    /**
     * Create an object of type Pendenzkommentar
     * 
     * @param pendenzkommentarToCreate
     * @param observer the observer to notify
     * @throws Exception
     */
    public void createPendenzkommentar(final Pendenzkommentar pendenzkommentarToCreate, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        // Create requests use NEW_FLAG, and setData reacts to the same flag when it comes back in
        // the reply.
        pendenzkommentarToCreate.setFlag(XSOS.NEW_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzkommentarToCreate, this);
    }
    
    @Override
    public void setData(final Object data) {
        if (data != null) {
            final Pendenzkommentar pendenzkommentarFromServer;
            Vector<Pendenzkommentar> pendenzkommentareFromServer = new Vector<Pendenzkommentar>();
            
            // Null replies and replies of any other type return early with no notification.
            if (data instanceof Pendenzkommentar) {
                pendenzkommentarFromServer = (Pendenzkommentar) data;
            } else {
                return;
            }
            
            switch (pendenzkommentarFromServer.getFlag()) {
            // list request
            case Pendenzkommentar.GET_PENDENZKOMMENTARE_BY_PENDENZ_ID:
                // A non-empty object list becomes the notification. An empty list with a non-null
                // ID makes the reply a one-item list, and otherwise observers get an empty list.
                // For example, a reply with three objects notifies with those three, whatever its
                // own ID.
                if (pendenzkommentarFromServer.getObjects().size() > 0) {
                    pendenzkommentareFromServer = pendenzkommentarFromServer.getObjects();
                } else if (pendenzkommentarFromServer.getID() != null) {
                    pendenzkommentareFromServer.clear();
                    pendenzkommentareFromServer.add(pendenzkommentarFromServer);
                } else {
                    pendenzkommentareFromServer.clear();
                }
                // Without setChanged, notifyObservers would skip every observer.
                this.setChanged();
                this.notifyObservers(pendenzkommentareFromServer);
                break;
            // create
            case XSOS.NEW_FLAG:
                this.setChanged();
                this.notifyObservers(pendenzkommentareFromServer);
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
