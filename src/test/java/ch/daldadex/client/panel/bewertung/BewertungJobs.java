package ch.daldadex.client.panel.bewertung;

import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.server.sql.DBConnection;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The setting the Bewertung job tests share: an account with admin rights on the Bewertung
 * modules, an apprentice, competences and goals in the MariaDB; the server's butler on a free
 * port; a logged-in ServerConnection and a MainFrame on it. Rows made here are deleted in stop().
 */
public abstract class BewertungJobs {

	protected static final String NAME = "bewtest" + System.nanoTime() % 100000;
	protected static final String[] MODULES = { "002-007-001", "002-011-001", "002-010-001", "002-013-001", "002-037-001",
			"002-002-040", "002-040-001", "002-041-001" };

	protected static DaldaDexMainServer server;
	private static final StatusPanel status = new StatusPanel();
	private static final Map<Window, Long> seen = new HashMap<Window, Long>();
	protected static ServerConnection connection;
	protected static MainFrame mainFrame;
	protected static Statement db;
	protected static int personId, kontoId, apprenticePersonId, apprenticeId, kompetenzId, unterkompetenzId, zielkompetenzId, zielausbildungId;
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

	protected static int count(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	protected static String value(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	protected static void start() throws Exception {
		if (server != null) {
			return;
		}
		db = DBConnection.getInstance().getConnection().createStatement();
		Runtime.getRuntime().addShutdownHook(new Thread(BewertungJobs::stop));
		personId = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Berta', '" + NAME + "')");
		kontoId = insert("benutzerkonto", "INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + NAME + "')");
		insert("account", "INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('" + NAME
				+ "', 'pw', " + personId + ", " + kontoId + ")");
		for (String modul : MODULES) {
			int modulId = insert("xelhamodul", "INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '"
					+ modul + "')");
			insert("xelhamodulbenutzerkonto", "INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright)"
					+ " VALUES (" + modulId + ", " + kontoId + ", '1')");
		}
		apprenticePersonId = insert("person", "INSERT INTO person (vorname, nachname, hatarbeitsvertrag) VALUES ('Lea', '" + NAME + "', 1)");
		apprenticeId = insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ apprenticePersonId + ", CURDATE() - INTERVAL 100 DAY, CURDATE() + INTERVAL 1000 DAY)");
		// the basis data the screens offer (a list of one row comes back as the object alone, so two)
		zielausbildungId = insert("targeteducation", "INSERT INTO targeteducation (name) VALUES ('" + NAME + "')");
		insert("targeteducation", "INSERT INTO targeteducation (name) VALUES ('" + NAME + " 2')");
		kompetenzId = insert("kompetenz", "INSERT INTO kompetenz (kompetenzname, bildungsberichtnummer) VALUES ('"
				+ NAME + " Fach', 1)");
		unterkompetenzId = insert("unterkompetenz", "INSERT INTO unterkompetenz (unterkompetenzname, idkompetenz,"
				+ " bildungsberichtnummer) VALUES ('" + NAME + " Arbeit', " + kompetenzId + ", 1.1)");
		zielkompetenzId = insert("zielkompetenz", "INSERT INTO zielkompetenz (zielkompetenzname) VALUES ('" + NAME
				+ " Ziel')");

		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		server = new DaldaDexMainServer(ch.daldadex.server.gui.MainFrame.getInstance(), port);
		connection = new ServerConnection("localhost", port, new LoginDialog());
		connection.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> connection.getAccount() != null);
		assertNotNull(connection.getAccount());
		mainFrame = new MainFrame() {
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
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().load();
		// a message that no step answers would hang the test: after 5 s it is printed and closed
		Thread watchdog = new Thread(() -> {
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponentCount() > 0
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						if (System.currentTimeMillis() - seen.computeIfAbsent(window, w -> System.currentTimeMillis()) > 5000) {
							System.err.println("Unanswered dialog closed: " + pane.getMessage());
							seen.remove(window);
							SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.CLOSED_OPTION));
						}
					}
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException exc) {
					return;
				}
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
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
	 * Clicks the tile of the Bewertung level (or of its Leistungsnachweise level) whose panel is of
	 * that class, as a user does, and returns the panel of the job window it opened.
	 */
	protected static <T extends Component> T open(Class<T> panelClass) throws Exception {
		ClientControlLevel level = new BewertungControlLevel(mainFrame, new LeftImageLastLinkList(), null);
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
