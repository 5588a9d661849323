package ch.daldadex.client.panel.diverses;

import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.WissenstransferControlLevel;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.server.sql.DBConnection;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The setting the Diverses and Wissenstransfer job tests share: an account with admin rights on
 * their modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection
 * and a MainFrame on it; tiles are clicked as a user does. Rows made here are deleted in stop().
 */
public abstract class DiversesJobs {

	protected static final String NAME = "divtest" + System.nanoTime() % 100000;
	private static final String[] MODULES = { "002-002-011", "002-002-013", "002-002-014", "002-002-030",
			"002-002-034", "002-001-005", "002-018-001", "002-020-001", "002-020-002", "002-020-004", "002-020-005",
			"002-021-001", "002-021-002", "002-027-001", "002-028-001", "002-029-001", "002-030-001", "002-031-001",
			"002-032-001", "002-033-001", "002-034-001", "002-036-001", "003-002-011" };

	protected static DaldaDexMainServer server;
	protected static ServerConnection connection;
	protected static MainFrame mainFrame;
	protected static Statement db;
	protected static int personId, kontoId, accountId, fachgebietId;
	private static final List<String> cleanup = new ArrayList<String>();

	protected static int insert(String table, String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		int id = rs.getInt(1);
		cleanup.add("DELETE FROM " + table + " WHERE " + table + "id = " + id);
		return id;
	}

	/** Rows the client made: deleted at the end by the given condition. */
	protected static void cleanupWhere(String table, String condition) {
		cleanup.add("DELETE FROM " + table + " WHERE " + condition);
	}

	protected static String value(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	protected static void waitForValue(String expected, String sql) throws InterruptedException {
		waitFor(() -> {
			try {
				return expected.equals(value(sql));
			} catch (Exception exc) {
				return false;
			}
		});
	}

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

	private static JOptionPane showingPane() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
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
		db = DBConnection.getInstance().getConnection().createStatement();
		Runtime.getRuntime().addShutdownHook(new Thread(DiversesJobs::stop));
		if (db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany) VALUES (1, '" + NAME + "', 0)") > 0) {
			cleanupWhere("company", "companyid = 1 AND companyname = '" + NAME + "'");
		}
		personId = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Dora', '" + NAME + "')");
		kontoId = insert("benutzerkonto", "INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + NAME + "')");
		accountId = insert("account", "INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('"
				+ NAME + "', 'pw', " + personId + ", " + kontoId + ")");
		for (String modul : MODULES) {
			int modulId = insert("xelhamodul", "INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '"
					+ modul + "')");
			insert("xelhamodulbenutzerkonto", "INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright)"
					+ " VALUES (" + modulId + ", " + kontoId + ", '1')");
		}
		fachgebietId = insert("fachgebiet", "INSERT INTO fachgebiet (fachgebietname, idfachgebiet) VALUES ('" + NAME + "', 0)");
		insert("fachgebiet", "INSERT INTO fachgebiet (fachgebietname, idfachgebiet) VALUES ('" + NAME + " Java', " + fachgebietId + ")");
		// the first place of learning and kind of module, which the module dialog selects by ID - 1
		if (db.executeUpdate("INSERT IGNORE INTO lernort (lernortid, lernortsname) VALUES (1, 'Betrieb')") > 0) {
			cleanupWhere("lernort", "lernortid = 1");
		}
		if (db.executeUpdate("INSERT IGNORE INTO modulart (modulartid, modulartname) VALUES (1, 'Pflicht')") > 0) {
			cleanupWhere("modulart", "modulartid = 1");
		}
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		server = new DaldaDexMainServer(ch.daldadex.server.gui.MainFrame.getInstance(), port);
		connection = new ServerConnection("localhost", port, new LoginDialog());
		connection.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> connection.getAccount() != null);
		assertNotNull(connection.getAccount());
		mainFrame = new MainFrame() {
			private final StatusPanel status = new StatusPanel();

			@Override
			public StatusPanel getStatusPanel() {
				return status;
			}

			@Override
			public ServerConnection getConnection() {
				return connection;
			}
		};
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().setMainFrame(mainFrame);
	}

	protected static void stop() {
		try {
			for (int i = cleanup.size() - 1; i >= 0; i--) {
				db.executeUpdate(cleanup.get(i));
			}
			if (server != null) {
				server.closeServer();
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Clicks the tile of the Diverses or Wissenstransfer level (or of a level below) whose panel
	 * is of that class, as a user does, and returns the panel of the job window it opened.
	 */
	protected static <T extends Component> T open(Class<T> panelClass) throws Exception {
		LeftImageLastLinkList list = new LeftImageLastLinkList();
		ClientControlLevel level = panelClass.getName().contains(".wissenstransfer.")
				? new WissenstransferControlLevel(mainFrame, list, null)
				: new VariousControlLevel(mainFrame, list, null);
		LinkElement tile = find(level, panelClass);
		assertNotNull(panelClass.getSimpleName(), tile);
		SwingUtilities.invokeAndWait(() -> tile.mouseClicked(null));
		for (Window window : Window.getWindows()) {
			if (window instanceof DaldaDexWindow && window.isShowing()) {
				T panel = search(((DaldaDexWindow) window).getContentPane(), panelClass);
				if (panel != null && panel != tile.getNextPanel() && !opened.contains(panel)) {
					opened.add(panel);
					return panel;
				}
			}
		}
		throw new AssertionError("no window of " + panelClass.getSimpleName());
	}

	private static final List<Object> opened = new ArrayList<Object>();

	private static LinkElement find(ClientControlLevel level, Class<?> panelClass) {
		for (LinkElement element : level.getElements()) {
			if (panelClass.isInstance(element.getNextPanel())) {
				return element;
			}
			if (element.getNextLevel() != null && find(element.getNextLevel(), panelClass) != null) {
				return find(element.getNextLevel(), panelClass);
			}
		}
		return null;
	}

	protected static <T> T search(Container container, Class<T> componentClass) {
		for (Component component : container.getComponents()) {
			if (componentClass.isInstance(component)) {
				return componentClass.cast(component);
			}
			if (component instanceof Container) {
				T found = search((Container) component, componentClass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
