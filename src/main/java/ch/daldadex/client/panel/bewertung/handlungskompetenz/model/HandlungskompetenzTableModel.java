/*
 * Table model with two columns, a Bivo identification and a Handlungskompetenz, whose column keys
 * are handed to the shared base model.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class HandlungskompetenzTableModel extends DefaultTableModel {

	public static final String[] COLUMN_NAMES = new String[] { "handlungskompetenzBivoidentification", "handlungskompetenz" };

	public HandlungskompetenzTableModel() {
		super(COLUMN_NAMES);
	}

}
