package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.view.ContractEditNewDialog;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: OpenNewContractListener
 **/
public class OpenNewContractListener implements ActionListener {

	/** The contract main panel. */
	private ContractMainPanel contractMainPanel;

	/**
	 * Instantiates a new open new contract listener.
	 *
	 * @param contractMainPanel
	 *            the contract main panel
	 */
	public OpenNewContractListener(ContractMainPanel contractMainPanel) {

		this.contractMainPanel = contractMainPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Each click builds a new dialog. No reference is kept, so this listener can neither reuse
		// nor close an earlier one.
		new ContractEditNewDialog(contractMainPanel);
	}
}
