package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: ContractStartyearComboBoxListener
 **/
public class ContractStartyearComboBoxListener implements ActionListener {

	/** The class to call method from listener. */
	private ContractMainPanel panelToCallMethodFromListener;

	/**
	 * Instantiates a new contract startyear combo box listener.
	 *
	 * @param panelToCallMethodFromListener
	 *            the contract main panel
	 */
	public ContractStartyearComboBoxListener(ContractMainPanel panelToCallMethodFromListener) {

		this.panelToCallMethodFromListener = panelToCallMethodFromListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		// The filter must be set before load() so the reload uses the newly selected Lehrjahr.
		// Every action event reloads; the command is not checked.
		panelToCallMethodFromListener.setFilter((String) panelToCallMethodFromListener
				.getLehrjahrComboBox().getSelectedItem());
		panelToCallMethodFromListener.load();
	}
}
