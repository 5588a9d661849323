package ch.daldadex.client.panel.diverses.meteo;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The weather screen reads the forecast of its station from the stand-in (stubs/weatherservice), reached
 * through the JVM's proxy setting, and shows the maximum and minimum of today.
 */
public class MeteoPanelTest {

	@Test
	public void forecastOfTheSelectedCityIsShown() throws Exception {
		File forecasts = File.createTempFile("forecast", ".properties");
		Files.write(forecasts.toPath(), "CH0CH0324 = 23;11;d_1_S;d_2_M\n".getBytes("UTF-8"));
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		weatherservice.WeatherService.main(new String[] { String.valueOf(port), forecasts.getPath() });
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));

		MeteoPanel panel = new MeteoPanel(null);
		panel.load();
		String page = panel.editorPane.getText();
		assertTrue(page, page.contains("Bern, BE"));
		assertTrue(page, page.contains("23"));
		assertTrue(page, page.contains("11"));
		assertTrue(page, page.contains("d_1_L.png"));

	}

	@Test(timeout = 60000)
	public void aWeatherServerThatNeverAnswersEndsInTheConnectionMessage() throws Exception {
		// the connection is taken, but no answer ever comes
		ServerSocket silent = new ServerSocket(0);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
		Thread answer = new Thread(() -> {
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						SwingUtilities.invokeLater(window::dispose);
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answer.setDaemon(true);
		answer.start();

		MeteoPanel panel = new MeteoPanel(null);
		panel.load();
		answer.join();
		silent.close();
	}
}
