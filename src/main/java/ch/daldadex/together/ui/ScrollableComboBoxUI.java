/*
 * A combo-box UI delegate that uses ScrollComboPopUp, so long dropdown entries can scroll
 * sideways.
 */
package ch.daldadex.together.ui;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class ScrollableComboBoxUI extends BasicComboBoxUI
{
	@Override
	protected ComboPopup createPopup () {
		return new ScrollComboPopUp (comboBox);
	}
}
