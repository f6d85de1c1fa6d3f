/*
 * Exercises the personal member's center after logging in as geren. It covers the four paged lists
 * and the company or job pages they open, a retried 加载更多 after a failure, emptied lists, the quit
 * prompt, applying with a chosen resume, the profile, the password and the account status. Checks
 * compare the newline-joined screen text with rows seeded in server.store, and some tests edit or
 * delete those rows first to reach a case. LISTS ties each list's title, view id and back button
 * to one row from each page and to the table and uid column that own its rows.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.aa123.activity.zhiwei.CompanyInfoAty;
import com.aa123.activity.zhiwei.JobsInfoAty;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

/** 个人会员中心：谁下载了我的简历、面试邀请、收藏夹、我投递的简历，个人资料、修改密码、账户状态，投递简历 */
public class PersonalCenterTest extends AppTest {

	private static User login(String pwd) {
		return User.launch().tap("会员中心").type("username", "geren").type("password", pwd).tap("登录")
				.waitFor("欢迎　geren　登录");
	}

	// 打开列表：第一页有 row（完整的一行），没有 last；加载更多后有 last
	private static void pages(User user, String list, String row, String last) {
		// Waits for the first line of row, then checks the whole multi-line block, so a partly
		// matching first page fails with the screen as the message.
		user.tap(list).waitFor(row.split("\n")[0]);
		assertTrue(user.screen(), user.screen().contains(row));
		assertFalse(user.screen().contains(last));
		// last must be absent before 加载更多 and present after it, which places it on the second
		// page.
		user.tap("加载更多").waitFor(last);
	}

	@Test
	public void listsShowTheirRowsPageAndOpenTheCompanyOrJob() {
		User user = login("123456");
		pages(user, "谁下载了我的简历", "上海云帆网络有限公司\n所属行业\n互联网/电子商务\n所在地区\n上海/浦东新区\n企业性质\n合资\n"
				+ "下载时间\n2026-12-08\n广州恒信财务咨询有限公司", "北京华泰投资管理有限公司");
		// Download and invitation rows open CompanyInfoAty, and favourite rows open JobsInfoAty;
		// fanhui comes back, and the fangzigeren button leaves the list.
		user.tap("北京华泰投资管理有限公司").waitFor("010-65001234");
		assertTrue(user.top() instanceof CompanyInfoAty);
		user.tap("fanhui").tap("fangzigeren1");
		pages(user, "收到的面试邀请", "上海云帆网络有限公司\n面试职位\nJava开发工程师（北京分部）\n职位月薪\n5000~10000\n"
				+ "公司地区\n上海/浦东新区\n邀请时间\n2026-12-09\n上海云帆网络有限公司\n面试职位\n运维工程师", "前台");
		user.tap("前台").waitFor("zhaopin@mingde.example");
		assertTrue(user.top() instanceof CompanyInfoAty);
		user.tap("fanhui").tap("fangzigeren2");
		pages(user, "职位收藏夹", "高级Java开发工程师\n公司名称\n北京新创科技有限公司\n职位月薪\n10000以上\nAndroid开发工程师",
				"运维工程师");
		user.tap("运维工程师").waitFor("李小姐");
		assertTrue(user.top() instanceof JobsInfoAty);
		user.tap("fanhui").tap("fangzigeren4");
		pages(user, "我投递的简历", "上海云帆网络有限公司\n投递职位\nJava开发工程师（北京分部）\n投递简历\n软件开发求职简历\n"
				+ "投递时间\n2026-12-02\n上海云帆网络有限公司\n投递职位\n运维工程师", "已经全部加载完毕！");
	}

