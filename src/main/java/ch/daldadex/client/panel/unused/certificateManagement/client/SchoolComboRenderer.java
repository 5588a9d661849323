package ch.daldadex.client.panel.unused.certificateManagement.client;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renderer der Auswahlen im AddFachPanel: ein Modultyp-Code (Integer) mit seiner Bezeichnung,
 * ein Semester (Text) wie es ist.
 */
@SuppressWarnings("serial")
public class SchoolComboRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof Integer) {
			String key = Fach.getModulTypeKey((Integer) value);
			if (key != null) {
				setText(LangLoader.getTranslation(key));
			}
		}
		return this;
	}
}
