package ch.daldadex.server.net;

import java.util.Vector;

/**
 * Prueft die Verbindungen der Clients und streicht die abgebrochenen aus der Liste des Servers.
 */
public class ServerPingController
{
	private DaldaDexMainServer server;

	public ServerPingController(DaldaDexMainServer server)
	{
		this.server = server;
	}

	public void makePingControl()
	{
		for (ServerOneButler butler : new Vector<ServerOneButler>(server.getButlers()))
		{
			if (!butler.isAlive() || butler.getSocket().isClosed())
			{
				butler.close();
			}
		}
	}
}
