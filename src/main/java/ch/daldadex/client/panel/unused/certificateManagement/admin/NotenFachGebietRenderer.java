package ch.daldadex.client.panel.unused.certificateManagement.admin;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Schulmodul;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Zeigt die Codes der Fach- und Notengebiete (11 bis 14, 0) mit ihrer Bezeichnung an.
 */
@SuppressWarnings("serial")
public class NotenFachGebietRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof Integer) {
			String key = Schulmodul.getGradeDomain((Integer) value);
			if (key != null) {
				setText(LangLoader.getTranslation(key));
			}
		}
		return this;
	}
}
