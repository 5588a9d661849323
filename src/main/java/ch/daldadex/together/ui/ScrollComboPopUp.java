/*
 * A combo-box popup whose list is wrapped in a scroll pane that shows vertical and horizontal
 * scrollbars only when needed.
 */
package ch.daldadex.together.ui;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class ScrollComboPopUp extends BasicComboPopup
{
	public ScrollComboPopUp(final JComboBox combo) {
		super(combo);
	}
	
	@Override
	protected JScrollPane createScroller () {
		// BasicComboPopup calls this while building the popup, around its list.
		return new JScrollPane (list,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}
	
}
