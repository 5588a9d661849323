package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;

/**
 * Manager for apprentice operations
 */
public class ApprenticeManager extends Observable implements
        ConnectionReturn {

    /**
     * A link to the mother frame
     * mother frame - Reference to the MainFrame.
     */
    private MainFrame motherFrame;

    /**
     * simple constructor
     * motherFrame - The link to the MainFrame, which connects this manger
     * with the current server
     */
    public ApprenticeManager(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    /**
    * requests the apprentice of the given account from the server
    * accountID - The ID of the account
    * observer - the observer
    */
    public void getApprenticeOfUserByAccount(int accountID, Observer observer) throws Exception {
        // The observer is registered before sending so it gets the reply. It stays registered, so
        // every later reply also reaches it.
        this.addObserver(observer);
        Apprentice apprentice = new Apprentice();
        apprentice.setIdAccounts(accountID);
        // The request carries only the account ID, with flag 7.
        apprentice.setFlag(Apprentice.GET_BY_ACCOUNT_FLAG);
        motherFrame.getConnection().sendObject(apprentice, this);
    }

    @Override
    public void setData(Object data) {
        // Null and non-Apprentice replies notify nobody. setChanged() must come first, or
        // notifyObservers does nothing.
        if (data == null) {
            return;
        }
        if (data instanceof Apprentice) {
            Apprentice apprenticeFromServer = (Apprentice) data;
            setChanged();
            this.notifyObservers(apprenticeFromServer);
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
