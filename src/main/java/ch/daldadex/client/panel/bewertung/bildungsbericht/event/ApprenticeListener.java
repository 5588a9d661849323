/*
 * Reacts to selection changes in the learner combo box of the education-report panel by telling
 * the report manager which learner's data to load, together with a semester derived from the
 * learner's contract start. A selected real learner loads that learner; a null selection, an entry
 * with ID "-1", or any non-SELECTED event loads null with semester 0.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.GregorianCalendar;

import org.apache.log4j.Priority;

/**
 * Listener fuer die Lernenden Auswahl
 * 
 */
public class ApprenticeListener implements ItemListener
{
    /**
     * Bildungsbericht Hauptpanel
     */
    private BildungsberichtMainPanel mainPanel;
    
    /**
     * Manager fuer den Bildungsbericht
     */
    private BildungsberichtManager manager;

    /**
     * Erstellt einen neuen ApprenticeListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param manager
     *            Manager fuer den Bildungsbericht
     */
    public ApprenticeListener(BildungsberichtMainPanel mainPanel, BildungsberichtManager manager)
    {
        this.mainPanel = mainPanel;
        this.manager = manager;
    }

    /**
     * Auf Aenderung reagieren
     */
    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Only SELECTED events can load a learner; every other state change falls through to the
        // final else and clears the data. If the box behaves like a JComboBox, which fires
        // DESELECTED for the old item before SELECTED for the new one, a switch first loads null
        // and then the new learner.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            LernendeSearchComboBox apprenticeComboBox = mainPanel.getApprenticeComboBox();
            LernendeSearchComboBoxModel model = (LernendeSearchComboBoxModel) apprenticeComboBox.getModel();

            // A SELECTED event from any other source is ignored: nothing is loaded or cleared.
            if (e.getSource().equals(apprenticeComboBox))
            {

                Apprentice apprentice = (Apprentice) model.getSelectedItem();

                // An entry with ID "-1" is treated exactly like no selection.
                if (apprentice != null && !apprentice.getID().equals("-1"))
                {
                    // Semesterberechnung
                    int semester = 0;

                    // The semester stays 0 when the contract start is empty or when parsing it
                    // throws; the failure is only logged and the learner is still loaded.
                    try
                    {
                        DateValidator dateValidator = new DateValidator();
                        GregorianCalendar date = new GregorianCalendar();

                        if (!apprentice.getVertragsstart().equals(""))
                        {
                            // The contract start string is reformatted by Utils.formatDateString,
                            // then validated into a Date that replaces the calendar's initial
                            // current time.
                            date.setTime(dateValidator.validate(Utils.formatDateString(apprentice.getVertragsstart())));
                            semester = Utils.getSemesterForReport(date);
                        }
                    }
                    catch (Exception ex)
                    {
                        DaldaDexLogger.getInstance().log(
                                Priority.ERROR,
                                this.getClass(),
                                "Es ist ein Fehler beim ermitteln der Semester aufgetreten!",
                                ex
                        );
                    }

                    // Lade die Daten fuer diesen Lernenden
                    manager.loadDataForApprentice(
                            apprentice,
                            semester,
                            true
                    );
                }
                else
                {
                    // Kein Lernender ausgewaehlt
                    manager.loadDataForApprentice(
                            null,
                            0,
                            true
                    );
                }
            }
        }
        else
        {
            // Kein Lernender ausgewaehlt
            manager.loadDataForApprentice(
                    null,
                    0,
                    true
            );
        }
    }
}
