package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.postit.PostItPanel;
import ch.daldadex.together.gui.DaldaDexBackgroundTextArea;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** A post-it written in its tile is saved for the logged-in person, shown and loaded again. */
public class PostItJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static boolean shows(Container panel, String text) {
		for (Component component : panel.getComponents()) {
			if (component instanceof DaldaDexBackgroundTextArea && ((JTextArea) component).getText().contains(text)) {
				return true;
			}
			if (component instanceof Container && shows((Container) component, text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void writeAndReloadAPostIt() throws Exception {
		String text = "Vertrag abholen " + NAME;
		cleanupWhere("postit", "message = '" + text + "'");
		PostItPanel panel = (PostItPanel) tile(true, 4, -1);
		panel.load();
		waitFor(() -> panel.getUserName().endsWith(NAME));
		assertEquals("Carla " + NAME, panel.getUserName());
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JTextArea.class).setText(text);
			AbstractButton save = null;
			for (Component component : panel.getComponents()) {
				if (component instanceof AbstractButton) {
					save = (AbstractButton) component;
				}
			}
			save.doClick();
		});
		waitFor(() -> shows(panel, text));
		assertTrue(shows(panel, text));
		assertEquals(String.valueOf(personId), value("SELECT idaccounts FROM postit WHERE message = '" + text + "'"));

		PostItPanel again = (PostItPanel) tile(true, 4, -1);
		again.load();
		waitFor(() -> shows(again, text));
		assertTrue(shows(again, text));
	}
}
