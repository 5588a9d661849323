/*
 * Table model with the three columns firstname, surname and lastChange, whose keys are handed to
 * the shared DefaultTableModel base.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class AuswertungTableModel extends DefaultTableModel {

	public static final String[] COLUMN_NAMES = new String[] { "firstname", "surname", "lastChange" };

	public AuswertungTableModel() {
		super(COLUMN_NAMES);
	}
}
