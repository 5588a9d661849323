/*
 * Repaints the component each time it gains or loses focus, so its look follows the focus state.
 * The navigator tree panel attaches it to the tree.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class FirmenNavigatorTreeFocusListener implements FocusListener {

	@Override
	public void focusGained(FocusEvent focusEvent) {
		//Komponente neu zeichnen
		focusEvent.getComponent().repaint();
	}

	@Override
	public void focusLost(FocusEvent focusEvent) {
		//Komponente neu zeichnen
		focusEvent.getComponent().repaint();
	}
}
