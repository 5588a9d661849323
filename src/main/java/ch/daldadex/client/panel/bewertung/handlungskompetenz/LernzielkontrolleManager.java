package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Sends Handlungskompetenzlernzielkontrolle requests over the MainFrame connection and passes each
 * reply to the observers registered for it. Replies arrive later through setData, so the request
 * methods return before any observer is told.
 */
public class LernzielkontrolleManager
        extends Observable
        implements ConnectionReturn
{

    /**
     * The motherFrame from where all data is coming.
     */
    private MainFrame motherFrame;

    /**
     * Constructor
     *
     * @param motherFrame the mother frame from where all data is coming
     */
    public LernzielkontrolleManager(MainFrame motherFrame)
    {
        this.motherFrame = motherFrame;
    }


    /**
     * This method returns all {@link Handlungskompetenzlernzielkontrolle}s for one apprentice
     *
     * @param apprenticeId the apprentice's ID
     * @param observer the observer of this process
     */
    public void getLernzielkontrolleOfApprentice(int apprenticeId, Observer observer) throws Exception
    {
        // Observable ignores an observer that is already registered and throws on null. The
        // observer stays registered until it removes itself.
        this.addObserver(observer);
        Handlungskompetenzlernzielkontrolle lernzielkontrolle = new Handlungskompetenzlernzielkontrolle();
        lernzielkontrolle.setIdapprentice(apprenticeId);
        // setData branches on this same flag in the reply, so the request and the reply handling
        // must be changed together.
        lernzielkontrolle.setFlag(Handlungskompetenzlernzielkontrolle.GET_LERNZIELKONTROLLE_OF_LERNENDE);
        this.motherFrame.getConnection().sendObject(lernzielkontrolle, this);
    }

    /**
     * This method deletes one Lernzielkontrolle
     *
     * @param lernzielkontrolle the lernzielkontrolle to delete
     * @param observer the Observer who is association with this process
     */
    public void deleteLernzielkontrolle(Handlungskompetenzlernzielkontrolle lernzielkontrolle, Observer observer) throws Exception
    {
        this.addObserver(observer);
        lernzielkontrolle.setFlag(XSOS.DELETE_FLAG);
        this.motherFrame.getConnection().sendObject(lernzielkontrolle, this);
    }

    /**
     * Creates a new Lernzielkontrolle
     *
     * @param lernzielkontrolle the Lernzielkontrolle to create
     * @param observer the Observer who is association with this process
     */
    public void createLernzielkontrolle(Handlungskompetenzlernzielkontrolle lernzielkontrolle, Observer observer) throws Exception
    {
        this.addObserver(observer);
        lernzielkontrolle.setFlag(XSOS.NEW_FLAG);
        this.motherFrame.getConnection().sendObject(lernzielkontrolle, this);
    }

    /**
     * This method will be called if there is data available
     *
     * @param data the {@link Object}
     */
    @SuppressWarnings("unchecked")
    public void setData(Object data)
    {
        // Replies of any other type are ignored, and no observer is notified.
        if (data != null && data instanceof Handlungskompetenzlernzielkontrolle)
        {
            Handlungskompetenzlernzielkontrolle lernzielkontrolleFromServer = (Handlungskompetenzlernzielkontrolle) data;
            Vector< Handlungskompetenzlernzielkontrolle > lernzielkontrollenFromServer = new Vector< Handlungskompetenzlernzielkontrolle >();
            // A flag other than 66, 3 or 5 notifies nobody, and the registered observers stay in
            // place.
            switch (lernzielkontrolleFromServer.getFlag())
            {
                case Handlungskompetenzlernzielkontrolle.GET_LERNZIELKONTROLLE_OF_LERNENDE:
                    // For this flag, observers always get a Vector. It is the reply's own list
                    // when that list is non-empty, otherwise the reply itself alone when it has an
                    // ID, otherwise an empty Vector.
                    if (lernzielkontrolleFromServer.getObjects().size() > 0)
                    {
                        lernzielkontrollenFromServer = lernzielkontrolleFromServer.getObjects();
                    }
                    else if (lernzielkontrolleFromServer.getID() != null)
                    {
                        lernzielkontrollenFromServer.clear();
                        lernzielkontrollenFromServer.add(lernzielkontrolleFromServer);
                    }
                    else
                    {
                        lernzielkontrollenFromServer.clear();
                    }
                    this.setChanged();
                    this.notifyObservers(lernzielkontrollenFromServer);
                    break;
                // Create and delete replies notify without an argument, so observers receive null.
                case XSOS.NEW_FLAG:
                    this.setChanged();
                    this.notifyObservers();
                    break;
                case XSOS.DELETE_FLAG:
                    this.setChanged();
                    this.notifyObservers();
                    break;
            }
        }
    }

    public Rectangle getBounds()
    {
        return null;
    }

    public void setDialog(Window overElement)
    {
    }

    public void load()
    {
    }

}
