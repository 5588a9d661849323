package ch.daldadex.client.panel.stammdaten.gruppe.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Zur Darstellung der Gruppen in einer JTable.
 * 
 */
public class GruppeTableRenderer extends DefaultTableCellRenderer {

	/**
	 * Spalte Gruppenname.
	 */
	public static final int COLUMN_GRUPPENNAME = 1;

	/**
	 * Spalte Gruppenbeschreibung.
	 */
	public static final int COLUMN_GRUPPENBESCHREIBUNG = 2;

	/**
	 * Gibt die Darstellung in der Tabelle zurück.
	 * 
	 * @param table
	 *            Tabelle, welche gerendert werden soll.
	 * @param value
	 *            Der Wert, welcher in dieser Zelle dargestellt werden soll.
	 * @param isSelected
	 *            Ob ausgewählt.
	 * @return Darstellung in Tabelle.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// A null value leaves this null, so an empty cell gets null back instead of a component.
		MLJLabel label = null;

		if (value != null) {

			if (value instanceof Gruppe) {

				// The cast holds only while the superclass renderer returns an MLJLabel; otherwise
				// it throws ClassCastException.
				label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				Gruppe gruppe = (Gruppe) value;

				// Columns other than 1 and 2 match no case and keep the text set by the superclass
				// call.
				switch (column) {
				case COLUMN_GRUPPENNAME:
					label.setText(gruppe.getGruppenname());
					break;
				case COLUMN_GRUPPENBESCHREIBUNG:
					label.setText(gruppe.getGruppenbeschreibung());
					break;
				}
			} else {
				throw new IllegalArgumentException("value muss vom Typ Gruppe sein, d.h. in der JTable dieses Renderers d\u00fcrfen sich nur Gruppen-Objekte befinden.");
			}
		}

		return label;
	}

}
