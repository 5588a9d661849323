package ch.daldadex.client.panel.stammdaten.contract.observer;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.Observable;
import java.util.Observer;

/**
 * 
 * Diese Klasse erbt als Observers des ContractManagers. In dieser Klasse wird
 * nachdem die Extras für das geöffnete PDF mitgeschickte wurden.
 * 
 */
public class ContractDetailObserver implements Observer {

	private ContractNewPanel contractMainClass;

	public ContractDetailObserver(ContractNewPanel contractMainClass) {
		this.contractMainClass = contractMainClass;
	}

	/**
	 * Der hier übergebene Apprentice wird dem Panel für das PDF übergeben.
	 */
	@Override
	public void update(Observable observable, Object arg) {

		// Only an Apprentice sent by ContractManager is handled; other notifications leave this
		// observer registered for the next one.
		if (arg instanceof Apprentice && observable instanceof ContractManager) {

			ContractManager manager = (ContractManager) observable;
			Apprentice loadedApprentice = (Apprentice) arg;
			// After the apprentice is passed to the PDF panel, the observer unregisters, so each
			// registration delivers one apprentice.
			contractMainClass.setApprenticeForPDF(loadedApprentice);

			// Unregister Observer
			manager.deleteObserver(this);

		}

	}
}
