package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Zeigt eine XML-Datei der Merge-Listen mit ihrem Dateinamen an, den ganzen Pfad als Tooltip.
 */
@SuppressWarnings("serial")
public class XMLFileRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof File) {
			File file = (File) value;
			setText(file.getName());
			setToolTipText(file.getAbsolutePath());
		}
		return this;
	}
}
