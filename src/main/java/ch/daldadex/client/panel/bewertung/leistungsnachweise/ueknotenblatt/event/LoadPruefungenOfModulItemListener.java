/*
 * Reacts to selecting a module. For a real module it enables the sheet's fields and calls the
 * manager to fill the panel with several items: the exams for that apprentice and module, either
 * the branch manager and branch list or the CEO, all companies, and the trade and specialisation.
 * For a module whose ID is "-1" it disables the fields, resets the module-grade label and removes
 * highlights. It also empties the fields if the auto-clear box is ticked. Every manager call
 * receives the panel itself as the target for the data.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.UekNotenblattManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view.UekNotenblattMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.apache.log4j.Priority;

public class LoadPruefungenOfModulItemListener implements ItemListener {
    private UekNotenblattMainPanel mainPanel;
    private UekNotenblattManager uekNotenblattManager;

    public LoadPruefungenOfModulItemListener(UekNotenblattMainPanel mainPanel, UekNotenblattManager uekNotenblattManager) {
        this.mainPanel = mainPanel;
        this.uekNotenblattManager = uekNotenblattManager;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            Apprentice selectedApprentice = (Apprentice) mainPanel.getComboBoxLernender().getSelectedItem();
            Person selectedPerson = selectedApprentice.getPerson();

            Modulelement selectedModulelement = (Modulelement) mainPanel.getComboBoxModul().getSelectedItem();

            // Exams are reset before either path. If the loading below fails, the previous
            // module's exams are therefore not left on the panel.
            mainPanel.setAllPruefung(null);

            // An ID of "-1" is treated as "no module", matching the debug message that the
            // apprentice has no module plans.
            if (!selectedModulelement.getID().equals("-1")) {
                mainPanel.enableFields(true);

                try {
                    uekNotenblattManager.gettAllePruefungenVonModulVonPerson(selectedPerson.getID(), selectedModulelement.getID(), mainPanel);

                    // An idfiliale of 0 means the company is the head office, so the CEO is loaded
                    // instead of a branch manager and the branch list.
                    if (selectedPerson.getIdfiliale() != 0) {//Betrieb != Mutterhaus
                        uekNotenblattManager.getFilialleiterVonPerson(selectedPerson.getID(), mainPanel);
                        uekNotenblattManager.getAlleFilialen(mainPanel);
                    } else {//Betrieb == Mutterhaus
                        uekNotenblattManager.getCeoVonPerson(selectedPerson.getID(), mainPanel);
                    }

                    // Companies and the trade and specialisation are loaded in both cases. The
                    // calls run in sequence, so if one throws, the remaining ones are skipped and
                    // only a log entry results.
                    uekNotenblattManager.getAlleFirmen(mainPanel);
                    uekNotenblattManager.getLehrberufUndFachrichtung(selectedPerson.getID(), mainPanel);
                } catch (Exception exception) {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Beim Laden der Notenblatt-Daten kam es zu einem Fehler.", exception);
                }
            } else {
                DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Der selektierte Lernende verfügt über keine Modulpläne und somit über keine Module und Prüfungen.", null);
                mainPanel.enableFields(false);
                mainPanel.getLabelModulnote().setText(LangLoader.getTranslation("modulnote") + ": -");

                try {
                    // Blocks the current thread for 60 ms before the highlights are removed.
                    Thread.sleep(60);
                } catch (InterruptedException exception) {
                    DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Thread.sleep() wurde abbgebrochen.", exception);
                }

                mainPanel.unmarkInvalidFields();

                // Without the auto-clear box ticked, the old values stay in the now disabled
                // fields.
                if (mainPanel.getCheckBoxAutoClear().isSelected())
                    mainPanel.clearFields();
            }
        }
    }
}
