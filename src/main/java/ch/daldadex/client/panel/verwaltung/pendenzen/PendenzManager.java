package ch.daldadex.client.panel.verwaltung.pendenzen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Client-side manager for Pendenz requests. Each method registers the observer, tags an object
 * with a flag and sends it. setData receives the reply and notifies the observers.
 */
public class PendenzManager extends Observable implements ConnectionReturn {

    private MainFrame motherFrame;

    /**
     * Constructs a new manager
     *
     * @param motherFrame the main frame (for the connection)
     */
    public PendenzManager(final MainFrame motherFrame) {
        super();

        this.motherFrame = motherFrame;
    }

    /**
     * Get all objects of type Pendenz from the server
     * 
     * @param observer the observer to notify
     * @throws Exception
     */
    public void getAllPendenzen(final Observer observer) throws Exception {
        // Observable ignores an observer that is already registered. Observers are never removed
        // here, so each one is notified for every later reply, not only for its own request.
        this.addObserver(observer);
        
        final Pendenz pendenz = new Pendenz();
        // setData dispatches on the flag of the reply, so a flag sent here needs a matching case
        // there before observers are notified.
        pendenz.setFlag(Pendenz.GET_ALL_PENDENZEN);
        this.motherFrame.getConnection().sendObject(pendenz, this);
    }
    
    /**
     * Get all objects of type Pendenz from every user.
     * 
     * @param observer
     * @throws Exception
     */
    public void getPendenzenFromAllUsers(final Observer observer) throws Exception {
        this.addObserver(observer);
        
        final Pendenz pendenz = new Pendenz();
        pendenz.setFlag(Pendenz.GET_ALL_PENDENZEN_FROM_USERS);
        this.motherFrame.getConnection().sendObject(pendenz, this);
    }
    
    /**
     * Create an object of type Pendenz
     * 
     * @param pendenzToCreate
     * @param observer the observer to notify
     * @throws Exception
     */
    public void createPendenz(final Pendenz pendenzToCreate, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        // The flag is set on the caller's object, overwriting whatever flag it held.
        pendenzToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzToCreate, this);
    }
    
    /**
     * Update an object of type Pendenz
     * 
     * @param pendenzToUpdate
     * @param observer the observer to notify
     * @throws Exception
     */
    public void updatePendenz(final Pendenz pendenzToUpdate, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        pendenzToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzToUpdate, this);
    }
    
    /**
     * Cancels an object of type Pendenz
     * 
     * @param pendenzToCancel
     * @param observer the observer to notify
     * @throws Exception
     */
    public void cancelPendenz(final Pendenz pendenzToCancel, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        // A cancel is sent as a status change together with flag 5, which setData handles
        // alongside create and update.
        pendenzToCancel.setStatus(CodeTable.PENDENZSTATUS_STORNIERT);
        pendenzToCancel.setFlag(XSOS.DELETE_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzToCancel, this);
    }
    
    @Override
    public void setData(final Object data) {
        // Null data and objects that are not a Pendenz are dropped without notifying anyone.
        if (data != null) {
            final Pendenz pendenzFromServer;
            Vector<Pendenz> pendenzenFromServer = new Vector<Pendenz>();
            
            if (data instanceof Pendenz) {
                pendenzFromServer = (Pendenz) data;
            } else {
                return;
            }
            
            // Replies with any other flag are ignored.
            switch (pendenzFromServer.getFlag()) {
            // list requests
            case Pendenz.GET_ALL_PENDENZEN:
            case Pendenz.GET_ALL_PENDENZEN_FROM_USERS:
                // The reply may hold a list in getObjects or be a single record with an ID. The
                // single record becomes a one-element list; otherwise the list is empty. Observers
                // always receive a Vector here.
                if (pendenzFromServer.getObjects().size() > 0) {
                    pendenzenFromServer = pendenzFromServer.getObjects();
                } else if (pendenzFromServer.getID() != null) {
                    pendenzenFromServer.clear();
                    pendenzenFromServer.add(pendenzFromServer);
                } else {
                    pendenzenFromServer.clear();
                }
                this.setChanged();
                this.notifyObservers(pendenzenFromServer);
                break;
            // create, update and cancel
            case XSOS.PREPARE_NEW_FLAG:
            case XSOS.PREPARE_UPDATE_FLAG:
            case XSOS.DELETE_FLAG:
                // For these flags, observers receive the single Pendenz from the server, not a
                // Vector.
                this.setChanged();
                this.notifyObservers(pendenzFromServer);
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
