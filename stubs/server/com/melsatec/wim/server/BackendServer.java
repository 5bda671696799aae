// Stand-in of the app's back-end (its /apis/*.php, pages, shares and pictures): answers computed from stubs/server/data.json and the request.
package com.melsatec.wim.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackendServer {

	/** api_url's keys in the app's order, each with the /apis/ name it answers at (or a share path). */
	private static final String[] API = { "ThemeAPI", "theme", "TextAPI", "text", "MenuHomeAPI", "menu_home",
			"CategoryAPI", "category", "SubcategoryAPI", "subcategory", "ItemAPI", "item", "ItemDetailAPI", "item_detail",
			"ItemRelListAPI", "item_rel_list", "ItemSharingAPI", "/share/item.php", "NotifyDetailAPI", "notify_detail",
			"SendDataAPI", "send_data", "ArticleSharingAPI", "/share/article.php", "CoverAPI", "cover", "AdsAPI", "ads",
			"CategoryArticleListAPI", "category_article", "ArticleListAPI", "article_list", "ArticleDetailAPI",
			"article_detail", "InfoAPI", "info", "UserSesAPI", "user_session", "StringAPI", "string_app", "LinkUpdate",
			"link_update", "APP_REGISTER_URL", "register", "APP_LOGIN_URL", "login" };
	private static final Locale ID = Locale.forLanguageTag("id-ID");

	private final JSONObject data;
	private final Map<String, Map<String, String>> users = new LinkedHashMap<String, Map<String, String>>();
	private final Set<String> likes = new LinkedHashSet<String>();
	private final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
	private HttpServer http;

	public BackendServer() throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
		JSONArray u = data.getJSONArray("users");
		for (int i = 0; i < u.length(); i++) {
			Map<String, String> user = new LinkedHashMap<String, String>();
			JSONObject o = u.getJSONObject(i);
			for (String k : names(o))
				user.put(k, o.getString(k));
			users.put(user.get("email"), user);
		}
		JSONArray l = data.getJSONArray("likes");
		for (int i = 0; i < l.length(); i++)
			likes.add(l.getString(i));
	}

	public static BackendServer start(int port) throws IOException, JSONException {
		BackendServer s = new BackendServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	public static void main(String[] args) throws Exception {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Back-end stand-in at " + s.url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The live data: a test may change a value (e.g. api_changes.aktif) before the app asks. */
	public JSONObject data() {
		return data;
	}

	/** Each order posted to SendDataAPI, as its form fields. */
	public synchronized List<Map<String, String>> orders() {
		return Collections.unmodifiableList(new ArrayList<Map<String, String>>(orders));
	}

	/** Users by e-mail, each with ID, Nama, Username, email, password, telepon, pinbb, alamat, regid. */
	public synchronized Map<String, Map<String, String>> users() {
		return Collections.unmodifiableMap(new LinkedHashMap<String, Map<String, String>>(users));
	}

	/** Likes as "item:<id>:<email>" or "article:<id>:<email>". */
	public synchronized Set<String> likes() {
		return Collections.unmodifiableSet(new LinkedHashSet<String>(likes));
	}

	private void handle(HttpExchange ex) throws IOException {
		String type = "application/json; charset=utf-8";
		byte[] body;
		int status = 200;
		try {
			synchronized (this) {
				String path = ex.getRequestURI().getPath();
				String host = ex.getRequestHeaders().getFirst("Host");
				String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
				Map<String, String> q = form(ex.getRequestURI().getRawQuery());
				Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String lower = path.toLowerCase(Locale.ROOT);
				Object out;
				if (lower.matches(".*\\.(jpg|jpeg|png|gif)")) {
					out = png(path);
				} else if (path.startsWith("/utilities/")) {
					out = page(path, "<p>" + esc(nz(ex.getRequestURI().getRawQuery())) + "</p>");
				} else if (path.startsWith("/share/")) {
					out = share(path, q);
				} else if (path.startsWith("/apis/") && path.endsWith(".php")) {
					out = api(path.substring(6, path.length() - 4), q, f, base);
				} else {
					out = null;
				}
				if (out == null) {
					status = 404;
					out = page(path, "<p>Halaman tidak ditemukan</p>");
				}
				if (out instanceof byte[]) {
					type = "image/png";
					body = (byte[]) out;
				} else {
					if (!(out instanceof JSONObject))
						type = "text/html; charset=utf-8";
					body = out.toString().getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 500;
			body = ("{\"success\":0,\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private Object api(String name, Map<String, String> q, Map<String, String> f, String base) throws Exception {
		String email = nz(q.get("user_email_login"));
		switch (name) {
		case "api_changes":
			return one("api_changes", copy(data.getJSONObject("api_changes")).put("appdomain", base));
		case "api_url":
			JSONObject urls = new JSONObject();
			for (int i = 0; i < API.length; i += 2)
				urls.put(API[i], API[i + 1].startsWith("/") ? API[i + 1] : base + "/apis/" + API[i + 1] + ".php");
			return one("api_url", urls);
		case "theme":
			return one("Theme", data.getJSONObject("Theme"));
		case "text":
			return one("Text", data.getJSONObject("Text"));
		case "string_app":
			return one("string_app", data.getJSONObject("string_app"));
		case "info":
			return one("info_app", new JSONObject().put("value", data.getJSONObject("string_app").getString("mata_uang")));
		case "menu_home":
			boolean nav = "navleft".equals(q.get("type"));
			return list(nav ? "Nav_left" : "Menu_home", all(nav ? "navleft" : "menu_home"));
		case "user_session":
			Map<String, String> u = user(f.get("email"), f.get("password"));
			if (u == null)
				return list("User_Info", new ArrayList<JSONObject>());
			return one("User_Info", new JSONObject().put("ID", u.get("ID")).put("Nama", u.get("Nama"))
					.put("Username", u.get("Username")).put("Password", u.get("password")));
		case "category":
			List<JSONObject> cats = new ArrayList<JSONObject>();
			for (JSONObject c : all("categories"))
				cats.add(category(c));
			return list("Category", cats);
		case "subcategory":
			List<JSONObject> subs = new ArrayList<JSONObject>();
			for (JSONObject s : all("subcategories"))
				if (s.getLong("cat") == num(q.get("category_id")))
					subs.add(category(s).put("Jumlah_Produk", String.valueOf(count("products", "sub", s.getLong("id"))))
							.put("IsPrimary", s.getString("primary")).put("Category_video", s.getString("video")));
			return list("Subcategory", subs);
		case "category_article":
			List<JSONObject> acats = new ArrayList<JSONObject>();
			for (JSONObject c : all("article_categories"))
				acats.add(category(c).put("Jumlah_Dakwah", String.valueOf(count("articles", "cat", c.getLong("id")))));
			return list("Category_dakwah", acats);
		case "item":
			return list("Menu", items(q));
		case "article_list":
			List<JSONObject> arts = new ArrayList<JSONObject>();
			long acat = "Ya".equals(q.get("show_all")) ? 0 : num(q.get("category_id"));
			for (JSONObject a : all("articles"))
				if ((acat == 0 || a.getLong("cat") == acat) && has(a.getString("title"), q.get("keyword")))
					arts.add(new JSONObject().put("Dakwah_ID", a.getString("id")).put("Judul", a.getString("title"))
							.put("Dakwah_image", a.getString("image")).put("Article_view", a.getString("view"))
							.put("Article_like", String.valueOf(likeCount("article", a.getLong("id")))));
			return list("Dakwah_List", arts);
		case "item_detail":
		case "article_detail":
			boolean item = name.equals("item_detail");
			JSONObject o = find(item ? "products" : "articles", num(q.get(item ? "produk_id" : "dakwah_id")));
			if ("likeitem".equals(q.get("type")))
				return like(item ? "item" : "article", o, f);
			if (o == null)
				return list(item ? "Menu_detail" : "Dakwah_detail", new ArrayList<JSONObject>());
			o.put("view", o.getLong("view") + 1);
			if (item)
				return one("Menu_detail", seller(product(o, email)));
			return one("Dakwah_detail", new JSONObject().put("Judul", o.getString("title"))
					.put("Category_name", find("article_categories", o.getLong("cat")).getString("name"))
					.put("Dakwah_image", o.getString("image")).put("Description", o.getString("des"))
					.put("CTime", o.getString("time")).put("Article_view", o.getString("view"))
					.put("Article_like", String.valueOf(likeCount("article", o.getLong("id"))))
					.put("Article_user_like", likes.contains("article:" + o.getLong("id") + ":" + email) ? "1" : "0"));
		case "item_rel_list":
			return list("Item", related(nz(q.get("type_id")), num(q.get("item_id"))));
		case "notify_detail":
			return one("Notify", new JSONObject().put("id", String.valueOf(num(q.get("id")))));
		case "cover":
			StringBuilder covers = new StringBuilder();
			for (int i = 1; i <= 3; i++) {
				String c = data.getJSONObject("string_app").getString("cover_app" + i);
				if (!c.equals(""))
					covers.append("<img src=\"").append(esc(c)).append("\" style=\"width:100%\">");
			}
			return page("Cover " + nz(q.get("activity")), covers.toString());
		case "ads":
			JSONObject ad = find("products", data.getJSONObject("ads").optLong(nz(q.get("adstype"))));
			if (ad == null)
				return page("Iklan", "");
			return page("Iklan", "<a href=\"/share/item.php?id=" + ad.getLong("id") + "\"><img src=\""
					+ esc(ad.getString("image").split(",")[0]) + "\" style=\"width:100%\"><b>" + esc(ad.getString("name"))
					+ "</b> Rp " + rupiah(ad.getJSONArray("price").getLong(0), 0) + "</a>");
		case "link_update":
			return page("Perbarui Aplikasi", "<a href=\"market://details?id=com.melsatec.wim\">Perbarui WIM</a>");
		case "register":
			return register(f);
		case "login":
			return login("fpassword".equals(q.get("type")), f);
		case "send_data":
			if (nz(f.get("nama")).trim().equals("") || nz(f.get("telepon")).trim().equals("")
					|| nz(f.get("pesanan")).trim().equals(""))
				return result(0, "Pesanan gagal: nama, telepon dan pesanan harus diisi");
			orders.add(Collections.unmodifiableMap(new LinkedHashMap<String, String>(f)));
			return result(1, "Pesanan #" + orders.size() + " atas nama " + f.get("nama") + " berhasil dikirim");
		default:
			return null;
		}
	}

	private List<JSONObject> items(Map<String, String> q) throws JSONException {
		long cat = "Ya".equals(q.get("show_all")) ? 0 : num(q.get("category_id"));
		String po = nz(q.get("p_order"));
		int limit = (int) num(q.get("limit"));
		List<JSONObject> out = new ArrayList<JSONObject>();
		List<JSONObject> products = all("products");
		if (limit > 0)
			Collections.reverse(products); // a limited list (Home's new items) is the newest first
		for (JSONObject p : products) {
			long sub = p.getLong("sub");
			if ((cat == 0 || sub == cat || find("subcategories", sub).getLong("cat") == cat)
					&& has(p.getString("name"), q.get("keyword")) && (po.equals("") || po.equals(p.getString("po")))
					&& (limit <= 0 || out.size() < limit))
				out.add(product(p, ""));
		}
		return out;
	}

	private List<JSONObject> related(String typeId, long id) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		boolean article = typeId.equals("2");
		JSONObject self = find(article ? "articles" : "products", id);
		if (self == null)
			return out;
		for (JSONObject o : all(article ? "articles" : "products")) {
			if (o.getLong("id") == id)
				continue;
			if (article && o.getLong("cat") == self.getLong("cat")) {
				out.add(new JSONObject().put("Rel_Item_ID", o.getString("id")).put("Rel_Item_name", o.getString("title"))
						.put("Rel_Item_image", o.getString("image"))
						.put("Rel_Item_cat", find("article_categories", o.getLong("cat")).getString("name"))
						.put("Rel_Item_view", o.getString("view"))
						.put("Rel_Item_like", String.valueOf(likeCount("article", o.getLong("id")))));
			} else if (!article && (typeId.equals("3")
					? find("subcategories", o.getLong("sub")).getLong("cat") == find("subcategories", self.getLong("sub")).getLong("cat")
					: o.getLong("sub") == self.getLong("sub"))) {
				JSONObject p = product(o, "");
				out.add(new JSONObject().put("Rel_Item_ID", p.get("Produk_ID")).put("Rel_Item_name", p.get("Menu_name"))
						.put("Rel_Item_image", p.get("Menu_image")).put("Rel_Item_price2", p.get("Price2"))
						.put("Rel_Item_price_res2", p.get("Price_res2")).put("Rel_Item_price_gro2", p.get("Price_gro2"))
						.put("Rel_Item_brand", p.get("Brand")).put("Rel_Item_view", p.get("Menu_view"))
						.put("Rel_Item_like", p.get("Menu_like")));
			}
		}
		return out;
	}

	/** A product as Menu / Menu_detail: prices from its three tiers (retail, reseller, wholesale). */
	private JSONObject product(JSONObject p, String email) throws JSONException {
		JSONArray pr = p.getJSONArray("price");
		long id = p.getLong("id");
		JSONObject o = new JSONObject().put("Produk_ID", String.valueOf(id)).put("Menu_name", p.getString("name"))
				.put("Menu_image", p.getString("image")).put("Menu_Category_ID", p.getString("sub"))
				.put("Brand", p.getString("brand")).put("Serve_for", p.getString("po").equals("") ? "Ready Stock" : p.getString("po"))
				.put("Description", p.getString("des")).put("Menu_view", p.getString("view"))
				.put("Menu_like", String.valueOf(likeCount("item", id)))
				.put("Menu_user_like", likes.contains("item:" + id + ":" + email) ? "1" : "0");
		String[] tiers = { "Price", "Price_res", "Price_gro" };
		for (int i = 0; i < 3; i++)
			o.put(tiers[i], pr.get(i)).put(tiers[i] + "2", rupiah(pr.getLong(i), 2)).put(tiers[i] + "3", rupiah(pr.getLong(i), 0));
		return o;
	}

	/** LayoutId 3 (a seller's catalogue): the detail's tiers carry the contacts, Price_res3 dialled, Price_gro3 mailed, Price_gro2 the chat link. */
	private JSONObject seller(JSONObject p) throws JSONException {
		JSONObject s = data.getJSONObject("string_app");
		if (!data.getJSONObject("Theme").getString("LayoutId").equals("3"))
			return p;
		return p.put("Price_res3", s.getString("phone_admin")).put("Price_gro3", s.getString("email")).put("Price_gro2", s.getString("line_app"));
	}

	private JSONObject like(String kind, JSONObject o, Map<String, String> f) throws JSONException {
		Map<String, String> u = user(f.get("email"), f.get("password"));
		if (u == null)
			return result(0, "Silahkan login terlebih dahulu");
		if (o == null)
			return result(0, "Data tidak ditemukan");
		String key = kind + ":" + o.getLong("id") + ":" + u.get("email");
		String title = o.has("name") ? o.getString("name") : o.getString("title");
		if (likes.remove(key))
			return result(1, "Anda batal menyukai " + title);
		likes.add(key);
		return result(1, "Anda menyukai " + title);
	}

	private JSONObject register(Map<String, String> f) throws JSONException {
		String email = nz(f.get("emailId")).trim();
		String[] tel = nz(f.get("teleponId")).split(",", 2);
		if (email.equals("") || nz(f.get("passId")).equals("") || nz(f.get("namaId")).trim().equals("")
				|| tel[0].trim().equals("") || nz(f.get("alamatId")).trim().equals(""))
			return result(0, "Pendaftaran gagal, mohon lengkapi semua data");
		if (users.containsKey(email))
			return result(0, "Email " + email + " sudah terdaftar, silahkan gunakan email lain");
		long id = 0;
		for (Map<String, String> u : users.values())
			id = Math.max(id, Long.parseLong(u.get("ID")));
		Map<String, String> u = new LinkedHashMap<String, String>();
		u.put("ID", String.valueOf(id + 1));
		u.put("Nama", f.get("namaId").trim());
		u.put("Username", email.split("@")[0]);
		u.put("email", email);
		u.put("password", f.get("passId"));
		u.put("telepon", tel[0].trim());
		u.put("pinbb", tel.length > 1 ? tel[1].trim() : "");
		u.put("alamat", f.get("alamatId").trim());
		u.put("regid", nz(f.get("regId")));
		users.put(email, u);
		return account(result(1, "Pendaftaran berhasil, selamat datang " + u.get("Nama")), u);
	}

	private JSONObject login(boolean forgot, Map<String, String> f) throws JSONException {
		if (forgot) {
			Map<String, String> u = users.get(nz(f.get("email")).trim());
			return u == null ? result(0, "Email tidak terdaftar")
					: result(1, "Password telah dikirim ke email " + u.get("email"));
		}
		Map<String, String> u = user(f.get("email"), f.get("password"));
		if (u == null)
			return result(0, "Email atau password salah");
		if (!nz(f.get("gcmregid")).equals(""))
			u.put("regid", f.get("gcmregid"));
		return account(result(1, "Selamat datang, " + u.get("Nama")), u);
	}

	private static JSONObject account(JSONObject o, Map<String, String> u) throws JSONException {
		return o.put("regid", u.get("regid")).put("email", u.get("email")).put("password", u.get("password"))
				.put("nama", u.get("Nama")).put("telepon", u.get("telepon")).put("pinbb", u.get("pinbb"))
				.put("alamat", u.get("alamat"));
	}

	private Object share(String path, Map<String, String> q) throws JSONException {
		boolean item = path.equals("/share/item.php");
		JSONObject o = find(item ? "products" : "articles", num(q.get("id")));
		if (o == null || !(item || path.equals("/share/article.php")))
			return null;
		String title = o.getString(item ? "name" : "title");
		return page(title, "<img src=\"" + esc(o.getString("image").split(",")[0]) + "\" style=\"width:100%\">"
				+ (item ? "<p>Rp " + rupiah(o.getJSONArray("price").getLong(0), 0) + "</p>" : "") + o.getString("des"));
	}

	private Map<String, String> user(String email, String password) {
		Map<String, String> u = users.get(nz(email).trim());
		return u != null && u.get("password").equals(password) ? u : null;
	}

	private int likeCount(String kind, long id) {
		int n = 0;
		for (String l : likes)
			if (l.startsWith(kind + ":" + id + ":"))
				n++;
		return n;
	}

	private int count(String list, String key, long id) throws JSONException {
		int n = 0;
		for (JSONObject o : all(list))
			if (o.getLong(key) == id)
				n++;
		return n;
	}

	private JSONObject find(String list, long id) throws JSONException {
		for (JSONObject o : all(list))
			if (o.getLong("id") == id)
				return o;
		return null;
	}

	private List<JSONObject> all(String list) throws JSONException {
		JSONArray a = data.getJSONArray(list);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++)
			out.add(a.getJSONObject(i));
		return out;
	}

	private static JSONObject category(JSONObject c) throws JSONException {
		return new JSONObject().put("Category_ID", c.getString("id")).put("Category_name", c.getString("name"))
				.put("Category_des", c.getString("des")).put("Category_image", c.getString("image"));
	}

	private static JSONObject one(String wrapper, JSONObject o) throws JSONException {
		return list(wrapper, Collections.singletonList(o));
	}

	private static JSONObject list(String wrapper, List<JSONObject> rows) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject r : rows)
			a.put(new JSONObject().put(wrapper, r));
		return new JSONObject().put("data", a);
	}

	private static JSONObject result(int success, String message) throws JSONException {
		return new JSONObject().put("success", success).put("message", message);
	}

	private static JSONObject copy(JSONObject o) throws JSONException {
		return new JSONObject(o.toString());
	}

	private static List<String> names(JSONObject o) {
		List<String> out = new ArrayList<String>();
		for (java.util.Iterator<String> it = o.keys(); it.hasNext();)
			out.add(it.next());
		return out;
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
				+ "</h3>" + body + "</body></html>";
	}

	/** A picture of one solid colour, its hue taken from the path, so that pictures tell apart. */
	private static byte[] png(String path) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[240 * 240];
		Arrays.fill(pixels, Color.HSBtoRGB(Math.floorMod(path.hashCode(), 12) / 12f, 0.5f, 0.75f));
		image.setRGB(0, 0, 240, 240, pixels, 0, 240);
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** "150.000,00" (decimals 2) or "150.000" (decimals 0). */
	private static String rupiah(long value, int decimals) {
		return String.format(ID, "%,." + decimals + "f", (double) value);
	}

	private static Map<String, String> form(String raw) {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null || raw.equals(""))
			return m;
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			m.put(decode(i < 0 ? pair : pair.substring(0, i)), decode(i < 0 ? "" : pair.substring(i + 1)));
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static boolean has(String text, String keyword) {
		return keyword == null || text.toLowerCase(ID).contains(keyword.toLowerCase(ID));
	}

	private static long num(String s) {
		try {
			return Long.parseLong(nz(s).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
