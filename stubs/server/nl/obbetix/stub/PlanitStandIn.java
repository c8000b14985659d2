/*
 * STAND-IN for the appointment planner's month plan server: GET /planit/plan?branch=ID&year=YYYY&month=M
 * answers a planitplan document with one day per date of that month. Its bezetting is worked out
 * from the branch's week in stubs/www/planit/opening.properties: 3 for past days and closed
 * weekdays, 2 for half staffed weekdays, else 1. An unknown branch gets 404.
 */
package nl.obbetix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class PlanitStandIn {

	private PlanitStandIn() {
	}

	static void register(HttpServer server) {
		server.createContext("/planit/plan", PlanitStandIn::plan);
	}

	static void plan(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		Properties opening = new Properties();
		try (InputStream in = Files.newInputStream(StandInServer.root().resolve("stubs/www/planit/opening.properties"))) {
			opening.load(in);
		}
		String branch = query.get("branch");
		if (opening.getProperty(branch + ".closed") == null) {
			StandInServer.send(exchange, 404, "text/plain", "no such branch".getBytes(StandardCharsets.UTF_8));
			return;
		}
		List<String> closed = Arrays.asList(opening.getProperty(branch + ".closed").split(","));
		List<String> limited = Arrays.asList(opening.getProperty(branch + ".limited", "").split(","));
		YearMonth month = YearMonth.of(Integer.parseInt(query.get("year")), Integer.parseInt(query.get("month")));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><planitplan><year>")
				.append(month.getYear()).append("</year><month>").append(month.getMonthValue()).append("</month>");
		for (int d = 1; d <= month.lengthOfMonth(); d++) {
			LocalDate date = month.atDay(d);
			String weekday = String.valueOf(date.getDayOfWeek().getValue());
			int code = date.isBefore(LocalDate.now()) || closed.contains(weekday) ? 3 : limited.contains(weekday) ? 2 : 1;
			xml.append("<day><date>").append(date).append("</date><bezetting>").append(code).append("</bezetting></day>");
		}
		StandInServer.send(exchange, 200, "text/xml", xml.append("</planitplan>").toString().getBytes(StandardCharsets.ISO_8859_1));
	}
}
