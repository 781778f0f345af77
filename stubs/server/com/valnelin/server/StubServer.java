/*
 * Stand-in for the game's server (a plain stand-in, not rebuilt). stubs/hosts points the hosts the
 * app posts to at this machine; this answers on port 80 and, for the https hosts, on 443 with the
 * self-signed stubs/server/server.p12 (also the JVM's trustStore); a password (cs_pw) is taken only
 * over https. It answers from what the app posted and what it stored, in the JSON the app reads, and
 * encrypts the fields the app decrypts with the app's own MCrypt. The app list and the ranking table
 * come from apps.txt and rankings.txt in stubs/server (the app sends the server no scores).
 */
package com.valnelin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.valnelin.obapufight.util.MCrypt;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer implements HttpHandler {
	private static final String DIR = "stubs/server";

	static class Member {
		String cs_id, filename, usrnm, nation, pw, join_type;
	}

	private final Map<String, Member> byDevice = new HashMap<String, Member>();
	private final Map<String, Member> byFilename = new HashMap<String, Member>();
	private final Map<String, Member> byEmail = new HashMap<String, Member>();
	private final Map<String, String> gcmIds = new HashMap<String, String>();
	private final List<String[]> apps;
	private final List<String[]> rankings;
	private int count = 0;

	/**
	 * Starts the stand-in once per JVM. The flag is a system property because test classes may
	 * load this class again in another class loader (a Robolectric sandbox).
	 */
	public static void start() throws Exception {
		synchronized (System.class) {
			if (System.getProperty("stubserver.started") != null) return;

			StubServer handler = new StubServer();
			InetAddress loopback = InetAddress.getLoopbackAddress();

			HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
			http.createContext("/", handler);
			http.start();

			char[] pw = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), pw);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pw);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);

			HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", handler);
			https.start();

			System.setProperty("stubserver.started", "true");
		}
	}

	private StubServer() throws IOException {
		apps = rows("apps.txt");
		rankings = rows("rankings.txt");
		Collections.sort(rankings, new Comparator<String[]>() {
			public int compare(String[] a, String[] b) {
				return Integer.parseInt(b[4]) - Integer.parseInt(a[4]);
			}
		});
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json; charset=UTF-8";
		try {
			if (path.startsWith("/img/app_icon/")) {
				out = icon(path);
				type = "image/png";
			} else {
				Map<String, String> p = form(ex.getRequestBody().readAllBytes());
				String json = p.containsKey("cs_pw") && !(ex instanceof HttpsExchange) ? null
						: answer(path, p, ex.getRequestHeaders().getFirst("Host"));
				out = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new IOException(e);
		}

		if (out == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	private synchronized String answer(String path, Map<String, String> p, String host) throws Exception {
		if (path.equals("/member/get_mktime")) {
			// Instant, not System.currentTimeMillis: Robolectric turns the latter into its own clock
			// when this class is loaded in a sandbox.
			return "{\"result\":" + Instant.now().getEpochSecond() + "}";
		}
		if (path.equals("/member/join_op")) return join(p);
		if (path.equals("/member/login_op")) return login(p);
		if (path.equals("/member/update_op")) return update(p);
		if (path.equals("/member/facebook")) return facebook(p);
		if (path.equals("/ranking_op/get_list")) return rankingList(p);
		if (path.equals("/member/set_canonical_registration_Id")) {
			gcmIds.put(dec(p.get("device_id")), dec(p.get("gcm_id")));
			return "{\"result\":true}";
		}
		if (path.startsWith("/apps/click_link/")) return "{\"result\":true}";
		if (path.startsWith("/apps/")) return appList(host);
		return null;
	}

	private String join(Map<String, String> p) throws Exception {
		String device = dec(p.get("device_id"));
		if (byDevice.containsKey(device) && !"1".equals(p.get("re_join"))) {
			return "{\"result\":false,\"joined\":true}";
		}
		Member m = newMember(url(dec(p.get("usrnm"))), url(p.get("nation")), "1");
		m.pw = dec(p.get("cs_pw"));
		byDevice.put(device, m);
		return "{\"result\":true,\"cs_id\":" + q(enc(urlenc(m.cs_id))) + ",\"filename\":" + q(enc(m.filename)) + "}";
	}

	private String login(Map<String, String> p) throws Exception {
		Member m = byDevice.get(dec(p.get("device_id")));
		if (m == null) return error("No member has joined on this device.");
		if (!m.pw.equals(dec(p.get("cs_pw")))) return error("The password is wrong.");
		return loggedIn(m);
	}

	private String update(Map<String, String> p) throws Exception {
		Member m = byFilename.get(dec(p.get("filename")));
		if (m == null) return error("No such member.");
		if (!m.pw.equals(dec(p.get("cs_pw")))) return error("The password is wrong.");
		m.usrnm = url(dec(p.get("usrnm")));
		m.nation = url(p.get("nation"));
		String npw = dec(p.get("cs_npw"));
		if (npw.length() > 0) m.pw = npw;
		return "{\"result\":true}";
	}

	private String facebook(Map<String, String> p) throws Exception {
		String email = url(dec(p.get("email")));
		Member m = byEmail.get(email);
		if (m == null) {
			m = newMember(url(dec(p.get("usrnm"))), p.get("nation") == null ? "" : p.get("nation"), "2");
			byEmail.put(email, m);
		}
		return loggedIn(m);
	}

	private Member newMember(String usrnm, String nation, String join_type) {
		Member m = new Member();
		count++;
		m.cs_id = "u" + (1000 + count);
		m.filename = m.cs_id + ".jpg";
		m.usrnm = usrnm;
		m.nation = nation;
		m.join_type = join_type;
		byFilename.put(m.filename, m);
		return m;
	}

	private String loggedIn(Member m) throws Exception {
		return "{\"result\":true,\"cs_id\":" + q(enc(urlenc(m.cs_id))) + ",\"usrnm\":" + q(enc(urlenc(m.usrnm)))
				+ ",\"filename\":" + q(enc(m.filename)) + ",\"nation\":" + q(urlenc(m.nation))
				+ ",\"join_type\":" + q(m.join_type) + "}";
	}

	private String error(String message) {
		return "{\"result\":false,\"values\":[" + q(message) + "]}";
	}

	/**
	 * type 1: the rows of the caller's nation, else the world; person: the caller's own rows of
	 * that list. The whole list goes back; the app pages it by 20.
	 */
	private String rankingList(Map<String, String> p) throws Exception {
		String cs_id = dec(p.get("cs_id"));
		boolean nation = "1".equals(p.get("type"));
		String person = "";
		String rset = "";
		int rank = 0;
		for (String[] r : rankings) {
			if (nation && !r[3].equals(p.get("nation"))) continue;
			rank++;
			String row = ",{\"cs_id\":" + q(enc(r[0])) + ",\"usrnm\":" + q(r[1]) + ",\"category\":" + r[2]
					+ ",\"nation\":" + q(r[3]) + ",\"score\":" + r[4] + ",\"stage\":" + r[5] + ",\"hp\":" + r[6]
					+ ",\"power\":" + r[7] + ",\"speed\":" + r[8] + ",\"rank\":" + rank + "}";
			rset += row;
			if (r[0].equals(cs_id)) person += row;
		}
		return "{\"person\":[" + cut(person) + "],\"rset\":[" + cut(rset) + "]}";
	}

	private String appList(String host) {
		String rset = "";
		for (String[] a : apps) {
			rset += ",{\"app_id\":" + q(a[0]) + ",\"package_id\":" + q(a[1]) + ",\"app_icon\":" + q(a[2])
					+ ",\"title\":" + q(a[3]) + ",\"content\":" + q(a[4]) + ",\"store_link\":" + q(a[5])
					+ ",\"dp_order\":" + a[6] + "}";
		}
		return "{\"img_url\":" + q("http://" + host + "/img/app_icon/") + ",\"rset\":[" + cut(rset) + "]}";
	}

	/** A 48x48 PNG in one colour taken from the icon's name. */
	private static byte[] icon(String path) throws IOException {
		int[] pixels = new int[48 * 48];
		Arrays.fill(pixels, path.hashCode() | 0xFF000000);
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, 48, 48, pixels, 0, 48);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(DIR, file), StandardCharsets.UTF_8)) {
			if (line.length() > 0 && !line.startsWith("#")) rows.add(line.split("\t"));
		}
		return rows;
	}

	private static Map<String, String> form(byte[] body) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
			String[] kv = pair.split("=", 2);
			p.put(url(kv[0]), kv.length > 1 ? url(kv[1]) : null);
		}
		return p;
	}

	private static String enc(String s) throws Exception {
		return MCrypt.bytesToHex(new MCrypt().encrypt(s));
	}

	/** As the app's CommonUtil.getDecryptString: "" for none, trimmed. */
	private static String dec(String hex) throws Exception {
		if (hex == null || hex.length() == 0) return "";
		return new String(new MCrypt().decrypt(hex)).trim();
	}

	private static String url(String s) throws IOException {
		return URLDecoder.decode(s, "UTF-8");
	}

	private static String urlenc(String s) throws IOException {
		return URLEncoder.encode(s, "UTF-8");
	}

	private static String q(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String cut(String rows) {
		return rows.length() > 0 ? rows.substring(1) : rows;
	}
}
