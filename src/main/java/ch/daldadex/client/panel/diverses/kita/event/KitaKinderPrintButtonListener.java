package ch.daldadex.client.panel.diverses.kita.event;

import ch.daldadex.client.panel.diverses.kita.pdf.KitaPDFEvacuationListPrinter;
import ch.daldadex.client.panel.diverses.kita.view.KitaButtonsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class KitaKinderPrintButtonListener implements ActionListener{

	private KitaButtonsPanel buttonsPanel;
	
	public KitaKinderPrintButtonListener(KitaButtonsPanel buttonsPanel) {
		
		this.buttonsPanel = buttonsPanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The instance is not kept, so anything it does must happen during construction.
		new KitaPDFEvacuationListPrinter(buttonsPanel.getMainPanel());
		
	}

}
