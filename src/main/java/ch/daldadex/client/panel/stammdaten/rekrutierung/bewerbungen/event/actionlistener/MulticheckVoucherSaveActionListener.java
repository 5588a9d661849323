package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherAddDialog;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.validierung.MulticheckVoucherHinzufuegenValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.validierung.MulticheckVoucherHinzufuegenValidierung;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Speichert den im Dialog erfassten Multicheckvoucher: prüft die Eingabe, sendet den neuen Voucher
 * an den Server, schliesst den Dialog und lädt die Voucher-Tabelle mit dem neuen Voucher ausgewählt.
 */
public class MulticheckVoucherSaveActionListener implements ActionListener, Observer {

	private MulticheckVoucherAddDialog multicheckVoucherAddDialog;
	private BewerbungenMainPanel bewerbungenMainPanel;

	public MulticheckVoucherSaveActionListener(MulticheckVoucherAddDialog multicheckVoucherAddDialog, BewerbungenMainPanel bewerbungenMainPanel) {
		this.multicheckVoucherAddDialog = multicheckVoucherAddDialog;
		this.bewerbungenMainPanel = bewerbungenMainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		Multicheckvoucher multicheckvoucher = multicheckVoucherAddDialog.setMulticheckVoucherData();
		try {
			new MulticheckVoucherHinzufuegenValidierung(multicheckVoucherAddDialog, multicheckvoucher);
			multicheckVoucherAddDialog.unmarkValidFields();
			bewerbungenMainPanel.getBewerbungenManager().createNewMulticheckVoucher(multicheckvoucher, this);
		} catch (MulticheckVoucherHinzufuegenValidationException validationException) {
			multicheckVoucherAddDialog.markInvalidFields(validationException);
			multicheckVoucherAddDialog.showValidationErrorMessage(validationException);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Multicheckvoucher kann nicht gespeichert werden", exception);
		}
	}

	@Override
	public void update(Observable o, Object objFromServer) {
		if (objFromServer instanceof Multicheckvoucher && ((Multicheckvoucher) objFromServer).getFlag() == XSOS.PREPARE_NEW_FLAG) {
			o.deleteObserver(this);
			multicheckVoucherAddDialog.dispose();
			bewerbungenMainPanel.loadMcVoucherWithPreselected((Multicheckvoucher) objFromServer);
		}
	}
}
