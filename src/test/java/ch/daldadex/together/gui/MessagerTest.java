package ch.daldadex.together.gui;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The message dialog both programs show: a description and an error given with the message show in it.
 */
public class MessagerTest {

	private static String text(Container container) {
		StringBuilder text = new StringBuilder();
		for (Component component : container.getComponents()) {
			if (component instanceof JTextComponent) {
				text.append(((JTextComponent) component).getText());
			} else if (component instanceof Container) {
				text.append(text((Container) component));
			}
		}
		return text.toString();
	}

	@Test
	public void showsTheDescriptionAndTheError() {
		Messager messager = new Messager(new JFrame(), "error", "errorCantAdd", Messager.ICON_ERROR, "Die Datei ist gesperrt",
				new IllegalStateException());
		String shown = text(messager.getContentPane());
		assertTrue(shown, shown.contains("Beschreibung:\nDie Datei ist gesperrt") && shown.contains("Fehler:\n")
				&& shown.contains(getClass().getName() + ".showsTheDescriptionAndTheError"));
		messager.dispose();
	}
}
