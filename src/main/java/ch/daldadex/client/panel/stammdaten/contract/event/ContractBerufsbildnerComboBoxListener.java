package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Priority;

/**
 * Summary: ContractBerufsbildnerComboBoxListener
 **/
public class ContractBerufsbildnerComboBoxListener implements ActionListener {

	/** The contract lernende betriebe panel. */
	private ContractLernenderBetriebPanel contractLernenderBetriebPanel;

	/** The contract manager. */
	private ContractManager contractManager;

	/**
	 * Instantiates a new contract berufsbildner combo box listener.
	 *
	 * @param contractLernenderBetriebPanel
	 *            the contract lernende betriebe panel
	 * @param contractManager
	 *            the contract manager
	 */
	public ContractBerufsbildnerComboBoxListener(
			ContractLernenderBetriebPanel contractLernenderBetriebPanel,
			ContractManager contractManager) {

		this.contractLernenderBetriebPanel = contractLernenderBetriebPanel;
		this.contractManager = contractManager;

	}

	/**
	 * Action performed.
	 *
	 * @param event
	 *            the action event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// Combobox with all possible persons, which was selected
		Person selectedPerson =
				(Person) contractLernenderBetriebPanel
						.getComboboxBerufsbildner().getSelectedItem();

		// As in the apprentice combo box, ID "-1" is the "none" entry, and only "comboBoxChanged"
		// events are handled.
		if (selectedPerson != null
				&& !selectedPerson.getID().equals("-1") && event.getActionCommand().equals("comboBoxChanged")) {
			// load the gebdate from the admin who is logged in
			try {
				// Any return value is ignored here; the call is made only for what the manager
				// does with the selected person.
				contractManager.getGeburtsdatumFromAdmin(selectedPerson);
			} catch (Exception exception) {
				// A failure is only logged as a warning. The selection stays, and the user sees no
				// message.
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
						"Fehler beim holen des Geburtsdatum des eingeloggten Admins",
						exception);
			}

		}
	}
}
