package ch.daldadex.client;

import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.server.sql.DBConnection;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The setting the client job tests share: an account with admin rights on a part's modules in the
 * MariaDB, the server's butler on a free port, a logged-in ServerConnection and a MainFrame on it.
 * Rows made here are deleted in stop(). Each part's own rows and rights are in its subclass.
 */
public abstract class ClientJobs {

	public static DaldaDexMainServer server;
	public static ServerConnection connection;
	public static MainFrame mainFrame;
	public static Statement db;
	public static int personId, kontoId, accountId;
	private static int waitSteps = 500;
	private static final List<String> cleanup = new ArrayList<String>();
	private static final List<Object> opened = new ArrayList<Object>();

	public static int insert(String table, String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		int id = rs.getInt(1);
		cleanup("DELETE FROM " + table + " WHERE " + table + "id = " + id);
		return id;
	}

	/** Rows the client made: deleted at the end by the given condition. */
	public static void cleanupWhere(String table, String condition) {
		cleanup("DELETE FROM " + table + " WHERE " + condition);
	}

	public static void cleanup(String sql) {
		cleanup.add(sql);
	}

	public static String value(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < waitSteps && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	/** Waits until the query's first value is the expected one. */
	public static void waitForValue(String expected, String sql) throws InterruptedException {
		waitFor(() -> {
			try {
				return expected.equals(value(sql));
			} catch (Exception exc) {
				return false;
			}
		});
	}

	/** Waits until the query gives a row with a value. */
	public static void waitForRow(String sql) throws InterruptedException {
		waitFor(() -> {
			try {
				return value(sql) != null;
			} catch (Exception exc) {
				return false;
			}
		});
	}

	/**
	 * The account NAME (person firstName NAME) with admin rights on those modules; waitFor then
	 * waits up to steps times 10 ms.
	 */
	protected static void account(String name, String firstName, int steps, String... modules) throws Exception {
		waitSteps = steps;
		db = DBConnection.getInstance().getConnection().createStatement();
		Runtime.getRuntime().addShutdownHook(new Thread(ClientJobs::stop));
		personId = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('" + firstName + "', '" + name + "')");
		kontoId = insert("benutzerkonto", "INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + name + "')");
		accountId = insert("account", "INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('"
				+ name + "', 'pw', " + personId + ", " + kontoId + ")");
		for (String modul : modules) {
			int modulId = insert("xelhamodul", "INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + name + "', '"
					+ modul + "')");
			insert("xelhamodulbenutzerkonto", "INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright)"
					+ " VALUES (" + modulId + ", " + kontoId + ", '1')");
		}
	}

	/** The main company (id 1) the client's screens fall back to, if there is none yet. */
	protected static void mainCompany(String name) throws Exception {
		if (db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany) VALUES (1, '" + name + "', 0)") == 1) {
			cleanupWhere("company", "companyid = 1 AND companyname = '" + name + "'");
		}
	}

	/**
	 * Starts the server on a free port, logs the account in through the client and makes the
	 * MainFrame; loads the basis data and starts the dialog watchdog if asked.
	 */
	protected static void login(String name, boolean loadBasisData, boolean watchdog) throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		server = new DaldaDexMainServer(ch.daldadex.server.gui.MainFrame.getInstance(), port);
		connection = new ServerConnection("localhost", port, new LoginDialog());
		connection.sendObject("01" + name + ";pw;00-11;1");
		waitFor(() -> connection.getAccount() != null);
		assertNotNull(connection.getAccount());
		mainFrame = new MainFrame() {
			private final StatusPanel status = new StatusPanel();

			@Override
			public ServerConnection getConnection() {
				return connection;
			}

			@Override
			public StatusPanel getStatusPanel() {
				return status;
			}
		};
		// as the real MainFrame's start does
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().setMainFrame(mainFrame);
		if (loadBasisData) {
			ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().load();
		}
		if (watchdog) {
			// a message that no step answers would hang the test: after 5 s it is printed and closed
			daemon(() -> {
				Map<Window, Long> seen = new HashMap<Window, Long>();
				while (true) {
					for (Window window : Window.getWindows()) {
						JOptionPane pane = pane(window);
						if (pane != null && System.currentTimeMillis() - seen.computeIfAbsent(window, w -> System.currentTimeMillis()) > 5000) {
							System.err.println("Unanswered dialog closed: " + pane.getMessage());
							seen.remove(window);
							SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.CLOSED_OPTION));
						}
					}
					if (!sleep(500)) {
						return;
					}
				}
			});
		}
	}

	public static void stop() {
		for (int i = cleanup.size() - 1; i >= 0; i--) {
			try {
				db.executeUpdate(cleanup.get(i));
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		if (server != null) {
			server.closeServer();
		}
	}

	/**
	 * Windows whose COMPONENT_SHOWN the event thread has dispatched. A JOptionPane resets its value
	 * on that event, so an answer given before it is lost and the dialog returns "closed".
	 */
	private static final Set<Window> shown = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Window, Boolean>()));

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			if (event.getID() == ComponentEvent.COMPONENT_SHOWN && event.getSource() instanceof Window) {
				shown.add((Window) event.getSource());
			}
		}, AWTEvent.COMPONENT_EVENT_MASK);
	}

	/** Whether the window shows and may be answered: its COMPONENT_SHOWN has been dispatched. */
	public static boolean showing(Window window) {
		return window.isShowing() && shown.contains(window);
	}

	/** The message or option pane of that window if it is a showing dialog of one. */
	protected static JOptionPane pane(Window window) {
		if (window instanceof JDialog && showing(window) && ((JDialog) window).getContentPane().getComponentCount() > 0
				&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
			return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
		}
		return null;
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	private static boolean sleep(long millis) {
		try {
			Thread.sleep(millis);
			return true;
		} catch (InterruptedException e) {
			return false;
		}
	}

	/** Answers the next message or confirm dialog that opens with OK. */
	public static void confirmNextDialog() {
		confirmNextDialogs(1);
	}

	/** Answers the next dialogs that open, one after the other, with OK (yes). */
	public static void confirmNextDialogs(int count) {
		daemon(() -> {
			Set<JOptionPane> answered = new HashSet<JOptionPane>();
			for (int i = 0; i < 1500 && answered.size() < count && sleep(i == 0 ? 0 : 20); i++) {
				for (Window window : Window.getWindows()) {
					JOptionPane pane = pane(window);
					if (pane != null && answered.add(pane)) {
						SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
					}
				}
			}
		});
	}

	/** The first component of that type in the container, depth first. */
	public static <T> T search(Container container, Class<T> componentClass) {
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

	/** The first component of that type in the container, depth first. */
	public static <T> T find(Container container, Class<T> type) {
		return search(container, type);
	}

	/** The panel behind the tile of that level (or of the level below it) with that position. */
	public static Object tile(ClientControlLevel level, int index, int subIndex) {
		LinkElement element = level.getElements().get(index);
		if (subIndex < 0) {
			return element.getNextPanel();
		}
		return element.getNextLevel().getElements().get(subIndex).getNextPanel();
	}

	/**
	 * Clicks the tile of that level (or of a level below) whose panel is of that class, as a user
	 * does, and returns the panel of the job window it opened.
	 */
	public static <T extends Component> T open(ClientControlLevel level, Class<T> panelClass) throws Exception {
		LinkElement tile = tileOf(level, panelClass);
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

	private static LinkElement tileOf(ClientControlLevel level, Class<?> panelClass) {
		for (LinkElement element : level.getElements()) {
			if (panelClass.isInstance(element.getNextPanel())) {
				return element;
			}
			if (element.getNextLevel() != null && tileOf(element.getNextLevel(), panelClass) != null) {
				return tileOf(element.getNextLevel(), panelClass);
			}
		}
		return null;
	}
}
