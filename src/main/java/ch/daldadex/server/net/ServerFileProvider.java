package ch.daldadex.server.net;

import ch.daldadex.server.dialog.FileTransferDialog;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Priority;

/**
 * Der FileServerProvider ist dafuer verantwortlich, dass Files, die der Client
 * sendet, in das Server-Verzeichnis zurueck geschrieben werden.
 * 
 */
public class ServerFileProvider implements Runnable
{

	private Thread process;
	private volatile boolean runner;
	private volatile ServerSocket server;
	private ServerOneButler butler;
	private FileTransferDialog dlg;

	public ServerFileProvider(ServerOneButler butler, FileTransferDialog dlg)
	{
		this.butler = butler;
		this.dlg = dlg;
		runner = true;
		process = new Thread(this);
		process.start();
	}

	public void run()
	{
		server = null;
		try
		{
			// Portadresse fuer das Senden einer Datei
			server = new ServerSocket(butler.getMainServer().getPort() + 10);
		}
		catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Fehler 1: " + exc.toString() + ", FileServerProvider.run().class", exc);
			runner = false;
		}
		Socket client = null;

		// So lange weiter die Files entgegen nehmen, wie das auch noetig ist
		while (runner)
		{
			try
			{
				// Warten, bis ein Client sich gemeldet hat
				client = server.accept();
				// Nur der angemeldete Client dieses Butlers, von seinem Rechner aus, darf schreiben
				if (butler.getUserName() == null
						|| !client.getInetAddress().equals(butler.getSocket().getInetAddress()))
				{
					continue;
				}

				InputStream in = client.getInputStream();

				// Datei, in die geschrieben wird
				File acutalPath = butler.getActualSendFile();

				FileOutputStream out = new FileOutputStream(acutalPath);
				// Puffer fuer das Kopieren in die Datei
				byte[] buffer = new byte[0xFFFF];
				int gelesen = 0;
				int bytes;

				// Alle Bytes in den Pfad schreiben
				// -1 = Ende des Streams erreicht
				while ((bytes = in.read(buffer)) != -1)
				{
					gelesen += bytes;
					out.write(buffer, 0, bytes);
					dlg.addText("Die Datei " + acutalPath.getName() + " ist geschrieben.");

				}
				in.close();
				out.close();

			}
			catch (Exception exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler am Ende: " + exc.toString() + ", ServerFileProvider.run().class", exc);
			}
			finally
			{
				try
				{
					client.close();
				}
				catch (Exception exc)
				{
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
							"Server oder Client konnte nicht geschlossen werden: " + exc.toString(), exc);
				}

			}
		}
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Server wird jetzt geschlossen", null);
		try
		{
			server.close();
		}
		catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Server oder Client konnte nicht geschlossen werden: " + exc.toString(), exc);
		}
	}

	public void stop()
	{
		try
		{
			this.runner = false;
			ServerSocket s = this.server;
			if (s != null)
			{
				s.close();
			}
			this.process = null;
		}
		catch (Exception exc)
		{

		}
	}
}
