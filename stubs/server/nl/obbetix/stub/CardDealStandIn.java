/*
 * STAND-IN for the deal and loyalty-card back end of the app: serves the current
 * deal, encoded as the app's ResponseDecoder expects, issues and looks up cards, and redeems deals
 * on cards. It keeps the cards it issued and the deals each card redeemed while it runs.
 */
package nl.obbetix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardDealStandIn {

	static final String DEAL_ID = "42";
	// The deal runs from an hour before to an hour after each request.
	static final long HALF_RUN = 3600;

	private static final Map<String, JSONObject> cards = new HashMap<String, JSONObject>();
	private static final Map<String, Set<String>> redeemed = new HashMap<String, Set<String>>();
	private static int lastNumber = 70000;

	private CardDealStandIn() {
	}

	static void register(HttpServer server) {
		server.createContext("/deal", CardDealStandIn::deal);
		server.createContext("/card", CardDealStandIn::card);
		server.createContext("/redeem", CardDealStandIn::redeem);
	}

	// GET /deal?app=NAME: {"data":{...}} as base64 of its UTF-8 bytes XOR-ed with decode_key.
	static void deal(HttpExchange exchange) throws IOException {
		if (app(exchange) == null) {
			text(exchange, 400, "missing app");
			return;
		}
		long now = System.currentTimeMillis() / 1000;
		String base = StandInServer.baseUrl();
		try {
			JSONObject data = new JSONObject().put("id", DEAL_ID).put("deleted", "0").put("mod_home_id", "1")
					.put("image", "deal42.png").put("dealtype", "week").put("start", String.valueOf(now - HALF_RUN))
					.put("end", String.valueOf(now + HALF_RUN)).put("email", "deals@bussloo.example")
					.put("disclaimer", base + "files/bussloo/deals/deal42.html").put("productname", "Dagje Bussloo")
					.put("price", "\u20ac 12,50").put("amount", "100").put("description", "Een dag zwemmen en sauna voor twee.")
					.put("manual", "Eenmaal te gebruiken per kaart.");
			text(exchange, 200, encode(new JSONObject().put("data", data).toString()));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	// POST /card?app=NAME with a card: a known card number gives that card, no number a new card.
	static synchronized void card(HttpExchange exchange) throws IOException {
		try {
			JSONObject posted = new JSONObject(body(exchange));
			String number = posted.optString("cardnumber").trim();
			JSONObject card;
			if (app(exchange) == null) {
				card = refusal("Onbekende app");
			} else if (!number.isEmpty()) {
				card = cards.containsKey(number) ? cards.get(number) : refusal("Onbekende kaartcode: " + number);
			} else if (posted.optString("firstname").trim().isEmpty()) {
				card = refusal("Voornaam ontbreekt");
			} else if (posted.optString("city").trim().isEmpty()) {
				card = refusal("Woonplaats ontbreekt");
			} else if (!posted.optString("email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
				card = refusal("Ongeldig e-mailadres");
			} else {
				card = posted;
				number = String.valueOf(++lastNumber);
				card.put("cardnumber", number).put("subtitle", "Klantenkaart " + app(exchange)).put("valid", true)
						.put("active", true).put("used", false).put("expired", false).put("message", "");
				cards.put(number, card);
			}
			json(exchange, card.getBoolean("valid") ? 200 : 400, card.toString());
		} catch (JSONException e) {
			json(exchange, 400, "{\"valid\":false,\"message\":\"Ongeldige aanvraag\"}");
		}
	}

	// POST /redeem?app=NAME with [{"deal","app","quantity","cardnumber"}]: one answer per line.
	static synchronized void redeem(HttpExchange exchange) throws IOException {
		try {
			JSONArray lines = new JSONArray(body(exchange));
			JSONArray answers = new JSONArray();
			for (int i = 0; i < lines.length(); i++) {
				JSONObject line = lines.getJSONObject(i);
				String number = line.optString("cardnumber");
				String message = "";
				if (!cards.containsKey(number)) {
					message = "Onbekende kaart";
				} else if (!DEAL_ID.equals(line.optString("deal"))) {
					message = "Deze deal loopt niet";
				} else if (!line.optString("quantity").matches("[1-9][0-9]*")) {
					message = "Ongeldig aantal";
				} else if (!redeemed.computeIfAbsent(number, k -> new HashSet<String>()).add(DEAL_ID)) {
					message = "Deal al gebruikt";
				}
				answers.put(new JSONObject().put("success", message.isEmpty()).put("message", message));
			}
			json(exchange, 200, answers.toString());
		} catch (JSONException e) {
			json(exchange, 400, "[{\"success\":false,\"message\":\"Ongeldige aanvraag\"}]");
		}
	}

	// The deal protocol's encoding, with the app's decode_key string.
	static String encode(String text) throws IOException {
		String values = new String(Files.readAllBytes(StandInServer.root().resolve("src/main/res/values/carddeal.xml")),
				StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("name=\"decode_key\">([^<]*)<").matcher(values);
		m.find();
		byte[] key = m.group(1).getBytes(StandardCharsets.UTF_8);
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= key[i % key.length];
		}
		return Base64.getEncoder().encodeToString(bytes);
	}

	private static JSONObject refusal(String message) throws JSONException {
		return new JSONObject().put("valid", false).put("message", message);
	}

	private static String app(HttpExchange exchange) {
		String query = exchange.getRequestURI().getQuery();
		return query != null && query.startsWith("app=") && query.length() > 4 ? query.substring(4) : null;
	}

	private static String body(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void text(HttpExchange exchange, int status, String text) throws IOException {
		StandInServer.send(exchange, status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void json(HttpExchange exchange, int status, String json) throws IOException {
		StandInServer.send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
	}
}
