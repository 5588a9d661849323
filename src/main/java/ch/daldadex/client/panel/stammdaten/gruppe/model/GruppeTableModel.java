/*
 * Table model preset with two fixed column names, "groupname" then "description", which the
 * constructor hands to the superclass.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class GruppeTableModel extends DefaultTableModel {

	/** Spaltennamen */
	private static final String[] COLUMN_NAMES = {
		"groupname",
		"description"
	};
	
	
	/** Konstruktor */
	public GruppeTableModel() {
		super(COLUMN_NAMES);
	}
	
}
