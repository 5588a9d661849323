package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertNotNull;

import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.server.sql.DBConnection;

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
 * The setting the Stammdaten job tests share: an account with admin rights on the Stammdaten
 * modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection and a
 * MainFrame on it. Rows made here are deleted in stop().
 */
public class StammdatenJobs {

	static final String NAME = "stammtest" + System.nanoTime() % 100000;
	static final String[] MODULES = { "002-001-002", "002-006-001", "002-009-001", "002-009-002", "002-001-003" };

	static DaldaDexMainServer server;
	static ServerConnection connection;
	static MainFrame mainFrame;
	static final ch.daldadex.client.gui.StatusPanel status = new ch.daldadex.client.gui.StatusPanel();
	static Statement db;
	static int personId, kontoId, ortId, nationId, lehrberufId, fachrichtungId;
	private static final List<String> cleanup = new ArrayList<String>();

	static int insert(String table, String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		int id = rs.getInt(1);
		cleanup.add("DELETE FROM " + table + " WHERE " + table + "id = " + id);
		return id;
	}

	/** Rows the client made: deleted at the end by the given condition. */
	static void cleanupWhere(String table, String condition) {
		cleanup("DELETE FROM " + table + " WHERE " + condition);
	}

	static void cleanup(String sql) {
		cleanup.add(sql);
	}

	static String value(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	/** Answers the next message or confirm dialog that opens with OK. */
	static void confirmNextDialog() {
		confirmNextDialogs(1);
	}

	/** Answers the next dialogs that open, one after the other, with OK (yes). */
	static void confirmNextDialogs(int count) {
		Thread thread = new Thread(() -> {
			java.util.Set<JOptionPane> answered = new java.util.HashSet<JOptionPane>();
			for (int i = 0; i < 1500 && answered.size() < count; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane()
							.getComponentCount() > 0 && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						if (answered.add(pane)) {
							SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
						}
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	static void start() throws Exception {
		if (server != null) {
			return;
		}
		db = DBConnection.getInstance().getConnection().createStatement();
		personId = insert("person", "INSERT INTO person (vorname, nachname) VALUES ('Carla', '" + NAME + "')");
		kontoId = insert("benutzerkonto", "INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + NAME + "')");
		insert("account", "INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('" + NAME
				+ "', 'pw', " + personId + ", " + kontoId + ")");
		for (String modul : MODULES) {
			int modulId = insert("xelhamodul", "INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '"
					+ modul + "')");
			insert("xelhamodulbenutzerkonto", "INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright)"
					+ " VALUES (" + modulId + ", " + kontoId + ", '1')");
		}
		// the main company (id 1) the client's screens fall back to
		if (db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany) VALUES (1, '" + NAME + "', 0)") == 1) {
			cleanup.add("DELETE FROM company WHERE companyid = 1 AND companyname = '" + NAME + "'");
		}
		// the basis data the screens offer (loaded once by the MainFrame; a list of one row comes back
		// as the object alone, so each gets two)
		// a Multicheck test with its price, which an application's voucher must cover
		int multichecktestId = insert("multichecktest", "INSERT INTO multichecktest (name, kosten) VALUES ('" + NAME + "', '100')");
		for (int i = 0; i < 2; i++) {
			ortId = insert("ort", "INSERT INTO ort (plz, ortsname, kanton) VALUES ('899" + i + "', '" + NAME + "', 'ZH')");
			nationId = insert("nation", "INSERT INTO nation (name, volksname, landindex) VALUES ('" + NAME + "', 'x', 1)");
			lehrberufId = insert("lehrberuf", "INSERT INTO lehrberuf (name, durationyears, lehrberuftypct, wayup, comment,"
					+ " idmultichecktest) VALUES ('" + NAME + "', 4, 1, 0, '', " + multichecktestId + ")");
			fachrichtungId = insert("fachrichtung", "INSERT INTO fachrichtung (name, anzahllehrjahre, active, bms, efz,"
					+ " comment, idlehrberuf) VALUES ('" + NAME + "', 4, 1, 0, 1, '', " + lehrberufId + ")");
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
			@Override
			public ServerConnection getConnection() {
				return connection;
			}

			@Override
			public ch.daldadex.client.gui.StatusPanel getStatusPanel() {
				return status;
			}
		};
		// as the real MainFrame's start does
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().setMainFrame(mainFrame);
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().load();
		Runtime.getRuntime().addShutdownHook(new Thread(StammdatenJobs::stop));
		// a message that no step answers would hang the test: after 5 s it is printed and closed
		Thread watchdog = new Thread(() -> {
			java.util.Map<Window, Long> seen = new java.util.HashMap<Window, Long>();
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane()
							.getComponentCount() > 0 && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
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
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
	}

	static void stop() {
		for (int i = cleanup.size() - 1; i >= 0; i--) {
			try {
				db.executeUpdate(cleanup.get(i));
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		server.closeServer();
	}

	/** Selects the person with that id in a person combo box. */
	static void choose(javax.swing.JComboBox<?> box, int personId) {
		for (int i = 0; i < box.getItemCount(); i++) {
			Object item = box.getItemAt(i);
			if (item instanceof ch.daldadex.together.xsos.manipulateXSOS.Person
					&& String.valueOf(personId).equals(((ch.daldadex.together.xsos.manipulateXSOS.Person) item).getID())) {
				box.setSelectedIndex(i);
			}
		}
	}

	/** The first component of that type in the container, depth first. */
	static <T> T find(java.awt.Container container, Class<T> type) {
		for (java.awt.Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof java.awt.Container) {
				T found = find((java.awt.Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The panel behind the tile of the Stammdaten level (or of its Rekrutierung level) with that position. */
	static Object tile(int index, int subIndex) {
		StammdatenControlLevel level = new StammdatenControlLevel(mainFrame, new LeftImageLastLinkList(), null);
		LinkElement element = level.getElements().get(index);
		if (subIndex < 0) {
			return element.getNextPanel();
		}
		return element.getNextLevel().getElements().get(subIndex).getNextPanel();
	}
}
