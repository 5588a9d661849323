package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.meeting.MeetingPanel;
import ch.daldadex.together.xsos.generatedXSOS.Meeting;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A contribution written in the meeting chat is saved with its author's account, shown with
 * the author's name, loaded again and flushed; an empty chat loads again.
 */
public class MeetingJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void writeReloadAndFlushTheChat() throws Exception {
		String text = "Treffen im Raum 3 " + NAME;
		MeetingPanel panel = (MeetingPanel) tile(true, 2, -1);
		panel.load();
		List<AbstractButton> buttons = new ArrayList<>();
		for (Component component : panel.getComponents()) {
			if (component instanceof AbstractButton) {
				buttons.add((AbstractButton) component);
			}
		}
		JTextArea chat = find(panel, JTextArea.class);
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JTextField.class).setText(text);
			buttons.get(0).doClick();
		});
		waitFor(() -> chat.getText().contains(text));
		assertTrue(chat.getText(), chat.getText().contains(text));
		assertEquals(String.valueOf(accountId), value("SELECT idaccount FROM meeting WHERE message = '" + text + "'"));

		MeetingPanel again = (MeetingPanel) tile(true, 2, -1);
		again.load();
		JTextArea reloaded = find(again, JTextArea.class);
		waitFor(() -> reloaded.getText().contains(text));
		assertTrue(reloaded.getText(), reloaded.getText().contains(text));
		// loaded again with the day it was written on
		assertTrue(reloaded.getText(), reloaded.getText().contains(ch.daldadex.together.utils.Utils.getDate() + ")"));
		assertTrue(reloaded.getText(), reloaded.getText().contains(NAME + " ("));

		SwingUtilities.invokeAndWait(() -> buttons.get(1).doClick());
		waitForValue("0", "SELECT COUNT(*) FROM meeting");
		assertEquals("0", value("SELECT COUNT(*) FROM meeting"));
		assertEquals("", chat.getText());
		// the reply to loading an empty chat carries no ID
		Meeting none = new Meeting();
		none.setID(null);
		again.setData(none);
		assertEquals("", chat.getText());
	}
}
