package ch.daldadex.client.panel.stammdaten.contract.observer;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;

import java.util.Observable;
import java.util.Observer;

/**
 * 
 * Diese Klasse erbt als Observers des ContractManagers. In dieser Klasse wird
 * nachdem der Lehrvertrag neu ins System eintrag oder bearbeitet wurde, die
 * Nachricht von der Databasemanger geschickt.
 * 
 */
public class ContractInsertObserver implements Observer {

	private ContractMainPanel mainPanel;

	public ContractInsertObserver(ContractMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Reacts to a Vertrag sent by ContractManager after a contract was inserted or edited.
		if (observable instanceof ContractManager && arg instanceof Vertrag) {

			try {
				ContractManager manager = (ContractManager) observable;
				// Chains a ContractDataObserver so the reloaded list restores the table selection.
				// If getAllContract throws, deleteObserver is skipped and this observer stays
				// registered.
				ContractDataObserver observer = new ContractDataObserver(mainPanel);
				manager.getAllContract(mainPanel, observer);

				// Unregister Observer
				manager.deleteObserver(this);

			} catch (Exception exception) {
				exception.printStackTrace();
			}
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
