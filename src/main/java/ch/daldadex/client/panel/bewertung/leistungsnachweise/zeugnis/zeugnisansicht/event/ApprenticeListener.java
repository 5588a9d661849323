/*
 * Reacts to a learner being chosen in the learner combo box on the grade entry tab by loading that
 * learner's grades. If the main panel's change flag is set, the ZeugnisManager loads the report
 * and module elements for the semester currently shown in the spinner. Otherwise the semester is
 * worked out from the learner's contract start and written into the spinner, and the main panel
 * fetches module elements for that learner and semester. In both branches changeOnAdd is cleared
 * and the panel's buttons are reset before loading.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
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
 * Listener für die Lernenden-ComboBox im Reiter Notenerfassung.
 *
 */
public class ApprenticeListener implements ItemListener {

    private ZeugnisManager manager = null;
    private LernendeSearchComboBox comboBox = null;
    private NotenerfassenMainPanel notenerfassenMainPanel = null;

    public ApprenticeListener(NotenerfassenMainPanel notenerfassenMainPanel, ZeugnisManager manager,
            LernendeSearchComboBox comboBox) {
        super();
        this.notenerfassenMainPanel = notenerfassenMainPanel;
        this.manager = manager;
        this.comboBox = comboBox;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Item listeners also get a DESELECTED event for the previous item; only the SELECTED
        // event for the new item triggers loading.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            LernendeSearchComboBoxModel model = (LernendeSearchComboBoxModel) comboBox.getModel();

            if (e.getSource().equals(comboBox)) {
                Apprentice apprentice = (Apprentice) model.getSelectedItem();
                // Any earlier invalid marking on the combo box is removed as soon as a selection
                // arrives.
                comboBox.unmarkAsInvalidField();

                // A null selection or an entry whose ID is "-1" loads nothing. Every other ID must
                // be numeric, since it goes through Integer.parseInt.
                if (apprentice != null && !apprentice.getID().equals("-1")) {
                    this.notenerfassenMainPanel.changeOnAdd = false;
                    if (notenerfassenMainPanel.change) {

                        notenerfassenMainPanel.resetButtons();
                        manager.loadZeugnisAndModulelemente(Integer.parseInt(apprentice.getID()),
                                notenerfassenMainPanel.getSpinnerTermValue());
                    } else {
                        notenerfassenMainPanel.resetButtons();
                        // Stays 0 when there is no contract start, or when parsing or the semester
                        // calculation throws; in that case the exception is only logged.
                        int semester = 0;

                        try {
                            // -- Berechnung des aktuellen Zeugnissemesters
                            DateValidator dateValidator = new DateValidator();
                            GregorianCalendar date = new GregorianCalendar();

                            // -- Wenn kein Vertragsstart definiert wird auch kein Semester ermittelt
                            if (!apprentice.getVertragsstart().equals("")) {
                                date.setTime(dateValidator.validate(Utils.formatDateString(apprentice
                                        .getVertragsstart())));

                                semester = Utils.getCurrentSemester(date);
                            }
                        } catch (Exception exception) {
                            DaldaDexLogger
                                    .getInstance()
                                    .log(Priority.ERROR, getClass(),
                                            "Es ist ein Fehler beim ermitteln der Semester aufgetreten!", exception);
                        }

                        // -- Semesternummer in das Panel setzen, wenn über den Vertragsstart ein solches ermittelt
                        // werden konnte
                        if (semester > 0) {
                            notenerfassenMainPanel.getSpinnerTerm().setValue(semester + "");
                        }

                        notenerfassenMainPanel.getModulelementsByApprenticeAndSemester(
                                Integer.parseInt(apprentice.getID()), semester);
                    }
                }
            }
        }
    }

}
