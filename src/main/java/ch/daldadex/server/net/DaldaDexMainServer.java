package ch.daldadex.server.net;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.tev.main.TEVMainRunner;
import ch.daldadex.server.net.soap.DaldaDexServiceCronjob;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Der Server-Thread: nimmt auf dem Port die Clients an und gibt jedem einen eigenen
 * ServerOneButler. Beim Start laufen auch der Timer der TEV und der Cronjob des DaldaDex
 * Web-Service an, beim Schliessen werden sie beendet.
 */
public class DaldaDexMainServer implements Runnable
{
	private MainFrame mainFrame;
	private int port;
	private ServerSocket serverSocket;
	private Socket lastClient;
	private Vector<ServerOneButler> butlers = new Vector<ServerOneButler>();
	private ServerPingController pingController = new ServerPingController(this);
	private TEVMainRunner tevRunner;
	private DaldaDexServiceCronjob cronjob;

	public DaldaDexMainServer(MainFrame mainFrame, int port)
	{
		this.mainFrame = mainFrame;
		this.port = port;
		try
		{
			serverSocket = new ServerSocket(port);
		} catch (IOException exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Port " + port + " konnte nicht geoeffnet werden", exc);
			mainFrame.addLogText("Port " + port + " konnte nicht geoeffnet werden: " + exc);
			return;
		}
		Thread thread = new Thread(this, "DaldaDexMainServer");
		thread.setDaemon(true);
		thread.start();

		tevRunner = new TEVMainRunner();
		ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
		cronjob = new DaldaDexServiceCronjob(bean.getFirmenId(), bean.getFirmenPasswort());
		cronjob.syncBeobachtungenAndUsers();
		cronjob.syncMultichecks();
	}

	public void run()
	{
		while (!serverSocket.isClosed())
		{
			try
			{
				Socket client = serverSocket.accept();
				lastClient = client;
				ServerOneButler butler = new ServerOneButler(this, client);
				butlers.add(butler);
				butler.start();
				mainFrame.addLogText("Client verbunden: " + client.getInetAddress().getHostAddress());
			} catch (IOException exc)
			{
				if (!serverSocket.isClosed())
				{
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Client nicht angenommen", exc);
				}
			}
		}
	}

	/** Schliesst den Port, alle Verbindungen, den TEV-Timer und den Cronjob. */
	public void closeServer()
	{
		try
		{
			if (serverSocket != null)
			{
				serverSocket.close();
			}
		} catch (IOException exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Server konnte nicht geschlossen werden", exc);
		}
		for (ServerOneButler butler : new Vector<ServerOneButler>(butlers))
		{
			butler.close();
		}
		if (tevRunner != null)
		{
			tevRunner.cancel();
		}
		if (cronjob != null)
		{
			cronjob.stop();
		}
	}

	public String getIp()
	{
		try
		{
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception exc)
		{
			return "127.0.0.1";
		}
	}

	public int getPort()
	{
		return port;
	}

	/** Der Eingabestrom des zuletzt verbundenen Clients. */
	public InputStream getInputStream() throws IOException
	{
		return lastClient.getInputStream();
	}

	public ServerPingController getPingController()
	{
		return pingController;
	}

	public MainFrame getMainFrame()
	{
		return mainFrame;
	}

	/** Die Butler aller verbundenen Clients. */
	public Vector<ServerOneButler> getButlers()
	{
		return butlers;
	}

	void removeButler(ServerOneButler butler)
	{
		butlers.remove(butler);
	}

	/** Die Kontonamen der angemeldeten Clients. */
	public Vector<String> getLoggedInUsers()
	{
		Vector<String> users = new Vector<String>();
		for (ServerOneButler butler : new Vector<ServerOneButler>(butlers))
		{
			if (butler.getUserName() != null)
			{
				users.add(butler.getUserName());
			}
		}
		return users;
	}

	/**
	 * Schickt jedem genannten angemeldeten Client die Nachricht ("09" + Absender + ": " + Text).
	 * 
	 * @return wie viele Clients sie bekommen haben
	 */
	public int sendMessage(String sender, String text, Vector<String> users)
	{
		int count = 0;
		for (ServerOneButler butler : new Vector<ServerOneButler>(butlers))
		{
			if (butler.getUserName() != null && users.contains(butler.getUserName())
					&& butler.send("09" + sender + ": " + text))
			{
				count++;
			}
		}
		return count;
	}
}
