package ch.daldadex.client.net;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ClientServerConnection;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.log4j.Priority;

/**
 * Runs while the client is logged in: for every connection on {@link #PORT} from the server's
 * address it writes one PNG screenshot of the client's screen and closes the socket (the server's
 * spy utility reads it); a connection from any other host is closed at once.
 */
public class SpyImageServer implements Runnable {

	public static final int PORT = ClientServerConnection.DEFAULT_PORT + 20;

	private ServerSocket serverSocket;

	public SpyImageServer() {
		try {
			serverSocket = new ServerSocket(PORT);
			Thread thread = new Thread(this, "SpyImageServer");
			thread.setDaemon(true);
			thread.start();
		} catch (IOException exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Port " + PORT + " ist belegt.", exc);
		}
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept(); OutputStream out = socket.getOutputStream()) {
				// only the server this client logs in to (Config.xml) gets the picture
				if (!Arrays.asList(InetAddress.getAllByName(ConfigXMLDomHandler.getInstance().getServerIP())).contains(socket.getInetAddress())) {
					continue;
				}
				Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
				ImageIO.write(new Robot().createScreenCapture(screen), "png", out);
			} catch (Exception exc) {
				if (!serverSocket.isClosed()) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Bildschirmfoto nicht gesendet.", exc);
				}
			}
		}
	}

	public void stop() {
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
		} catch (IOException exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "SpyImageServer nicht beendet.", exc);
		}
	}
}
