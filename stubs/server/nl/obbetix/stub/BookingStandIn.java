/*
 * STAND-IN: the booking server of the reservation unit cannot be had here. This socket listener
 * stands in for it at the host of base_url and the port of the app's integer booking_port: one
 * JSON request line per connection, one JSON reply, then it closes. It answers from its own small
 * catalogue, issues codes and customer ids, keeps the bookings it accepts, and refuses a wrong
 * request with the failure replies the app reads ({"booked":false}, {"result":"1"}, no code).
 */
package nl.obbetix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BookingStandIn {

	// The catalogue: categories (id, name), products per category (sku, name, amount,
	// arrivalDeparture, defaultTime, note), arrangements (sku, name, amount, defaultTime, note)
	// and the choices inside each arrangement (option name, option id).
	static final String[][] CATEGORIES = { { "11", "Arrangementen" }, { "12", "Behandelingen" }, { "13", "Lunch" } };
	static final String[][] PRODUCTS = {
			{ "12", "P10", "Massage 30 minuten", "39.50", "false", "10:00", "Ontspannende massage.\nMet warme olie." },
			{ "12", "P11", "Sauna dagentree", "25.00", "true", "", "De hele dag sauna." },
			{ "12", "P12", "Kopje thee", "0.00", "false", "", "" } };
	static final String[][] ARRANGEMENTS = {
			{ "A2", "Wellness dag", "89.50", "11:00", "Sauna, lunch en een behandeling [foto]" },
			{ "A1", "Beauty middag", "59.00", "13:00", "Een middag voor uzelf." },
			{ "A3", "Proefles", "0.00", "", "" } };
	static final String[][] OPTIONS = { { "Gezichtsbehandeling", "P20" }, { "Voetmassage", "P21" } };

	static final Map<String, Integer> codes = new HashMap<>();
	static final Map<String, JSONObject> customers = new HashMap<>();
	// The bookings accepted, each the request that made it.
	public static final List<JSONObject> bookings = new ArrayList<>();
	static int issued = 0;
	private static ServerSocket socket;

	private BookingStandIn() {
	}

	// Listens once; later calls return at once.
	static synchronized void start() throws IOException {
		if (socket != null) {
			return;
		}
		String values = new String(Files.readAllBytes(StandInServer.root().resolve("src/main/res/values/booking.xml")),
				StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("name=\"booking_port\">(\\d+)<").matcher(values);
		m.find();
		String host = URI.create(StandInServer.baseUrl()).getHost();
		socket = new ServerSocket(Integer.parseInt(m.group(1)), 50, InetAddress.getByName(host));
		Thread listener = new Thread(BookingStandIn::serve, "booking stand-in");
		listener.setDaemon(true);
		listener.start();
	}

	static void serve() {
		while (true) {
			try (Socket client = socket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
				String reply = answer(in.readLine());
				OutputStream out = client.getOutputStream();
				out.write(ascii(reply).getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
			} catch (IOException e) {
				if (socket.isClosed()) {
					return;
				}
			}
		}
	}

	// The app reads the reply as ISO-8859-1: everything past ASCII goes as a JSON \\u escape.
	static String ascii(String json) {
		StringBuilder sb = new StringBuilder();
		for (char c : json.toCharArray()) {
			sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return sb.append('\n').toString();
	}

	static String text(JSONObject request, String name) {
		return request.isNull(name) ? "" : request.optString(name);
	}

	static synchronized String answer(String line) {
		try {
			JSONObject request = new JSONObject(line == null ? "{}" : line);
			switch (text(request, "cmd")) {
			case "session":
				return session().toString();
			case "collections":
				return collections().toString();
			case "products":
				return products(text(request, "category")).toString();
			case "product":
				return product(text(request, "sku")).toString();
			case "code":
				return code(request).toString();
			case "customer":
				return customer(request).toString();
			case "book":
				return new JSONObject().put("booked", book(request)).toString();
			case "confirm":
				return confirm(request).toString();
			default:
				return new JSONObject().put("error", "unknown request").toString();
			}
		} catch (JSONException e) {
			return "{\"error\":\"bad request\"}";
		}
	}

	static JSONObject session() throws JSONException {
		JSONArray categories = new JSONArray();
		for (String[] c : CATEGORIES) {
			categories.put(new JSONObject().put("id", c[0]).put("name", c[1]));
		}
		JSONArray collections = new JSONArray().put(new JSONObject().put("id", "10").put("name", "Bussloo"));
		// Time mode 1: an arrangement asks for arrival and departure days.
		return new JSONObject().put("session", "S" + (++issued)).put("timeMode", 1).put("collections", collections)
				.put("categories", categories);
	}

	static JSONObject collections() throws JSONException {
		JSONArray list = new JSONArray();
		for (String[] a : ARRANGEMENTS) {
			list.put(new JSONObject().put("sku", a[0]).put("name", a[1]).put("amount", a[2]).put("defaultTime", a[3])
					.put("note", a[4]));
		}
		return new JSONObject().put("arrangements", list);
	}

	static JSONObject products(String category) throws JSONException {
		JSONArray list = new JSONArray();
		for (String[] p : PRODUCTS) {
			if (p[0].equals(category)) {
				list.put(new JSONObject().put("sku", p[1]).put("name", p[2]).put("amount", p[3])
						.put("arrivalDeparture", Boolean.parseBoolean(p[4])).put("defaultTime", p[5]).put("note", p[6]));
			}
		}
		return new JSONObject().put("products", list);
	}

	// An arrangement's contents: a header, what is included, and a choice for guest 1.
	static JSONObject product(String sku) throws JSONException {
		JSONArray rows = new JSONArray();
		JSONArray variants = new JSONArray();
		for (String[] a : ARRANGEMENTS) {
			if (a[0].equals(sku)) {
				JSONArray options = new JSONArray();
				JSONArray ids = new JSONArray();
				for (String[] o : OPTIONS) {
					options.put(o[0]);
					ids.put(o[1]);
				}
				rows.put(new JSONObject().put("type", "header").put("label", a[1]));
				rows.put(new JSONObject().put("type", "item").put("label", "Entree sauna"));
				rows.put(new JSONObject().put("type", "choice").put("guest", "1").put("options", options).put("ids", ids));
				variants.put(new JSONObject().put("sku", sku + "-1").put("name", a[1]).put("quantity", 1));
			}
		}
		return new JSONObject().put("count", "1").put("variants", variants).put("rows", rows);
	}

	// A code for a party of at least one on a given date; nothing otherwise.
	static JSONObject code(JSONObject request) throws JSONException {
		int persons = request.optInt("persons");
		if (persons < 1 || text(request, "start").isEmpty()) {
			return new JSONObject().put("error", "no code");
		}
		String code = String.valueOf(48000 + (++issued));
		codes.put(code, persons);
		return new JSONObject().put("code", code);
	}

	static final String[] CUSTOMER_FIELDS = { "firstName", "lastName", "gender", "street", "city", "zip", "country",
			"email", "phone" };

	static JSONObject customer(JSONObject request) throws JSONException {
		if (!codes.containsKey(text(request, "code"))) {
			return new JSONObject().put("error", "unknown code");
		}
		for (String field : CUSTOMER_FIELDS) {
			if (text(request, field).isEmpty()) {
				return new JSONObject().put("error", "missing " + field);
			}
		}
		String id = "C" + (++issued);
		customers.put(id, request);
		return new JSONObject().put("customerId", id);
	}

	static boolean known(String id) {
		for (String[] p : PRODUCTS) {
			if (p[1].equals(id)) {
				return true;
			}
		}
		for (String[] a : ARRANGEMENTS) {
			if (a[0].equals(id)) {
				return true;
			}
		}
		for (String[] o : OPTIONS) {
			if (o[1].equals(id)) {
				return true;
			}
		}
		return false;
	}

	// Kept when the code and customer were issued, every product is known and the date has not
	// passed.
	static boolean book(JSONObject request) throws JSONException {
		if (!codes.containsKey(text(request, "code")) || !customers.containsKey(text(request, "customer"))) {
			return false;
		}
		JSONArray pids = request.optJSONArray("pids");
		if (pids == null || pids.length() == 0) {
			return false;
		}
		for (int i = 0; i < pids.length(); i++) {
			if (!known(pids.optString(i))) {
				return false;
			}
		}
		try {
			if (LocalDate.parse(text(request, "date")).isBefore(LocalDate.now())) {
				return false;
			}
		} catch (RuntimeException e) {
			return false;
		}
		bookings.add(request);
		return true;
	}

	// The confirmation closes the client's bookings; a request without a client is refused.
	static JSONObject confirm(JSONObject request) throws JSONException {
		if (text(request, "client").isEmpty() || !text(request, "reference").endsWith(text(request, "client"))) {
			return new JSONObject().put("result", "1");
		}
		return new JSONObject().put("confirmed", bookings.size());
	}
}
