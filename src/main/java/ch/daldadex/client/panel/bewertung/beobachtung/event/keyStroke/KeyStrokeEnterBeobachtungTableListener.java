/*
 * Shows the selected observation in the edit panel when the action fires on a BeobachtungTable:
 * the selected view row is mapped to its model row, column 0 of that row is read as a Beobachtung,
 * and that object goes to the BeobachtungEdit of the shared ManageBeobachtungPanel.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.event.keyStroke;

import ch.daldadex.client.panel.bewertung.beobachtung.event.ManageBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.awt.event.ActionEvent;

/**
 * Der KeyStrokeEnterBeobachtungTableListener wird benutzt, um auf das drücken
 * der Enter-Taste zu warten und um gegebenenfalls ein Detail anzuzeigen.
 * 
 */
public class KeyStrokeEnterBeobachtungTableListener extends ManageBeobachtungListener {

	/**
	 * Konstruktor
	 * 
	 * @param manageBeobachtungMainPanel
	 *            das Hauptelement
	 */
	public KeyStrokeEnterBeobachtungTableListener(ManageBeobachtungPanel manageBeobachtungMainPanel) {
		super(manageBeobachtungMainPanel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof BeobachtungTable) {
			BeobachtungTable beobachtungsTable = (BeobachtungTable) e.getSource();
			// A value of -1 means no row is selected, so nothing is shown.
			if (beobachtungsTable.getSelectedRow() != -1) {
				// Converting the index is needed once the table is sorted or filtered; view row 0
				// may then be model row 3.
				Beobachtung beobachtung = (Beobachtung) beobachtungsTable.getBeobachtungModel().getValueAt(
						beobachtungsTable.convertRowIndexToModel(beobachtungsTable.getSelectedRow()), 0);
				BeobachtungEdit beobachtungEdit = manageBeobachtungPanel.getBeobachtungEdit();
				beobachtungEdit.setContent(beobachtung);
			}
		}
	}

}
