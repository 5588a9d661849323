package ch.daldadex.client.panel.kommunikation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.sms.SMSUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** An SMS goes through SMSUtils' HTTP request to the gateway (the stand-in, reached as the HTTP proxy). */
public class SMSUtilsTest {

	@Test
	public void smsReachesTheGateway() throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		Path outbox = Files.createTempFile("sms", ".txt");
		HttpServer gateway = smsgateway.SmsGatewayStandIn.start(port, outbox);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
		try {
			String result = new SMSUtils().send("Lehrbetrieb", "0041791234567", "Morgen 8 Uhr <Raum 3>");
			assertTrue(result, result.contains("<ErrorCode>1</ErrorCode>"));
			assertTrue(Files.readString(outbox).contains("0041791234567\tMorgen 8 Uhr <Raum 3>"));
			result = new SMSUtils().send("Lehrbetrieb", "079", "kurz");
			assertTrue(result, result.contains("<ErrorCode>3</ErrorCode>"));
			assertEquals(1, Files.readAllLines(outbox).size());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			gateway.stop(0);
			Files.delete(outbox);
		}
	}
}
