/*
 * Drives the member center through a simulated user: each test launches the app, opens 会员中心, types
 * credentials and taps 登录, then checks the screen text and the login state held in the static
 * MyApp.sUserMap and MemberCenterActivity.qiye_uid. The cases are the personal and company
 * centers, refusal of empty and wrong passwords, the remembered-password and auto-login path
 * across launches, and 安全退出 clearing both stored fields.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.MyApp;

import org.junit.Test;

/** 会员中心：登录、记住密码与自动登录、安全退出 */
public class MemberTest extends AppTest {

	/**
	 * Stops before tapping 登录, so a caller can tick 记住密码 first or submit as is.
	 */
	private static User login(String name, String pwd) {
		return User.launch().tap("会员中心").type("username", name).type("password", pwd);
	}

	@Test
	public void personalMemberLandsOnHisCenter() {
		User user = login("geren", "123456").tap("登录").waitFor("欢迎　geren　登录");
		user.waitFor("简历管理\n1\n谁下载了我的简历");
		assertEquals("geren", MyApp.sUserMap.get("username"));
		assertEquals("123456", MyApp.sUserMap.get("userpwd"));
		// qiye_uid holds the logged-in member's uid as a string: 2 here for geren, 1 below for
		// qiye.
		assertEquals("2", MemberCenterActivity.qiye_uid);
	}

	@Test
	public void companyMemberLandsOnItsCenter() {
		User user = login("qiye", "123456").tap("登录").waitFor("欢迎　qiye　登录");
		assertTrue(user.screen().contains("发布职位\n企业资料\n职位管理"));
		assertFalse(user.screen().contains("简历管理"));
		assertEquals("1", MemberCenterActivity.qiye_uid);
		// 再点会员中心仍是企业中心
		assertTrue(user.tap("会员中心").screen().contains("欢迎　qiye　登录"));
	}

	@Test
	public void wrongPasswordAndEmptyFieldAreRefused() {
		User user = login("geren", "").tap("登录").waitForToast("用户名和密码不能为空");
		user.type("password", "654321").tap("登录").waitForToast("用户名或密码错误");
		assertTrue(user.screen().contains("会员登录"));
		// A refused login leaves the stored username as an empty string, not null.
		assertEquals("", MyApp.sUserMap.get("username"));
	}

	@Test
	public void remembersThePasswordAndLogsInAutomaticallyOnTheNextStart() {
		login("geren", "123456").tap("记住密码").tap("登录").waitFor("欢迎　geren　登录");
		User next = User.launch().tap("会员中心");
		assertTrue(next.screen().contains("会员登录\ngeren\n123456"));
		next.tap("自动登录").tap("登录").waitFor("欢迎　geren　登录");
		User.launch().tap("会员中心").waitFor("欢迎　geren　登录");
	}

	@Test
	public void logoutEndsTheSessionOfBothCenters() {
		for (String name : new String[] { "geren", "qiye" }) {
			User user = login(name, "123456").tap("登录").waitFor("欢迎　" + name + "　登录");
			user.tap("安全退出").tap("确认").tap("会员中心");
			assertTrue(user.screen().contains("会员登录\n记住密码"));
			assertEquals("", MyApp.sUserMap.get("username"));
			assertEquals("", MyApp.sUserMap.get("userpwd"));
		}
	}
}
