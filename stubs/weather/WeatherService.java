/*
 * Stand-in for the weather service that Home's fixed URL names, which no machine here reaches.
 * It serves /api/{key}/conditions/hourly/q/{lat},{lon}.json on 127.0.0.1 from a stations file
 * (a JSON list of places, each with lat, lon, current_observation and hourly_forecast): the
 * station nearest to the asked coordinates answers, in the service's own fields. Any key is
 * accepted. Coordinates that don't parse, or no station at all, get the service's error form.
 * start() points the JVM's http proxy setting at it, so the app's URL stays as it is.
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService {
	private static final Pattern QUERY =
			Pattern.compile("/api/[^/]+/conditions/hourly/q/([^,/]+),([^/]+)\\.json");
	private final JSONArray stations;
	private final HttpServer server;

	private WeatherService(JSONArray stations) throws IOException {
		this.stations = stations;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	/** Serves the stations in the given file. */
	public static WeatherService start(String stationsFile) throws IOException, JSONException {
		String text = new String(Files.readAllBytes(Paths.get(stationsFile)), StandardCharsets.UTF_8);
		return new WeatherService(new JSONArray(text));
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body;
		try {
			body = forecast(exchange.getRequestURI().getPath()).toString();
		} catch (JSONException e) {
			body = "{}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject forecast(String path) throws JSONException {
		Matcher query = QUERY.matcher(path);
		JSONObject nearest = null;
		try {
			if (!query.matches()) {
				return error("invalidquery", "No query was given");
			}
			double lat = Double.parseDouble(query.group(1));
			double lon = Double.parseDouble(query.group(2));
			double best = Double.MAX_VALUE;
			for (int i = 0; i < stations.length(); i++) {
				JSONObject station = stations.getJSONObject(i);
				double d = distance(lat, lon, station.getDouble("lat"), station.getDouble("lon"));
				if (d < best) {
					best = d;
					nearest = station;
				}
			}
		} catch (NumberFormatException e) {
			return error("querynotfound", "The coordinates could not be read");
		}
		if (nearest == null) {
			return error("querynotfound", "No station is known");
		}
		return new JSONObject()
				.put("current_observation", nearest.getJSONObject("current_observation"))
				.put("hourly_forecast", nearest.getJSONArray("hourly_forecast"));
	}

	private static JSONObject error(String type, String description) throws JSONException {
		JSONObject error = new JSONObject().put("type", type).put("description", description);
		return new JSONObject().put("response", new JSONObject().put("error", error));
	}

	/** Great-circle distance in kilometres. */
	private static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 12742 * Math.asin(Math.sqrt(a));
	}
}
