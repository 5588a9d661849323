package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.messenger.MessengerPanel;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messenger tile asks the server for the logged-in users ("08") and sends a message to
 * them ("09"); the server pushes it back to this logged-in user, who sees it in a dialog.
 */
public class MessengerJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void sendAMessageToTheLoggedInUsers() throws Exception {
		MessengerPanel panel = (MessengerPanel) tile(true, 0, -1);
		panel.setDialog(new JDialog());
		panel.load();
		String text = "Sitzung um 10 Uhr; Raum 3 " + NAME;
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JTextArea.class).setText(text);
			javax.swing.AbstractButton send = null;
			for (Component component : panel.getComponents()) {
				if (component instanceof javax.swing.AbstractButton) {
					send = (javax.swing.AbstractButton) component;
				}
			}
			send.doClick();
		});
		String[] shown = new String[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponentCount() > 0
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
					shown[0] = String.valueOf(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage());
					window.dispose();
				}
			}
			return shown[0] != null;
		});
		assertNotNull(shown[0]);
		assertTrue(shown[0], shown[0].equals(NAME + ": " + text));
	}
}
