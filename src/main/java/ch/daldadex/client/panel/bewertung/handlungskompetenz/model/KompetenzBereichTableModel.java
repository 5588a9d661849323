/*
 * Table model with two columns, a Bivo identification and a competence area, whose column keys are
 * handed to the shared base model.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class KompetenzBereichTableModel extends DefaultTableModel {

	public static final String[] COLUMN_NAMES = new String[] { "handlungskompetenzBivoidentification", "handlungskompetenzBereich" };

	public KompetenzBereichTableModel() {
		super(COLUMN_NAMES);
	}

}
