/*
 * Table model whose three column names, "groupmembername", "grouprole" and "group", go to the
 * superclass at construction; the array is public.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class GruppenmitgliedTableModel extends DefaultTableModel {
	
	/** Spaltennamen */
	public static final String[] COLUMN_NAMES = {
		"groupmembername",
		"grouprole",
		"group"
	};
	
	
	/** Konstruktor */
	public GruppenmitgliedTableModel() {
		super(COLUMN_NAMES);
	}
	
	
}
