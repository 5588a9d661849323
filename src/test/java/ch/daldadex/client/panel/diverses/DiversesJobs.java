package ch.daldadex.client.panel.diverses;

import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.ClientJobs;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.panel.wissenstransfer.WissenstransferControlLevel;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The setting the Diverses and Wissenstransfer job tests share: an account with admin rights on
 * their modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection
 * and a MainFrame on it; tiles are clicked as a user does. Rows made here are deleted in stop().
 */
public abstract class DiversesJobs extends ClientJobs {

	protected static final String NAME = "divtest" + System.nanoTime() % 100000;
	private static final String[] MODULES = { "002-002-011", "002-002-013", "002-002-014", "002-002-030",
			"002-002-034", "002-001-005", "002-018-001", "002-020-001", "002-020-002", "002-020-004", "002-020-005",
			"002-021-001", "002-021-002", "002-027-001", "002-028-001", "002-029-001", "002-030-001", "002-031-001",
			"002-032-001", "002-033-001", "002-034-001", "002-036-001", "003-002-011" };

	protected static int fachgebietId;

	/** Waits for the message or question dialogs a reply shows and closes them (answer: closed). */
	protected static int closeDialogs() throws Exception {
		waitFor(() -> showingPane() != null);
		int closed = 0;
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				SwingUtilities.invokeAndWait(window::dispose);
				closed++;
			}
		}
		return closed;
	}

	/** Answers the option dialog that is showing (or shows within 10 s) with the option of that index. */
	protected static void answer(int option) throws Exception {
		waitFor(() -> showingPane() != null);
		JOptionPane pane = showingPane();
		assertNotNull("no question dialog", pane);
		SwingUtilities.invokeAndWait(() -> pane.setValue(pane.getOptions() == null ? option : pane.getOptions()[option]));
	}

	protected static JOptionPane showingPane() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && showing(window)) {
				JOptionPane pane = search(((JDialog) window).getContentPane(), JOptionPane.class);
				if (pane != null) {
					return pane;
				}
			}
		}
		return null;
	}

	/** A private field of the job's own object, as the screen holds it. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	protected static void start() throws Exception {
		if (server != null) {
			return;
		}
		account(NAME, "Dora", 1000, MODULES);
		mainCompany(NAME);
		fachgebietId = insert("fachgebiet", "INSERT INTO fachgebiet (fachgebietname, idfachgebiet) VALUES ('" + NAME + "', 0)");
		insert("fachgebiet", "INSERT INTO fachgebiet (fachgebietname, idfachgebiet) VALUES ('" + NAME + " Java', " + fachgebietId + ")");
		// the first place of learning and kind of module, which the module dialog selects by ID - 1
		if (db.executeUpdate("INSERT IGNORE INTO lernort (lernortid, lernortsname) VALUES (1, 'Betrieb')") > 0) {
			cleanupWhere("lernort", "lernortid = 1");
		}
		if (db.executeUpdate("INSERT IGNORE INTO modulart (modulartid, modulartname) VALUES (1, 'Pflicht')") > 0) {
			cleanupWhere("modulart", "modulartid = 1");
		}
		login(NAME, false, false);
	}

	/**
	 * Clicks the tile of the Diverses or Wissenstransfer level (or of a level below) whose panel
	 * is of that class, as a user does, and returns the panel of the job window it opened.
	 */
	protected static <T extends Component> T open(Class<T> panelClass) throws Exception {
		LeftImageLastLinkList list = new LeftImageLastLinkList();
		return open(panelClass.getName().contains(".wissenstransfer.") ? new WissenstransferControlLevel(mainFrame, list, null)
				: new VariousControlLevel(mainFrame, list, null), panelClass);
	}
}
