/*
 * Stand-in for the app's web service (Config.serverURL), which cannot be had here: a small HTTP
 * server on loopback answering the two operations that the app posts, CheckBBLogin and
 * UserRegistration. It decodes the form field Inputcontent (Base64, then UTF-16LE text, then the
 * DealerData XML), keeps the users that register in memory and answers logins from them, with
 * the JSON that UserDetails maps. Run: java stubs/service/ServiceStandIn.java [port]
 */
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ServiceStandIn {

	/** The registered users by user name, each with the DealerData fields it was sent with. */
	public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
	private final HttpServer server;

	public ServiceStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address to put in Config.serverURL. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ServiceStandIn service = new ServiceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Service stand-in at " + service.url());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String reply;
		int status = 200;
		try {
			Map<String, String> data = dealerData(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			if (path.endsWith("CheckBBLogin")) {
				reply = login(data);
			} else if (path.endsWith("UserRegistration")) {
				reply = register(data);
			} else {
				status = 404;
				reply = json("false", "Unknown operation", "");
			}
		} catch (Exception e) {
			status = 400;
			reply = json("false", "Bad request", "");
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String login(Map<String, String> data) {
		Map<String, String> user = users.get(data.get("UserName"));
		if (user == null) {
			return json("false", "Username does not exist", "");
		}
		if (!user.get("PassWord").equals(data.get("Password"))) {
			return json("false", "Password is wrong", "");
		}
		return json("true", "Login Successfully", UUID.randomUUID().toString());
	}

	private String register(Map<String, String> data) {
		if (users.putIfAbsent(data.get("UserName"), data) != null) {
			return json("false", "Username already exists", "");
		}
		return json("true", "Registered Successfully", "");
	}

	/** Form body -> Inputcontent -> Base64 -> UTF-16LE -> the DealerData elements by name. */
	private static Map<String, String> dealerData(String form) throws Exception {
		String input = null;
		for (String pair : form.split("&")) {
			String[] parts = pair.split("=", 2);
			if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals("Inputcontent")) {
				input = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
			}
		}
		String xml = new String(Base64.getMimeDecoder().decode(input), StandardCharsets.UTF_16LE);
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		Map<String, String> data = new HashMap<>();
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				data.put(node.getNodeName(), node.getTextContent());
			}
		}
		return data;
	}

	private static String json(String status, String message, String token) {
		return "{\"LoginStatus\":\"" + status + "\",\"Message\":\"" + message + "\",\"Token\":\"" + token + "\"}";
	}
}
