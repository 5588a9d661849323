package ch.daldadex.client.panel.bewertung.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.BewertungJobs;
import ch.daldadex.client.panel.bewertung.goal.model.GoalTableModel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalCapture;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalTable;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.system.XSOS;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An individual goal is saved through the goals tile's manager and the server, shown in
 * the tile's table, changed and deleted with the tile's delete button.
 */
public class GoalJobTest extends BewertungJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void individualGoalIsSavedChangedAndDeleted() throws Exception {
		GoalMainPanel panel = open(GoalMainPanel.class);
		GoalSearchPanel searchPanel = search(panel, GoalSearchPanel.class);
		GoalManager manager = new GoalManager(mainFrame);

		Leistungsziel ziel = new Leistungsziel();
		ziel.setLeistungszieltitel(NAME + " Ziel");
		ziel.setLeistungszielbemerkung("zehn Seiten lesen");
		ziel.setIstindividuellesziel(true);
		ziel.setIdzielkompetenz(zielkompetenzId);
		ziel.setIdzielausbildung(zielausbildungId);
		Apprentice apprentice = new Apprentice();
		apprentice.setID(String.valueOf(apprenticeId));
		cleanupWhere("leistungsziel", "leistungszieltitel LIKE '" + NAME + "%'");
		cleanupWhere("lehrlingleistungsziel", "idleistungsziel IN (SELECT leistungszielid FROM leistungsziel"
				+ " WHERE leistungszieltitel LIKE '" + NAME + "%')");
		manager.createIndividualGoal(new Lehrlingleistungsziel(ziel, apprentice));
		String where = " FROM lehrlingleistungsziel JOIN leistungsziel ON idleistungsziel = leistungszielid"
				+ " WHERE idapprentice = " + apprenticeId + " AND leistungszieltitel = ";
		waitFor(() -> exists("SELECT COUNT(*)" + where + "'" + NAME + " Ziel'"));
		assertEquals(1, count("SELECT COUNT(*)" + where + "'" + NAME + " Ziel'"));

		// the tile's table loads it again
		GoalTable table = searchPanel.getGoalTable();
		GoalTableModel model = table.getModel();
		table.load();
		waitFor(() -> row(model) >= 0);
		Lehrlingleistungsziel loaded = model.getLehrlingLeistungsziel(row(model));
		assertEquals("zehn Seiten lesen", loaded.getLeistungsZiel().getLeistungszielbemerkung());
		// the table shows the date the goal was given
		assertNotNull(loaded.getErstellungsdatum());

		Leistungsziel changed = loaded.getLeistungsZiel();
		changed.setLeistungszieltitel(NAME + " Ziel neu");
		manager.updateGoal(changed);
		waitFor(() -> exists("SELECT COUNT(*)" + where + "'" + NAME + " Ziel neu'"));
		assertEquals(1, count("SELECT COUNT(*)" + where + "'" + NAME + " Ziel neu'"));

		table.load();
		waitFor(() -> row(model) >= 0 && model.getLehrlingLeistungsziel(row(model)).getLeistungsZiel()
				.getLeistungszieltitel().endsWith("neu"));
		SwingUtilities.invokeAndWait(() -> {
			int view = table.convertRowIndexToView(row(model));
			table.setRowSelectionInterval(view, view);
			searchPanel.getDeleteButton().doClick();
		});
		waitFor(() -> !exists("SELECT COUNT(*)" + where + "'" + NAME + " Ziel neu'"));
		assertEquals(0, count("SELECT COUNT(*)" + where + "'" + NAME + " Ziel neu'"));
	}

	@Test
	public void aGoalThatCannotBeSavedShowsTheError() throws Exception {
		GoalSearchPanel searchPanel = search(open(GoalMainPanel.class), GoalSearchPanel.class);
		Lehrlingleistungsziel goal = new Lehrlingleistungsziel();
		goal.setFlag(XSOS.UPDATE_FLAG);
		// the connection is gone: the send throws, and the status shows the error
		ServerConnection live = connection;
		ServerSocket free = new ServerSocket(0);
		free.close();
		connection = new ServerConnection("localhost", free.getLocalPort(), new LoginDialog());
		try {
			SwingUtilities.invokeAndWait(() -> searchPanel.saveLeistungsZiel(goal));
		} finally {
			connection = live;
		}
		Field error = StatusPanel.class.getDeclaredField("labelError");
		error.setAccessible(true);
		assertEquals("Fehler: Keine Verbindung zum Server", ((JLabel) error.get(mainFrame.getStatusPanel())).getText());
	}

	@Test
	public void aGroupGoalShowsItsGroupInTheCapture() throws Exception {
		String groupId = String.valueOf(insert("gruppe", "INSERT INTO gruppe (gruppenname) VALUES ('" + NAME + " Gruppe')"));
		GoalCapture capture = open(GoalMainPanel.class).getPanelCreate();
		waitFor(() -> capture.getGroupComboBox().getItemCount() > 1);
		Leistungsziel ziel = new Leistungsziel("-1", NAME + " Gruppenziel", "", 0, false, true, groupId, zielausbildungId);
		ziel.setGroup(new Gruppe(groupId, NAME + " Gruppe", ""));
		Lehrlingleistungsziel goal = new Lehrlingleistungsziel();
		goal.setLeistungsZiel(ziel);
		SwingUtilities.invokeAndWait(() -> capture.setLeistungsZiel(goal));
		assertEquals(groupId, capture.getGroup().getID());
	}

	private static int row(GoalTableModel model) {
		for (int i = 0; i < model.getRowCount(); i++) {
			Lehrlingleistungsziel goal = model.getLehrlingLeistungsziel(i);
			if (goal.getIdapprentice() == apprenticeId && goal.getLeistungsZiel().getLeistungszieltitel().startsWith(NAME)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean exists(String sql) {
		try {
			return count(sql) > 0;
		} catch (Exception exc) {
			return false;
		}
	}
}
