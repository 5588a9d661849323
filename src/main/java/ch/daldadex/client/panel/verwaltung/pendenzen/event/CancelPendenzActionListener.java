/*
 * Cancels the Pendenz selected in the main panel's table. cancelPendenz builds a Pendenzaenderung
 * from the selection's ID, the logged-in person's ID, the current status and the current time. It
 * then passes the Pendenz to PendenzManager.cancelPendenz with this listener as Observer and sends
 * the change record. When notified, update reloads the panel, detaches itself and restores the
 * table position to the cancelled Pendenz. The button path and CancelPendenzKeyListener both end
 * in cancelPendenz.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzaenderungManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzaenderung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Klasse für das abbrechen/löschen von Pendenzen.
 */
public class CancelPendenzActionListener implements ActionListener, Observer
{
    private PendenzenMainPanel mainPanel;

    /**
     * Rebuilt on every cancelPendenz call, so it only holds the change record of the latest
     * cancel.
     */
    private Pendenzaenderung pendenzaenderungToCreate;

    /**
     * Konstruktor.
     *
     * @param mainPanel das PendenzenMainPanel Objekt
     */
    public CancelPendenzActionListener(PendenzenMainPanel mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        this.cancelPendenz();
    }

    /**
     * Führt die Löschaktion aus/sendet an den Server.
     */
    public void cancelPendenz()
    {
        // Without a selection nothing is built or sent.
        Pendenz selectedPendenz = mainPanel.getPendenzTablePanel().getSelectedPendenz();

        if (selectedPendenz != null)
        {
            PendenzManager pendenzManager = new PendenzManager(mainPanel.getMainFrame());
            PendenzaenderungManager pendenzaenderungManager = new PendenzaenderungManager(
                    mainPanel.getMainFrame());

            // Timestamp aktuelle Uhrzeit
            Timestamp currentTime = new Timestamp(System.currentTimeMillis());
            // Timestamp.toString gives the JDBC escape format (date, time, fractional seconds),
            // which is stored as the change date.
            String aenderungsdatum = currentTime.toString();

            // ---------------Pendenzaenderung--------------------

            pendenzaenderungToCreate = new Pendenzaenderung();
            // The ID is parsed before the try block, so ID text that is not a number raises
            // NumberFormatException to the caller instead of being logged.
            pendenzaenderungToCreate.setIdpendenz(Integer.parseInt(selectedPendenz.getID()));
            pendenzaenderungToCreate.setIderfasser(
                    mainPanel.getMainFrame().getConnection().getAccount().getIdperson());
            // The status is copied from the selection as it was before the cancel request is sent.
            pendenzaenderungToCreate.setStatus(selectedPendenz.getStatus());
            pendenzaenderungToCreate.setAenderungsdatum(aenderungsdatum);

            try
            {
                pendenzManager.cancelPendenz(selectedPendenz, this);
                pendenzaenderungManager.createPendenzaenderung(pendenzaenderungToCreate,
                        mainPanel);

            }
            catch (Exception exception)
            {
                // Failures are only logged; the table is not reloaded in that case.
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                        exception.getMessage(), exception);
            }
        }
    }

    @Override
    public void update(Observable o, Object canceledPendenz)
    {
        mainPanel.load();
        // Detaching after the first notification stops further notifications from this Observable
        // from reloading the panel again.
        o.deleteObserver(this);
        // Position korrigieren
        mainPanel.setSelectedPendenzPosition((Pendenz) canceledPendenz);
    }

}
