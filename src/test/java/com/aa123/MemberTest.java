package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityGroup;

import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.MyApp;
import com.aa123.activity.geren.PersonalCenterAty;
import com.aa123.stub.Reply;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 会员中心：登录、记住密码与自动登录、安全退出 */
public class MemberTest extends AppTest {

	private static User login(String name, String pwd) {
		return User.launch().tap("会员中心").type("username", name).type("password", pwd);
	}

	@Test
	public void personalMemberLandsOnHisCenter() {
		User user = login("geren", "123456").tap("登录").waitFor("欢迎　geren　登录");
		user.waitFor("简历管理\n1\n谁下载了我的简历");
		assertEquals("geren", MyApp.sUserMap.get("username"));
		assertEquals("123456", MyApp.sUserMap.get("userpwd"));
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
	public void logoutEndsTheSession() throws Exception {
		// 记下个人中心的请求带的会员
		List<String> members = new CopyOnWriteArrayList<String>();
		server.on("/android/personal/personal_index.php", req -> {
			members.add(req.get("username"));
			JSONObject reply = Reply.fail("请先登录");
			reply.remove("list");
			return reply;
		});
		User user = login("geren", "123456").tap("自动登录").tap("登录").waitFor("欢迎　geren　登录");
		ActivityGroup tab = (ActivityGroup) ((ActivityGroup) user.top()).getLocalActivityManager().getCurrentActivity();
		PersonalCenterAty center = (PersonalCenterAty) tab.getLocalActivityManager().getCurrentActivity();
		user.tap("安全退出").tap("确认");
		assertTrue(user.tap("会员中心").screen().contains("会员登录\n记住密码"));
		center.requestData();
		for (int i = 0; i < 300 && members.size() < 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(List.of("geren", ""), members);
	}

	@Test
	public void companyLogoutEndsTheSessionToo() {
		User user = login("qiye", "123456").tap("登录").waitFor("欢迎　qiye　登录");
		user.tap("安全退出").tap("确认").tap("会员中心");
		assertTrue(user.screen().contains("会员登录\n记住密码"));
		assertEquals("", MyApp.sUserMap.get("username"));
		assertEquals("", MyApp.sUserMap.get("userpwd"));
	}
}
