/*
 * Starts the client: main switches Swing to the platform's system look and feel, and the
 * constructor then opens the login dialog. If either step throws, the exception is logged as a
 * warning and nothing further runs.
 */
package ch.daldadex.client;

import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.together.config.DaldaDexLogger;

import javax.swing.UIManager;

import org.apache.log4j.Priority;

public class DaldaDexClientMainClass {

	public DaldaDexClientMainClass() {
		new LoginDialog();
	}

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			new DaldaDexClientMainClass();
		} catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.WARN, DaldaDexClientMainClass.class, "Fehler beim Laden des Look and Feels in DaldaDexClientMainClass.java", exc);
		}
	}
}
