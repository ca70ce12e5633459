/*
 * Stand-in for the app's server (see README, "the stand-in server"): the in-memory store behind StubServer.
 * Articles, modules and top specials are seeded from stubs/server/data.json on the classpath; users, SMS codes,
 * favourites, footmarks, trip reports and uploaded avatars are kept here for as long as the server runs.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

	static final ZoneId BEIJING = ZoneId.of("Asia/Shanghai");

	static final class Module {
		String id;
		String title;
		String parent;
	}

	static final class Special {
		String pic;
		int articleId;
	}

	static final class Article {
		int articleId;
		String module;
		String interest;
		String title;
		String memo;
		String source;
		String pic;
		String created;
		boolean top;
		int footmark;
		transient long createdMs;
		transient Set<Integer> markedBy = new HashSet<>();
	}

	static final class User {
		int uid;
		String userName;
		String password;
		String nickName;
		String avatar = "/pic/avatar.png";
		String contactPhone = "";
		String interest = "";
		String deviceToken;
		final List<Integer> favorites = new ArrayList<>();
	}

	static final class Location {
		String lat;
		String lng;
		String address;
		long created;
		String msgType;
	}

	static final class Report {
		String reportId;
		int uid;
		String startTime;
		String endTime;
		String destination;
		String contactPhone;
		String activityType;
		int articleId;
		String state = "open";
		final List<Location> locations = new ArrayList<>();
	}

	private static final class Seed {
		List<Module> modules;
		List<Special> topspecials;
		List<Article> articles;
	}

	final Map<String, Module> modules = new LinkedHashMap<>();
	final List<Special> topspecials;
	/** Newest first. */
	final List<Article> articles = new ArrayList<>();
	final Map<Integer, Article> articleById = new HashMap<>();
	final Map<Integer, User> users = new HashMap<>();
	final Map<String, User> userByName = new HashMap<>();
	final Map<String, Report> reports = new LinkedHashMap<>();
	/** Path ("/avatar/...") to the uploaded bytes. */
	final Map<String, byte[]> avatars = new HashMap<>();
	/** The codes an SMS has carried and that are still unused, by mobile. */
	final Map<String, String> pendingCodes = new HashMap<>();
	/** The last code sent to each mobile (for tests and the log). */
	final Map<String, String> sentCodes = new HashMap<>();
	int nextUid = 10001;
	int nextReportId = 5001;

	Store(String resource) throws IOException {
		Seed seed;
		try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("seed data not on the classpath: " + resource);
			}
			seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
		}
		for (Module m : seed.modules) {
			modules.put(m.id, m);
		}
		topspecials = seed.topspecials;
		for (Article a : seed.articles) {
			a.createdMs = LocalDateTime.parse(a.created.replace(' ', 'T')).atZone(BEIJING).toInstant().toEpochMilli();
			articles.add(a);
			articleById.put(a.articleId, a);
		}
		articles.sort(Comparator.comparingLong((Article a) -> a.createdMs).reversed());
	}

	User addUser(String userName, String password) {
		User u = new User();
		u.uid = nextUid++;
		u.userName = userName;
		u.password = password;
		u.nickName = "用户" + userName.substring(Math.max(0, userName.length() - 4));
		users.put(u.uid, u);
		userByName.put(userName, u);
		return u;
	}

	Report openReport(int uid) {
		for (Report r : reports.values()) {
			if (r.uid == uid && r.state.equals("open")) {
				return r;
			}
		}
		return null;
	}

	/** The destination article whose title the destination text names (or is named by), 0 if none. */
	int destinationArticle(String destination) {
		for (Article a : articles) {
			if (a.module.equals("17") && (destination.contains(a.title) || a.title.contains(destination))) {
				return a.articleId;
			}
		}
		return 0;
	}
}