	// 列表、列表 id、返回按钮、第一页的一行、第二页的一行、会员的行所在的表和列
	private static final String[][] LISTS = {
			{ "谁下载了我的简历", "sxzlwdjl_list", "fangzigeren1", "上海云帆网络有限公司\n所属行业", "北京华泰投资管理有限公司",
					"company_down_resume", "resume_uid" },
			{ "收到的面试邀请", "sdmsyq_list", "fangzigeren2", "上海云帆网络有限公司\n面试职位", "前台", "company_interview",
					"resume_uid" },
			{ "职位收藏夹", "scj_list", "fangzigeren4", "高级Java开发工程师", "运维工程师", "personal_favorites",
					"personal_uid" },
			{ "我投递的简历", "wtddjl_list", "fangzigeren3", "上海云帆网络有限公司\n投递职位", "Java测试工程师",
					"personal_jobs_apply", "personal_uid" } };

	@Test
	public void aLoadMoreThatFailedLoadsTheSamePageAgain() throws Exception {
		// Adds one more application row for uid 2 before logging in, so that list holds more rows
		// than the seeded set.
		server.store.insert("personal_jobs_apply", JSON.parseObject(
				"{\"personal_uid\":\"2\",\"resume_id\":\"1\",\"jobs_id\":\"4\",\"company_uid\":\"1\",\"apply_addtime\":\"2026-11-01\"}"));
		User user = login("123456");
		for (String[] list : LISTS) {
			user.tap(list[0]).waitFor(list[3]);
			// With the server stopped, the load-more request fails and shows the network notice;
			// after the restart the same tap must bring the second page's row, so the failed page
			// is not skipped.
			server.stop();
			user.tap("加载更多").waitFor("网络连接失败，请检查网络");
			// 替身服务器再起（换了端口，aa123.server 随之改）
			server.start();
			user.tap("加载更多").waitFor(list[4]);
			// list[2] is the list's back button, returning to the center for the next list.
			user.tap(list[2]);
		}
	}

	@Test
	public void footerRowsOpenNothingAndEmptyListsScroll() {
		User user = login("123456");
		// 我投递的简历没有点行和滚动的监听
		for (String[] list : Arrays.asList(LISTS).subList(0, 3)) {
			// Tapping the footer must open nothing, so the back button still leaves the list.
			user.tap(list[0]).waitFor(list[3]).tapFooter(list[1]).tap(list[2]);
			// Deletes every row in table list[5] whose column list[6] is 2, geren's uid, so
			// reopening the list finds it empty.
			for (JSONObject row : server.store.where(list[5], r -> "2".equals(r.getString(list[6])))) {
				server.store.delete(list[5], row);
			}
			// 列表空着：提示「……哦」
			user.tap(list[0]).waitFor("哦").scroll(list[1]).tap(list[2]);
		}
	}

	@Test
	public void onlyTheBackKeyAsksToQuitAndTheCenterStays() {
		User user = login("123456");
		Activity center = (Activity) user.find("grzhzt").getContext();
		assertFalse(user.press(center, KeyEvent.KEYCODE_VOLUME_UP).screen().contains("确认退出软件吗"));
		assertTrue(user.press(center, KeyEvent.KEYCODE_BACK).screen().contains("确认退出软件吗"));
		// The back key raises the prompt without finishing the center, and 取消 returns to the
		// welcome screen.
		assertFalse(center.isFinishing());
		assertTrue(user.tap("取消").screen().contains("欢迎　geren　登录"));
	}

	@Test
	public void applyingNeedsLoginAndRecordsTheResumeShownAsChosen() {
		int applied = server.store.table("personal_jobs_apply").size();
		User user = User.launch().tap("紧急招聘").waitFor("前台").tap("前台").waitFor("赵老师");
		user.tap("投递简历").waitForToast("请登录后操作");
		assertEquals(applied, server.store.table("personal_jobs_apply").size());
		user.tap("fanhui").tap("fanhui");
		// A second resume for uid 2 gives the choice dialog more than one entry.
		server.store.insert("resumes", JSON.parseObject("{\"uid\":\"2\",\"title\":\"销售简历\"}"));
		user.tap("会员中心").type("username", "geren").type("password", "123456").tap("登录").waitFor("欢迎　geren　登录");
		user.tap("职位收藏夹").waitFor("Java架构师").tap("Java架构师").waitFor("王经理");
		// 不改选：投的是对话框里选中的第一份
		user.tap("投递简历").waitFor("请选择你要投递的简历").tap("确认").waitForToast("投递成功");
		// Clears the earlier 投递成功 toast, so the next waitForToast cannot match the old one.
		ShadowToast.reset();
		user.tap("投递简历").waitFor("销售简历").tap("销售简历").tap("确认").waitForToast("投递成功");
		user.tap("投递简历").waitFor("销售简历").tap("确认").waitForToast("您已经用这份简历投递过该职位");
		user.tap("fanhui").tap("fangzigeren4").tap("我投递的简历").waitFor("Java架构师");
		// Both applications carry today's date from the device clock, with the later one listed
		// first.
		String today = LocalDate.now().toString();
		assertTrue(user.screen(), user.screen().contains("北京新创科技有限公司\n投递职位\nJava架构师\n投递简历\n销售简历\n投递时间\n"
				+ today + "\n北京新创科技有限公司\n投递职位\nJava架构师\n投递简历\n软件开发求职简历\n投递时间\n" + today));
	}

