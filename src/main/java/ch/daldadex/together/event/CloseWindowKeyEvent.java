/*
 * Key listener that disposes its window when Escape is pressed. The window comes from the
 * constructor or from setWindow, and while none is set the key is ignored.
 */
package ch.daldadex.together.event;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class CloseWindowKeyEvent implements KeyListener {

	private Window overElement;
	
	public CloseWindowKeyEvent() {
		
	}
	
	public CloseWindowKeyEvent(Window overElement) {
		this.overElement = overElement;
	}
	
	public void setWindow(Window overElement) {
		this.overElement = overElement;
	}
	
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE && overElement != null) {
			overElement.dispose();
		}
	}
	
	public void keyReleased(KeyEvent e) {
		
	}
	public void keyTyped(KeyEvent e) {
		
	}
}
