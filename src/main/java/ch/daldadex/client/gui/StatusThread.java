/*
 * Clears a status label after a delay on its own background thread, optionally fading the text
 * first. Each instance reloads the timeout from the configuration into a static field shared by
 * all instances. On a read error the previous value is kept, starting at 10000 ms. Label changes
 * are posted to the Swing event thread.
 */
package ch.daldadex.client.gui;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

public class StatusThread implements Runnable {
	public static int statusTimeout = 10000;
	private JLabel label;
	private Thread process;
	
	/**
	 * The thread starts from the constructor, so creating an instance is enough to schedule
	 * clearing.
	 */
	public StatusThread(JLabel label) {
		this.label = label;
		try {
			statusTimeout = ConfigXMLDomHandler.getInstance().getStatusPanelTimout();
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Config.xml konnte nicht gelesen werden " + ConfigXMLDomHandler.configFile.toString() + ".", exception);
		}
		process = new Thread(this);
		process.start();
	}

	public void run() {
		try {
			Thread.sleep(statusTimeout);
			Color background = label.getBackground();
			Color fontColor = label.getForeground();
			// Fading happens only for the standard text colour on one of two known backgrounds:
			// 240 steps of 10 ms (about 2.4 s) or 255 steps (about 2.55 s) from black towards
			// grey.
			if(fontColor.equals(DaldaDexColor.TEXT_COLOR)){
				if(background.equals(new Color(240, 240, 240))){
					for(int i = 0; i < 240; i++){
						Thread.sleep(10);
						updateLabel(new Color(i, i, i), null);
					}
				}else if(background.equals(DaldaDexColor.PANEL_BACKGROUND)){
					for(int i = 0; i < 255; i++){
						Thread.sleep(10);
						updateLabel(new Color(i, i, i), null);
					}
				}
			}
			updateLabel(null, "");
		} catch (InterruptedException exc) {
			// When interrupted, the text is not cleared.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Die Farbe im Status kann nach Zeitablauf nicht sauber herunteregfahren werden.", exc);
		}
	}

	/**
	 * A non-null colour sets the foreground; otherwise the text is set.
	 */
	private void updateLabel(final Color color, final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (color != null) {
					label.setForeground(color);
				} else {
					label.setText(text);
				}
			}
		});
	}
}
