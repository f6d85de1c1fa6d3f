package com.aa123;

import com.aa123.activity.MyApp;
import com.aa123.stub.JobSiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 每个测试在本机起一个新的替身服务器，App 经 aa123.server 连到它 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected JobSiteServer server;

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
		System.clearProperty("aa123.server");
	}
}
