package ch.daldadex.client.panel.bewertung.beobachtung.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Vector;

/**
 * Das BeobachtungTableModel wird verwendet um eine Tabelle mit Beobachtungen zu
 * verwalten.
 * 
 */
public class BeobachtungTableModel extends DefaultTableModel {
	private static final String[] COLUMN_NAMES = { "apprentice", "competence", "subCompetence", "rating", "author",
			"dateTime" }; // die Spaltennamen

	/**
	 * Konstruktor
	 */
	public BeobachtungTableModel() {
		super(COLUMN_NAMES);
		// Starts with an empty vector, so the table has no rows until setData is called.
		dataVector = (Vector) new Vector<Beobachtung>();
	}

	/**
	 * Setzt alle Beobachtungen im Model.
	 * 
	 * @param beobachtungenToAdd
	 *            Vector, der alle zu setzenden Beobachtungen enthält
	 */
	public synchronized void setData(Vector<Beobachtung> beobachtungenToAdd) {
		clear();
		// The caller's vector becomes the model's data itself, not a copy, so later changes to it
		// by the caller change the rows.
		dataVector = (Vector) beobachtungenToAdd;
		fireTableDataChanged();
	}

	/**
	 * Löscht die data Elements aus dem DataVector.
	 * 
	 * @param beobachtungenToRemove
	 *            die IDs der zu löschenden Objekte
	 */
	public void removeElements(int[] beobachtungenToRemove) {
		for (int idOfBeobachtungToRemove : beobachtungenToRemove) {
			// A new Beobachtung holding only the ID is used as a probe. Vector.remove finds an
			// entry only if Beobachtung.equals treats the probe as equal, and it removes only the
			// first match. IDs that are not present are skipped.
			Beobachtung beobachtungToRemove = new Beobachtung();
			String beobachtungId = String.valueOf(idOfBeobachtungToRemove);
			beobachtungToRemove.setID(beobachtungId);
			dataVector.remove(beobachtungToRemove);
		}
		// One change event after all removals instead of one per element.
		fireTableDataChanged();
	}
}
