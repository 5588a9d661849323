package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model.MulticheckVoucherTableModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Priority;

/**
 * Dieser Controller überwacht die Combobox des MulticheckVoucher-Panels und steuert so das Befüllen
 * der Tabelle.
 */
public class MulticheckVoucherComboBoxListener implements ActionListener {
	/**
	 * Refernz auf das MulticheckVoucher-Panel, damit man auf dessen Variablen und Funktionen
	 * zugreifen kann
	 */
	MulticheckVoucherPanel multicheckvoucherPanel;
	/**
	 * Referenz auf eine BewerbungenManager Instanz für den Zugriff auf die Datenbankabfrage und
	 * Variablenspeicher
	 */
	BewerbungenManager bewerbungenManager;

	/**
	 * @param multicheckvoucherPanel
	 *            das MulticheckVoucher-Panel
	 * @param bewerbungenManager
	 *            der zu verwendende BewerbungenManager
	 */
	public MulticheckVoucherComboBoxListener(MulticheckVoucherPanel multicheckvoucherPanel, BewerbungenManager bewerbungenManager) {
		super();
		this.multicheckvoucherPanel = multicheckvoucherPanel;
		this.bewerbungenManager = bewerbungenManager;
	}

	/**
	 * Remembers the selected voucher so that it can be preselected again, then refills the table
	 * according to the chosen status filter.
	 */
	public void actionPerformed(ActionEvent e) {
		BewerbungenMainPanel bewerbungenMainPanel = multicheckvoucherPanel.getBewerbungenMainPanel();
		// Read before the table is refilled, so the selection still refers to the previous
		// contents.
		bewerbungenMainPanel.setMcVoucherToPreselect(getSelectedMcVoucher());
		// prüft ob ein selektierter Filter vorliegt und reagiert entsprechend
		if (multicheckvoucherPanel.getCbVoucherStatus().getSelectedIndex() != -1) {
			// The match is against translated labels, so it follows the current language of
			// LangLoader. A selected entry that matches neither label leaves the table unchanged.
			String comboBoxText = (String) multicheckvoucherPanel.getCbVoucherStatus().getSelectedItem();
			// Filterung nach Multicheckvoucher, die Bewerbungen zugeordnet sind
			if (comboBoxText.equals(LangLoader.getTranslation("6602zugeordnet"))) {
				try {
					// The status code is stored before loading: 1 for assigned, 2 for not assigned
					// and 3 for all vouchers.
					bewerbungenMainPanel.setVoucherTableStatus(1);
					bewerbungenManager.getMulticheckVoucherAssigned(bewerbungenMainPanel);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
							"Die Filterung 6602zugeordnet kann nicht ausgeführt werden", exception);
				}
			}
			// Filterung nach Multicheckvoucher, die noch keiner Bewerbung zugeordnet sind
			else if (comboBoxText.equals(LangLoader.getTranslation("6603nichtZugeordnet"))) {
				try {
					bewerbungenMainPanel.setVoucherTableStatus(2);
					bewerbungenManager.getMulticheckVoucherNotAssigned(bewerbungenMainPanel);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(
							Priority.ERROR,
							getClass(),
							"Die Filterung 6603nichtZugeordnet kann nicht ausgeführt werden",
							exception);
				}
			}
		}
		// prüft ob ein leerer Eintrag selektiert wurde. Ist dies der Fall so werden
		// alle MulticheckVouchers geladen egal ob sie zugeordnet sind oder nicht
		else {
			// Selected index -1 means no entry is chosen. Every voucher is then loaded, assigned
			// or not.
			try {
				bewerbungenMainPanel.setVoucherTableStatus(3);
				bewerbungenManager.getMulticheckVoucherAndPerson(bewerbungenMainPanel);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Die Filterung mit dem Leeren Eintrag kann nicht ausgeführt werden", exception);
			}
		}
	}

	/**
	 * Gibt das ausgewählte MulticheckVoucher-Objekt zurück.
	 * 
	 * @return der ausgewählte Multicheckvoucher oder null, wenn keine Zeile ausgewählt ist
	 */
	private Multicheckvoucher getSelectedMcVoucher() {

		// Returns the voucher of the selected row, or null when no row is selected.
		DefaultJTable multicheckVoucherTable = multicheckvoucherPanel.getMulticheckVoucherTable();
		MulticheckVoucherTableModel multicheckVoucherTableModel = (MulticheckVoucherTableModel) multicheckVoucherTable.getModel();

		int selectedRow = multicheckVoucherTable.getSelectedRow();
		if (selectedRow > -1) {
			// The view may be sorted or filtered, so the view index is converted before the model
			// is read.
			int selectedRowInModel = multicheckVoucherTable.convertRowIndexToModel(selectedRow);
			// Column 0 of the model holds the voucher object itself.
			return (Multicheckvoucher) multicheckVoucherTableModel.getValueAt(selectedRowInModel, 0);
		}
		return null;
	}
}
