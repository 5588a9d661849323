package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: ContractApprenticeComboBoxListener
 **/
public class ContractApprenticeComboBoxListener implements ActionListener {

	/** The contract lernende betriebe panel. */
	private ContractLernenderBetriebPanel contractLernenderBetriebPanel;

	/**
	 * Instantiates a new contract apprentice combo box listener.
	 *
	 * @param contractLernenderBetriebPanel the contract lernende betriebe panel
	 */
	public ContractApprenticeComboBoxListener(
			ContractLernenderBetriebPanel contractLernenderBetriebPanel) {

		this.contractLernenderBetriebPanel = contractLernenderBetriebPanel;
	}

	/**
	 * Action performed.
	 *
	 * @param event the action event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// Combobox with all apprentices
		Apprentice selectedApprentice = (Apprentice) contractLernenderBetriebPanel
				.getApprenticeComboBox().getSelectedItem();

		// The entry with ID "-1" is the "none" choice, and only the "comboBoxChanged" command
		// triggers a load. Other action commands from the same combo box leave the panel as it is.
		if (selectedApprentice != null && !selectedApprentice.getID().equals("-1") && event.getActionCommand().equals("comboBoxChanged")) {

			// The person is rebuilt from its ID alone, so loading the contract data depends only
			// on the ID.
			Person person = new Person();
			person.setID(selectedApprentice.getPerson().getID());
			// Field markings are cleared before loading, so no marks are left over from the
			// previous apprentice.
			contractLernenderBetriebPanel.unmarkAllFields();

			contractLernenderBetriebPanel.loadVertragsdatenBySelectedPerson(person);
			
			// enable reloading the "Zusatzinformationen"
			contractLernenderBetriebPanel.setEnabledZusatzinfoButton(true);
		} else if (selectedApprentice != null && selectedApprentice.getID().equals("-1")) {
			// "none" selected, the other fields are kept as they are
			contractLernenderBetriebPanel.setEnabledZusatzinfoButton(false);
		}
	}
}
