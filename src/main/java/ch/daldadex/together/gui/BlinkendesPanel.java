/*
 * Thread that flashes a given panel by toggling its background between DALDADEX_ADMIN_ORANGE and
 * PANEL_BACKGROUND 100 times, 800 ms per state, so about 80 seconds, and then leaves it orange.
 */
package ch.daldadex.together.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;

import javax.swing.JPanel;

import org.apache.log4j.Priority;

public class BlinkendesPanel extends Thread implements DaldaDexColor {

	private JPanel blinkendesPanel;
	
	private boolean isHighlighted = false;
	
	public BlinkendesPanel(JPanel panel){
		this.blinkendesPanel = panel;
	}
	
	public void run(){
		super.run();
		for (int i=0; i<100; i++){
			// isHighlighted starts false, so the first pass turns the panel orange.
			this.isHighlighted = !this.isHighlighted;
			if (this.isHighlighted){
				this.blinkendesPanel.setBackground(DALDADEX_ADMIN_ORANGE);
				try{
					Thread.sleep(800);
				}
				catch (InterruptedException exception) {
					// An interrupt only cuts the current pause short; it is logged and the
					// blinking goes on.
					DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Thread hat Schlaf-Wachrhytmusstörungen", exception);
				}
			}
			else{
				this.blinkendesPanel.setBackground(PANEL_BACKGROUND);
				try{
					Thread.sleep(800);
				}
				catch (InterruptedException exception) {
					DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Thread hat Schlaf-Wachrhytmusstörungen", exception);
				}
			}
			this.blinkendesPanel.validate();
		}
		// The last of the 100 toggles leaves PANEL_BACKGROUND, so this restores orange at the end.
		this.blinkendesPanel.setBackground(DALDADEX_ADMIN_ORANGE);
		System.gc();
	}
	
}
