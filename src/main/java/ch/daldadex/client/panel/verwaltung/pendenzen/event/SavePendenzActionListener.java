/*
 * Saves the Pendenz edited in a PendenzDialog. An ID of "-1" marks a new Pendenz: it is validated
 * without a comment and created. Otherwise the code first validates, then replaces all stored
 * files with the dialog's files. It then sends a Pendenzaenderung, updates the Pendenz and adds
 * the comment if it has text. Both the create and update calls pass this listener as Observer.
 * update then reloads the main panel, detaches, and preselects the saved Pendenz. The dialog
 * closes only when no exception occurred.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzaenderungManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzfileManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.PendenzkommentarManager;
import ch.daldadex.client.panel.verwaltung.pendenzen.validation.PendenzValidationException;
import ch.daldadex.client.panel.verwaltung.pendenzen.validation.PendenzValidator;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzaenderung;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzfile;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzkommentar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Listener für den Pendenz-Speichern-Button.
 */
public class SavePendenzActionListener implements ActionListener, Observer
{
    private PendenzenMainPanel mainPanel;
    private PendenzDialog pendenzDialog;
    /**
     * Overwritten with the dialog's file list on every save; the list is the complete new set of
     * files.
     */
    Vector<Pendenzfile> pendenzfiles;

    /**
     * Konstruktor
     *
     * @param mainPanel das PendenzMainPanel
     * @param pendenzDialog das PendenzDialog
     */
    public SavePendenzActionListener(PendenzenMainPanel mainPanel, PendenzDialog pendenzDialog)
    {

        this.mainPanel = mainPanel;
        this.pendenzDialog = pendenzDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Read before validation: a rejected Pendenz is validated without its comment.
        boolean isrejected = pendenzDialog.isRejected();

        Pendenz pendenzToSave = pendenzDialog.getPendenz();


        // Status captured at the start and used for the change record.
        int pendenzStatusCT = pendenzDialog.getPendenz().getStatus();

        pendenzfiles = pendenzDialog.getPendenzfile();

        try
        {
            PendenzManager manager = new PendenzManager(mainPanel.getMainFrame());
            PendenzaenderungManager aenderungManager = new PendenzaenderungManager(
                    mainPanel.getMainFrame());

            // neue Pendenz
            if ("-1".equals(pendenzDialog.getPendenz().getID()))
            {
                // The validator is built and dropped at once. Any PendenzValidationException it
                // raises reaches the catch below before createPendenz runs.
                new PendenzValidator(pendenzToSave, null);
                manager.createPendenz(pendenzToSave, this);
            }
            // change pendenz
            else
            {

                Pendenzkommentar pendenzkommentar = pendenzDialog.getPendenzkommentar();

                PendenzkommentarManager pendenzkommentarManager = new PendenzkommentarManager(
                        mainPanel.getMainFrame());

                PendenzfileManager fileManager = new PendenzfileManager(mainPanel.getMainFrame());

                if (isrejected)
                {
                    // Passing null for the comment keeps a rejected Pendenz's comment out of
                    // validation.
                    new PendenzValidator(pendenzToSave, null);
                }
                else
                {
                    new PendenzValidator(pendenzToSave,
                            pendenzkommentar);
                }

                // All existing files are deleted and every file in the dialog is created again. An
                // empty file list therefore leaves the Pendenz with no files.
                fileManager.deleteAllFilesOfPendenz(Integer.parseInt(pendenzToSave.getID()),
                        mainPanel);

                // Holds only the last failure; earlier ones appear only in the printed stack
                // traces.
                Exception fileError = null;

                for (int i = 0; i < pendenzfiles.size(); i++)
                {
                    try
                    {
                        // A failing file is printed and skipped; the remaining files are still
                        // created, then the error is thrown so the dialog stays open.
                        fileManager.createPendenzfile(pendenzfiles.get(i), mainPanel);
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                        fileError = e1;
                    }

                }
                if (fileError != null)
                {
                    // Goes to the generic catch, which logs it. By then the deletion and the
                    // successful file creations have already been sent, but the change record,
                    // update and comment have not.
                    throw fileError;
                }

                // Timestamp aktuelle Uhrzeit
                Timestamp currentTime = new Timestamp(System.currentTimeMillis());
                String aenderungsdatum = currentTime.toString();

                // ---------------Pendenzenaenderung
                // updaten--------------------
                Pendenzaenderung aenderung = new Pendenzaenderung();
                aenderung.setAenderungsdatum(aenderungsdatum);
                aenderung.setIdpendenz(Integer.parseInt(pendenzToSave.getID()));
                aenderung.setIderfasser(
                        mainPanel.getMainFrame().getConnection().getAccount().getIdperson());
                aenderung.setStatus(pendenzStatusCT);
                // Sent after the validation above, so a validation failure sends no file or
                // change record.
                aenderungManager.createPendenzaenderung(aenderung, pendenzDialog);

                manager.updatePendenz(pendenzToSave, this);
                // Only a comment with text after trim is sent; for example, "   " is skipped.
                if (!pendenzkommentar.getKommentar().trim().equals(""))
                {
                    pendenzkommentarManager.createPendenzkommentar(pendenzkommentar, pendenzDialog);
                }
            }
            // Reached only when every step above succeeded, so any failure leaves the dialog open
            // with its input.
            pendenzDialog.dispose();
        }
        catch (PendenzValidationException pendenzValidationException)
        {
            // Marks the fields first and then shows the message; the dialog stays open for
            // correction.
            pendenzDialog.markInvalidFields(pendenzValidationException);
            pendenzDialog.showValidationErrorMessage(pendenzValidationException);
        }
        catch (Exception exception)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exception.getMessage(),
                    exception);
        }
    }

    @Override
    public void update(Observable o, Object updatedPendenz)
    {
        mainPanel.load();
        o.deleteObserver(this);
        // Only a Pendenz argument is preselected; any other notification value just reloads the
        // table.
        if (updatedPendenz instanceof Pendenz)
        {
            mainPanel.setPendenzToPreselectInTable((Pendenz) updatedPendenz);
        }
    }

}
