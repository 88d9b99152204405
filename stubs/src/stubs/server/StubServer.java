/*
 * Stand-in for the system's server (the one that stores trackers and trackees and commands the
 * trackees' phones by push messages). A small HTTP server (JDK com.sun.net.httpserver, Gson) on
 * 127.0.0.1 only, holding trackers and trackees in memory as JSON objects (every field kept as
 * sent), loaded from a JSON seed file {"trackers":[...], "trackees":[...]}. It serves the calls the
 * app makes through the generated clients, under root URL http://127.0.0.1:PORT/_ah/api/:
 *   GET    trackerendpoint/v1/tracker/{id}                    getTracker (trackers keyed by "email")
 *   GET    trackeeendpoint/v1/trackee/{id}                    getTrackee (trackees keyed by "email")
 *   POST   trackeeendpoint/v1/addFence            (Geofence)  addFence; an existing fence id -> 400
 *                                                            "Duplicate Fence name: <id>"
 *   POST   trackeeendpoint/v1/modFence            (Geofence)  modFence
 *   DELETE trackeeendpoint/v1/fence/{trackeeid}/{fenceid}     removeFence
 *   POST   trackeeendpoint/v1/saveTrackeeChanges  (Trackee)   saveTrackeeChanges
 *   POST   messageEndpoint/v1/sendMessageToTrackeeEmail?message=..&email=..   stands in for the
 *          push to the trackee's phone: keeps and prints each message with its recipient; 204.
 * Unknown ids and paths answer 404, wrong methods 405, bad JSON 400, with Google's JSON error body.
 * Run: java stubs.server.StubServer seedFile [port, default 8080]
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * A single handler registered on "/" takes each request: it lets an X-HTTP-Method-Override header
 * replace the method, splits the path after the root into URL-decoded segments (a literal '+'
 * stays '+'), and picks a route from the first three segments plus the segment count, so
 * trackeeendpoint/v1/trackee/a/b answers 404. Reads and changes of the two stores and the success
 * reply happen inside one lock, which getTrackee and getMessages also take when copying state out.
 * The fence routes edit the stored trackee object in place, creating its "fences" array when it is
 * absent. saveTrackeeChanges instead swaps in the posted object whole, and only for an email
 * already stored. Failures travel as ApiError with their code; Gson parse or type failures become
 * 400 and other runtime exceptions 500, each sent as the JSON error body. Call start before
 * getPort or stop, since the server field is set only there.
 */
public class StubServer {

	private static final String ROOT = "/_ah/api/";
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final Map<String, JsonObject> trackers = new LinkedHashMap<String, JsonObject>();
	private final Map<String, JsonObject> trackees = new LinkedHashMap<String, JsonObject>();
	private final List<String[]> messages = new ArrayList<String[]>();
	private final Object lock = new Object();
	private HttpServer server;

