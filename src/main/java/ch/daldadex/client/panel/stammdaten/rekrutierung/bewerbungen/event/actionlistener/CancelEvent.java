package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamtMitBestehenderPerson;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Ist für das Beenden resp. Abbrechen des Hinzufügen-Dialogs einer neuen Bewerbung mit bestehender Person zuständig.
 * Dabei wird der User angefragt, ob er die Änderungen wirklich verwerfen will.
 */
public class CancelEvent implements ActionListener {

	private BewerbungHinzufuegenGesamtMitBestehenderPerson bhg;

	/**
	 * Konstruktor mit der {@link BewerbungHinzufuegenGesamtMitBestehenderPerson} als Parameter
	 * 
	 * @param bhg
	 *            die {@link BewerbungHinzufuegenGesamtMitBestehenderPerson}
	 */
	public CancelEvent(BewerbungHinzufuegenGesamtMitBestehenderPerson bhg) {
		super();
		this.bhg = bhg;
	}

	/**
	 * Asks for confirmation before the input of the dialog is discarded.
	 */
	public void actionPerformed(ActionEvent e) {

		int result = MLJOptionPane.showConfirmDialog(bhg, "discardChanges", "discardChangesTitle", JOptionPane.OK_CANCEL_OPTION);

		// 2 is JOptionPane.CANCEL_OPTION and keeps the dialog open. OK and closing the
		// confirmation window (-1) both dispose it.
		if (result == JOptionPane.CANCEL_OPTION) {
			return;
		} else {
			bhg.dispose();
		}
	}
}
