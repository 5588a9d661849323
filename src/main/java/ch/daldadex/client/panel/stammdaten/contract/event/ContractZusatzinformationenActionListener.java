package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLoadedDataPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: ContractZusatzinformationenActionListener
 **/
public class ContractZusatzinformationenActionListener implements
		ActionListener {

	/** The lernende betrieb panel. */
	private ContractLernenderBetriebPanel lernenderBetriebPanel;

	/** The vertragsdaten model. */
	private VertragsdatenModel vertragsdatenModel;
	
	/**
	 * The reference is kept so the previous data window can be closed before a new one opens.
	 */
	private ContractLoadedDataPanel dataPanel; // the data window that is currently shown

	/**
	 * Instantiates a new contract zusatzinformationen action listener.
	 *
	 * @param lernenderBetriebPanel
	 *            the lernende betrieb panel
	 * @param vertragsdatenModel
	 *            the vertragsdaten model
	 */
	public ContractZusatzinformationenActionListener(
			ContractLernenderBetriebPanel lernenderBetriebPanel,
			VertragsdatenModel vertragsdatenModel) {
		this.lernenderBetriebPanel = lernenderBetriebPanel;
		this.vertragsdatenModel = vertragsdatenModel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// no person loaded yet, load the master data first
		if (vertragsdatenModel.getPerson() == null) {
			lernenderBetriebPanel.loadStammdaten(true, null);
		} else {
			// is the selected person the same as the one of vertragsdaten
			// load when same
			if (lernenderBetriebPanel.getApprenticeComboBox()
					.getSelectedIndex() != 0) {

				// Index 0 is skipped entirely, so with the first entry selected a click does
				// nothing.
				Apprentice selectedApprentice =
						(Apprentice) lernenderBetriebPanel
								.getApprenticeComboBox()
								.getSelectedItem();

				// If the IDs match, the model already holds this person's data, so it is shown
				// without loading the master data again.
				if (selectedApprentice
						.getPerson()
						.getID()
						.equals(vertragsdatenModel
								.getPerson().getID())) {
					// close a data window that is still open
					if( dataPanel != null ) {
						// The old window is disposed before the reference is replaced, so it is
						// not left open and unreachable.
						dataPanel.dispose();
					}
					
					Apprentice appr = vertragsdatenModel.getApprForPDF();
					
					// The new window is stored so the next click can dispose it.
					dataPanel = new ContractLoadedDataPanel(
							lernenderBetriebPanel.getMainFrame(),
							appr, lernenderBetriebPanel);

				} else {
					// load new apprentice
					lernenderBetriebPanel.loadStammdaten(true, null);
				}
			}
		}
	}
}
