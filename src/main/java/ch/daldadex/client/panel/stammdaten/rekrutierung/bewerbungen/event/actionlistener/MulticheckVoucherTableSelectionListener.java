package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Schaltet den Löschen-Schalter der Bewerbungen ein, solange ein Multicheckvoucher ausgewählt ist.
 */
public class MulticheckVoucherTableSelectionListener implements ListSelectionListener {

	private BewerbungenMainPanel bewerbungenMainPanel;

	public MulticheckVoucherTableSelectionListener(BewerbungenMainPanel bewerbungenMainPanel) {
		this.bewerbungenMainPanel = bewerbungenMainPanel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		bewerbungenMainPanel.getButtonPanel().getDeleteButton()
				.setEnabled(bewerbungenMainPanel.getMulticheckVoucherPanel().getSelectedVoucher() != null);
	}
}
