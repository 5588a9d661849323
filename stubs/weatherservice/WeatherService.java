/*
 * Stand-in for the weather web site and icon host that the client's weather screen
 * (client/panel/diverses/meteo/MeteoPanel) reads: the 16-day forecast page of a station
 * (http://ch.wetter.com/wetter_aktuell/wettervorhersage/16_tagesvorhersage/?id=STATION) and the
 * weather icons (http://vendor.example/meteomodul/weathericons/NAME.png). It runs as a plain HTTP
 * proxy on this machine; the client is pointed at it through the JVM's proxy setting:
 *   JAVA_TOOL_OPTIONS="-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT"
 * The forecast of each station comes from FORECAST_FILE, a properties file whose lines are
 *   STATION = MAX;MIN;ICON_TODAY;ICON_TOMORROW      e.g. CH0CH0324 = 21;12;d_1_S;d_2_M
 * (the file is read on each request, so it may be changed while the stand-in runs); a station that
 * is not in it gets 404. The page carries the values in the markup the screen parses. Icons are
 * blank placeholders.
 * Start: java -cp ... weatherservice.WeatherService PORT FORECAST_FILE
 */
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.imageio.ImageIO;

public class WeatherService {

	private static final String ICON_PREFIX = "src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/";

	private final String forecastFile;

	public WeatherService(String forecastFile) {
		this.forecastFile = forecastFile;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		WeatherService service = new WeatherService(args[1]);
		server.createContext("/", service::handle);
		server.start();
		System.out.println("weather stand-in on port " + args[0] + ", forecasts from " + args[1]);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		if (path.endsWith(".png")) {
			BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			image.getGraphics().fillRect(0, 0, 64, 64);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(exchange, 200, "image/png", png.toByteArray());
			return;
		}
		String query = uri.getRawQuery();
		String station = query != null && query.startsWith("id=") ? query.substring(3) : null;
		String page = station == null ? null : forecastPage(station);
		if (page == null) {
			send(exchange, 404, "text/plain", "unknown station".getBytes(StandardCharsets.ISO_8859_1));
		} else {
			send(exchange, 200, "text/html; charset=ISO-8859-1", page.getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	/**
	 * The forecast page of the station, or null when the forecast file has none for it.
	 */
	String forecastPage(String station) throws IOException {
		Properties forecasts = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream(forecastFile), StandardCharsets.UTF_8)) {
			forecasts.load(reader);
		}
		String line = forecasts.getProperty(station);
		if (line == null) {
			return null;
		}
		String[] values = line.split(";");
		return "<html><body><div class=\"forecast\">\n"
				+ "<img " + ICON_PREFIX + values[2].trim() + ".png\" />\n"
				+ "<div class=\"text--white beta inline\">" + values[0].trim() + "\u00b0C</div>"
				+ "<div class=\"inline text--white gamma\"> / " + values[1].trim() + "\u00b0C</div>\n"
				+ "<img " + ICON_PREFIX + values[3].trim() + ".png\" />\n"
				+ "</div></body></html>\n";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
