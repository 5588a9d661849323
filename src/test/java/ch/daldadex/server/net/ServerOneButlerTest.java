package ch.daldadex.server.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.daldadex.client.net.SpyImageServer;
import ch.daldadex.server.dialog.ServerMessenger;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.spyUtility.SpyClientPanel;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Benutzerkonto;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellung;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The butler answers a client over the socket, against the MariaDB (needs a display). */
public class ServerOneButlerTest {

	private static final String NAME = "butlertest" + System.nanoTime() % 100000;
	private static DaldaDexMainServer server;
	private static Statement db;
	private static int personId, kontoId, accountId, modulId;

	/** A client speaking the protocol: object streams, one reply per request. */
	private static class Client {
		Socket socket;
		ObjectOutputStream out;
		ObjectInputStream in;

		Client() throws Exception {
			socket = new Socket("localhost", server.getPort());
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			in = new ObjectInputStream(socket.getInputStream());
		}

		Object ask(Object request) throws Exception {
			out.writeObject(request);
			out.flush();
			out.reset();
			return in.readObject();
		}
	}

	private static int insert(String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		return rs.getInt(1);
	}

	@BeforeClass
	public static void setUp() throws Exception {
		db = DBConnection.getInstance().getConnection().createStatement();
		personId = insert("INSERT INTO person (vorname, nachname) VALUES ('Test', '" + NAME + "')");
		kontoId = insert("INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('" + NAME + "')");
		accountId = insert("INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES ('" + NAME
				+ "', 'pw', " + personId + ", " + kontoId + ")");
		modulId = insert("INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '999-" + NAME + "')");
		insert("INSERT INTO xelhamodulbenutzerkonto (idxelhamodul, idbenutzerkonto, cdright) VALUES (" + modulId + ", "
				+ kontoId + ", '1')");
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		// Server > startServer reads the port from ServerData.daldadex
		byte[] saved = ServerSettingBean.getFile().exists() ? Files.readAllBytes(ServerSettingBean.getFile().toPath()) : null;
		new ServerSettingBean(port, "Admin", "123", "xelhadb", 0, "").saveBean();
		MainFrame.getInstance().setServerOnline(true);
		server = MainFrame.getInstance().getServer();
		if (saved != null) {
			Files.write(ServerSettingBean.getFile().toPath(), saved);
		} else {
			ServerSettingBean.getFile().delete();
		}
	}

	@AfterClass
	public static void tearDown() throws Exception {
		MainFrame.getInstance().setServerOnline(false);
		db.executeUpdate("DELETE FROM xelhamodulbenutzerkonto WHERE idbenutzerkonto = " + kontoId);
		db.executeUpdate("DELETE FROM xelhamodul WHERE xelhamodulid = " + modulId);
		db.executeUpdate("DELETE FROM account WHERE accountid = " + accountId);
		db.executeUpdate("DELETE FROM benutzerkonto WHERE benutzerkontoname LIKE '" + NAME + "%'");
		db.executeUpdate("DELETE FROM person WHERE personid = " + personId);
		db.executeUpdate("DELETE FROM gruppenmitglied WHERE rollenname = '" + NAME + "'");
		db.executeUpdate("DELETE FROM xelhamoduleinstellung WHERE einstellungsname = '" + NAME + "'");
	}

	@Test
	public void loginThenXsosRoundTrips() throws Exception {
		Client client = new Client();
		Vector<?> login = (Vector<?>) client.ask("01" + NAME + ";pw;00-11;1");
		assertEquals(3, login.size());
		Account account = (Account) login.get(0);
		assertEquals(String.valueOf(accountId), account.getID());
		assertEquals(NAME, account.getPerson().getNachname());
		assertEquals(NAME, ((Benutzerkonto) login.get(1)).getKontenname());
		assertEquals(new Vector<String>(java.util.Arrays.asList("999-" + NAME, "1")), login.get(2));
		assertTrue(((Vector<?>) client.ask("08")).contains(NAME));

		// a SELECT flag goes through getXSOS and comes back filled
		Account select = new Account();
		select.setID(String.valueOf(accountId));
		select.setFlag(Account.SELECT_ALL_FROM_LOGGED_IN_USER);
		assertEquals(NAME, ((Account) client.ask(select)).getAccountname());

		// an INSERT flag goes through updateXSOS and comes back with the new ID
		Benutzerkonto konto = new Benutzerkonto("-1", NAME + "x");
		konto.setFlag(XSOS.NEW_FLAG);
		Benutzerkonto inserted = (Benutzerkonto) client.ask(konto);
		ResultSet rs = db.executeQuery("SELECT benutzerkontoname FROM benutzerkonto WHERE benutzerkontoid = " + inserted.getID());
		assertTrue(rs.next());
		assertEquals(NAME + "x", rs.getString(1));
		// logout: no reply, the server closes the connection
		try {
			client.ask("00");
			fail();
		} catch (java.io.EOFException expected) {
		}
	}

