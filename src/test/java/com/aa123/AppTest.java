/*
 * Base for Robolectric tests. Before each test it starts a fresh JobSiteServer and blanks the
 * logged-in credentials in MyApp.sUserMap. After each test it stops that server and any fake page
 * server, and clears the aa123.server property.
 */
package com.aa123;

import com.aa123.activity.MyApp;
import com.aa123.stub.JobSiteServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** 每个测试在本机起一个新的替身服务器，App 经 aa123.server 连到它 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected JobSiteServer server;
	private HttpServer page;

	@Before
	public void startServer() throws Exception {
		server = new JobSiteServer();
		server.start();
		// 每个测试是新启动的 App：没有登录的会员
		MyApp.sUserMap.put("username", "");
		MyApp.sUserMap.put("userpwd", "");
	}

	@After
	public void stopServer() {
		server.stop();
		if (page != null) {
			page.stop(0);
		}
		System.clearProperty("aa123.server");
	}

	/** 此后的请求到不了服务器，只得到一个网页（如 Wi-Fi 的登录页），回复不是 JSON */
	protected void behindAWifiLoginPage() throws Exception {
		// Port 0 lets the system pick a free port. Every path answers with status 200 and an HTML
		// body, which fails any check for a body that starts with "{".
		page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		page.createContext("/", ex -> {
			byte[] html = "<html><body>请先登录 Wi-Fi</body></html>".getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			ex.sendResponseHeaders(200, html.length);
			ex.getResponseBody().write(html);
			ex.close();
		});
		page.start();
		// Set only after the page server is running, so every later request goes to it.
		System.setProperty("aa123.server", "http://127.0.0.1:" + page.getAddress().getPort());
	}
}
