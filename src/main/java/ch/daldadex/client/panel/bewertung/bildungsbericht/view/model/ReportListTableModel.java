/*
 * Table model of apprentices for the report table, with four column keys.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModelNoId;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

public class ReportListTableModel<T> extends DefaultTableModelNoId<T> {

	private static final long serialVersionUID = 6828539169007502941L;
	public static final String[] COLUM_NAMES = { "firstname", "surname", "semester", "spesenStatus" };

	public ReportListTableModel() {
		super(COLUM_NAMES);
	}

	/**
	 * Indexes the raw data vector by model row, so each element must be an Apprentice; rows from a
	 * sorted view need converting first.
	 */
	public Apprentice getAppreniceAt(int row) {
		return (Apprentice) ((java.util.Vector) dataVector).get(row);
	}

}
