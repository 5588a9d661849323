/*
 * Renders the module-plan overview table: every non-null value must be a module plan, and the
 * column picks whether the plan name or the author's names become the text of the label returned
 * by the parent renderer.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer für JTables, in denen die Modulpläne angezeigt werden
 */
public class ModulplanUebersichtTableRenderer extends DefaultTableCellRenderer {
	/**
	 * Numbering starts at 1, so column 0 matches no case and keeps whatever the parent renderer
	 * set.
	 */
	public static final int COLUMN_MODULPLANNAME = 1;
	public static final int COLUMN_ERFASSER = 2;

	/**
	 * Erstellt einen neuen Renderer für Tabellen der Modulpläne
	 */
	public ModulplanUebersichtTableRenderer() {
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		MLJLabel label = null;
		if (value != null) {
			// The parent renderer must return an MLJLabel, otherwise this cast throws.
			label = (MLJLabel) super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);

			if (!(value instanceof Modulplan)) {
				throw new IllegalArgumentException("value muss vom"
						+ " Typ Modulplan sein, d.h. in der JTable dieses Renderers dürfen"
						+ " sich nur Modulplan-Objekte befinden.");
			}
			Modulplan modulplan = (Modulplan) value;

			if (modulplan.getID() != null) {
				switch (column) {
				case COLUMN_MODULPLANNAME:
					String modulplanname = modulplan.getPlanname();
					label.setText(modulplanname);
					break;

				case COLUMN_ERFASSER:
					// A plan with an ID must have an author here, otherwise getNames throws a
					// NullPointerException.
					Person author = modulplan.getAuthor();
					String authorName = author.getNames();
					label.setText(authorName);
					break;

				}
			}
		}

		return label;
	}
}
