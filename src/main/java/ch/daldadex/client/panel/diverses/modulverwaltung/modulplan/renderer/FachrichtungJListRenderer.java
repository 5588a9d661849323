/*
 * Draws each specialisation in a list as a label with its name, styled for selection by the shared
 * drag-and-drop list renderer.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer;

import ch.daldadex.together.gui.dndDoubleJList.renderer.DnDDoubleJListRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;

import java.awt.Component;

import javax.swing.JList;

public class FachrichtungJListRenderer extends
		DnDDoubleJListRenderer<Fachrichtung> {
	@Override
	public Component getListCellRendererComponent(
			JList<? extends Fachrichtung> list, Fachrichtung fachrichtung,
			int index, boolean isSelected, boolean cellHasFocus) {
		// A null entry passes null text on rather than calling getName on null.
		String jListItemText = null;
		if (fachrichtung != null) {
			jListItemText = fachrichtung.getName();
		}

		MLJLabel jListItemLabel = super.generateJListItemLabel(jListItemText,
				isSelected);

		return jListItemLabel;
	}
}
