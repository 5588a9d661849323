package ch.daldadex.client.panel.verwaltung.pendenzen;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.gui.xelhamodulComboBox.view.DaldaDexModulComboBox;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.CancelPendenzActionListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A to-do made in its tile's form, listed, changed with a comment (which adds to its history)
 * and cancelled.
 */
public class PendenzenJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void texts(Container container, List<JTextComponent> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextField || component instanceof JTextArea) {
				found.add((JTextComponent) component);
			} else if (component instanceof Container && !(component instanceof javax.swing.JComboBox)) {
				texts((Container) component, found);
			}
		}
	}

	/** A text pane of the form shows that text. */
	private static boolean shows(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof javax.swing.JEditorPane) {
				javax.swing.text.Document document = ((javax.swing.JEditorPane) component).getDocument();
				try {
					if (document.getText(0, document.getLength()).contains(text)) {
						return true;
					}
				} catch (javax.swing.text.BadLocationException e) {
					return false;
				}
			}
			if (component instanceof Container && shows((Container) component, text)) {
				return true;
			}
		}
		return false;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Removes a to-do of an earlier run with its changes and comments. */
	private static void cleanupToDo(String title) throws Exception {
		cleanupWhere("pendenzaenderung", "idpendenz IN (SELECT pendenzid FROM pendenz WHERE titel = '" + title + "')");
		cleanupWhere("pendenzkommentar", "idpendenz IN (SELECT pendenzid FROM pendenz WHERE titel = '" + title + "')");
		cleanupWhere("pendenz", "titel = '" + title + "'");
	}

	/** Types the title and the due date 31.12.2030 into a new to-do's form. */
	private static void fillNewToDo(PendenzDialog dialog, String title) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JTextComponent> fields = new ArrayList<>();
			texts(dialog.getContentPane(), fields);
			fields.get(0).setText(title);
			dialog.getZuErledigenBisDateField().setText("31.12.2030");
		});
	}

	/** Types a comment into the change form's empty comment area. */
	private static void writeComment(PendenzDialog change, String comment) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JTextComponent> fields = new ArrayList<>();
			texts(change.getContentPane(), fields);
			for (JTextComponent field : fields) {
				if (field.isEditable() && field.isEnabled() && field instanceof JTextArea && field.getText().isEmpty()) {
					field.setText(comment);
				}
			}
		});
	}

	private static PendenzDialog openDialog(Runnable click) throws Exception {
		SwingUtilities.invokeLater(click);
		PendenzDialog[] dialog = new PendenzDialog[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof PendenzDialog && window.isShowing()) {
					dialog[0] = (PendenzDialog) window;
				}
			}
			return dialog[0] != null;
		});
		assertNotNull(dialog[0]);
		Thread.sleep(500);
		return dialog[0];
	}

	@Test
	public void createCommentAndCancelAToDo() throws Exception {
		String title = NAME + "Offerte";
		cleanupToDo(title);
		PendenzenMainPanel panel = (PendenzenMainPanel) tile(false, 3, -1);
		panel.load();

		PendenzDialog dialog = openDialog(() -> find(panel, AddButton.class).doClick());
		fillNewToDo(dialog, title);
		// a module other than the one the list starts with
		String modul = value("SELECT MAX(xelhamodulid) FROM xelhamodul");
		DaldaDexModulComboBox module = find(dialog.getContentPane(), DaldaDexModulComboBox.class);
		waitFor(() -> module.getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> module.setSelectedDaldaDexModul(Integer.parseInt(modul)));
		SwingUtilities.invokeLater(() -> find(dialog.getContentPane(), SaveButton.class).doClick());
		waitFor(() -> panel.getPendenzTablePanel().getSelectedPendenz() != null
				&& title.equals(panel.getPendenzTablePanel().getSelectedPendenz().getTitel()));
		Pendenz pendenz = panel.getPendenzTablePanel().getSelectedPendenz();
		assertEquals(title, pendenz.getTitel());
		assertEquals("2030-12-31", value("SELECT DATE(zuerledigenbis) FROM pendenz WHERE titel = '" + title + "'"));

		// a slow server: the module list reaches the change form after its to-do's fields
		CountDownLatch busy = new CountDownLatch(1);
		new Thread(() -> {
			synchronized (DBConnection.class) {
				busy.countDown();
				sleep(1000);
			}
		}).start();
		busy.await();
		PendenzDialog change = openDialog(() -> find(panel, ChangeButton.class).doClick());
		DaldaDexModulComboBox changeModule = find(change.getContentPane(), DaldaDexModulComboBox.class);
		waitFor(() -> changeModule.getItemCount() > 1);
		assertEquals(NAME, changeModule.getSelectedDaldaDexModul().getName());
		// saved first without a title: refused, the form stays open and no change is recorded
		List<JTextComponent> changeFields = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			texts(change.getContentPane(), changeFields);
			changeFields.get(0).setText("");
		});
		confirmNextDialog();
		SwingUtilities.invokeAndWait(() -> find(change.getContentPane(), SaveButton.class).doClick());
		assertTrue(change.isShowing());
		SwingUtilities.invokeAndWait(() -> changeFields.get(0).setText(title));
		writeComment(change, "Kunde angerufen");
		SwingUtilities.invokeLater(() -> find(change.getContentPane(), SaveButton.class).doClick());
		waitForValue("1", "SELECT COUNT(*) FROM pendenzkommentar WHERE kommentar = 'Kunde angerufen' AND idpendenz = " + pendenz.getID());
		assertEquals("1", value("SELECT COUNT(*) FROM pendenzkommentar WHERE kommentar = 'Kunde angerufen' AND idpendenz = " + pendenz.getID()));
		assertEquals("1", value("SELECT COUNT(*) FROM pendenzaenderung WHERE idpendenz = " + pendenz.getID()));
		assertEquals(modul, value("SELECT idxelhamodul FROM pendenz WHERE pendenzid = " + pendenz.getID()));

		// opened again, the form shows the comment and the history
		waitFor(() -> panel.getPendenzTablePanel().getSelectedPendenz() != null);
		PendenzDialog again = openDialog(() -> find(panel, ChangeButton.class).doClick());
		waitFor(() -> shows(again.getContentPane(), "Kunde angerufen"));
		assertTrue(shows(again.getContentPane(), "Kunde angerufen"));
		SwingUtilities.invokeAndWait(() -> again.dispose());

		SwingUtilities.invokeAndWait(() -> new CancelPendenzActionListener(panel).cancelPendenz());
		waitForValue("2", "SELECT COUNT(*) FROM pendenzaenderung WHERE idpendenz = " + pendenz.getID());
		assertEquals("6407", value("SELECT status FROM pendenz WHERE pendenzid = " + pendenz.getID()));
	}

	/** A comment with an apostrophe, as users write it, is stored as typed. */
	@Test
	public void aCommentWithAnApostropheIsStored() throws Exception {
		String title = NAME + "Apostroph";
		cleanupToDo(title);
		PendenzenMainPanel panel = (PendenzenMainPanel) tile(false, 3, -1);
		panel.load();

		PendenzDialog dialog = openDialog(() -> find(panel, AddButton.class).doClick());
		DaldaDexModulComboBox module = find(dialog.getContentPane(), DaldaDexModulComboBox.class);
		waitFor(() -> module.getSelectedDaldaDexModul() != null);
		fillNewToDo(dialog, title);
		SwingUtilities.invokeLater(() -> find(dialog.getContentPane(), SaveButton.class).doClick());
		waitFor(() -> panel.getPendenzTablePanel().getSelectedPendenz() != null
				&& title.equals(panel.getPendenzTablePanel().getSelectedPendenz().getTitel()));
		String id = panel.getPendenzTablePanel().getSelectedPendenz().getID();

		PendenzDialog change = openDialog(() -> find(panel, ChangeButton.class).doClick());
		writeComment(change, "Kunde sagt, es geht's");
		SwingUtilities.invokeLater(() -> find(change.getContentPane(), SaveButton.class).doClick());
		String stored = "SELECT COUNT(*) FROM pendenzkommentar WHERE kommentar = 'Kunde sagt, es geht''s' AND idpendenz = " + id;
		waitForValue("1", stored);
		assertEquals("1", value(stored));
	}

	/** A new to-do made as done (the last status its form offers) is stored as done, with its completion date. */
	@Test
	public void aNewToDoMadeAsDoneIsStoredAsDone() throws Exception {
		String title = NAME + "Erledigt";
		cleanupWhere("pendenz", "titel = '" + title + "'");
		PendenzenMainPanel panel = (PendenzenMainPanel) tile(false, 3, -1);
		panel.load();

		PendenzDialog dialog = openDialog(() -> find(panel, AddButton.class).doClick());
		DaldaDexModulComboBox module = find(dialog.getContentPane(), DaldaDexModulComboBox.class);
		waitFor(() -> module.getSelectedDaldaDexModul() != null);
		SwingUtilities.invokeAndWait(() -> {
			List<JTextComponent> fields = new ArrayList<>();
			texts(dialog.getContentPane(), fields);
			fields.get(0).setText(title);
			dialog.getZuErledigenBisDateField().setText("31.12.2030");
			MLJComboBox status = find(dialog.getContentPane(), MLJComboBox.class);
			status.setSelectedIndex(status.getItemCount() - 1);
		});
		SwingUtilities.invokeLater(() -> find(dialog.getContentPane(), SaveButton.class).doClick());
		String query = "SELECT status FROM pendenz WHERE titel = '" + title + "'";
		waitForRow(query);
		assertEquals("6406", value(query));
		assertEquals("1", value("SELECT COUNT(*) FROM pendenz WHERE erledigtdatum IS NOT NULL AND titel = '" + title + "'"));
	}
}