	@Test
	public void customFlagStatementsChangeData() throws Exception {
		int member = insert("INSERT INTO gruppenmitglied (rollenname, idgruppe, deleted) VALUES ('" + NAME + "', 987654, 0)");
		Client client = new Client();
		Gruppenmitglied gruppenmitglied = new Gruppenmitglied();
		gruppenmitglied.setIdgruppe(987654);
		gruppenmitglied.setFlag(Gruppenmitglied.DELETE_BY_GRUPPEID);
		Object reply = client.ask(gruppenmitglied);
		assertEquals(Gruppenmitglied.DELETE_BY_GRUPPEID, ((Gruppenmitglied) reply).getFlag());
		ResultSet rs = db.executeQuery("SELECT deleted FROM gruppenmitglied WHERE gruppenmitgliedid = " + member);
		rs.next();
		assertEquals(1, rs.getInt(1));
	}

	@Test
	public void aModuleSettingIsDeletedByItsOwnId() throws Exception {
		int setting = insert("INSERT INTO xelhamoduleinstellung (einstellungsname, idxelhamodul) VALUES ('" + NAME + "', "
				+ modulId + ")");
		DaldaDexModulEinstellung einstellung = new DaldaDexModulEinstellung();
		einstellung.setID(String.valueOf(setting));
		einstellung.setFlag(XSOS.DELETE_FLAG);
		new Client().ask(einstellung);
		ResultSet rs = db.executeQuery("SELECT deleted FROM xelhamoduleinstellung WHERE xelhamoduleinstellungid = " + setting);
		rs.next();
		assertEquals(1, rs.getInt(1));
	}

	@Test
	public void errorsComeBackAsDaldaDexException() throws Exception {
		Client client = new Client();
		assertTrue(client.ask("01" + NAME + ";wrong;00-11;1") instanceof DaldaDexException);
		// no SQL before a login
		assertTrue(client.ask("40UPDATE account SET passwort = 'pw' WHERE accountid = -5") instanceof DaldaDexException);
		assertNotNull(client.ask("01" + NAME + ";pw;00-11;1"));
		assertTrue(client.ask("40DELETE FROM no_such_table") instanceof DaldaDexException);
		assertTrue(client.ask("77") instanceof DaldaDexException);
		assertEquals(Integer.valueOf(0), client.ask("40UPDATE account SET passwort = 'pw' WHERE accountid = -5"));
		logout(client);
	}

