package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: ContractVorschlagsdatenMerkenActionListener
 **/
public class ContractVorschlagsdatenMerkenActionListener implements
		ActionListener {
	
	/** The Constant ACTION_SAVE_VERTRAGSDATEN. */
	public static final String ACTION_SAVE_VERTRAGSDATEN = "saveVertragsdaten";

	/** The main class. */
	private ContractNewPanel mainClass;


	/**
	 * Instantiates a new contract vorschlagsdaten merken action listener.
	 *
	 * @param contractManager
	 *            the contract manager
	 * @param mainClass
	 *            the main class
	 */
	public ContractVorschlagsdatenMerkenActionListener(

			ContractManager contractManager, ContractNewPanel mainClass) {

		this.mainClass = mainClass;
	}

	/**
	 * Action performed.
	 *
	 * @param event
	 *            the event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Only validation is run here. The "saveVertragsdaten" key sets it apart from the full
		// contract save, and the dialog is never closed from this listener.
		mainClass.validateGUIInput( ACTION_SAVE_VERTRAGSDATEN );
	}
}
