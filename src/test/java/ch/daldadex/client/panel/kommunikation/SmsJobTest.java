package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.sms.SMSPanel;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An SMS written in its tile to three numbers is stored through the server and handed to the
 * SMS gateway (the stand-in, reached as the HTTP proxy) once per number.
 */
public class SmsJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void sendAnSmsToThreeNumbers() throws Exception {
		String text = "Morgen 8 Uhr " + NAME;
		cleanupWhere("sms", "message = '" + text + "'");
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		Path outbox = Files.createTempFile("sms", ".txt");
		HttpServer gateway = smsgateway.SmsGatewayStandIn.start(port, outbox);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
		try {
			SMSPanel panel = (SMSPanel) tile(true, 3, -1);
			panel.setDialog(new JDialog());
			SwingUtilities.invokeAndWait(() -> {
				find(panel, JTextField.class).setText("0041791234567; +41797654321; 0791112233");
				find(panel, JTextArea.class).setText(text);
				AbstractButton send = null;
				for (Component component : panel.getComponents()) {
					if (component instanceof AbstractButton) {
						send = (AbstractButton) component;
					}
				}
				send.doClick();
			});
			waitFor(() -> {
				try {
					return Files.readAllLines(outbox).size() == 3;
				} catch (java.io.IOException e) {
					return false;
				}
			});
			String sent = Files.readString(outbox);
			assertTrue(sent, sent.contains("0041791234567\t" + text));
			assertTrue(sent, sent.contains("0041797654321\t" + text));
			assertTrue(sent, sent.contains("0041791112233\t" + text));
			assertEquals("3", value("SELECT COUNT(*) FROM sms WHERE message = '" + text + "'"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			gateway.stop(0);
			Files.delete(outbox);
		}
	}
}
