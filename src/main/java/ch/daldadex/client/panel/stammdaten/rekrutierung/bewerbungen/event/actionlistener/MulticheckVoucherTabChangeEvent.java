package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherPanel;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Beim Wechsel der Reiter der Bewerbungen: hängt die Hinzufügen- und Löschen-Schalter an den Reiter
 * (Bewerbung bzw. Multicheckvoucher) und lädt die Voucher, wenn ihr Reiter gewählt wird.
 */
public class MulticheckVoucherTabChangeEvent implements ChangeListener {

	private BewerbungenMainPanel bewerbungenMainPanel;

	private BewerbungenAddEvent bewerbungenAddEvent;
	private MulticheckVoucherAddActionListener multicheckVoucherAddActionListener;
	private MulticheckVoucherDeleteActionListener multicheckVoucherDeleteActionListener;

	public MulticheckVoucherTabChangeEvent(BewerbungenMainPanel bewerbungenMainPanel) {
		this.bewerbungenMainPanel = bewerbungenMainPanel;
		bewerbungenAddEvent = new BewerbungenAddEvent(bewerbungenMainPanel);
		multicheckVoucherAddActionListener = new MulticheckVoucherAddActionListener(bewerbungenMainPanel);
		multicheckVoucherDeleteActionListener = new MulticheckVoucherDeleteActionListener(bewerbungenMainPanel);
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		boolean voucherTab = ((JTabbedPane) event.getSource()).getSelectedComponent() instanceof MulticheckVoucherPanel;
		AddChangeDeleteCloseButtonsPanel buttonPanel = bewerbungenMainPanel.getButtonPanel();

		setListener(buttonPanel.getAddButton(), voucherTab ? multicheckVoucherAddActionListener : bewerbungenAddEvent);
		setListener(buttonPanel.getDeleteButton(), voucherTab ? multicheckVoucherDeleteActionListener : null);

		if (voucherTab) {
			MulticheckVoucherPanel panel = bewerbungenMainPanel.getMulticheckVoucherPanel();
			buttonPanel.getDeleteButton().setEnabled(panel.getSelectedVoucher() != null);
			bewerbungenMainPanel.loadMcVoucherWithPreselected(panel.getSelectedVoucher());
		} else {
			buttonPanel.getDeleteButton().setEnabled(false);
		}
	}

	private void setListener(AbstractButton button, ActionListener listener) {
		button.removeActionListener(bewerbungenAddEvent);
		button.removeActionListener(multicheckVoucherAddActionListener);
		button.removeActionListener(multicheckVoucherDeleteActionListener);
		if (listener != null) {
			button.addActionListener(listener);
		}
	}
}
