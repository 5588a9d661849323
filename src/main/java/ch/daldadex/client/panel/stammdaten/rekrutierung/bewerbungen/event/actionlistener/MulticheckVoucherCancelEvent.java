package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherAddDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Ist für das Beenden resp. Abbrechen des Dialogs für das Hinzufügen von Multicheckvouchers zuständig.
 */
public class MulticheckVoucherCancelEvent implements ActionListener {

	private MulticheckVoucherAddDialog multicheckVoucherAddDialog;

	/**
	 * Konstruktor mit {@link MulticheckVoucherAddDialog} als Parameter
	 * 
	 * @param multicheckVoucherAddDialog
	 *            der {@link MulticheckVoucherAddDialog}
	 */
	public MulticheckVoucherCancelEvent(MulticheckVoucherAddDialog multicheckVoucherAddDialog) {
		super();
		this.multicheckVoucherAddDialog = multicheckVoucherAddDialog;
	}

	/**
	 * Asks for confirmation before the voucher input is discarded.
	 */
	public void actionPerformed(ActionEvent e) {
		int result = MLJOptionPane.showConfirmDialog(multicheckVoucherAddDialog, "discardChanges", "discardChangesTitle",
				JOptionPane.OK_CANCEL_OPTION);

		// 2 is JOptionPane.CANCEL_OPTION and keeps the dialog open. OK and closing the
		// confirmation window (-1) both dispose it.
		if (result == JOptionPane.CANCEL_OPTION) {
			return;
		} else {
			multicheckVoucherAddDialog.dispose();
		}
	}
}
