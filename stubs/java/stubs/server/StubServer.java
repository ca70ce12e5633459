/*
 * Stand-in for the app's server (see README, "the stand-in server"): a small HTTP server on 127.0.0.1 that answers
 * every /app/*.do request the app makes, from the in-memory Store (seeded from stubs/server/data.json) and what it
 * is sent. It also serves the pictures (/pic/, /avatar/), the article and report pages (/news/, /share/,
 * /report/) and the site's user agreement (/app/news/xieyi.html). Run it alone with `mvn -o -q exec:java` (port
 * 8080, or the first argument); tests start it in-process with StubServer.start(0).
 *
 * Requests are form fields (POST x-www-form-urlencoded UTF-8, or the query string; newavatar.do is multipart).
 * Every reply is JSON with "status" (0 = ok) and, when it is not 0, "info" in Chinese. Passwords are compared as
 * the app sends them (hex of its DES bytes) and never decrypted.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

	/** One request: its form fields, the uploaded files by part name, and "http://host" as the client named it. */
	private record Req(Map<String, String> p, Map<String, byte[]> files, String base) {
	}

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Store.BEIJING);

	private final Store store;
	private final HttpServer http;
	private final ExecutorService pool;
	private final Random random = new Random();
	private final Map<String, Function<Req, Map<String, Object>>> endpoints = new HashMap<>();

	private StubServer(int port) throws IOException {
		store = new Store("stubs/server/data.json");
		endpoints.put("topspecial", this::topspecial);
		endpoints.put("toparticles", this::toparticles);
		endpoints.put("articlelist", this::articlelist);
		endpoints.put("mudidi", this::mudidi);
		endpoints.put("search", this::search);
		endpoints.put("article", this::article);
		endpoints.put("favorite", this::favorite);
		endpoints.put("unfavorite", this::unfavorite);
		endpoints.put("favorites", this::favorites);
		endpoints.put("footmark", this::footmark);
		endpoints.put("sendsms", this::sendsms);
		endpoints.put("register", this::register);
		endpoints.put("login", this::login);
		endpoints.put("forgetpass", this::forgetpass);
		endpoints.put("resetpass", this::resetpass);
		endpoints.put("updateprofile", this::updateprofile);
		endpoints.put("devicetoken", this::devicetoken);
		endpoints.put("newavatar", this::newavatar);
		endpoints.put("report", this::report);
		endpoints.put("reportlocation", this::reportlocation);
		endpoints.put("myreport", this::myreport);
		endpoints.put("reportfinish", this::reportfinish);
		endpoints.put("reportcancel", this::reportcancel);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
	}

	/** Starts the server on 127.0.0.1 at that port (0 = a free port). */
	public static StubServer start(int port) throws IOException {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last code an SMS carried to that mobile, or null. */
	public String smsCode(String mobile) {
		synchronized (store) {
			return store.sentCodes.get(mobile);
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in server at http://127.0.0.1:" + server.getPort()
				+ " (point the app at it with -Dhw.server=http://127.0.0.1:" + server.getPort() + " and -Dhw.site=http://127.0.0.1:"
				+ server.getPort() + ")");
		Thread.currentThread().join();
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
			if (path.startsWith("/app/") && path.endsWith(".do")) {
				Function<Req, Map<String, Object>> endpoint = endpoints.get(path.substring(5, path.length() - 3));
				if (endpoint == null) {
					send(ex, 404, "application/json;charset=UTF-8", json(fail("接口不存在")));
					return;
				}
				Req req = read(ex, base);
				Map<String, Object> reply;
				synchronized (store) {
					reply = endpoint.apply(req);
				}
				System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.get("status"));
				send(ex, 200, "application/json;charset=UTF-8", json(reply));
			} else if (path.startsWith("/pic/") && !path.contains("..")) {
				try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubs/server" + path)) {
					if (in == null) {
						send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
					} else {
						send(ex, 200, "image/png", in.readAllBytes());
					}
				}
			} else if (path.startsWith("/avatar/")) {
				byte[] bytes;
				synchronized (store) {
					bytes = store.avatars.get(path);
				}
				if (bytes == null) {
					send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
				}
			} else {
				String page;
				synchronized (store) {
					page = page(path);
				}
				if (page == null) {
					send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "application/json;charset=UTF-8", json(fail("服务器内部错误")));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] json(Map<String, Object> reply) {
		return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
	}

	/** The query string's fields, then the body's: form-urlencoded, or multipart (text parts and files). */
	private static Req read(HttpExchange ex, String base) throws IOException {
		Map<String, String> p = new HashMap<>();
		Map<String, byte[]> files = new HashMap<>();
		parseForm(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			parseMultipart(body, boundary(type), p, files);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), p);
		}
		return new Req(p, files, base);
	}

	private static void parseForm(String form, Map<String, String> p) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static String boundary(String contentType) {
		for (String part : contentType.split(";")) {
			part = part.trim();
			if (part.startsWith("boundary=")) {
				String b = part.substring(9);
				return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
			}
		}
		return "";
	}

	/** A part with a filename goes to files (by its name), any other to the text fields (UTF-8). */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		// ISO-8859-1 maps each byte to one char, so indexes in the string are byte offsets.
		String s = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		int at = s.indexOf(delimiter);
		while (at >= 0) {
			int start = at + delimiter.length();
			if (s.startsWith("--", start)) {
				break;
			}
			int next = s.indexOf("\r\n" + delimiter, start);
			if (next < 0) {
				break;
			}
			int headersEnd = s.indexOf("\r\n\r\n", start);
			if (headersEnd > 0 && headersEnd < next) {
				String headers = s.substring(start, headersEnd);
				String name = attribute(headers, "name");
				String filename = attribute(headers, "filename");
				byte[] content = s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
				if (name != null && filename != null) {
					files.put(name, content);
				} else if (name != null) {
					p.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			at = next + 2;
		}
	}

	/** The value of name="..." in a part's headers (not matching inside another attribute's name). */
	private static String attribute(String headers, String key) {
		int i = -1;
		while ((i = headers.indexOf(key + "=\"", i + 1)) >= 0) {
			char before = i == 0 ? ' ' : headers.charAt(i - 1);
			if (before == ' ' || before == ';') {
				int from = i + key.length() + 2;
				int to = headers.indexOf('"', from);
				return to < 0 ? null : headers.substring(from, to);
			}
		}
		return null;
	}

	// ---- replies ----

	private static Map<String, Object> reply(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> fail(String info) {
		return reply("status", 1, "info", info);
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private Store.User user(Req r) {
		return r.p.get("uid") == null ? null : store.users.get(number(r.p.get("uid"), 0));
	}

	private Store.Article articleOf(Req r) {
		return r.p.get("articleId") == null ? null : store.articleById.get(number(r.p.get("articleId"), 0));
	}

	private static Map<String, Object> row(Store.Article a) {
		return reply("articleId", a.articleId, "title", a.title, "memo", a.memo, "pic", a.pic, "source", a.source,
				"module", a.module, "created", a.createdMs, "footmark", String.valueOf(a.footmark));
	}

	/** {"status":0,"total":N,"rows":[...]}: page p (from 1) of `rows` (default 10) rows. */
	private static Map<String, Object> paged(Req r, List<Store.Article> list) {
		int page = Math.max(1, number(r.p.get("page"), 1));
		int rows = number(r.p.get("rows"), 10);
		if (rows < 1) {
			rows = 10;
		}
		int from = (int) Math.min((long) (page - 1) * rows, list.size());
		int to = Math.min(from + rows, list.size());
		List<Object> out = new ArrayList<>();
		for (Store.Article a : list.subList(from, to)) {
			out.add(row(a));
		}
		return reply("status", 0, "total", list.size(), "rows", out);
	}

	private static Map<String, Object> userInfo(Store.User u) {
		List<Object> interest = new ArrayList<>();
		if (!blank(u.interest)) {
			interest.add(reply("title", u.interest));
		}
		return reply("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "contactPhone", u.contactPhone,
				"interest", interest);
	}

	private static final String NO_USER = "用户不存在，请重新登录";
	private static final String NO_ARTICLE = "文章不存在";

	// ---- news ----

	private Map<String, Object> topspecial(Req r) {
		List<Object> out = new ArrayList<>();
		for (Store.Special s : store.topspecials) {
			out.add(reply("pic", r.base + s.pic, "url", r.base + "/news/" + s.articleId + ".html"));
		}
		return reply("status", 0, "result", out);
	}

	private Map<String, Object> toparticles(Req r) {
		List<Object> out = new ArrayList<>();
		for (Store.Article a : store.articles) {
			if (a.top) {
				out.add(row(a));
			}
		}
		return reply("status", 0, "result", out);
	}

	private Map<String, Object> articlelist(Req r) {
		String module = r.p.get("module");
		if (blank(module)) {
			return fail("请选择栏目");
		}
		Store.Module m = store.modules.get(module);
		if (m == null || m.parent != null) {
			return fail("栏目不存在");
		}
		List<Store.Article> list = new ArrayList<>();
		for (Store.Article a : store.articles) {
			if (a.module.equals(module)) {
				list.add(a);
			}
		}
		return paged(r, list);
	}

	/** The destinations (module 17), of one sub-module when "module" or "interest" names one (25..29). */
	private Map<String, Object> mudidi(Req r) {
		String module = r.p.get("module");
		String interest = r.p.get("interest");
		for (String sub : new String[] {module, interest}) {
			if (!blank(sub) && !sub.equals("17")) {
				Store.Module m = store.modules.get(sub);
				if (m == null || !"17".equals(m.parent)) {
					return fail("目的地分类不存在");
				}
			}
		}
		List<Store.Article> list = new ArrayList<>();
		for (Store.Article a : store.articles) {
			if (a.module.equals("17")
					&& (blank(module) || module.equals("17") || module.equals(a.interest))
					&& (blank(interest) || interest.equals("17") || interest.equals(a.interest))) {
				list.add(a);
			}
		}
		return paged(r, list);
	}

	private Map<String, Object> search(Req r) {
		String keywd = r.p.get("keywd");
		if (blank(keywd)) {
			return fail("请输入搜索关键字");
		}
		String k = keywd.trim().toLowerCase();
		List<Store.Article> list = new ArrayList<>();
		for (Store.Article a : store.articles) {
			if (a.title.toLowerCase().contains(k) || a.memo.toLowerCase().contains(k)) {
				list.add(a);
			}
		}
		return paged(r, list);
	}

	/** The article, with this user's favourite and footmark state when a uid is sent. */
	private Map<String, Object> article(Req r) {
		Store.Article a = articleOf(r);
		if (a == null) {
			return fail(NO_ARTICLE);
		}
		Store.User u = null;
		if (r.p.get("uid") != null) {
			u = user(r);
			if (u == null) {
				return fail(NO_USER);
			}
		}
		boolean favorited = u != null && u.favorites.contains(a.articleId);
		boolean hasmark = u != null && a.markedBy.contains(u.uid);
		return reply("status", 0, "result", reply("title", a.title, "memo", a.memo,
				"url", "/news/" + a.articleId + ".html", "shareUrl", "/share/" + a.articleId + ".html",
				"pic", a.pic, "module", a.module, "footmark", a.footmark, "hasmark", hasmark, "favorited", favorited));
	}

	private Map<String, Object> favorite(Req r) {
		Store.Article a = articleOf(r);
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (a == null) {
			return fail(NO_ARTICLE);
		}
		if (u.favorites.contains(a.articleId)) {
			return fail("已经收藏过这篇文章");
		}
		u.favorites.add(0, a.articleId);
		return reply("status", 0, "info", "收藏成功");
	}

	private Map<String, Object> unfavorite(Req r) {
		Store.Article a = articleOf(r);
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (a == null || !u.favorites.remove(Integer.valueOf(a.articleId))) {
			return fail("这篇文章不在收藏中");
		}
		return reply("status", 0, "info", "已取消收藏");
	}

	/** The user's favourites, the latest first. */
	private Map<String, Object> favorites(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		List<Store.Article> list = new ArrayList<>();
		for (int id : u.favorites) {
			list.add(store.articleById.get(id));
		}
		return paged(r, list);
	}

	/** A user leaves a footmark on an article once; each adds one to its count. */
	private Map<String, Object> footmark(Req r) {
		Store.Article a = articleOf(r);
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (a == null) {
			return fail(NO_ARTICLE);
		}
		if (!a.markedBy.add(u.uid)) {
			return fail("您已经来过这里了");
		}
		a.footmark++;
		return reply("status", 0, "info", "足迹已记录");
	}

	// ---- account ----

	/** Makes a 6-digit code for the mobile and logs it, as the SMS would carry it. */
	private Map<String, Object> sendsms(Req r) {
		String mobile = r.p.get("mobile");
		if (blank(mobile) || !mobile.trim().matches("1\\d{10}")) {
			return fail("请输入正确的手机号");
		}
		mobile = mobile.trim();
		String code = String.format("%06d", random.nextInt(1000000));
		store.pendingCodes.put(mobile, code);
		store.sentCodes.put(mobile, code);
		System.out.println("[SMS to " + mobile + "] 您的验证码是 " + code);
		return reply("status", 0);
	}

	/** True (and the code used up) when it is the code last sent to that mobile. */
	private boolean takeCode(String mobile, String code) {
		if (code == null || !code.trim().equals(store.pendingCodes.get(mobile))) {
			return false;
		}
		store.pendingCodes.remove(mobile);
		return true;
	}

	private Map<String, Object> register(Req r) {
		String mobile = r.p.get("mobile");
		String userName = blank(r.p.get("userName")) ? mobile : r.p.get("userName");
		String password = r.p.get("password");
		if (blank(mobile) || blank(r.p.get("verifyCode")) || blank(password)) {
			return fail("请填写手机号、验证码和密码");
		}
		if (store.userByName.containsKey(userName.trim()) || store.userByName.containsKey(mobile.trim())) {
			return fail("该手机号已注册");
		}
		if (!takeCode(mobile.trim(), r.p.get("verifyCode"))) {
			return fail("验证码错误");
		}
		Store.User u = store.addUser(userName.trim(), password);
		return reply("status", 0, "result", userInfo(u));
	}

	private Map<String, Object> login(Req r) {
		String userName = r.p.get("userName");
		String password = r.p.get("password");
		if (blank(userName) || blank(password)) {
			return fail("请输入账号和密码");
		}
		Store.User u = store.userByName.get(userName.trim());
		if (u == null || !u.password.equals(password)) {
			return fail("账号或密码错误");
		}
		return reply("status", 0, "result", userInfo(u));
	}

	private Map<String, Object> forgetpass(Req r) {
		String mobile = r.p.get("mobile");
		String password = r.p.get("password");
		if (blank(mobile) || blank(r.p.get("verifyCode")) || blank(password)) {
			return fail("请填写手机号、验证码和新密码");
		}
		Store.User u = store.userByName.get(mobile.trim());
		if (u == null) {
			return fail("该手机号尚未注册");
		}
		if (!takeCode(mobile.trim(), r.p.get("verifyCode"))) {
			return fail("验证码错误");
		}
		u.password = password;
		return reply("status", 0, "info", "密码已重置，请用新密码登录");
	}

	private Map<String, Object> resetpass(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (blank(r.p.get("password")) || blank(r.p.get("newpass"))) {
			return fail("请输入原密码和新密码");
		}
		if (!u.password.equals(r.p.get("password"))) {
			return fail("原密码错误");
		}
		u.password = r.p.get("newpass");
		return reply("status", 0, "info", "密码修改成功");
	}

	/** Changes the fields sent (the account name stays); an avatar sent as a full URL is kept as its path. */
	private Map<String, Object> updateprofile(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (!blank(r.p.get("nickName"))) {
			u.nickName = r.p.get("nickName").trim();
		}
		String avatar = r.p.get("avatar");
		if (!blank(avatar)) {
			try {
				u.avatar = avatar.contains("://") ? URI.create(avatar.trim()).getPath() : avatar.trim();
			} catch (IllegalArgumentException e) {
				return fail("头像地址无效");
			}
		}
		if (r.p.get("contactPhone") != null) {
			u.contactPhone = r.p.get("contactPhone").trim();
		}
		if (r.p.get("interest") != null) {
			u.interest = r.p.get("interest").trim();
		}
		return reply("status", 0, "result", userInfo(u));
	}

	private Map<String, Object> devicetoken(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (blank(r.p.get("token"))) {
			return fail("缺少设备标识");
		}
		u.deviceToken = r.p.get("token");
		return reply("status", 0);
	}

	/** Multipart: the file part "avatar" is stored and served at the path the reply gives. */
	private Map<String, Object> newavatar(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		byte[] file = r.files.get("avatar");
		if (file == null || file.length == 0) {
			return fail("请选择头像图片");
		}
		boolean png = file.length > 4 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
		String path = "/avatar/" + u.uid + "-" + (store.avatars.size() + 1) + (png ? ".png" : ".jpg");
		store.avatars.put(path, file);
		u.avatar = path;
		return reply("status", 0, "avatar", path);
	}

	// ---- trip reports ----

	private Map<String, Object> report(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		if (blank(r.p.get("destination"))) {
			return fail("请填写目的地");
		}
		if (store.openReport(u.uid) != null) {
			return fail("您还有未结束的报备");
		}
		Store.Report rep = new Store.Report();
		rep.reportId = String.valueOf(store.nextReportId++);
		rep.uid = u.uid;
		rep.destination = r.p.get("destination").trim();
		rep.startTime = r.p.getOrDefault("startTime", "");
		rep.endTime = r.p.getOrDefault("endTime", "");
		rep.contactPhone = r.p.getOrDefault("contactPhone", "");
		rep.activityType = r.p.getOrDefault("activityType", "");
		rep.articleId = store.destinationArticle(rep.destination);
		store.reports.put(rep.reportId, rep);
		return reply("status", 0, "result", reply("reportId", rep.reportId));
	}

	/** The user's open report that "reportId" names, or null. */
	private Store.Report openReportOf(Store.User u, Req r) {
		Store.Report rep = r.p.get("reportId") == null ? null : store.reports.get(r.p.get("reportId").trim());
		return rep != null && rep.uid == u.uid && rep.state.equals("open") ? rep : null;
	}

	private static Map<String, Object> location(Store.Location l) {
		return reply("lat", l.lat, "lng", l.lng, "address", l.address, "created", l.created);
	}

	private Map<String, Object> reportlocation(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		Store.Report rep = openReportOf(u, r);
		if (rep == null) {
			return fail("报备不存在或已结束");
		}
		if (blank(r.p.get("lat")) || blank(r.p.get("lng"))) {
			return fail("缺少位置信息");
		}
		Store.Location l = new Store.Location();
		l.lat = r.p.get("lat").trim();
		l.lng = r.p.get("lng").trim();
		l.address = r.p.getOrDefault("address", "");
		l.msgType = r.p.getOrDefault("msgType", "");
		try {
			l.created = blank(r.p.get("created")) ? System.currentTimeMillis() : Long.parseLong(r.p.get("created").trim());
		} catch (NumberFormatException e) {
			return fail("时间格式错误");
		}
		rep.locations.add(l);
		return reply("status", 0, "result", location(l));
	}

	/**
	 * The user's open report; its locations go oldest first, as BackupReportReceiver reverses them to show the
	 * newest on top. -2 when the user has none.
	 */
	private Map<String, Object> myreport(Req r) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		Store.Report rep = store.openReport(u.uid);
		if (rep == null) {
			return reply("status", -2, "info", "当前没有进行中的报备");
		}
		List<Store.Location> sorted = new ArrayList<>(rep.locations);
		sorted.sort((a, b) -> Long.compare(a.created, b.created));
		List<Object> locations = new ArrayList<>();
		for (Store.Location l : sorted) {
			locations.add(location(l));
		}
		return reply("status", 0, "result", reply("reportId", rep.reportId, "destination", rep.destination,
				"shareUrl", "/report/" + rep.reportId + ".html", "articleId", rep.articleId, "locations", locations));
	}

	private Map<String, Object> reportfinish(Req r) {
		return closeReport(r, "finished", "报备已结束，欢迎平安归来");
	}

	private Map<String, Object> reportcancel(Req r) {
		return closeReport(r, "cancelled", "报备已取消");
	}

	private Map<String, Object> closeReport(Req r, String state, String info) {
		Store.User u = user(r);
		if (u == null) {
			return fail(NO_USER);
		}
		Store.Report rep = openReportOf(u, r);
		if (rep == null) {
			return fail("报备不存在或已结束");
		}
		rep.state = state;
		return reply("status", 0, "info", info);
	}

	// ---- pages ----

	/**
	 * /news/{id}.html and /share/{id}.html: the article; /report/{id}.html: a report's route; the site's
	 * /app/news/xieyi.html: the user agreement. Else null.
	 */
	private String page(String path) {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>");
		if (path.equals("/app/news/xieyi.html")) {
			return html.append("用户协议</title></head><body><h2>用户协议</h2><p>欢迎使用本应用。注册即表示您同意本协议。</p>"
					+ "<p>您应妥善保管账号和密码，并对账号下的行为负责。</p><p>行程报备期间，应用会定时上报您的位置，"
					+ "仅用于报备和安全保障。</p><p>请勿发布违法或侵犯他人权益的内容。</p></body></html>").toString();
		}
		String[] parts = path.split("/");
		if (parts.length != 3 || !parts[2].endsWith(".html")) {
			return null;
		}
		String id = parts[2].substring(0, parts[2].length() - 5);
		if (parts[1].equals("news") || parts[1].equals("share")) {
			Store.Article a = store.articleById.get(number(id, 0));
			if (a == null) {
				return null;
			}
			Store.Module m = store.modules.get(a.interest != null ? a.interest : a.module);
			html.append(escape(a.title)).append("</title></head><body><h2>").append(escape(a.title))
					.append("</h2><p>").append(escape(a.source)).append(" · ").append(m != null ? escape(m.title) : "")
					.append(" · ").append(TIME.format(Instant.ofEpochMilli(a.createdMs))).append("</p><img src=\"")
					.append(a.pic).append("\" style=\"width:100%\"><p>").append(escape(a.memo)).append("</p>");
			if (a.module.equals("17")) {
				html.append("<p>足迹 ").append(a.footmark).append("</p>");
			}
		} else if (parts[1].equals("report")) {
			Store.Report rep = store.reports.get(id);
			if (rep == null) {
				return null;
			}
			html.append("行程报备 ").append(escape(rep.destination)).append("</title></head><body><h2>")
					.append(escape(rep.destination)).append("</h2><p>").append(escape(rep.startTime)).append(" - ")
					.append(escape(rep.endTime)).append(" ").append(escape(rep.activityType)).append("</p><ul>");
			List<Store.Location> newest = new ArrayList<>(rep.locations);
			newest.sort((a, b) -> Long.compare(b.created, a.created));
			for (Store.Location l : newest) {
				html.append("<li>").append(TIME.format(Instant.ofEpochMilli(l.created))).append(" ")
						.append(escape(l.address)).append(" (").append(escape(l.lat)).append(", ")
						.append(escape(l.lng)).append(")</li>");
			}
			html.append("</ul>");
		} else {
			return null;
		}
		return html.append("</body></html>").toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
