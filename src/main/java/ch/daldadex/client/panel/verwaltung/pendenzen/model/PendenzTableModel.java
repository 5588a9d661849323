/*
 * Supplies the column header keys to the shared base table model; their order is the order the
 * renderer's column constants rely on.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class PendenzTableModel extends DefaultTableModel {

	private static final String[] COLUMN_NAMES = new String[]{
		"author",
		"titleAsWord",
		"openIssueStatus",
		"toFinishUp",
		"priority",
		"receiver"};

	public PendenzTableModel() {
		super(COLUMN_NAMES);
	}

}
