package ch.daldadex.client.panel.bewertung.handlungskompetenz;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Requests the Handlungskompetenzstatus entries of one Fachrichtung and passes the reply to the
 * registered observers through setData.
 */
public class StatusManager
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
    public StatusManager(MainFrame motherFrame)
    {
        this.motherFrame = motherFrame;
    }


    /**
     * This method returns all the different Status for actual Fachrichtung
     *
     * @param fachrichtungId the Fachrichtung's ID
     * @param observer the observer of this process
     */
    public void getAllStatusOfFachrichtung(String fachrichtungId, Observer observer) throws Exception
    {
        // A duplicate observer is ignored. It stays registered until it removes itself.
        this.addObserver(observer);
        Handlungskompetenzstatus status = new Handlungskompetenzstatus();
        status.setIdfachrichtung(fachrichtungId);
        // setData only handles replies carrying this flag. A reply with any other flag notifies
        // nobody.
        status.setFlag(Handlungskompetenzstatus.GET_STATIS_OF_FACHRICHTUNG);
        this.motherFrame.getConnection().sendObject(status, this);
    }

    /**
     * This method will be called if there is data available
     *
     * @param data the {@link Object}
     */
    public void setData(Object data)
    {
        if (data != null && data instanceof Handlungskompetenzstatus)
        {
            Handlungskompetenzstatus statusFromServer = (Handlungskompetenzstatus) data;
            Vector< Handlungskompetenzstatus > statisFromServer = new Vector< Handlungskompetenzstatus >();
            switch (statusFromServer.getFlag())
            {
                case Handlungskompetenzstatus.GET_STATIS_OF_FACHRICHTUNG:
                    // Observers always receive a Vector. It is the reply's list when that list is
                    // non-empty, otherwise the reply itself if it has an ID, otherwise an empty
                    // Vector.
                    if (statusFromServer.getObjects().size() > 0)
                    {
                        statisFromServer = statusFromServer.getObjects();
                    }
                    else if (statusFromServer.getID() != null)
                    {
                        statisFromServer.clear();
                        statisFromServer.add(statusFromServer);
                    }
                    else
                    {
                        statisFromServer.clear();
                    }
                    this.setChanged();
                    this.notifyObservers(statisFromServer);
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
