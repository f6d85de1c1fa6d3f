package com.aa123.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 替身（stand-in）：招聘网站的服务器。真正的服务器无法获得，这里用 com.sun.net.httpserver
 * 在 127.0.0.1 上提供 App 调用的各个接口，数据放在内存里，启动时从 stubs/data/jobsite-data.json 读入。
 * 各接口在数据上真正地查询、分页、保存、删除和计数。
 * 回复格式：{"result":"1"|"0","errormsg":...,"list":...}，Content-Type text/html; charset=utf-8。
 * 启动后把系统属性 aa123.server 指向本机，App 的所有地址都转到这里。
 */
public class JobSiteServer {
	/** 一个接口：由请求得出回复（Reply 或任意 JSON 对象） */
	public interface Api {
		Object handle(Req req) throws Exception;
	}

	public final Store store = Store.load();
	private final Map<String, Api> apis = new HashMap<String, Api>();
	private HttpServer http;

	public JobSiteServer() {
		ClassifyApi.register(this);
		NewsApi.register(this);
		JobsApi.register(this);
		MemberApi.register(this);
		CompanyApi.register(this);
		PersonalApi.register(this);
		PersonalCenterApi.register(this);
		ResumeApi.register(this);
	}

	/** 登记路径（如 /android/news-list.php）对应的接口；以 / 结尾的路径按前缀匹配 */
	public void on(String path, Api api) {
		apis.put(path, api);
	}

	/** 在空闲端口启动，设置 aa123.server，返回服务器地址 */
	public String start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		http.start();
		String url = "http://127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("aa123.server", url);
		return url;
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange ex) {
		try {
			Req req = new Req(ex.getRequestURI().getPath(), readAll(ex.getRequestBody()));
			addParams(req.p, ex.getRequestURI().getRawQuery());
			String text = new String(req.body, StandardCharsets.UTF_8).trim();
			if (text.startsWith("{")) {
				JSONObject json = JSON.parseObject(text);
				for (String k : json.keySet()) {
					req.p.put(k, json.get(k) == null ? "" : String.valueOf(json.get(k)));
				}
			}
			Api api = find(req.path);
			if (api == null) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Object out;
			synchronized (store) {
				out = api.handle(req);
			}
			if (out instanceof byte[]) {
				send(ex, 200, "image/png", (byte[]) out);
			} else {
				send(ex, 200, "text/html; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private Api find(String path) {
		if (apis.containsKey(path)) {
			return apis.get(path);
		}
		for (Map.Entry<String, Api> e : apis.entrySet()) {
			if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
				return e.getValue();
			}
		}
		return null;
	}

	private static void addParams(Map<String, String> p, String query) throws Exception {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** 一次请求：路径、参数（地址上的和 JSON 里的合在一起）、原始内容 */
	public static class Req {
		public final String path;
		public final Map<String, String> p = new HashMap<String, String>();
		public final byte[] body;

		Req(String path, byte[] body) {
			this.path = path;
			this.body = body;
		}

		/** 参数值，缺少时为 "" */
		public String get(String key) {
			String v = p.get(key);
			return v == null || "null".equals(v) ? "" : v;
		}

		/** 请求没给这个条件，或这一行的这一项等于它 */
		public boolean matches(JSONObject row, String key) {
			return get(key).isEmpty() || get(key).equals(row.getString(key));
		}

		/** 关键字 key 出现在 text 里（不分大小写）；没给关键字时都算 */
		public boolean hasKeyword(String text) {
			return text.toLowerCase().contains(get("key").toLowerCase());
		}

		public int num(String key, int def) {
			try {
				return Integer.parseInt(get(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}
}
