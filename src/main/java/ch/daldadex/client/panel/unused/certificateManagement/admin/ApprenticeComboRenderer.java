/*
 * Combo cell renderer that reuses one label for every cell. An Apprentice shows its person's names
 * and any other value shows its toString, painted black on white, or on DALDADEX_BLUE when
 * selected.
 */
package ch.daldadex.client.panel.unused.certificateManagement.admin;

import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ApprenticeComboRenderer extends MLJLabel implements ListCellRenderer{

	public ApprenticeComboRenderer() {
		// Without opaque, the background set per cell would not be painted.
		setOpaque(true);
	}
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		//set text 
		if (value != null) {
			if (value instanceof Apprentice) {
				Apprentice theApp = (Apprentice)value;
				Person person = theApp.getPerson();
				// With no person, or a null value, the text is left as it was, so the label keeps
				// whatever the previously rendered cell set.
				if (person != null) {
					setText(person.getNames());
				}
				
			} else {
				setText(value.toString());
			}
		}
		
		//set colors
		setForeground(Color.BLACK);
		setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
		
		return this;
	}

}
