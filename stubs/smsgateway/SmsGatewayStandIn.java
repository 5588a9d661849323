/*
 * Stand-in for the HTTP SMS gateway that client/panel/kommunikation/sms/SMSUtils posts its XML to (the outside
 * aspsms host in SMSUtils.xmlURL). It runs on this machine: the client reaches it through the JVM's HTTP proxy
 * setting, e.g. -Dhttp.proxyHost=localhost -Dhttp.proxyPort=5061, so no host in the code is changed.
 * It reads each posted request, checks the recipient number and the text, and "sends" a valid SMS by appending it
 * to an outbox file (no phone network here); it answers with an XML result: ErrorCode 1 = sent, else an error.
 * Start: java -cp <classes> smsgateway.SmsGatewayStandIn [port, default 5061] [outbox file, default sms-outbox.txt]
 */
package smsgateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsGatewayStandIn {

    private final Path outbox;

    public SmsGatewayStandIn(Path outbox) {
        this.outbox = outbox;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5061;
        Path outbox = Path.of(args.length > 1 ? args[1] : "sms-outbox.txt");
        start(port, outbox);
        System.out.println("SMS gateway stand-in on port " + port + ", outbox " + outbox.toAbsolutePath());
    }

    public static HttpServer start(int port, Path outbox) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        SmsGatewayStandIn gateway = new SmsGatewayStandIn(outbox);
        server.createContext("/", gateway::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        byte[] reply = answer(request).getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Checks one request and sends it to the outbox; returns the XML result. */
    synchronized String answer(String request) throws IOException {
        String action = field(request, "Action");
        String number = field(request, "PhoneNumber");
        String text = field(request, "MessageData");
        if (!"SendTextSMS".equals(action)) {
            return result(2, "Unknown action: " + action);
        }
        if (number == null || !number.matches("00[1-9][0-9]{6,14}")) {
            return result(3, "Invalid recipient: " + number);
        }
        if (text == null || text.isEmpty() || text.length() > 160) {
            return result(4, "Message must have 1 to 160 characters");
        }
        String line = LocalDateTime.now() + "\t" + field(request, "Originator") + "\t" + number + "\t" + text + "\n";
        Files.writeString(outbox, line, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return result(1, "Ok");
    }

    private static String result(int code, String description) {
        return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n<aspsms>\r\n<ErrorCode>" + code + "</ErrorCode>\r\n<ErrorDescription>"
                + description.replace("&", "&amp;").replace("<", "&lt;") + "</ErrorDescription>\r\n</aspsms>\r\n";
    }

    private static String field(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) {
            return null;
        }
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
