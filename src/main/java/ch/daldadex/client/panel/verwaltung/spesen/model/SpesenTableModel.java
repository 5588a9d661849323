/*
 * Table model for spesen rows with six fixed columns, named by the entries handed to the base
 * model in this order.
 */
package ch.daldadex.client.panel.verwaltung.spesen.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class SpesenTableModel extends DefaultTableModel {
	
	
	public static final String[] COLUMN_NAMES = {
		"spesenDate",
		"spesenStatus",
		"spesenArt",
		"spesenKontenart",
		"spesenBetrag",
		"spesenFahrtkostenBetrag"
	};
		

	public SpesenTableModel() {
		super( COLUMN_NAMES );
	}	
	
}
