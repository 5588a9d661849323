/*
 * Stand-in for the DaldaDex web service (SOAP endpoint, image folder and multicheck XML server) that
 * the server's cronjob (ch.daldadex.server.net.soap) talks to through ServerSettingBean's
 * getDaldadexWSUrl / getDaldadexWSImageDir / getMulticheckUrl (default http://localhost:7480/daldadexws/...).
 * It answers the operations the cronjob sends (getNewBeobachtungenByFirma, getNewMultichecksByFirma,
 * addUsersByFirma, updateUsersByFirma, deleteUsersByFirma), checks their WS-Security UsernameToken
 * against the firm it serves, keeps the users it was sent and hands out the observations and multichecks
 * put into its data folder:
 *   DIR/beobachtungen/FIRMA/*.properties  text, bewertung, erfassungsdatum, lernende_accountid,
 *                                         ersteller_accountid, unterkompetenz_id, bilder (comma list)
 *   DIR/multichecks/FIRMA/*.properties    guid, unitid, scandatum, scanner_accountid
 *   DIR/images/NAME, DIR/multicheck/NAME.xml  served by GET
 * Each observation or multicheck is handed out once (its file is removed).
 * Start: java -cp ... daldadexws.DaldaDexWebService PORT FIRMA_ID FIRMA_PASSWORD DATA_DIR
 */
