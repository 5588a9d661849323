/*
 * Reacts to changes in the apprentice combo box. When an apprentice is selected, it asks the
 * module combo box to load that person's modules. On every event it then resets the module model
 * to one blank Modulelement, selects it, and removes field highlights.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event;

import ch.daldadex.client.gui.modulelementComboBox.ModulElementComboBoxModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view.UekNotenblattMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.apache.log4j.Priority;

public class LoadModuleOfLernenderItemListener implements ItemListener {
    private UekNotenblattMainPanel mainPanel;

    public LoadModuleOfLernenderItemListener(UekNotenblattMainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        // Only SELECTED events start a load. The reset below still runs for the DESELECTED event
        // of the previous item.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            Apprentice selectedApprentice = (Apprentice) mainPanel.getComboBoxLernender().getSelectedItem();
            // The person is checked for null, not the apprentice. An apprentice without a person
            // skips loading but still gets the reset.
            Person selectedPerson = selectedApprentice.getPerson();
            if (selectedPerson != null) {
                DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Element \"" + selectedApprentice.getPerson().getNames() + "\" wurde in \"" + mainPanel.getComboBoxModul().getName() + "\" selektiert.", null);
                mainPanel.getComboBoxModul().load(selectedPerson.getID(), true, "");
            }
        }
        // Clearing, adding one new Modulelement and selecting index 0 leaves exactly one
        // placeholder element in the model, and it is selected.
        ModulElementComboBoxModel comboBoxModel = (ModulElementComboBoxModel) mainPanel.getComboBoxModul().getModel();
        comboBoxModel.clear();
        comboBoxModel.addElement(new Modulelement());
        comboBoxModel.setSelectedIndex(0);

        mainPanel.unmarkInvalidFields();
    }
}