	/** An answer other than 200: its HTTP code and message, sent as Google's JSON error body. */
	private static class ApiError extends Exception {
		final int code;
		ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	public static StubServer start(File seed, int port) throws IOException {
		StubServer s = new StubServer();
		JsonObject root = JsonParser.parseString(
				new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		s.load(root.getAsJsonArray("trackers"), s.trackers);
		s.load(root.getAsJsonArray("trackees"), s.trackees);
		s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		s.server.createContext("/", s::handle);
		s.server.start();
		return s;
	}

	private void load(JsonArray list, Map<String, JsonObject> into) {
		if (list == null)
			return;
		for (JsonElement e : list) {
			JsonObject o = e.getAsJsonObject();
			into.put(o.get("email").getAsString(), o);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Each message as {recipient, message}, in the order received. */
	public List<String[]> getMessages() {
		synchronized (lock) {
			return new ArrayList<String[]>(messages);
		}
	}

	/** The trackee's current state (a copy), or null. */
	public JsonObject getTrackee(String id) {
		synchronized (lock) {
			JsonObject t = trackees.get(id);
			return t == null ? null : t.deepCopy();
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
			if (override != null)
				method = override;
			String raw = ex.getRequestURI().getRawPath();
			if (!raw.startsWith(ROOT))
				throw new ApiError(404, "Not Found: " + raw);
			String[] seg = raw.substring(ROOT.length()).split("/");
			for (int i = 0; i < seg.length; i++)
				seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), "UTF-8");
			String route = seg.length >= 3 ? seg[0] + "/" + seg[1] + "/" + seg[2] : "";
			JsonObject answer;
			synchronized (lock) {
				if (route.equals("trackerendpoint/v1/tracker") && seg.length == 4) {
					need(method, "GET");
					answer = find(trackers, seg[3], "Tracker");
				} else if (route.equals("trackeeendpoint/v1/trackee") && seg.length == 4) {
					need(method, "GET");
					answer = find(trackees, seg[3], "Trackee");
				} else if (route.equals("trackeeendpoint/v1/addFence") && seg.length == 3) {
					need(method, "POST");
					JsonObject gf = body(ex);
					JsonObject t = find(trackees, field(gf, "email"), "Trackee");
					String id = field(gf, "id");
					if (fenceIndex(t, id) >= 0)
						throw new ApiError(400, "Duplicate Fence name: " + id);
					fences(t).add(gf);
					answer = t;
				} else if (route.equals("trackeeendpoint/v1/modFence") && seg.length == 3) {
					need(method, "POST");
					JsonObject gf = body(ex);
					JsonObject t = find(trackees, field(gf, "email"), "Trackee");
					fences(t).set(existingFence(t, field(gf, "id")), gf);
					answer = t;
				} else if (route.equals("trackeeendpoint/v1/fence") && seg.length == 5) {
					need(method, "DELETE");
					JsonObject t = find(trackees, seg[3], "Trackee");
					fences(t).remove(existingFence(t, seg[4]));
					answer = t;
				} else if (route.equals("trackeeendpoint/v1/saveTrackeeChanges") && seg.length == 3) {
					need(method, "POST");
					JsonObject nt = body(ex);
					String id = field(nt, "email");
					find(trackees, id, "Trackee");
					trackees.put(id, nt);
					answer = nt;
				} else if (route.equals("messageEndpoint/v1/sendMessageToTrackeeEmail") && seg.length == 3) {
					need(method, "POST");
					Map<String, String> q = query(ex.getRequestURI().getRawQuery());
					String email = q.get("email"), message = q.get("message");
					if (message == null)
						throw new ApiError(400, "Missing parameter: message");
					find(trackees, email, "Trackee");
					messages.add(new String[] { email, message });
					System.out.println("Message to " + email + ": " + message);
					ex.sendResponseHeaders(204, -1);
					return;
				} else {
					throw new ApiError(404, "Not Found: " + raw);
				}
				send(ex, 200, GSON.toJson(answer));
			}
		} catch (ApiError e) {
			sendError(ex, e.code, e.getMessage());
		} catch (JsonParseException | IllegalStateException | ClassCastException e) {
			sendError(ex, 400, "Bad JSON: " + e.getMessage());
		} catch (RuntimeException e) {
			sendError(ex, 500, e.toString());
		} finally {
			ex.close();
		}
	}

	private static void need(String method, String wanted) throws ApiError {
		if (!method.equalsIgnoreCase(wanted))
			throw new ApiError(405, "Method not allowed: " + method + " (use " + wanted + ")");
	}

	private static JsonObject find(Map<String, JsonObject> map, String id, String what) throws ApiError {
		JsonObject o = id == null ? null : map.get(id);
		if (o == null)
			throw new ApiError(404, what + " not found: " + id);
		return o;
	}

	private static String field(JsonObject o, String name) throws ApiError {
		JsonElement e = o.get(name);
		if (e == null || !e.isJsonPrimitive())
			throw new ApiError(400, "Missing field: " + name);
		return e.getAsString();
	}

	private static JsonArray fences(JsonObject trackee) {
		JsonElement f = trackee.get("fences");
		if (f == null || !f.isJsonArray()) {
			f = new JsonArray();
			trackee.add("fences", f);
		}
		return f.getAsJsonArray();
	}

	private static int fenceIndex(JsonObject trackee, String id) {
		JsonArray f = fences(trackee);
		for (int i = 0; i < f.size(); i++) {
			JsonElement fid = f.get(i).getAsJsonObject().get("id");
			if (fid != null && fid.isJsonPrimitive() && fid.getAsString().equals(id))
				return i;
		}
		return -1;
	}

	private static int existingFence(JsonObject trackee, String id) throws ApiError {
		int i = fenceIndex(trackee, id);
		if (i < 0)
			throw new ApiError(404, "Fence not found: " + id);
		return i;
	}

	private static JsonObject body(HttpExchange ex) throws IOException, ApiError {
		InputStream in = ex.getRequestBody();
		String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
		if (enc != null && enc.toLowerCase().contains("gzip"))
			in = new GZIPInputStream(in);
		JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		if (!e.isJsonObject())
			throw new ApiError(400, "Bad JSON: an object is expected");
		return e.getAsJsonObject();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return q;
	}

	private static void sendError(HttpExchange ex, int code, String message) throws IOException {
		String reason = code == 400 ? "badRequest" : code == 404 ? "notFound"
				: code == 405 ? "methodNotAllowed" : "backendError";
		JsonObject item = new JsonObject();
		item.addProperty("message", message);
		item.addProperty("reason", reason);
		item.addProperty("domain", "global");
		JsonArray errors = new JsonArray();
		errors.add(item);
		JsonObject err = new JsonObject();
		err.addProperty("code", code);
		err.addProperty("message", message);
		err.add("errors", errors);
		JsonObject root = new JsonObject();
		root.add("error", err);
		send(ex, code, GSON.toJson(root));
	}

	private static void send(HttpExchange ex, int code, String json) throws IOException {
		byte[] b = json.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: StubServer seedFile [port]");
			System.exit(2);
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		StubServer s = start(new File(args[0]), port);
		System.out.println("Server stand-in listening on http://127.0.0.1:" + s.getPort() + ROOT);
		Thread.currentThread().join();
	}
}
