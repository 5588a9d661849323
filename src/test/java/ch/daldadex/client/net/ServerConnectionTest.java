package ch.daldadex.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.LinkElement;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.StatusPanel;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJTabbedPane;

import java.awt.Rectangle;
import java.awt.Window;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ServerConnection against the server's butler (DaldaDexMainServer on a free port, the MariaDB
 * with an account made for the test). Needs a display: the login dialog and the server's window.
 */
public class ServerConnectionTest {

	private static final String NAME = "cltest" + System.nanoTime() % 100000;
	private static DaldaDexMainServer server;
	private static LoginDialog loginDialog;
	private static Statement db;
	private static int personId, kontoId, accountId;

	private static int insert(String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		return rs.getInt(1);
	}

	private static void right(String modul, String cdRight) throws Exception {
		int modulId = insert("INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '" + modul + "')");
		insert("INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright) VALUES (" + modulId + ", "
				+ kontoId + ", '" + cdRight + "')");
	}

	@BeforeClass
	public static void startServer() throws Exception {
		db = DBConnection.getInstance().getConnection().createStatement();
		personId = insert("INSERT INTO person (vorname, nachname) VALUES ('Anna', '" + NAME + "')");
		kontoId = insert("INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + NAME + "')");
		accountId = insert("INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('" + NAME
				+ "', 'pw', " + personId + ", " + kontoId + ")");
		right("A" + NAME, "1");
		right("V" + NAME, "0");
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		server = new DaldaDexMainServer(ch.daldadex.server.gui.MainFrame.getInstance(), port);
		loginDialog = new LoginDialog();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.closeServer();
		loginDialog.dispose();
		db.executeUpdate("DELETE FROM xelhamodulbenutzerkonto WHERE idbenutzerkonto = " + kontoId);
		db.executeUpdate("DELETE FROM xelhamodul WHERE name = '" + NAME + "'");
		db.executeUpdate("DELETE FROM account WHERE accountid = " + accountId);
		db.executeUpdate("DELETE FROM benutzerkonto WHERE benutzerkontoid = " + kontoId);
		db.executeUpdate("DELETE FROM person WHERE personid = " + personId);
	}

	private ServerConnection connect() {
		ServerConnection connection = new ServerConnection("localhost", server.getPort(), loginDialog);
		assertTrue(connection.isConnectedToServer());
		return connection;
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void loginGivesAccountAndRights() throws Exception {
		ServerConnection connection = connect();
		connection.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> connection.getAccount() != null);

		assertEquals(NAME, connection.getUserIDName());
		assertEquals("Anna " + NAME, connection.getUserVorNachname());
		assertEquals(String.valueOf(kontoId), connection.getUserIDKonten());
		assertEquals(String.valueOf(personId), connection.getUserAccount().getID());
		assertTrue(connection.isAdminFor("A" + NAME));
		assertTrue(connection.isViewFor("A" + NAME));
		assertFalse(connection.isAdminFor("V" + NAME));
		assertTrue(connection.isViewFor("V" + NAME));
		assertFalse(connection.isViewFor("X" + NAME));

		// the tiles: a level has rights when one of its tiles' modules may be seen
		MainFrame mainFrame = new MainFrame() {
			@Override
			public ServerConnection getConnection() {
				return connection;
			}
		};
		ClientControlLevel level = new ClientControlLevel(mainFrame, new LeftImageLastLinkList(), null);
		ClientControlLevel upper = new ClientControlLevel(mainFrame, new LeftImageLastLinkList(), null);
		upper.addElement(new LinkElement(mainFrame, "t", "d", null, upper, level, null, ""));
		level.addElement(new LinkElement(mainFrame, "t", "d", null, level, null, new Module("X" + NAME), ""));
		assertFalse(level.hasElementsRights());
		assertFalse(upper.hasElementsRights());
		level.addElement(new LinkElement(mainFrame, "t", "d", null, level, null, new Module("V" + NAME), ""));
		assertTrue(upper.hasElementsRights());

		connection.disconnectFromServer();
		assertFalse(connection.isConnectedToServer());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		ServerConnection connection = connect();
		loginDialog.setVisible(false);
		connection.sendObject("01" + NAME + ";falsch;00-11;1");
		waitFor(() -> loginDialog.isVisible());

		assertNull(connection.getAccount());
		assertTrue(loginDialog.isVisible());
	}

	@Test
	public void repliesReachTheirAskerPastPushedMessages() throws Exception {
		ServerConnection connection = connect();
		connection.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> connection.getAccount() != null);
		Answer first = new Answer();
		Answer second = new Answer();
		// the butler pushes "09" to this user before it answers the relay
		connection.sendObject("09hallo;" + NAME, first);
		connection.sendUnsharedObject("08", second);
		waitFor(() -> second.data != null);

		assertEquals(Integer.valueOf(1), first.data);
		assertTrue(((Vector<?>) second.data).contains(NAME));
		connection.disconnectFromServer();
	}

	@Test
	public void logoutAndLoginAgain() throws Exception {
		ServerConnection first = connect();
		first.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> first.getAccount() != null);
		// a screen of the first session closes a form tab, as SaveSpesenActionListener does
		MLJTabbedPane tabs = new MLJTabbedPane();
		JPanel form = new JPanel();
		tabs.addTab("overview", new JPanel());
		tabs.addTab("spesenTabNew", form);
		tabs.remove(form);
		first.disconnectFromServer();

		ServerConnection second = connect();
		second.sendObject("01" + NAME + ";pw;00-11;1");
		waitFor(() -> second.getAccount() != null);
		// the new main window's status bar translates every registered component anew
		new StatusPanel();

		assertEquals(NAME, second.getUserIDName());
		assertEquals(LangLoader.getTranslation("overview"), tabs.getTitleAt(0));
		second.disconnectFromServer();
	}

	private static class Answer implements ConnectionReturn {
		volatile Object data;

		public void setData(Object o) {
			data = o;
		}

		public void load() {
		}

		public Rectangle getBounds() {
			return null;
		}

		public void setDialog(Window w) {
		}
	}

	private static class Module extends JPanel implements MainFunction {
		private final String id;

		Module(String id) {
			this.id = id;
		}

		public String getID() {
			return id;
		}

		public String getModuleName() {
			return id;
		}

		public String getDescription() {
			return id;
		}

		public String getContentInformations() {
			return id;
		}
	}
}