package daldadexws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DaldaDexWebService
{
	private static final String[] BEOBACHTUNG_FIELDS = { "text", "bewertung", "erfassungsdatum", "lernende_accountid",
			"ersteller_accountid", "unterkompetenz_id" };
	private static final String[] MULTICHECK_FIELDS = { "guid", "unitid", "scandatum", "scanner_accountid" };

	private final HttpServer server;
	private final String firmaId;
	private final String password;
	private final File dataDir;
	/** The users of the firm as they were sent: accountid -> field -> value. */
	private final Map<String, Map<String, String>> users = new ConcurrentHashMap<String, Map<String, String>>();

	public DaldaDexWebService(int port, String firmaId, String password, File dataDir) throws IOException
	{
		this.firmaId = firmaId;
		this.password = password;
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/daldadexws/service", this::service);
		server.createContext("/daldadexws/images/", exchange -> serveFile(exchange, "images"));
		server.createContext("/daldadexws/multicheck/", exchange -> serveFile(exchange, "multicheck"));
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		new DaldaDexWebService(Integer.parseInt(args[0]), args[1], args[2], new File(args[3]));
		System.out.println("DaldaDex web service stand-in on http://localhost:" + args[0] + "/daldadexws/service");
	}

	public void stop()
	{
		server.stop(0);
	}

	/** The users this firm has on the service. */
	public Map<String, Map<String, String>> getUsers()
	{
		return users;
	}

	private void service(HttpExchange exchange) throws IOException
	{
		if (!"POST".equals(exchange.getRequestMethod()))
		{
			reply(exchange, 200, "");
			return;
		}
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			String user = text(request.getDocumentElement(), "Username");
			String pw = text(request.getDocumentElement(), "Password");
			Element operation = firstElement((Element) request.getElementsByTagNameNS("*", "Body").item(0));
			if (!firmaId.equals(user) || !password.equals(pw) || !firmaId.equals(text(operation, "firma_id")))
			{
				reply(exchange, 500, fault("SOAP-ENV:Client", "Authentication failed", ""));
				return;
			}
			String name = operation.getLocalName();
			StringBuilder result = new StringBuilder();
			String failed = null;
			if (name.equals("getNewBeobachtungenByFirma"))
			{
				handOut(result, "beobachtungen", BEOBACHTUNG_FIELDS);
			} else if (name.equals("getNewMultichecksByFirma"))
			{
				handOut(result, "multichecks", MULTICHECK_FIELDS);
			} else if (name.equals("addUsersByFirma") || name.equals("updateUsersByFirma"))
			{
				failed = storeUsers(operation, name.equals("addUsersByFirma"));
			} else if (name.equals("deleteUsersByFirma"))
			{
				for (Element item = firstElement(firstElement(operation, "accountids")); item != null; item = next(item))
				{
					users.remove(item.getTextContent());
				}
			} else
			{
				reply(exchange, 500, fault("SOAP-ENV:Client", "Unknown operation " + name, ""));
				return;
			}
			if (failed != null)
			{
				reply(exchange, 500, fault("400", "Validation error", "<error><faultcode>4002</faultcode><errorobjects>"
						+ failed + "</errorobjects></error>"));
				return;
			}
			reply(exchange, 200, envelope("<ind:" + name + "Response xmlns:ind=\"urn:daldadexws\"><return>" + result
					+ "</return></ind:" + name + "Response>"));
		} catch (Exception exc)
		{
			reply(exchange, 500, fault("SOAP-ENV:Server", "Internal error", escape(String.valueOf(exc))));
		}
	}

	/** Keeps the sent users; an add of a known account id is a validation error (accountid, 40026). */
	private String storeUsers(Element operation, boolean add)
	{
		StringBuilder failed = new StringBuilder();
		for (Element item = firstElement(firstElement(operation, "users")); item != null; item = next(item))
		{
			Map<String, String> fields = new LinkedHashMap<String, String>();
			for (Element field = firstElement(item); field != null; field = next(field))
			{
				fields.put(field.getLocalName(), field.getTextContent());
			}
			String id = fields.get("accountid");
			if (add && users.containsKey(id))
			{
				failed.append("<object><id>" + escape(id)
						+ "</id><errors><error><field>accountid</field><errorcode>40026</errorcode></error></errors></object>");
			} else
			{
				users.put(id, fields);
			}
		}
		return failed.length() == 0 ? null : failed.toString();
	}

	/** Writes one item per waiting file of the firm and removes the file. */
	private void handOut(StringBuilder result, String folder, String[] fieldNames) throws IOException
	{
		File[] files = new File(dataDir, folder + File.separator + firmaId).listFiles((dir, n) -> n.endsWith(".properties"));
		if (files == null)
		{
			return;
		}
		Arrays.sort(files);
		for (File file : files)
		{
			Properties properties = new Properties();
			try (FileInputStream in = new FileInputStream(file))
			{
				properties.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
			}
			result.append("<item>");
			for (String field : fieldNames)
			{
				result.append("<" + field + ">" + escape(properties.getProperty(field, "")) + "</" + field + ">");
			}
			String bilder = properties.getProperty("bilder", "");
			if (folder.equals("beobachtungen"))
			{
				result.append("<bilder>");
				for (String bild : bilder.split(","))
				{
					if (!bild.trim().isEmpty())
					{
						result.append("<item><bild>" + escape(bild.trim()) + "</bild></item>");
					}
				}
				result.append("</bilder>");
			}
			result.append("</item>");
			file.delete();
		}
	}

	private void serveFile(HttpExchange exchange, String folder) throws IOException
	{
		String name = exchange.getRequestURI().getPath();
		File file = new File(new File(dataDir, folder), name.substring(name.lastIndexOf('/') + 1));
		if (!file.isFile())
		{
			reply(exchange, 404, "");
			return;
		}
		byte[] bytes = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static void reply(HttpExchange exchange, int code, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		if ("HEAD".equals(exchange.getRequestMethod()))
		{
			exchange.sendResponseHeaders(code, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static String envelope(String body)
	{
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	}

	/** A SOAP 1.1 fault; its fourth child is the detail, which carries the details as text. */
	private static String fault(String code, String message, String detail)
	{
		return envelope("<SOAP-ENV:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
				+ "</faultstring><faultactor>daldadexws</faultactor><detail>" + escape(detail) + "</detail></SOAP-ENV:Fault>");
	}

	private static String text(Element parent, String localName)
	{
		Node node = parent.getElementsByTagNameNS("*", localName).item(0);
		if (node == null)
		{
			node = parent.getElementsByTagName(localName).item(0);
		}
		return node == null ? null : node.getTextContent().trim();
	}

	private static Element firstElement(Element parent, String name)
	{
		for (Element child = firstElement(parent); child != null; child = next(child))
		{
			if (name.equals(child.getLocalName()) || name.equals(child.getNodeName()))
			{
				return child;
			}
		}
		return null;
	}

	private static Element firstElement(Node parent)
	{
		Node node = parent == null ? null : parent.getFirstChild();
		while (node != null && !(node instanceof Element))
		{
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static Element next(Node node)
	{
		node = node.getNextSibling();
		while (node != null && !(node instanceof Element))
		{
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
