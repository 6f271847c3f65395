// Stand-in for the app's two servers, which cannot be had here: the account and pay server that
// com.velrinex.defray.Defray talks to (its UserService and PayService, at Defray.init's base URL) and the
// app server behind com.selvarex.pr.service.UserService (ActivityModules.BASE_URL, path prefix /index/Api/;
// MineViewModel calls its get_user_info). Every endpoint answers under both prefixes, "/" and "/index/Api/".
// A plain HTTP server on this machine (JDK com.sun.net.httpserver) doing the work for real, in memory, no
// persistence: accounts, SMS codes (random, printed to stdout where the user reads them), tokens, user info
// and its edit (multipart avatar), pay parameters per market (pay switch on, no free uses), products,
// payment orders (Alipay order string, WeChat pay fields with their MD5 sign), VIP only after set_vip, and the
// download and order statistics. Success answers carry a msg of SERVICE_RESULT_OK_MSGS (PayContants.kt).
// The app reaches it when the JVM runs with -Dpainted.backend=<url()>.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

	/** The app server's path prefix (ActivityModules.BASE_URL ends with it). */
	public static final String APP_PREFIX = "/index/Api/";

	// Success messages, all from SERVICE_RESULT_OK_MSGS
	private static final String OK_LOGIN = "登录成功";
	private static final String OK_VERIFIED = "验证成功";
	private static final String OK_CODE_SENT = "发送验证码成功";
	private static final String OK_PASSWORD = "修改密码成功";
	private static final String OK_CHANGED = "修改成功";

	private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
	private static final String[] MARKETS = {"xiaomi", "huawei", "oppo", "vivo", "tencent", "baidu", "meizu", "qihoo360", "default"};
	private static final String WX_APP_ID = "wx5f3c0ab0e1d2c3b4";
	private static final String WX_PARTNER_ID = "1600000001";
	private static final String WX_KEY = "painted-standin-wechat-pay-key-32";
	private static final String ALI_APP_ID = "2021000000000001";

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final SecureRandom RANDOM = new SecureRandom();

	private static final class Account {
		final int id;
		final String phone;
		String password;
		String nickname;
		String introduction = "";
		String avatar = "";
		int isVip = 0;

		Account(int id, String phone, String password) {
			this.id = id;
			this.phone = phone;
			this.password = password;
			this.nickname = "用户" + phone.substring(phone.length() - 4);
		}
	}

	private static final class Code {
		final String value;
		final long expires;

		Code(String value, long expires) {
			this.value = value;
			this.expires = expires;
		}
	}

	private final HttpServer server;
	private final ExecutorService executor;
	private final Map<String, Account> accountsByPhone = new HashMap<>();
	private final Map<Integer, Account> accountsById = new HashMap<>();
	private final Map<String, Account> accountsByToken = new HashMap<>();
	private final Map<String, Code> codes = new HashMap<>(); // "<type>:<phone>" -> code
	private final Map<String, String> lastCodes = new HashMap<>(); // phone -> last code sent
	private final Set<Integer> passwordResets = new HashSet<>(); // user ids verified by find_password_step1
	private final Map<String, byte[]> uploads = new HashMap<>(); // avatar path -> image bytes
	private final List<Map<String, String>> downloads = new ArrayList<>();
	private final List<Map<String, String>> orders = new ArrayList<>(); // payment orders created
	private final List<Map<String, String>> submittedOrders = new ArrayList<>(); // submit_order records
	private boolean paySwitch = true; // pay parameters of every market
	private int freeTimes = 0;

	private BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "backend-stand-in");
			thread.setDaemon(true);
			return thread;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
	}

	/** Starts the server on 127.0.0.1:port (0 = any free port). */
	public static BackendServer start(int port) throws IOException {
		BackendServer backend = new BackendServer(port);
		backend.server.start();
		return backend;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The value for -Dpainted.backend, e.g. http://127.0.0.1:8080 */
	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The last SMS code sent to that phone (also printed to stdout), or null. */
	public synchronized String lastSmsCode(String phone) {
		return lastCodes.get(phone);
	}

	public synchronized List<Map<String, String>> downloads() {
		return new ArrayList<>(downloads);
	}

	public synchronized List<Map<String, String>> orders() {
		return new ArrayList<>(orders);
	}

	/** Only tests call this: the pay switch and the free uses that get_param_value answers from now on. */
	public synchronized void setPayParameters(boolean paySwitch, int freeTimes) {
		this.paySwitch = paySwitch;
		this.freeTimes = freeTimes;
	}

	public synchronized List<Map<String, String>> submittedOrders() {
		return new ArrayList<>(submittedOrders);
	}

	public static void main(String[] args) throws IOException {
		BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Backend stand-in listening on " + backend.url()
				+ " (run the app with -Dpainted.backend=" + backend.url() + ")");
	}

	// ---- HTTP ----

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] answer;
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.startsWith(APP_PREFIX) ? path.substring(APP_PREFIX.length()) : path.substring(1);
			Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
			Map<String, byte[]> files = new HashMap<>();
			Map<String, String> fileNames = new HashMap<>();
			byte[] body = readAll(exchange.getRequestBody());
			String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			if (contentType.startsWith("multipart/form-data")) {
				parseMultipart(body, contentType, params, files, fileNames);
			} else if (contentType.startsWith("application/x-www-form-urlencoded")) {
				params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
			}
			byte[] upload;
			synchronized (this) {
				upload = uploads.get(name);
			}
			if (upload != null) {
				exchange.getResponseHeaders().set("Content-Type", "image/" + name.substring(name.lastIndexOf('.') + 1));
				send(exchange, 200, upload);
				return;
			}
			Object result;
			synchronized (this) {
				result = answer(name, params, files, fileNames);
			}
			if (result == null) {
				status = 404;
				result = fail("接口不存在");
			}
			answer = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 500;
			answer = GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(exchange, status, answer);
	}

	private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parseForm(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw == null || raw.isEmpty()) {
			return map;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(decode(key), decode(value));
		}
		return map;
	}

	/** multipart/form-data: text parts into params, file parts (with a filename) into files. */
	private static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
			Map<String, byte[]> files, Map<String, String> fileNames) {
		Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
		if (!boundaryMatcher.find()) {
			return;
		}
		// ISO-8859-1 maps every byte to one char, so indices and bytes stay aligned
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String[] sections = text.split(Pattern.quote("--" + boundaryMatcher.group(1)));
		Pattern namePattern = Pattern.compile("name=\"([^\"]*)\"");
		Pattern fileNamePattern = Pattern.compile("filename=\"([^\"]*)\"");
		for (int i = 1; i < sections.length; i++) {
			String section = sections[i];
			if (section.startsWith("--")) {
				break;
			}
			int headerEnd = section.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = section.substring(0, headerEnd);
			String content = section.substring(headerEnd + 4, Math.max(headerEnd + 4, section.length() - 2));
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			Matcher name = namePattern.matcher(headers);
			if (!name.find()) {
				continue;
			}
			Matcher fileName = fileNamePattern.matcher(headers);
			if (fileName.find()) {
				files.put(name.group(1), bytes);
				fileNames.put(name.group(1), fileName.group(1));
			} else {
				params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static Map<String, Object> ok(String msg, Object data) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("msg", msg);
		map.put("status", 1);
		map.put("data", data);
		return map;
	}

	private static Map<String, Object> fail(String msg) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("msg", msg);
		map.put("status", 0);
		map.put("data", new HashMap<>());
		return map;
	}

	private static String param(Map<String, String> params, String key) {
		String value = params.get(key);
		return value == null ? "" : value.trim();
	}

	// ---- Endpoints ----

	private Object answer(String name, Map<String, String> p, Map<String, byte[]> files, Map<String, String> fileNames) {
		switch (name) {
			case "get_param_value":
				return payParameters();
			case "submit_download":
				return record(downloads, p, "user_unique_id", "app_id", "market");
			case "send_sms_code":
				return sendCode(param(p, "mobile"), param(p, "type"));
			case "register":
				return register(param(p, "mobile"), param(p, "code"), param(p, "password"));
			case "login_by_password":
				return login(param(p, "mobile"), param(p, "password"));
			case "find_password_step1":
				return verifyForgetCode(param(p, "mobile"), param(p, "code"));
			case "find_password_step2":
				return changePassword(param(p, "user_id"), param(p, "password"));
			case "get_user_info":
				return userInfo(param(p, "token"));
			case "edit_user_info":
				return editUserInfo(p, files.get("avatar"), fileNames.get("avatar"));
			case "set_vip":
				return setVip(param(p, "token"), param(p, "is_vip"));
			case "submit_order":
				return record(submittedOrders, p, "user_unique_id", "app_id", "desc", "price", "market", "channel");
			case "get_vip":
				// VIP: this user (phone or device id) has a paid order on record
				String user = param(p, "user_unique_id");
				Map<String, Object> vip = ok(OK_VERIFIED, new HashMap<>());
				vip.put("status", submittedOrders.stream().anyMatch(order -> order.get("user_unique_id").equals(user)) ? 1 : 0);
				return vip;
			case "alipay_order":
				return aliPayOrder(param(p, "user_unique_id"), param(p, "price"), param(p, "app_name"));
			case "wxpay_order":
				return wxPayOrder(param(p, "user_unique_id"), param(p, "price"), param(p, "desc"));
			default:
				return null;
		}
	}

	private Object payParameters() {
		Map<String, Object> parameter = new LinkedHashMap<>();
		parameter.put("app_version", 1);
		parameter.put("free_times", freeTimes);
		parameter.put("switch", paySwitch);
		Map<String, Object> pay = new LinkedHashMap<>();
		for (String market : MARKETS) {
			pay.put(market, parameter);
		}
		List<Map<String, Object>> products = new ArrayList<>();
		products.add(product("月度会员", "月度VIP会员", 30, 18f, 30f));
		products.add(product("年度会员", "年度VIP会员", 365, 68f, 128f));
		products.add(product("永久会员", "永久VIP会员", 36500, 98f, 198f));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("android_pay", GSON.toJson(pay));
		data.put("android_product", GSON.toJson(products));
		return ok(OK_VERIFIED, data);
	}

	private static Map<String, Object> product(String name, String desc, int days, float current, float original) {
		Map<String, Object> product = new LinkedHashMap<>();
		product.put("name", name);
		product.put("desc", desc);
		product.put("days", days);
		product.put("current_price", current);
		product.put("original_price", original);
		return product;
	}

	private Object record(List<Map<String, String>> list, Map<String, String> p, String... keys) {
		Map<String, String> entry = new LinkedHashMap<>();
		for (String key : keys) {
			entry.put(key, param(p, key));
		}
		entry.put("time", String.valueOf(System.currentTimeMillis()));
		list.add(entry);
		return ok(OK_VERIFIED, new HashMap<>());
	}

	private Object sendCode(String phone, String type) {
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号格式错误");
		}
		if (type.equals("1") && accountsByPhone.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		if (type.equals("3") && !accountsByPhone.containsKey(phone)) {
			return fail("用户不存在");
		}
		if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
			return fail("验证码类型错误");
		}
		String code = String.format("%04d", RANDOM.nextInt(10000));
		codes.put(type + ":" + phone, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
		lastCodes.put(phone, code);
		System.out.println("SMS code for " + phone + ": " + code);
		System.out.flush();
		return ok(OK_CODE_SENT, new HashMap<>());
	}

	/** Checks and uses up the code of that type sent to that phone. */
	private boolean useCode(String type, String phone, String value) {
		Code code = codes.get(type + ":" + phone);
		if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(value)) {
			return false;
		}
		codes.remove(type + ":" + phone);
		return true;
	}

	private Object register(String phone, String code, String password) {
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号格式错误");
		}
		if (accountsByPhone.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		if (password.isEmpty()) {
			return fail("密码不能为空");
		}
		if (!useCode("1", phone, code)) {
			return fail("验证码错误");
		}
		Account account = new Account(accountsById.size() + 1, phone, password);
		accountsByPhone.put(phone, account);
		accountsById.put(account.id, account);
		return ok(OK_VERIFIED, new HashMap<>());
	}

	private Object login(String phone, String password) {
		Account account = accountsByPhone.get(phone);
		if (account == null) {
			return fail("用户不存在");
		}
		if (!account.password.equals(password)) {
			return fail("密码错误");
		}
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		String token = hex(bytes);
		accountsByToken.put(token, account);
		Map<String, Object> data = new HashMap<>();
		data.put("access_token", token);
		return ok(OK_LOGIN, data);
	}

	private Object verifyForgetCode(String phone, String code) {
		Account account = accountsByPhone.get(phone);
		if (account == null) {
			return fail("用户不存在");
		}
		if (!useCode("3", phone, code)) {
			return fail("验证码错误");
		}
		passwordResets.add(account.id);
		Map<String, Object> data = new HashMap<>();
		// A string: Defray reads it back through Gson's Map and org.json, where a number would become "1.0"
		data.put("user_id", String.valueOf(account.id));
		return ok(OK_VERIFIED, data);
	}

	private Object changePassword(String userId, String password) {
		Account account;
		try {
			account = accountsById.get((int) Double.parseDouble(userId));
		} catch (NumberFormatException e) {
			account = null;
		}
		if (account == null) {
			return fail("用户不存在");
		}
		if (!passwordResets.contains(account.id)) {
			return fail("请先验证验证码");
		}
		if (password.isEmpty()) {
			return fail("密码不能为空");
		}
		passwordResets.remove(account.id);
		account.password = password;
		return ok(OK_PASSWORD, new HashMap<>());
	}

	private Object userInfo(String token) {
		Account account = accountsByToken.get(token);
		if (account == null) {
			return fail("token无效");
		}
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("avatar", account.avatar);
		info.put("introduction", account.introduction);
		info.put("nickname", account.nickname);
		info.put("is_vip", account.isVip);
		Map<String, Object> data = new HashMap<>();
		data.put("user_info", info);
		return ok(OK_VERIFIED, data);
	}

	private Object editUserInfo(Map<String, String> p, byte[] avatar, String avatarName) {
		Account account = accountsByToken.get(param(p, "token"));
		if (account == null) {
			return fail("token无效");
		}
		if (p.containsKey("nickname")) {
			account.nickname = param(p, "nickname");
		}
		if (p.containsKey("introduction")) {
			account.introduction = param(p, "introduction");
		}
		if (avatar != null && avatar.length > 0) {
			String extension = avatarName != null && avatarName.contains(".")
					? avatarName.substring(avatarName.lastIndexOf('.') + 1) : "png";
			String path = "uploads/avatar_" + account.id + "_" + System.currentTimeMillis() + "." + extension;
			uploads.put(path, avatar);
			account.avatar = path;
		}
		return ok(OK_CHANGED, new HashMap<>());
	}

	private Object setVip(String token, String isVip) {
		Account account = accountsByToken.get(token);
		if (account == null) {
			return fail("token无效");
		}
		account.isVip = isVip.equals("1") ? 1 : 0;
		return ok(OK_CHANGED, new HashMap<>());
	}

	private static float price(String price) {
		try {
			return Float.parseFloat(price);
		} catch (NumberFormatException e) {
			return -1f;
		}
	}

	private Map<String, String> newOrder(String channel, String userUniqueId, String price, String desc) {
		byte[] bytes = new byte[8];
		RANDOM.nextBytes(bytes);
		Map<String, String> order = new LinkedHashMap<>();
		order.put("out_trade_no", System.currentTimeMillis() + hex(bytes));
		order.put("channel", channel);
		order.put("user_unique_id", userUniqueId);
		order.put("price", String.format("%.2f", price(price)));
		order.put("desc", desc);
		order.put("status", "unpaid");
		orders.add(order);
		return order;
	}

	private Object aliPayOrder(String userUniqueId, String price, String appName) {
		if (userUniqueId.isEmpty() || price(price) <= 0) {
			Map<String, Object> answer = fail("订单参数错误");
			answer.put("data", "");
			return answer;
		}
		Map<String, String> order = newOrder("alipay", userUniqueId, price, appName);
		Map<String, String> biz = new LinkedHashMap<>();
		biz.put("out_trade_no", order.get("out_trade_no"));
		biz.put("total_amount", order.get("price"));
		biz.put("subject", appName.isEmpty() ? "VIP" : appName);
		biz.put("product_code", "QUICK_MSECURITY_PAY");
		// This order string has no sign or sign_type field. A real Alipay app-pay order string
		// must carry the merchant's signature before Alipay accepts it.
		Map<String, String> fields = new TreeMap<>();
		fields.put("app_id", ALI_APP_ID);
		fields.put("biz_content", GSON.toJson(biz));
		fields.put("charset", "utf-8");
		fields.put("method", "alipay.trade.app.pay");
		fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		fields.put("version", "1.0");
		StringBuilder encoded = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			encoded.append(encoded.length() == 0 ? "" : "&").append(field.getKey()).append('=')
					.append(encode(field.getValue()));
		}
		return ok(OK_VERIFIED, encoded.toString());
	}

	private Object wxPayOrder(String userUniqueId, String price, String desc) {
		if (userUniqueId.isEmpty() || price(price) <= 0) {
			return fail("订单参数错误");
		}
		Map<String, String> order = newOrder("wechat", userUniqueId, price, desc);
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		Map<String, Object> fields = new TreeMap<>();
		fields.put("appid", WX_APP_ID);
		fields.put("noncestr", hex(bytes));
		fields.put("package", "Sign=WXPay");
		fields.put("partnerid", WX_PARTNER_ID);
		// The prepay id is built from the local order number. In WeChat Pay it is issued by
		// WeChat's unified-order API, so the WeChat app cannot pay with this one.
		fields.put("prepayid", "wx" + order.get("out_trade_no"));
		fields.put("timestamp", (int) (System.currentTimeMillis() / 1000));
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
		}
		signed.append("key=").append(WX_KEY);
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			fields.put("sign", hex(md5.digest(signed.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return ok(OK_VERIFIED, fields);
	}

	private static String hex(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		for (byte b : bytes) {
			builder.append(String.format("%02x", b & 0xff));
		}
		return builder.toString();
	}
}
