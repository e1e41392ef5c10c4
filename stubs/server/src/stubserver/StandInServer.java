/*
 * Stand-in for the app's server, which is not to be had: a small working replacement on the JDK's
 * HTTP server, on loopback, with its state in memory, seeded from data.json beside this folder.
 * Answers are JSON objects with their status under "StatusInfo"; images come from img/. "{host}"
 * in an answer becomes this server's address.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
	public final JSONObject data;
	/** Every request, as path and query, in the order they came. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final File folder;
	final SecureRandom random = new SecureRandom();
	private HttpServer http;
	/** The calls of the app's parts, each in its own class; the first answer that is not null is sent. */
	private final Calls[] parts = {
		new AccountCalls(),
		new CouponCalls(),
		new DetailCalls(),
		new OrderCalls(),
		new ActionCalls(),
		new ContentCalls(),
		new ListCalls(),
		new NearbyCalls(),
		new CartCalls(),
		new MessageCalls(),
		new UserCalls(),
		new CommentCalls(),
	};

	public StandInServer(File folder) throws IOException, JSONException {
		this.folder = folder;
		data = new JSONObject(new String(Files.readAllBytes(new File(folder, "data.json").toPath()), StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception {
		int port = new StandInServer(new File("stubs/server")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("stand-in server on http://127.0.0.1:" + port);
	}

	/** Starts listening on the port (0: any free one) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
		requests.add(exchange.getRequestURI().toString());
		String type = "application/json; charset=utf-8";
		int code = 200;
		byte[] body;
		try {
			if (path.startsWith("/img/")) {
				body = Files.readAllBytes(new File(folder, "img/" + path.substring(path.lastIndexOf('/') + 1)).toPath());
				type = "image/png";
				if (path.endsWith(".wav"))
					type = "audio/wav";
			} else if (path.endsWith(".html")) {
				body = data.getJSONObject("Pages").getString(path).getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				String call = path.substring(0, path.lastIndexOf('.')).toLowerCase();
				body = answer(call, query(exchange.getRequestURI().getRawQuery())).toString().replace("{host}", host).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			code = 404;
			body = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized JSONObject answer(String call, Map<String, String> q) throws JSONException {
		JSONObject user = find(data.getJSONArray("Users"), "LoginStr", q.get("loginstr"));
		switch (call) {
		case "/passport/userregauto":
			return register(q);
		case "/weshop/login/wsuserlogincheck":
			if (user == null)
				return status(false, "请先登录");
			return status(true, "").put("UserId", user.getString("UserId")).put("UserName", user.getString("UserName"))
					.put("UserToken", user.getString("Token"));
		case "/app/appconfig":
			JSONObject config = new JSONObject(data.getJSONObject("Config").toString());
			config.put("MessageCount", unreadMessages(user));
			return config.put("StatusInfo", status(true, "").getJSONObject("StatusInfo"));
		case "/app/actiongroup":
			JSONObject group = find(data.getJSONObject("Config").getJSONArray("Groups"), "ID", q.get("id"));
			if (group == null)
				group = find(data.getJSONArray("Groups"), "ID", q.get("id"));
			return group == null ? status(false, "没有这个栏目") : status(true, "").put("Group", group);
		case "/app/notify":
			JSONArray notices = data.getJSONArray("Notices");
			for (int i = 0; i < notices.length(); i++) {
				JSONObject notice = notices.getJSONObject(i);
				if (notice.getInt("ID") > Integer.parseInt(q.containsKey("LastID") ? q.get("LastID") : "0")) {
					return status(true, "").put("ID", notice.getInt("ID")).put("Message", notice.getString("Message"))
							.put("Url", notice.optString("Url"));
				}
			}
			return status(true, "");
		default:
			for (Calls part : parts) {
				JSONObject answer = part.answer(this, call, q, user);
				if (answer != null)
					return answer;
			}
			throw new JSONException("no such call");
		}
	}

	/** An account for the device, made on its first call and given again after that. */
	private JSONObject register(Map<String, String> q) throws JSONException {
		JSONArray users = data.getJSONArray("Users");
		if (q.get("DevID") == null || q.get("DevID").equals(""))
			return status(false, "缺少设备号");
		JSONObject user = find(users, "DevID", q.get("DevID"));
		if (user == null) {
			int id = 1000 + users.length();
			user = new JSONObject().put("UserId", String.valueOf(id)).put("UserName", "wx" + id)
					.put("Password", String.valueOf(100000 + random.nextInt(900000))).put("LoginStr", token())
					.put("Token", token()).put("DevID", q.get("DevID")).put("DevName", q.get("DevName"));
			users.put(user);
		}
		return status(true, "注册成功").put("LoginStr", user.getString("LoginStr")).put("UserName", user.getString("UserName"))
				.put("Password", user.getString("Password"));
	}

	private int unreadMessages(JSONObject user) throws JSONException {
		JSONArray messages = data.getJSONArray("Messages");
		int count = 0;
		for (int i = 0; i < messages.length(); i++) {
			String to = messages.getJSONObject(i).getString("ToUserId");
			if (!messages.getJSONObject(i).optBoolean("Read") && (to.equals("0") || user != null && to.equals(user.getString("UserId"))))
				count++;
		}
		return count;
	}

	String token() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}

	static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	static JSONObject find(JSONArray array, String key, String value) throws JSONException {
		for (int i = 0; value != null && i < array.length(); i++)
			if (array.getJSONObject(i).optString(key).equals(value))
				return array.getJSONObject(i);
		return null;
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
			if (pair.indexOf('=') > 0)
				q.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		return q;
	}
}
