/*
 * Renders module tables cell by cell: each non-null value must be a module element, and the column
 * index picks whether its name, abbreviation or release year becomes the text of a new opaque
 * label. Selection decides the colours. The semester renderer extends this and fills column 3.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer für JTables, in denen die Module angezeigt werden
 * 
 */
public class ModuleListTableRenderer extends DefaultTableCellRenderer {

	public static final int COLUMN_MODULNAME = 0;
	public static final int COLUMN_MODULNUMMER = 1;
	public static final int COLUMN_MODULVERSION = 2;

	/**
	 * Erstellt einen neuen Renderer für Tabellen aller Module
	 */
	public ModuleListTableRenderer() {
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A null cell value yields a null component; no label is built.
		MLJLabel label = null;
		if (value != null) {
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			label = new MLJLabel();
			label.setOpaque(true);

			if (!(value instanceof Modulelement)) {
				throw new IllegalArgumentException(
						"value muss vom Typ Modulelement sein, d.h. in der JTable dieses Renderers dürfen sich nur Modulelement-Objekte befinden.");
			}
			Modulelement modulelement = (Modulelement) value;

			// Elements without an ID get an empty label that is still coloured below; columns
			// other than 0 to 2 also stay empty here.
			if (modulelement.getID() != null) {

				switch (column) {
				case COLUMN_MODULNAME:
					String modulname = modulelement.getModulname();
					label.setText(modulname);
					break;

				case COLUMN_MODULNUMMER:
					String modulnummer = modulelement.getAbkuerzung();
					label.setText(modulnummer);
					break;

				case COLUMN_MODULVERSION:
					String modulversion = modulelement.getReleasejahr();
					label.setText(modulversion);
					break;

				}
			}

			// Unselected cells set only the background, keeping the label's default foreground.
			if (isSelected) {
				label.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);
				label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
			} else {
				label.setBackground(Color.WHITE);
			}
		}

		return label;
	}

}
