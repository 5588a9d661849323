package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Löscht den in der Voucher-Tabelle ausgewählten Multicheckvoucher und lädt die Tabelle neu.
 */
public class MulticheckVoucherDeleteActionListener implements ActionListener, Observer {

	private BewerbungenMainPanel bewerbungenMainPanel;

	public MulticheckVoucherDeleteActionListener(BewerbungenMainPanel bewerbungenMainPanel) {
		this.bewerbungenMainPanel = bewerbungenMainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		deleteVoucher();
	}

	public void deleteVoucher() {
		Multicheckvoucher selectedVoucher = bewerbungenMainPanel.getMulticheckVoucherPanel().getSelectedVoucher();
		if (selectedVoucher == null) {
			return;
		}
		try {
			bewerbungenMainPanel.getBewerbungenManager().deleteVoucher(selectedVoucher, this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Multicheckvoucher kann nicht gelöscht werden", exception);
		}
	}

	@Override
	public void update(Observable o, Object objFromServer) {
		if (objFromServer instanceof Multicheckvoucher
				&& ((Multicheckvoucher) objFromServer).getPreparedStatementSubFlag() == Multicheckvoucher.PREPARE_VOUCHER_DELETE_SUBFLAG) {
			o.deleteObserver(this);
			bewerbungenMainPanel.loadMcVoucherWithPreselected((Multicheckvoucher) objFromServer);
		}
	}
}
