/*
 * Toggles a Lernzielkontrolle on double-click. If the selected Handlungskompetenzziel already
 * holds one with the selected status id, that one is deleted; otherwise a new one is created for
 * that ziel, that status and the main panel's apprentice. Each request goes through a new
 * LernzielkontrolleManager with this listener registered as its observer. When the server answers
 * a create or delete, update refreshes the main panel's Lernzielkontrollen, shows a status message
 * and removes itself from that manager.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.event;

import ch.daldadex.client.panel.bewertung.handlungskompetenz.LernzielkontrolleManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle.LernzielkontrollePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

public class LernzielkontrolleTableMouseListener
        implements MouseListener, Observer
{
    private HandlungskompetenzenMainPanel handlungskompetenzenMainPanel;
    private LernzielkontrollePanel lernzielkontrollePanel;

    public LernzielkontrolleTableMouseListener(HandlungskompetenzenMainPanel handlungskompetenzenMainPanel,
                                               LernzielkontrollePanel lernzielkontrollePanel)
    {
        this.handlungskompetenzenMainPanel = handlungskompetenzenMainPanel;
        this.lernzielkontrollePanel = lernzielkontrollePanel;
    }

    public void mouseClicked(MouseEvent e)
    {
        // Only double clicks act, and only while a status is selected. Single clicks and the other
        // mouse events do nothing.
        if (e.getClickCount() == 2 && this.lernzielkontrollePanel.getSelectedStatus() != null)
        {
            // try to find out if there is already a Lernzielkontrolle for the Handlungskompetenzziel
            ArrayList< Handlungskompetenzlernzielkontrolle > lernzielkontrollen = this.lernzielkontrollePanel.getSelectedHandlungskompetenzziel().getLernzielkontrollen();
            // The status id is taken from element 1 of the selected status and is compared as a
            // string against each existing Lernzielkontrolle's status id.
            String selectedHandlungskompetenzStatusId = this.lernzielkontrollePanel.getSelectedStatus().get(1).toString();
            if (lernzielkontrollen != null)
            {
                // delete Lernzielkontrolle
                for (Handlungskompetenzlernzielkontrolle lernzielkontrolle : lernzielkontrollen)
                {
                    // The null check guards the equals call, so entries without a status id never
                    // match.
                    if (lernzielkontrolle.getIdhandlungskompetenzstatus() != null
                        && lernzielkontrolle.getIdhandlungskompetenzstatus().equals(selectedHandlungskompetenzStatusId))
                    {
                        LernzielkontrolleManager lernzielkontrolleManager = new LernzielkontrolleManager(this.handlungskompetenzenMainPanel.getMainFrame());
                        try
                        {
                            // Returning right after the delete request is sent keeps the create
                            // step below from running. If sending throws, only a warning is logged
                            // and the loop continues, so the click can end in a create instead.
                            lernzielkontrolleManager.deleteLernzielkontrolle(lernzielkontrolle, this);
                            return;
                        }
                        catch (Exception exception)
                        {
                            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
                        }
                    }
                }
            }

            // create Lernzielkontrolle
            Handlungskompetenzlernzielkontrolle lernzielkontrolleToCreate = new Handlungskompetenzlernzielkontrolle();
            // Integer.parseInt needs numeric string IDs for the ziel and the apprentice ("12"
            // becomes 12). Non-numeric text throws NumberFormatException out of this handler.
            lernzielkontrolleToCreate.setIdhandlungskompetenzziel(Integer.parseInt(this.lernzielkontrollePanel.getSelectedHandlungskompetenzziel().getID()));
            lernzielkontrolleToCreate.setIdhandlungskompetenzstatus(selectedHandlungskompetenzStatusId);
            lernzielkontrolleToCreate.setIdapprentice(Integer.parseInt(this.handlungskompetenzenMainPanel.getApprentice().getID()));
            // Each request gets its own manager, so each observer registration sits on a separate
            // Observable, which update later detaches from.
            LernzielkontrolleManager lernzielkontrolleManager = new LernzielkontrolleManager(this.handlungskompetenzenMainPanel.getMainFrame());
            try
            {
                lernzielkontrolleManager.createLernzielkontrolle(lernzielkontrolleToCreate, this);
            }
            catch (Exception exception)
            {
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
            }
        }
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * The manager's setData calls notifyObservers without an argument for both NEW_FLAG and
     * DELETE_FLAG, so the second parameter is null here and is never read.
     */
    public void update(Observable o, Object lernzielkontrolle)
    {
        this.handlungskompetenzenMainPanel.refreshLernzielkontrollen();
        this.handlungskompetenzenMainPanel.getMainFrame().getStatusPanel().setMessage("handlungskompetenzUpdatedSuccessful");

        // delete observer after finished update
        o.deleteObserver(this);
    }
}
