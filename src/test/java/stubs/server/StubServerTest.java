package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server's rules that the app's jobs rest on, spoken to over HTTP as the app does. */
public class StubServerTest {

	private static StubServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = StubServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static JsonObject post(String endpoint, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app/" + endpoint + ".do").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	private static int register(String mobile) throws IOException {
		post("sendsms", "mobile=" + mobile);
		JsonObject reply = post("register", "userName=" + mobile + "&mobile=" + mobile + "&verifyCode="
				+ server.smsCode(mobile) + "&password=0a1b2c3d4e5f6a7b");
		assertEquals(reply.toString(), 0, reply.get("status").getAsInt());
		return reply.getAsJsonObject("result").get("uid").getAsInt();
	}

	@Test
	public void registerTakesOnlyTheCodeTheSmsCarriedAndEachMobileOnce() throws IOException {
		String mobile = "13800000011";
		assertEquals(0, post("sendsms", "mobile=" + mobile).get("status").getAsInt());
		String code = server.smsCode(mobile);
		String wrong = code.equals("000000") ? "111111" : "000000";

		JsonObject refused = post("register", "userName=" + mobile + "&mobile=" + mobile + "&verifyCode=" + wrong + "&password=aa");
		assertNotEquals(0, refused.get("status").getAsInt());
		assertFalse(refused.get("info").getAsString().isEmpty());

		JsonObject registered = post("register", "userName=" + mobile + "&mobile=" + mobile + "&verifyCode=" + code + "&password=aa");
		assertEquals(0, registered.get("status").getAsInt());
		assertTrue(registered.getAsJsonObject("result").get("uid").getAsInt() > 0);

		post("sendsms", "mobile=" + mobile);
		JsonObject again = post("register", "userName=" + mobile + "&mobile=" + mobile + "&verifyCode=" + server.smsCode(mobile) + "&password=aa");
		assertNotEquals(0, again.get("status").getAsInt());
		assertEquals(0, post("login", "userName=" + mobile + "&password=aa").get("status").getAsInt());
	}

	@Test
	public void listsArePagedWithTheirTotalEvenOnError() throws IOException {
		JsonObject first = post("articlelist", "module=21&page=1&rows=10");
		JsonObject second = post("articlelist", "module=21&page=2&rows=10");
		int total = first.get("total").getAsInt();
		assertTrue(total > 10);
		assertEquals(total, second.get("total").getAsInt());
		assertEquals(10, first.getAsJsonArray("rows").size());
		JsonArray rest = second.getAsJsonArray("rows");
		assertEquals(total - 10, rest.size());
		assertNotEquals(first.getAsJsonArray("rows").get(0).getAsJsonObject().get("articleId"),
				rest.get(0).getAsJsonObject().get("articleId"));

		JsonObject error = post("favorites", "uid=1&page=1&rows=10");
		assertNotEquals(0, error.get("status").getAsInt());
		assertEquals(0, error.get("total").getAsInt());
	}

	@Test
	public void myReportIsMinusTwoUntilAReportIsOpen() throws IOException {
		int uid = register("13800000012");
		assertEquals(-2, post("myreport", "uid=" + uid).get("status").getAsInt());

		JsonObject report = post("report", "uid=" + uid + "&startTime=2024-06-01&endTime=2024-06-03&destination=%E9%BB%84%E5%B1%B1"
				+ "&contactPhone=13900000000&activityType=hiking");
		String reportId = report.getAsJsonObject("result").get("reportId").getAsString();
		post("reportlocation", "uid=" + uid + "&reportId=" + reportId + "&lng=118.1&lat=30.1&created=1717200000000&msgType=manual");

		JsonObject mine = post("myreport", "uid=" + uid);
		assertEquals(0, mine.get("status").getAsInt());
		JsonObject result = mine.getAsJsonObject("result");
		assertEquals(reportId, result.get("reportId").getAsString());
		assertEquals("黄山", result.get("destination").getAsString());
		assertEquals(401, result.get("articleId").getAsInt());
		assertEquals("30.1", result.getAsJsonArray("locations").get(0).getAsJsonObject().get("lat").getAsString());

		assertEquals(0, post("reportfinish", "uid=" + uid + "&reportId=" + reportId).get("status").getAsInt());
		assertEquals(-2, post("myreport", "uid=" + uid).get("status").getAsInt());
	}
}
