/*
 * Shows a dialog owned by the main frame of the given ContractMainPanel, with "addContract" passed
 * to the superclass, holding one ContractNewPanel; the constructor builds and shows it, then packs
 * it and centers it on that frame.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.utils.Utils;

/**
 * 
 * ContractEditNewDialog is a MLJDialog around a ContractNewPanel to add a new contract
 * 
 */
public class ContractEditNewDialog extends MLJDialog implements TableLayoutBorderSize {
	private ContractMainPanel contractMainPanel;
	
	public ContractEditNewDialog(ContractMainPanel mainPanel) {
		super(mainPanel.getMainFrame(), "addContract");
		this.setSize(820, 600);
		contractMainPanel = mainPanel;
		initPanel();
		this.pack();
		Utils.setCenterFromFrame(mainPanel.getMainFrame(), this);
	}

	private void initPanel() {
		// contractMainPanel must be assigned before initPanel runs, since the new panel is built
		// from it.
		ContractNewPanel contractNewPanel=new ContractNewPanel(contractMainPanel);
		this.add(contractNewPanel);
		this.setVisible(true);
	}
}
