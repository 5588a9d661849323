package ch.daldadex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.dialog.DaldaDexClientHelpDialog;
import ch.daldadex.client.dialog.infoOssPanel.view.DaldaDexInfoOssTablePanel;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.element.ZeitstempelUhr;
import ch.daldadex.client.gui.IntroWindow;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.FirstClientControlLevel;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The client's main window as the login starts it; its clock stamps and its help pages. */
public class StartPageJobTest extends ClientJobs {

	private static final String NAME = "starttest" + System.nanoTime() % 100000;
	private static MainFrame frame;

	@BeforeClass
	public static void setUp() throws Exception {
		account(NAME, "Sina", 500, "002-039-001");
		mainCompany(NAME);
		login(NAME, false, false);
		SwingUtilities.invokeAndWait(() -> {
			IntroWindow intro = new IntroWindow();
			frame = new MainFrame(connection, intro, null);
			intro.dispose();
			frame.setVisible(true);
		});
	}

	private static String title(JEditorPane browser) {
		return (String) browser.getDocument().getProperty("title");
	}

	@Test
	public void eachClickOnTheClockStampsTheTime() throws Exception {
		cleanupWhere("timerecord", "idperson = " + personId);
		String stamps = "SELECT COUNT(*) FROM timerecord WHERE idperson = " + personId;
		String three = String.valueOf(Integer.parseInt(value(stamps)) + 3);
		ZeitstempelUhr clock = search(frame.getContentPane(), ZeitstempelUhr.class);
		for (int i = 0; i < 3; i++) {
			SwingUtilities.invokeAndWait(() -> clock.mouseClicked(null));
		}
		waitForValue(three, stamps);
		assertEquals(three, value(stamps));
	}

	@Test
	public void helpShowsThePageOfTheJobAndOfTheChosenTopic() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.setActualHelpURL("002-039-001");
			frame.showHelpDialog();
		});
		DaldaDexClientHelpDialog[] help = new DaldaDexClientHelpDialog[1];
		for (Window window : Window.getWindows()) {
			if (window instanceof DaldaDexClientHelpDialog && window.isShowing()) {
				help[0] = (DaldaDexClientHelpDialog) window;
			}
		}
		JEditorPane browser = search(help[0].getContentPane(), JEditorPane.class);
		waitFor(() -> "Pendenzen".equals(title(browser)));
		assertEquals("Pendenzen", title(browser));

		// a topic chosen in the tree: Verwaltung > Spesen
		JTree tree = search(help[0].getContentPane(), JTree.class);
		SwingUtilities.invokeAndWait(() -> {
			tree.expandRow(0);
			tree.expandRow(1);
			tree.setSelectionRow(4);
		});
		waitFor(() -> "Spesen".equals(title(browser)));
		assertEquals("Spesen", title(browser));
		SwingUtilities.invokeAndWait(() -> help[0].dispose());
	}

	@Test
	public void ossLibrariesSortByVersion() throws Exception {
		// the bundled libraries: versions such as 2.1.1e and 2.1.7 differ at a part with a letter
		DaldaDexInfoOssTablePanel panel = new DaldaDexInfoOssTablePanel(frame);
		JTable table = search(panel, JTable.class);
		panel.load();
		waitFor(() -> table.getRowCount() > 20);
		List<String> versions = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			table.getRowSorter().toggleSortOrder(2);
			for (int row = 0; row < table.getRowCount(); row++) {
				versions.add(((Oss) table.getValueAt(row, 2)).getOsslibraryversion());
			}
		});
		assertTrue(versions.toString(), versions.indexOf("5.5.13.3") < versions.indexOf("5.14.0"));
		assertTrue(versions.toString(), versions.contains("2.1.1e") && versions.contains("2.1.7"));
	}

	@Test
	public void theStartPageShowsNoTileOfAPartWithoutRights() throws Exception {
		// the account holds the rights of one module: the to-dos of the part Verwaltung
		FirstClientControlLevel level = search(frame.getContentPane(), FirstClientControlLevel.class);
		assertEquals(1, level.getElements().size());
		for (LinkElement tile : level.getElements()) {
			assertTrue(tile.getTitle(), tile.getNextLevel().hasElementsRights());
		}
	}
}
