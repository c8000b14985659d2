/*
 * STAND-IN: the app's back end cannot be had here, so this small HTTP server stands in for it on
 * 127.0.0.1, at the port of the app's base_url string resource. It serves the files under
 * stubs/www (text files with ${base_url} filled in), and starts the other stand-ins in start().
 */
package nl.obbetix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

	private static HttpServer server;

	private StandInServer() {
	}

	// The project's folder: where Maven runs, or -Dproject.root.
	static Path root() {
		return Paths.get(System.getProperty("project.root", System.getProperty("user.dir")));
	}

	// The app's base_url, read from its string resources: the one setting for the address.
	public static String baseUrl() {
		try {
			String strings = new String(Files.readAllBytes(root().resolve("src/main/res/values/strings.xml")),
					StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("name=\"base_url\">([^<]*)<").matcher(strings);
			m.find();
			return m.group(1);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// Starts the server once; later calls return at once.
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		URI base = URI.create(baseUrl());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 50);
		server.createContext("/", StandInServer::serveFile);
		CardDealStandIn.register(server);
		BookingStandIn.start();
		PlanitStandIn.register(server);
		server.start();
	}

	static void serveFile(HttpExchange exchange) throws IOException {
		Path www = root().resolve("stubs/www").normalize();
		Path file = www.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (!file.startsWith(www) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String name = file.getFileName().toString();
		byte[] body = Files.readAllBytes(file);
		String type = "application/octet-stream";
		if (name.endsWith(".png")) {
			type = "image/png";
		} else if (name.endsWith(".pdf")) {
			type = "application/pdf";
		} else if (name.endsWith(".mp4")) {
			type = "video/mp4";
		} else {
			type = name.endsWith(".html") ? "text/html" : "text/xml";
			body = new String(body, StandardCharsets.UTF_8).replace("${base_url}", baseUrl())
					.getBytes(StandardCharsets.UTF_8);
		}
		send(exchange, 200, type, body);
	}

	public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("stand-in server on " + baseUrl());
	}
}
