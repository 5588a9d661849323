/*
 * Opens the multicheck voucher add dialog when the action fires, handing it the main panel and the
 * mainFrame field. If building the dialog throws a ParseException, it is logged as a warning and
 * the click has no further effect.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherAddDialog;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import org.apache.log4j.Priority;

/**
 * Erstellt einen Multicheckvoucher Dialog
 */
public class MulticheckVoucherAddActionListener implements ActionListener {

	MainFrame mainFrame;
	/**
	 * This panel is passed to every dialog that this listener opens.
	 */
	BewerbungenMainPanel bewerbungenMainPanel;

	/**
	 * Konstruktor des Hinzufügen-Listeners.
	 * 
	 * @param bewerbungenMainPanel
	 *            das MainPanel der Bewerberverwaltung
	 */
	public MulticheckVoucherAddActionListener(BewerbungenMainPanel bewerbungenMainPanel) {
		this.bewerbungenMainPanel = bewerbungenMainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			new MulticheckVoucherAddDialog(bewerbungenMainPanel, mainFrame);
		} catch (ParseException exception) {
			// Only the checked ParseException is caught here; runtime exceptions pass on to the
			// caller of actionPerformed.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden des Hinzufügen-Dialogs.", exception);
		}
	}
}
