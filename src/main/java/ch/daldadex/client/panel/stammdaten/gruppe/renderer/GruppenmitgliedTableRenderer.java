package ch.daldadex.client.panel.stammdaten.gruppe.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Zur Darstellung der Gruppenmitglieder in einer JTable.
 * 
 */
public class GruppenmitgliedTableRenderer extends DefaultTableCellRenderer {

	/**
	 * Spalte für den Namen des Mitgliedes.
	 */
	public static final int COLUMN_MITGLIED_NAME = 1;

	/**
	 * Spalte für die Mitgliedrolle.
	 */
	public static final int COLUMN_MITGLIED_ROLLE = 2;

	/**
	 * Spalte für die Gruppe, in welcher das Mitglied teilnimmt.
	 */
	public static final int COLUMN_MITGLIED_GRUPPE = 3;

	/**
	 * Gibt die Darstellung in der Tabelle zurück.
	 * 
	 * @param table
	 *            JTable, welche dargestellt werden soll.
	 * @param value
	 *            Der Wert, welcher in dieser Zelle dargestellt werden soll.
	 * @param isSelected
	 *            Ob ausgewählt.
	 * @param hasFocus
	 *            Ob Focussiert.
	 * @param row
	 *            Reihe.
	 * @param column
	 *            Spalte.
	 * @return Darstellung in Tabelle.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		MLJLabel label = null;

		if (value != null) {

			if (value instanceof Gruppenmitglied) {

				// The cast requires the superclass renderer to return an MLJLabel.
				label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				Gruppenmitglied gruppenmitglied = (Gruppenmitglied) value;

				// Column 0 and any index above 3 keep the text set by the superclass call. Columns
				// 1 and 3 go through getPerson() and getGruppe(), so both must be set on the
				// member.
				switch (column) {
				case COLUMN_MITGLIED_NAME:
					label.setText(gruppenmitglied.getPerson().getNames());
					break;
				case COLUMN_MITGLIED_ROLLE:
					label.setText(gruppenmitglied.getRollenname());
					break;
				case COLUMN_MITGLIED_GRUPPE:
					label.setText(gruppenmitglied.getGruppe().getGruppenname());
					break;
				}

				// Label braun faerben, wenn Gruppenadmin und nicht selektiert
				if (!isSelected && gruppenmitglied.getGruppenadmin().equals("1")) {
					// Only the exact string "1" marks an admin, the upper end of the 0/1 range
					// GruppenmitgliedValidator accepts. Selected rows skip this so the selection
					// colour stays visible.
					label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BROWN);
				}

			} else {
				throw new IllegalArgumentException("value muss vom Typ Gruppenmitglied sein, d.h. in der JTable dieses Renderers d\u00fcrfen sich nur Gruppenmitglied-Objekte " +
						"befinden.");
			}
		}

		return label;
	}

}
