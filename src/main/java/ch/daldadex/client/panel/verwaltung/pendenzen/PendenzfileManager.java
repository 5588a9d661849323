package ch.daldadex.client.panel.verwaltung.pendenzen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzfile;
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
public class PendenzfileManager extends Observable implements ConnectionReturn {

    private MainFrame motherFrame;

    /**
     * Constructs a new manager
     *
     * @param motherFrame the main frame (for the connection)
     */
    public PendenzfileManager(final MainFrame motherFrame) {
        super();

        this.motherFrame = motherFrame;
    }

    /**
     * Get all pendenzfiles for a specified pendenz
     * 
     * @param observer the observer to notify
     * @throws Exception
     */
    public void getAllPendenzfilesFromPendenz(final int pendenzId, final Observer observer) throws Exception {
        // Observable ignores duplicate observers. None are removed, so every registered observer
        // sees all later replies.
        this.addObserver(observer);
        
        final Pendenzfile pendenzfile = new Pendenzfile();
        // The list request is scoped to one Pendenz by its ID.
        pendenzfile.setIdpendenz(pendenzId);
        pendenzfile.setFlag(Pendenzfile.GET_ALL_FILES_FROM_PENDENZ);
        this.motherFrame.getConnection().sendObject(pendenzfile, this);
    }
    
    /**
     * Create an object of type Pendenzfile
     * 
     * @param pendenzfileToCreate
     * @param observer the observer to notify
     * @throws Exception
     */
    public void createPendenzfile(final Pendenzfile pendenzfileToCreate, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        pendenzfileToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzfileToCreate, this);
    }
    
    /**
     * Delete all Pendenzfile of a Pendenz
     * 
     * @param idPendenz the ID of the Pendenz from the files
     * @param observer the observer to notify
     * @throws Exception
     */
    public void deleteAllFilesOfPendenz(final int idPendenz, final Observer observer) throws Exception {
        this.addObserver(observer);
        
        final Pendenzfile pendenzFilesToDelete = new Pendenzfile();
        // Deletion targets every file of the given Pendenz by its ID, not a single file.
        pendenzFilesToDelete.setIdpendenz(idPendenz);
        // setData handles flag 5 together with create and update.
        pendenzFilesToDelete.setFlag(XSOS.DELETE_FLAG);
        this.motherFrame.getConnection().sendObject(pendenzFilesToDelete, this);
    }
    
    @Override
    public void setData(final Object data) {
        // Null data and objects that are not a Pendenzfile are dropped silently.
        if (data != null) {
            final Pendenzfile pendenzfileFromServer;
            Vector<Pendenzfile> pendenzfilesFromServer = new Vector<Pendenzfile>();
            
            if (data instanceof Pendenzfile) {
                pendenzfileFromServer = (Pendenzfile) data;
            } else {
                return;
            }
            
            // Replies with flags other than 66, 23, 24 or 5 are ignored.
            switch (pendenzfileFromServer.getFlag()) {
            // list request
            case Pendenzfile.GET_ALL_FILES_FROM_PENDENZ:
                // A list in getObjects is passed on as is, a single record with an ID becomes a
                // one-element list, and otherwise the list is empty.
                if (pendenzfileFromServer.getObjects().size() > 0) {
                    pendenzfilesFromServer = pendenzfileFromServer.getObjects();
                } else if (pendenzfileFromServer.getID() != null) {
                    pendenzfilesFromServer.clear();
                    pendenzfilesFromServer.add(pendenzfileFromServer);
                } else {
                    pendenzfilesFromServer.clear();
                }
                this.setChanged();
                this.notifyObservers(pendenzfilesFromServer);
                break;
            case XSOS.PREPARE_NEW_FLAG:
            case XSOS.PREPARE_UPDATE_FLAG:
            case XSOS.DELETE_FLAG:
                // Observers receive the still empty Vector here. The reply object itself is not
                // passed on.
                this.setChanged();
                this.notifyObservers(pendenzfilesFromServer);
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
