package ch.daldadex.client.panel.verwaltung;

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
 * The setting the Verwaltung and Kommunikation job tests share: an account with admin rights on
 * their modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection and a
 * MainFrame on it. Rows made here are deleted in stop().
 */
public class VerwaltungJobs {

	public static final String NAME = "verwtest" + System.nanoTime() % 100000;
	public static final String[] MODULES = { "002-038-001", "002-022-001", "002-014-001", "002-039-001", "002-003-001", "002-002-035",
			"002-002-039", "002-035-001", "002-025-001", "002-002-005", "002-026-001", "002-023-001" };

	public static DaldaDexMainServer server;
	public static ServerConnection connection;
	public static MainFrame mainFrame;
	public static Statement db;
	public static int personId, kontoId;
	private static final List<String> cleanup = new ArrayList<String>();

	public static int insert(String table, String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		int id = rs.getInt(1);
		cleanup.add("DELETE FROM " + table + " WHERE " + table + "id = " + id);
		return id;
	}

	/** Rows the client made: deleted at the end by the given condition. */
	public static void cleanupWhere(String table, String condition) {
		cleanup.add("DELETE FROM " + table + " WHERE " + condition);
	}

	public static String value(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	/** Answers the next message or confirm dialog that opens with OK. */
	public static void confirmNextDialog() {
		Thread thread = new Thread(() -> {
			for (int i = 0; i < 500; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
						return;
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

	public static void start() throws Exception {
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

			private final ch.daldadex.client.gui.StatusPanel status = new ch.daldadex.client.gui.StatusPanel();

			@Override
			public ch.daldadex.client.gui.StatusPanel getStatusPanel() {
				return status;
			}
		};
		// as the real MainFrame's start does
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().setMainFrame(mainFrame);
		ch.daldadex.together.xsos.manipulateXSOS.BasisData.getInstance().load();
		Runtime.getRuntime().addShutdownHook(new Thread(VerwaltungJobs::stop));
	}

	public static void stop() {
		try {
			for (int i = cleanup.size() - 1; i >= 0; i--) {
				db.executeUpdate(cleanup.get(i));
			}
			server.closeServer();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/** The first component of that type in the container, depth first. */
	public static <T> T find(java.awt.Container container, Class<T> type) {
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

	/** The panel behind the tile with that position of the Verwaltung level or, with kommunikation, of the Kommunikation level. */
	public static Object tile(boolean kommunikation, int index, int subIndex) {
		ch.daldadex.client.element.ClientControlLevel level = kommunikation
				? new ch.daldadex.client.panel.kommunikation.KommunikationControlLevel(mainFrame, new LeftImageLastLinkList(), null)
				: new VerwaltungControlLevel(mainFrame, new LeftImageLastLinkList(), null);
		LinkElement element = level.getElements().get(index);
		if (subIndex < 0) {
			return element.getNextPanel();
		}
		return element.getNextLevel().getElements().get(subIndex).getNextPanel();
	}
}
