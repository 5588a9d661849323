package ch.daldadex.server.net;

import ch.daldadex.server.dialog.FileTransferDialog;
import ch.daldadex.server.gui.panel.SQLCommandList;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.SQLCommandBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Benutzerkonto;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.io.File;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.URLDecoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Bedient einen Client: liest seine Anfragen (Befehle als String, XSOS-Objekte) der Reihe nach,
 * fuehrt sie auf der Datenbank aus und schickt auf jede genau eine Antwort zurueck. Die
 * Datenbankverbindung ist fuer alle Butler dieselbe, darum kommen sie nacheinander an die Reihe.
 */
public class ServerOneButler extends Thread
{
	/** Der Mailserver dieses Rechners, ueber den neue Passwoerter verschickt werden. */
	static String mailHost = "localhost";
	static int mailPort = 25;

	private DaldaDexMainServer mainServer;
	private Socket socket;
	private ObjectOutputStream out;
	private ObjectInputStream in;
	private String userName;
	private Account account;
	private File actualSendFile;
	private ServerFileProvider fileProvider;

	public ServerOneButler(DaldaDexMainServer mainServer, Socket socket)
	{
		super("ServerOneButler " + socket.getInetAddress().getHostAddress());
		this.mainServer = mainServer;
		this.socket = socket;
		setDaemon(true);
	}

