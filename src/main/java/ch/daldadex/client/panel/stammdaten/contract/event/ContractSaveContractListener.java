package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: ContractSaveContractListener
 **/
public class ContractSaveContractListener implements ActionListener {

	/** The Constant ACTION_SAVE_CONTRACT. */
	public static final String ACTION_SAVE_CONTRACT = "saveVertrag"; 

	
	/** The main class. */
	private ContractNewPanel mainClass;

	/**
	 * Instantiates a new contract save contract listener.
	 *
	 * @param mainClass
	 *            the main class
	 */
	public ContractSaveContractListener(ContractNewPanel mainClass) {

		this.mainClass = mainClass;
	}

	/**
	 * Action performed.
	 *
	 * @param event
	 *            the action event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// hasValidationError is read right after, so validation must run first with the save
		// action key.
		mainClass.validateGUIInput( ACTION_SAVE_CONTRACT );

		if( mainClass.hasValidationError() == false) {	
			// If the checkbox is checked, the dialog stays open and only the Lernender tab is
			// cleared. Otherwise the window is closed.
			if (mainClass.checkIfCheckBoxIsChecked() == true) {
				mainClass.clearLernenderTabFields();
			} else {			
				Utils.disposeClosableWindow(mainClass);
			}
		}
	}

}
