package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Erstellt einen Controller, der auf Tastatureingaben in der Multicheckvouchertabelle reagiert
 */
public class DeleteMulticheckVoucherKeyListener extends KeyAdapter {

	private BewerbungenMainPanel bewerbungenMainPanel;

	/**
	 * Konstruktor des Tastatur-Listeners.
	 * 
	 * @param bewerbungenMainPanel
	 *            das MainPanel der Bewerberverwaltung
	 */
	public DeleteMulticheckVoucherKeyListener(BewerbungenMainPanel bewerbungenMainPanel) {
		super();
		this.bewerbungenMainPanel = bewerbungenMainPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		// 127 = Entf-Taste; löscht den ausgewählten Voucher
		if ((e.getKeyCode() == KeyEvent.VK_DELETE) && (bewerbungenMainPanel.getMulticheckVoucherPanel().getSelectedVoucher() != null)) {
			// Runs only on key release and only while a voucher is selected. A new delete listener
			// is created each time, and its deletion is called directly, without an ActionEvent.
			MulticheckVoucherDeleteActionListener multicheckVoucherDeleteActionListener = new MulticheckVoucherDeleteActionListener(
					bewerbungenMainPanel);
			multicheckVoucherDeleteActionListener.deleteVoucher();
		}
	}
}
