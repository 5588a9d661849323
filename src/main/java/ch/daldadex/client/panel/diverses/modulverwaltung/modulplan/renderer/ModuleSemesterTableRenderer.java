/*
 * Extends the module renderer with a weighting column: the parent fills and colours columns 0 to
 * 2, and this class writes the module's plan weighting into column 3.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer;

import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer für JTables, in denen die Module eines Semesters angezeigt werden
 */
public class ModuleSemesterTableRenderer extends ModuleListTableRenderer {

	public static final int COLUMN_GEWICHTUNG = 3;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The parent returns null for a null value, so that case reaches the else branch and
		// throws.
		MLJLabel label = (MLJLabel) super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, column);

		if (value != null && value instanceof Modulelement) {
			Modulelement modulelement = (Modulelement) value;

			if (modulelement.getID() != null) {
				switch (column) {
				case COLUMN_GEWICHTUNG:
					// Concatenating with an empty string turns the weighting into text whatever
					// its type.
					label.setText("" + modulelement.getModulplanGewichtung());
					break;
				}
			}
		} else {
			throw new IllegalArgumentException(
					"value muss vom Typ Modulelement sein, d.h. in der JTable dieses Renderers dürfen sich nur Modulelement-Objekte befinden.");
		}

		return label;
	}
}
