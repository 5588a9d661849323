package ch.daldadex.client.panel.stammdaten.contract.observer;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * 
 * Diese Klasse erbt als Observers des ContractManagers. In dieser Klasse wird
 * nachdem der Lehrvertrag neu ins System eintrag oder bearbeitet wurde, die
 * Nachricht von der Databasemanger geschickt.
 * 
 */
public class ContractDataObserver implements Observer {

	private ContractMainPanel mainPanel;

	public ContractDataObserver(ContractMainPanel mainPanel) {
		this.mainPanel = mainPanel;

	}

	@Override
	public void update(Observable observable, Object arg) {

		// Only a Vector sent by ContractManager is handled; any other notification is ignored and
		// leaves this observer registered.
		if (observable instanceof ContractManager && arg instanceof Vector) {
			ContractManager manager = (ContractManager) observable;
			// Once the reloaded contract list has arrived, the panel restores its preselected row,
			// and the observer then removes itself so it reacts to exactly one load.
			mainPanel.setPreselectedRow();
			// Unregister Observer
			manager.deleteObserver(this);
		}

	}

	/**
	 * @return the mainPanel
	 */
	public ContractMainPanel getMainPanel() {
		return mainPanel;
	}

	/**
	 * @param mainPanel
	 *            the mainPanel to set
	 */
	public void setMainPanel(ContractMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}
}
