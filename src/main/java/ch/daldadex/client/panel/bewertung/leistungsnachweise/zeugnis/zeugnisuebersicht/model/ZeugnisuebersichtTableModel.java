/*
 * Table model for the Zeugnis overview that stores one Zeugnis object per row in its data vector,
 * under the five column keys below.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import java.util.Vector;

/**
 * 
 * Tabellenmodel für die Zeugnisübersicht.
 *
 */
public class ZeugnisuebersichtTableModel extends DefaultTableModel {

	public static final String[] COLUM_NAMES = { "surname", "firstname", "semester", "lastChange", "controlStatus" };

	
	
	public ZeugnisuebersichtTableModel() {
		super(COLUM_NAMES);
		dataVector = new Vector<>();

	}
	
	public Zeugnis getZeugnisAt(int row) {
		// row is a model index; a view row must be converted first, since the table may be sorted
		// or filtered.
		return (Zeugnis) ((Vector) dataVector).get(row);
	}
}