	@Test
	public void profileSavesAndReloadsAndPrefillsANewResume() {
		User user = login("123456").tap("个人资料").waitFor("zhangwei@mail.example");
		user.type("edtPersonName", "张伟").type("edtTelPhone", "13800138000").tap("性别").waitFor("男").tap("男");
		// The picker's month counts from zero, so the 5 set next is saved as month 06.
		user.tap("出生日期");
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1995, 5, 18);
		user.tap("OK").tap("最高学历").waitFor("本科").tap("本科").tap("工作经验").waitFor("3-5年").tap("3-5年");
		user.tap("现居住地").waitFor("北京").tap("北京").waitFor("海淀区").tap("海淀区");
		user.tap("保存").waitForToast("保存成功");
		user.tap("imgBtnBack").tap("个人资料").waitFor("13800138000");
		assertTrue(user.screen(), user.screen().contains("真实姓名\n张伟\n性别\n男\n身高(CM)\n出生日期\n1995-06-18\n婚姻状况\n籍贯\n"
				+ "最高学历\n本科\n工作经验\n3-5年\n现居住地\n北京/海淀区\n联系电话\n13800138000\n联系邮箱\nzhangwei@mail.example"));
		user.tap("imgBtnBack").tap("创建简历").waitFor("13800138000");
		assertTrue(user.screen(), user.screen().contains("张伟") && user.screen().contains("1995-06-18"));
	}

	@Test
	public void passwordChangesOnlyWithTheOldOneAndStatusSaves() {
		User user = login("123456").tap("修改密码");
		user.type("xgmm_old_editText1", "000000").type("xgmm_new_editText1", "654321")
				.type("xgmm_newrepeat_editText1", "654321").tap("确定").waitForToast("密码修改失败");
		// Only the old-password field is retyped; the new ones stay filled from the failed try.
		user.type("xgmm_old_editText1", "123456").tap("确定").waitForToast("密码修改成功,请重新登录");
		user.tap("安全退出").tap("确认");
		user.tap("会员中心").type("username", "geren").type("password", "654321").tap("登录").waitFor("欢迎　geren　登录");

		checked(user.tap("账户状态"), "正常");
		user.tap("不正常").tap("保存").waitForToast("保存成功");
		// The stored member row changes: 不正常 is saved as status 2.
		JSONObject geren = server.store.find("members", "username", "geren");
		assertEquals("2", geren.getString("status"));
		// Leaving through fangziqyzhuangtai and reopening reloads the status from the server.
		checked(user.tap("fangziqyzhuangtai").tap("账户状态"), "不正常");
	}

	// 等单选按钮 text 被选中（读到服务器的状态）
	private static void checked(User user, String text) {
		// Polls up to 300 times, 50 ms apart (about 15 seconds), settling the UI before each look,
		// because the radio button is checked only after the server's reply arrives.
		for (int i = 0; i < 300 && !((RadioButton) user.settle().find(text)).isChecked(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Asserts once more, so a timeout fails with the option text as the message.
		assertTrue(text, ((RadioButton) user.find(text)).isChecked());
	}
}