	public void run()
	{
		try
		{
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			in = new ObjectInputStream(socket.getInputStream());
			// a client sends only the program's own objects and the JDK's (strings, lists, dates, icons)
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("ch.daldadex.**;java.**;javax.**;!*"));
			while (!socket.isClosed())
			{
				Object request = in.readObject();
				if ("00".equals(request))
				{
					break;
				}
				if (request instanceof DaldaDexException)
				{
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
							"Meldung von " + userName + ": " + ((DaldaDexException) request).getMessage(), null);
					continue;
				}
				send(handle(request));
			}
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Verbindung beendet: " + exc, null);
		}
		close();
	}

	/** Schliesst die Verbindung und meldet den Client beim Server ab. */
	public void close()
	{
		try
		{
			socket.close();
		} catch (Exception exc)
		{
			// schon geschlossen
		}
		if (fileProvider != null)
		{
			fileProvider.stop();
		}
		mainServer.removeButler(this);
	}

	/** Schickt dem Client ein Objekt; false, wenn das nicht ging. */
	public synchronized boolean send(Object object)
	{
		try
		{
			out.writeObject(object);
			out.flush();
			out.reset();
			return true;
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Antwort nicht gesendet", exc);
			return false;
		}
	}

	/** Beantwortet eine Anfrage des Clients. */
	Object handle(Object request)
	{
		try
		{
			if (request instanceof XSOS)
			{
				synchronized (DBConnection.class)
				{
					return runXSOS((XSOS<?>) request, userName);
				}
			}
			if (request instanceof String)
			{
				return handleCommand((String) request);
			}
			return new DaldaDexException(new Exception("Unbekannte Anfrage"), "Die Anfrage "
					+ request + " kann der Server nicht bearbeiten.");
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Anfrage " + request, exc);
			return new DaldaDexException(exc, exc.toString());
		}
	}

	private Object handleCommand(String command) throws Exception
	{
		String code = command.substring(0, 2);
		String data = command.substring(2);
		if (userName == null && Arrays.asList("10", "40").contains(code))
		{
			return new DaldaDexException(new Exception("Nicht angemeldet"),
					"Der Befehl " + code + " verlangt eine Anmeldung.");
		}
		if (code.equals("01"))
		{
			String[] parts = data.split(";", -1);
			synchronized (DBConnection.class)
			{
				return login(parts[0], parts[1]);
			}
		} else if (code.equals("02"))
		{
			synchronized (DBConnection.class)
			{
				return resetPassword(data.split(";", -1)[0]);
			}
		} else if (code.equals("03"))
		{
			try
			{
				return Utils.getDaldaDexVersion();
			} catch (NoManifestException exc)
			{
				return "Entwicklungsmodus";
			}
		} else if (code.equals("04"))
		{
			new File(data).mkdirs();
			return Boolean.TRUE;
		} else if (code.equals("05"))
		{
			actualSendFile = new File(data);
			if (fileProvider == null)
			{
				fileProvider = new ServerFileProvider(this, new FileTransferDialog(mainServer.getMainFrame(), 0));
			}
			return Boolean.TRUE;
		} else if (code.equals("06"))
		{
			if (fileProvider != null)
			{
				fileProvider.stop();
				fileProvider = null;
			}
			return Boolean.TRUE;
		} else if (code.equals("08"))
		{
			return mainServer.getLoggedInUsers();
		} else if (code.equals("09"))
		{
			String[] parts = data.split(";");
			return mainServer.sendMessage(userName, URLDecoder.decode(parts[0], "UTF-8"),
					new Vector<String>(Arrays.asList(parts).subList(1, parts.length)));
		} else if (code.equals("10"))
		{
			synchronized (DBConnection.class)
			{
				if (data.trim().toUpperCase().startsWith("SELECT"))
				{
					return DBConnection.getInstance().getDataRow(data);
				}
				Vector<String> result = new Vector<String>();
				result.add(String.valueOf(executeUpdate(data)));
				return result;
			}
		} else if (code.equals("40"))
		{
			synchronized (DBConnection.class)
			{
				return executeUpdate(data);
			}
		} else if (code.equals("41"))
		{
			synchronized (DBConnection.class)
			{
				return stamp();
			}
		}
		return new DaldaDexException(new Exception("Unbekannter Befehl"), "Der Befehl " + code
				+ " ist dem Server unbekannt.");
	}

	/**
	 * Meldet den Client an: bei richtigem Konto und Passwort das Konto (mit Person), seine Kontenart
	 * und die Modulrechte als Paare [Modulnummer, Recht], sonst eine DaldaDexException.
	 */
	private Object login(String name, String password) throws Exception
	{
		DBConnection db = DBConnection.getInstance();
		if (!db.isAccountOK(name, password))
		{
			return new DaldaDexException(new Exception("Login fehlgeschlagen"),
					"Benutzername oder Passwort ist falsch.");
		}
		Account account = new Account();
		PreparedStatement accountStatement = db.getConnection().prepareStatement(
				"SELECT * FROM account WHERE accountname = ? AND deleted = 0;");
		accountStatement.setString(1, name);
		account.setResponse(accountStatement.executeQuery());
		accountStatement.close();
		Person person = new Person();
		person.setID(String.valueOf(account.getIdperson()));
		person.setFlag(Person.GET_PERSON_BY_ID);
		account.setPerson((Person) db.getXSOS(person, name));

		Benutzerkonto benutzerkonto = new Benutzerkonto();
		benutzerkonto.setID(String.valueOf(account.getIdkonten()));
		benutzerkonto.setFlag(XSOS.GET_FLAG);
		db.getXSOS(benutzerkonto, name);

		Vector<String> rights = new Vector<String>();
		PreparedStatement rightsStatement = db.getConnection().prepareStatement(
				"SELECT m.modulnummer, mb.cdright FROM xelhamodulbenutzerkonto mb"
						+ " JOIN xelhamodul m ON mb.idxelhamodul = m.xelhamodulid WHERE mb.idbenutzerkonto = ?;");
		rightsStatement.setInt(1, account.getIdkonten());
		ResultSet rs = rightsStatement.executeQuery();
		while (rs.next())
		{
			rights.add(rs.getString(1));
			rights.add(rs.getString(2));
		}
		rightsStatement.close();

		this.userName = name;
		this.account = account;
		mainServer.getMainFrame().addLogText("Angemeldet: " + name + " (" + socket.getInetAddress().getHostAddress() + ")");
		Vector<Object> reply = new Vector<Object>();
		reply.add(account);
		reply.add(benutzerkonto);
		reply.add(rights);
		return reply;
	}

	/**
	 * Setzt das Passwort eines Kontos neu und schickt es an die E-Mail-Adresse der Person (vom
	 * Mailserver dieses Rechners, Absender die Adresse der Hauptfirma, angemeldet mit dem Login des
	 * Servers). Das neue Passwort gilt erst, wenn die E-Mail verschickt ist.
	 */
	private Object resetPassword(String name) throws Exception
	{
		DBConnection db = DBConnection.getInstance();
		String email = db.isAccountExisting(name) ? db.getPersonEmailFromAccount(name) : null;
		if (email == null || email.trim().length() == 0)
		{
			return new DaldaDexException(new Exception("Kein Konto"),
					"Zu diesem Konto ist keine E-Mail-Adresse bekannt.");
		}
		String password = Utils.createPwd(8);
		Utils.sendEmail(mailHost, mailPort, db.getEmailFromMainCompany(),
				ServerSettingBean.createServerSettingBean().getPassword(), email, "DaldaDex",
				"Ihr neues Passwort: " + password, null, false);
		db.updateAccountPasswortFromAccountname(password, name);
		return "Das neue Passwort wurde an " + email + " geschickt.";
	}

	/** Traegt einen Zeitstempel der angemeldeten Person ein, abwechselnd ein- und ausgestempelt. */
	private Object stamp() throws SQLException
	{
		DBConnection db = DBConnection.getInstance();
		PreparedStatement last = db.getConnection().prepareStatement(
				"SELECT clockedin FROM timerecord WHERE idperson = ? ORDER BY timerecordid DESC LIMIT 1;");
		last.setInt(1, account.getIdperson());
		ResultSet rs = last.executeQuery();
		int clockedIn = (rs.next() && rs.getInt(1) == 1) ? 0 : 1;
		PreparedStatement insert = db.getConnection().prepareStatement(
				"INSERT INTO timerecord (idperson, worktimestamp, clockedin) VALUES (?, NOW(), ?);");
		insert.setInt(1, account.getIdperson());
		insert.setInt(2, clockedIn);
		return insert.executeUpdate();
	}

	private int executeUpdate(String sql) throws SQLException
	{
		SQLCommandList.getInstance().addElement(new SQLCommandBean(sql, userName, null, getClass(), "Client"));
		return DBConnection.getInstance().getStatement().executeUpdate(sql);
	}

	/**
	 * Fuehrt ein XSOS aus. Die Flags 3, 4, 5, 6, 23 und 24 gehen an DBConnection.updateXSOS,
	 * Abfragen an DBConnection.getXSOS. Die Statements der uebrigen Flags werden einzeln
	 * ausgefuehrt: SELECT fuellt das XSOS, alles andere aendert Daten.
	 */
	static Object runXSOS(XSOS<?> xsos, String logName) throws Exception
	{
		DBConnection db = DBConnection.getInstance();
		int flag = xsos.getFlag();
		if (flag == XSOS.NEW_FLAG || flag == XSOS.UPDATE_FLAG || flag == XSOS.DELETE_FLAG
				|| flag == XSOS.DELETE_CASCADE_FLAG || flag == XSOS.PREPARE_NEW_FLAG
				|| flag == XSOS.PREPARE_UPDATE_FLAG)
		{
			return db.updateXSOS(xsos, logName);
		}
		boolean onlySelects = true;
		for (String statement : xsos.getStatements())
		{
			onlySelects &= statement.trim().toUpperCase().startsWith("SELECT");
		}
		if (xsos.getSQLStatement() != null || onlySelects)
		{
			return db.getXSOS(xsos, logName);
		}
		String sql = "";
		try
		{
			for (String statement : xsos.getStatements())
			{
				sql = statement;
				if (sql.equals("SAVE_LAST_INSERT_ID()"))
				{
					db.LAST_INSERT_ID = db.getLastID();
				} else if (sql.trim().toUpperCase().startsWith("SELECT"))
				{
					xsos.setResponse(db.getStatement().executeQuery(sql));
				} else
				{
					sql = sql.replaceAll("<LASTINSERT>", db.LAST_INSERT_ID);
					db.getStatement().executeUpdate(sql);
				}
				SQLCommandList.getInstance().addElement(new SQLCommandBean(sql, logName, null, ServerOneButler.class, "XSOS"));
			}
		} catch (SQLException sqle)
		{
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sql, logName, sqle, ServerOneButler.class, "XSOS"));
			return new DaldaDexException(sqle, "SQL Fehler: " + sql);
		}
		return xsos;
	}

	public DaldaDexMainServer getMainServer()
	{
		return mainServer;
	}

	public File getActualSendFile()
	{
		return actualSendFile;
	}

	public Socket getSocket()
	{
		return socket;
	}

	/** Der Kontoname des angemeldeten Benutzers, null vor dem Login. */
	public String getUserName()
	{
		return userName;
	}
}
