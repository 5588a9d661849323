package ch.daldadex.client.net;

import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ClientServerConnection;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Benutzerkonto;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * The client's connection to the server: Java object streams over one socket. Every request that
 * gets a reply waits in a FIFO with the ConnectionReturn that asked for it; the reader thread hands
 * each reply to the head of that FIFO (replies come back in request order). Strings starting with
 * "09" are messages pushed by the server and are shown to the user.
 */
public class ServerConnection implements ClientServerConnection, Runnable {

	private final String ip;
	private final int port;
	private final LoginDialog loginDlg;

	private Socket socket;
	private ObjectOutputStream out;
	private ObjectInputStream in;
	private volatile boolean connected = false;

	/**
	 * Requests waiting for their reply: { ConnectionReturn (or null), request }.
	 */
	private final LinkedList<Object[]> pending = new LinkedList<Object[]>();

	// login data, set by the reply to "01"
	private Account account;
	private Benutzerkonto benutzerkonto;
	private Vector<String> module;

	/**
	 * Connects at once; whether it worked tells isConnectedToServer().
	 */
	public ServerConnection(String ip, int port, LoginDialog loginDlg) {
		this.ip = ip;
		this.port = port;
		this.loginDlg = loginDlg;
		try {
			socket = new Socket(ip, port);
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			in = new ObjectInputStream(socket.getInputStream());
			connected = true;
			Thread reader = new Thread(this, "ServerConnection-Reader");
			reader.setDaemon(true);
			reader.start();
		} catch (IOException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Keine Verbindung zum Server " + ip + ":" + port, exc);
		}
	}

	public void sendObject(Object o) throws Exception {
		sendObject(o, null);
	}

	public void sendObject(Object o, ConnectionReturn cr) throws Exception {
		send(o, cr, false);
	}

	public void sendUnsharedObject(Object o, ConnectionReturn cr) throws Exception {
		send(o, cr, true);
	}

	public void sendObject(Object o, ConnectionReturn cr, boolean unshared) throws Exception {
		send(o, cr, unshared);
	}

	private synchronized void send(Object o, ConnectionReturn cr, boolean unshared) throws IOException {
		if (!connected) {
			throw new IOException("Keine Verbindung zum Server");
		}
		// "00" (logout) and a notice (DaldaDexException) get no reply
		boolean reply = !"00".equals(o) && !(o instanceof DaldaDexException);
		if (reply) {
			synchronized (pending) {
				pending.addLast(new Object[] { cr, o });
			}
		} else if ("00".equals(o)) {
			// the server closes the connection after the logout
			connected = false;
		}
		try {
			if (unshared) {
				out.writeUnshared(o);
			} else {
				out.writeObject(o);
			}
			out.flush();
			out.reset();
		} catch (IOException exc) {
			if (reply) {
				synchronized (pending) {
					pending.removeLast();
				}
			}
			throw exc;
		}
	}

	public void run() {
		try {
			while (connected) {
				Object reply = in.readObject();
				if (reply instanceof String && ((String) reply).startsWith("09")) {
					final String message = ((String) reply).substring(2);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							JOptionPane.showMessageDialog(null, message, "DaldaDex", JOptionPane.INFORMATION_MESSAGE);
						}
					});
					continue;
				}
				Object[] request;
				synchronized (pending) {
					request = pending.pollFirst();
				}
				if (request == null) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Antwort ohne Anfrage: " + reply, null);
				} else if (request[0] != null) {
					try {
						((ConnectionReturn) request[0]).setData(reply);
					} catch (RuntimeException exc) {
						// a fault of one screen does not end the connection of all others
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Verarbeiten der Antwort: " + reply, exc);
					}
				} else if ("03".equals(request[1])) {
					loginDlg.setServerVersion((String) reply);
				} else if (request[1] instanceof String && ((String) request[1]).startsWith("01")) {
					handleLogin(reply);
				}
			}
		} catch (Exception exc) {
			if (connected) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die Verbindung zum Server ist unterbrochen.", exc);
			}
		}
		connected = false;
	}

	/**
	 * Reply to "01": [Account, Benutzerkonto, module rights] or a DaldaDexException.
	 */
	@SuppressWarnings("unchecked")
	private void handleLogin(Object reply) {
		if (reply instanceof Vector && ((Vector<?>) reply).size() == 3) {
			Vector<Object> data = (Vector<Object>) reply;
			account = (Account) data.get(0);
			benutzerkonto = (Benutzerkonto) data.get(1);
			module = (Vector<String>) data.get(2);
			loginDlg.continueStartup();
		} else {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Login abgelehnt.", null);
			// stops the login and shows the login dialog again
			loginDlg.restart();
		}
	}

	/**
	 * Logs out ("00") and closes the connection.
	 */
	public void disconnectFromServer() throws Exception {
		try {
			sendObject("00");
		} finally {
			socket.close();
		}
	}

	public boolean isConnectedToServer() {
		return connected;
	}

	public String getIP() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public LoginDialog getLoginDlg() {
		return loginDlg;
	}

	/**
	 * Module rights as pairs [moduleId, cdRight, ...] ("1" admin, "0" view).
	 */
	public Vector<String> getModule() {
		return module;
	}

	public boolean isAdminFor(String moduleId) {
		return hasRight(moduleId, true);
	}

	public boolean isViewFor(String moduleId) {
		return hasRight(moduleId, false);
	}

	private boolean hasRight(String moduleId, boolean admin) {
		if (module == null) {
			return false;
		}
		for (int i = 0; i + 1 < module.size(); i += 2) {
			if (module.get(i).equals(moduleId) && (module.get(i + 1).equals("1") || !admin && module.get(i + 1).equals("0"))) {
				return true;
			}
		}
		return false;
	}

	public Account getAccount() {
		return account;
	}

	/**
	 * The logged-in user's person.
	 */
	public Person getUserAccount() {
		return account.getPerson();
	}

	public String getUserIDAccounts() {
		return account.getID();
	}

	public String getUserIDKonten() {
		return benutzerkonto.getID();
	}

	public String getUserIDName() {
		return account.getAccountname();
	}

	public String getUserVorNachname() {
		return getUserAccount().getNames();
	}
}