	@Test
	public void passwordResetMailsTheNewPasswordBeforeChangingIt() throws Exception {
		// the sender is the first company's address (the main company): borrow it if there is one
		ResultSet first = db.executeQuery("SELECT companyid, email FROM company LIMIT 1");
		boolean own = !first.next();
		String oldEmail = own ? null : first.getString(2);
		int companyId = own ? insert("INSERT INTO company (companyname) VALUES ('" + NAME + "')") : first.getInt(1);
		setCompanyEmail(companyId, "firma@" + NAME + ".ch");
		db.executeUpdate("UPDATE person SET email = 'lernende@" + NAME + ".ch' WHERE personid = " + personId);
		ServerSocket free = new ServerSocket(0);
		ServerOneButler.mailPort = free.getLocalPort();
		free.close();
		Process mailServer = null;
		try {
			Client client = new Client();
			// no mail server: the password stays
			assertTrue(client.ask("02" + NAME + ";00-11;1") instanceof DaldaDexException);
			assertEquals("pw", passwort());
			// GreenMail in its own JVM: javax.mail's default session (Utils) cannot be shared with it
			mailServer = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
					ServerOneButlerTest.class.getName(), "" + ServerOneButler.mailPort).start();
			BufferedReader mails = new BufferedReader(new InputStreamReader(mailServer.getInputStream()));
			assertEquals("ready", mails.readLine());
			assertTrue(client.ask("02" + NAME + ";00-11;1") instanceof String);
			String body = mails.readLine();
			assertTrue(body, body.contains(passwort()) && !passwort().equals("pw"));
			assertTrue(client.ask("02nobody" + NAME + ";00-11;1") instanceof DaldaDexException);
		} finally {
			if (mailServer != null) {
				mailServer.destroy();
			}
			db.executeUpdate("UPDATE account SET passwort = 'pw' WHERE accountid = " + accountId);
			if (own) {
				db.executeUpdate("DELETE FROM company WHERE companyid = " + companyId);
			} else {
				setCompanyEmail(companyId, oldEmail);
			}
		}
	}

	private static void setCompanyEmail(int companyId, String email) throws Exception {
		java.sql.PreparedStatement update = db.getConnection().prepareStatement("UPDATE company SET email = ? WHERE companyid = ?");
		update.setString(1, email);
		update.setInt(2, companyId);
		update.executeUpdate();
	}

	/** An SMTP server on the given port that prints the body of the first mail it gets. */
	public static void main(String[] args) throws Exception {
		GreenMail mailServer = new GreenMail(new ServerSetup(Integer.parseInt(args[0]), "127.0.0.1", "smtp"))
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mailServer.start();
		System.out.println("ready");
		mailServer.waitForIncomingEmail(30000, 1);
		System.out.println(GreenMailUtil.getBody(mailServer.getReceivedMessages()[0]).replaceAll("\\s+", " "));
		mailServer.stop();
	}

	private static String passwort() throws Exception {
		ResultSet rs = db.executeQuery("SELECT passwort FROM account WHERE accountid = " + accountId);
		rs.next();
		return rs.getString(1);
	}

	@Test
	public void messageIsPushedToTheNamedUser() throws Exception {
		Client sender = new Client();
		Client receiver = new Client();
		assertNotNull(sender.ask("01" + NAME + ";pw;00-11;1"));
		assertNotNull(receiver.ask("01" + NAME + ";pw;00-22;2"));
		// both clients are logged in as NAME, so the sender gets the push before its reply
		assertEquals("09" + NAME + ": hallo", sender.ask("09hallo;" + NAME));
		assertEquals(Integer.valueOf(2), sender.in.readObject());
		assertEquals("09" + NAME + ": hallo", receiver.in.readObject());
	}

	/** The server's messenger pushes its message to the chosen logged-in client. */
	@Test
	public void serverMessengerReachesTheClient() throws Exception {
		Client client = new Client();
		assertNotNull(client.ask("01" + NAME + ";pw;00-33;3"));
		ServerMessenger messenger = new ServerMessenger(MainFrame.getInstance());
		JList<?> users = (JList<?>) find(messenger.getContentPane(), JList.class);
		users.setSelectedValue(NAME, false);
		((JTextArea) find(messenger.getContentPane(), JTextArea.class)).setText("Wartung um 18 Uhr");
		messenger.actionPerformed(null); // Senden
		assertEquals("09Server: Wartung um 18 Uhr", client.in.readObject());
		logout(client);
	}

	/** The spy panel lists the logged-in client and shows the screenshot its SpyImageServer sends. */
	@Test
	public void spyPanelShowsTheClientsScreen() throws Exception {
		SpyImageServer spy = new SpyImageServer();
		try {
			Client client = new Client();
			assertNotNull(client.ask("01" + NAME + ";pw;00-44;4"));
			SpyClientPanel panel = new SpyClientPanel(MainFrame.getInstance());
			JList<?> clients = (JList<?>) find(panel, JList.class);
			for (int i = 0; i < clients.getModel().getSize(); i++) {
				if (clients.getModel().getElementAt(i).toString().startsWith(NAME + " (")) {
					clients.setSelectedIndex(i);
				}
			}
			panel.actionPerformed(null); // Bildschirm anzeigen
			JLabel label = (JLabel) ((JScrollPane) ((JSplitPane) find(panel, JSplitPane.class)).getRightComponent()).getViewport().getView();
			ImageIcon image = (ImageIcon) label.getIcon();
			assertNotNull(label.getText(), image);
			assertEquals(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width, image.getIconWidth());
			// another host (here 127.0.0.2) gets nothing
			try (Socket other = new Socket(java.net.InetAddress.getLoopbackAddress(), SpyImageServer.PORT, java.net.InetAddress.getByName("127.0.0.2"), 0)) {
				assertEquals(-1, other.getInputStream().read());
			}
			logout(client);
		} finally {
			spy.stop();
		}
	}

	/** The file port writes the announced file only for the logged-in client's own host. */
	@Test
	public void fileIsWrittenOnlyForTheLoggedInClient() throws Exception {
		java.io.File target = java.io.File.createTempFile(NAME, ".txt");
		target.delete();
		Client client = new Client();
		assertEquals(Boolean.TRUE, client.ask("05" + target.getPath()));
		sendToFilePort("127.0.0.1", "vor dem Login");
		assertTrue(!target.exists());
		assertNotNull(client.ask("01" + NAME + ";pw;00-55;5"));
		sendToFilePort("127.0.0.2", "fremder Rechner");
		assertTrue(!target.exists());
		sendToFilePort(client.socket.getLocalAddress().getHostAddress(), "Inhalt");
		assertEquals("Inhalt", new String(Files.readAllBytes(target.toPath())));
		client.ask("06");
		logout(client);
		target.delete();
	}

	/** Sends the text to the file port from that local address and waits until the server has closed it. */
	private static void sendToFilePort(String from, String text) throws Exception {
		Socket socket = null;
		for (int i = 0; socket == null; i++) {
			try {
				socket = new Socket(java.net.InetAddress.getByName("127.0.0.1"), server.getPort() + 10,
						java.net.InetAddress.getByName(from), 0);
			} catch (java.net.ConnectException notYetListening) {
				if (i > 100) {
					throw notYetListening;
				}
				Thread.sleep(20);
			}
		}
		socket.getOutputStream().write(text.getBytes());
		socket.shutdownOutput();
		try {
			socket.getInputStream().read(); // -1 once the server has closed the connection
		} catch (java.io.IOException reset) {
			// closed without reading the bytes
		}
		socket.close();
	}

	/** Logs the client out and waits until the server has let it go. */
	private static void logout(Client client) throws Exception {
		int before = java.util.Collections.frequency(server.getLoggedInUsers(), NAME);
		client.out.writeObject("00");
		client.out.flush();
		for (int i = 0; i < 100 && java.util.Collections.frequency(server.getLoggedInUsers(), NAME) == before; i++) {
			Thread.sleep(20);
		}
	}

	/** The first component of that type in the container. */
	private static java.awt.Component find(java.awt.Container container, Class<?> type) {
		for (java.awt.Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return component;
			}
			if (component instanceof java.awt.Container) {
				java.awt.Component found = find((java.awt.Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Flag 66 (company and branch for the login): a person with a branch and no company of its own gets the branch's company. */
	@Test
	public void loginCompanyOfABranchPersonIsTheBranchsCompany() throws Exception {
		int filiale = insert("INSERT INTO filiale (filialenname) VALUES ('" + NAME + "-filiale')");
		int company = insert("INSERT INTO company (companyname) VALUES ('" + NAME + "-firma')");
		// kept apart from the branch's own id, which is not the company's
		if (company == filiale) {
			company = insert("INSERT INTO company (companyname) VALUES ('" + NAME + "-firma')");
		}
		db.executeUpdate("UPDATE filiale SET idcompany = " + company + " WHERE filialeid = " + filiale);
		int person = insert("INSERT INTO person (vorname, nachname, idfiliale) VALUES ('Filiale', '" + NAME + "', " + filiale + ")");
		try {
			Client client = new Client();
			assertNotNull(client.ask("01" + NAME + ";pw;00-66;6"));
			Person request = new Person();
			request.setID(String.valueOf(person));
			request.setFlag(Person.GET_LOGIN_COMPANY_LOGO);
			Person reply = (Person) client.ask(request);
			assertEquals(NAME + "-filiale", reply.getFiliale().getFilialenname());
			assertEquals(NAME + "-firma", reply.getCompany().getCompanyname());
			logout(client);
		} finally {
			db.executeUpdate("DELETE FROM person WHERE personid = " + person);
			db.executeUpdate("DELETE FROM filiale WHERE filialeid = " + filiale);
			db.executeUpdate("DELETE FROM company WHERE companyname = '" + NAME + "-firma'");
		}
	}
}
