/*
 * Drives the company member's screens end to end against the stub server. Each test logs in as
 * qiye, taps through screens, and checks both the screen text and the rows in server.store.
 * Several tests change a store row partway through and then set it back, for example giving a job
 * another company's uid so the server refuses it. Others stop and restart the server to force
 * network failures.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.view.KeyEvent;

import com.aa123.activity.gongsi.CompanyBaseInfoAty;
import com.aa123.activity.gongsi.WXZDJLActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.time.LocalDate;

/** 企业会员：企业中心、我的服务、企业资料、发布和修改职位、职位管理、修改密码 */
public class CompanyTest extends AppTest {

	/**
	 * Waits for the welcome text, so each test starts inside the company center.
	 */
	private static User login() {
		return User.launch().tap("会员中心").type("username", "qiye").type("password", "123456").tap("登录")
				.waitFor("欢迎　qiye　登录");
	}

	/**
	 * The logged-in company's row, looked up on each call, so assertions see changes the server
	 * made.
	 */
	private JSONObject company() {
		return server.store.find("companies", "uid", "1");
	}

	@Test
	public void centerShowsPointsAndCountsAndTheVipPackage() {
		User user = login().waitFor("VIP会员");
		// Labels and values are expected in this exact order, one per line.
		assertTrue(user.screen(), user.screen().contains("积分：\n100\n我的服务\nVIP会员\n发布职位\n企业资料\n职位管理\n7\n"));
		user.tap("我的服务").waitFor("2027-06-30");
		assertTrue(user.screen(), user.screen().contains("可发布职位数\n20\n每月下载普通简历数\n100\n"));
	}

	@Test
	public void myServiceStopsLoadingAndTellsWhenTheReplyIsAWebPage() throws Exception {
		User user = login().waitFor("VIP会员");
		// From here on every request gets the HTML page. The service screen must drop its loading
		// text and show the error toast.
		behindAWifiLoginPage();
		user.tap("我的服务").waitForToast("操作异常");
		assertFalse(user.screen(), user.screen().contains("正在加载，请稍候..."));
	}

	@Test
	public void aCompleteProfileIsEditedAndSavedAgain() {
		User user = login().tap("企业资料").waitFor("北京新创科技有限公司");
		// In viewing mode there is no save button until 编辑 is tapped.
		assertFalse(user.screen().contains("保存"));
		user.tap("编辑").type("gongsiname_edit", "北京新创软件有限公司");
		user.tap("gongsiguimo_text").waitFor("500-999人").tap("500-999人");
		user.tap("保存").waitForToast("保存成功");
		assertEquals("北京新创软件有限公司", company().getString("companyname"));
		assertEquals("500-999人", company().getString("scale_cn"));
		// Choosing a scale stores its id as well as its text.
		assertEquals("73", company().getString("scale"));
		// 没重选的企业性质仍是它自己的 id
		assertEquals("68", company().getString("nature"));
		assertEquals("37", company().getString("trade"));
	}

	@Test
	public void anIncompleteProfileIsSentToTheProfileBeforePublishing() {
		// An empty contents field makes the profile count as incomplete.
		company().put("contents", "");
		User user = login().tap("发布职位").waitFor("您的企业资料不完整，请先完善企业资料再发布职位").tap("完善");
		assertTrue(user.top() instanceof CompanyBaseInfoAty);
		user.waitFor("保存");
	}

	@Test
	public void publishesAJobInThreeStepsAndFindsItInJobManagementAndSearch() {
		// 50 points is too few for 60 days but enough for 30.
		company().put("points", "50");
		User user = login().tap("发布职位").waitFor("提交");
		// 基本信息：有效时间 60 天要 60 点积分
		user.tap("基本信息").type("zhiweimingcheng_edit", "Kotlin开发工程师").type("zhaopinrenshu_edit", "2")
				.type("youxiaoshijian_edit", "60");
		user.tap("性别要求").tap("不限").tap("职位性质").waitFor("全职").tap("全职").tap("应届生").tap("允许");
		user.waitFor("(设置有效时间60天,发布后将扣除60点积分)").tap("保存");
		// 职位要求
		user.tap("职位要求").tap("职位类别").waitFor("计算机/互联网").tap("计算机/互联网").waitFor("软件开发").tap("软件开发")
				.waitFor("Android开发工程师").tap("Android开发工程师");
		user.tap("工作地区").waitFor("北京").tap("北京").waitFor("海淀区").tap("海淀区");
		user.tap("学历要求").waitFor("本科").tap("本科").tap("工作经验").waitFor("1-3年").tap("1-3年");
		user.tap("工资范围").waitFor("5000~10000").tap("5000~10000");
		user.tap("职位标签").waitFor("五险一金").tap("五险一金").tap("周末双休").tap("确定");
		user.type("zhiweimiaoshu_edit", "负责公司移动端产品的开发与维护，熟悉 Kotlin 与 Android 框架，有上线作品者优先。");
		user.tap("保存");
		// 再打开职位要求，不改直接保存
		user.tap("职位要求").waitFor("北京/海淀区").tap("保存");
		// The cost is refused at submit, not at the basic-info save. With 30 days the cost drops
		// to 30, and 50 - 30 leaves the 20 asserted below.
		user.tap("提交").waitForToast("积分不足：有效时间60天需要60点积分");
		user.tap("基本信息").waitFor("Kotlin开发工程师").type("youxiaoshijian_edit", "30").tap("保存");
		user.tap("提交").waitForToast("发布职位成功");

		JSONObject job = server.store.find("jobs", "jobs_name", "Kotlin开发工程师");
		assertEquals("20", company().getString("points"));
		// The deadline is today plus the 30 days of validity.
		assertEquals(LocalDate.now().plusDays(30).toString(), job.getString("deadline"));
		// The stored ids of each choice, in the order the fields are joined here.
		assertEquals("15 16 18 1 3 53 77 63 3 56 1", String.join(" ", job.getString("topclass"), job.getString("category"),
				job.getString("subclass"), job.getString("district"), job.getString("sdistrict"), job.getString("education"),
				job.getString("experience"), job.getString("wage"), job.getString("sex"), job.getString("nature"),
				job.getString("graduate")));
		// Each tag is stored as an id and a name joined by a comma, and the tags are joined by
		// underscores.
		assertEquals("43,五险一金_46,周末双休", job.getString("tag"));
		assertEquals("王经理", job.getString("contact"));

		user.tap("返回").tap("职位管理").waitFor("Kotlin开发工程师");
		// The new job can then be found through the public keyword search.
		user.tap("fangziqyglzw").tap("搜职位").type("sousuozhiwei", "Kotlin").tap("zhiwei_sousuo").waitFor("北京新创科技有限公司");
	}

	@Test
	public void editsAJobFromJobManagement() {
		// The deadline is read before the edit and serves as the base for the 10-day check.
		String deadline = server.store.find("jobs", "id", "4").getString("deadline");
		User user = login().tap("职位管理").waitFor("Java测试工程师").tap("Java测试工程师").tap("修改").waitFor("修改职位");
		user.tap("基本信息").waitFor("Java测试工程师").type("zhiweimingcheng_edit", "Java测试主管")
				.type("addtime_edit", "10").tap("保存");
		user.tap("职位要求").waitFor("北京/海淀区");
		assertTrue(user.screen(), user.screen().contains("职位类别\n测试工程师\n工作地区\n北京/海淀区\n学历要求\n大专\n"));
		// 原来的描述不到 30 字，要补上才能保存
		user.type("zhiweimiaoshu_edit", "负责 Java 系统的功能与接口测试，编写自动化测试用例，跟踪缺陷直到修复。");
		user.tap("保存").tap("提交").waitForToast("修改职位成功");
		JSONObject job = server.store.find("jobs", "id", "4");
		assertEquals("Java测试主管", job.getString("jobs_name"));
		assertEquals("15 16 19", String.join(" ", job.getString("topclass"), job.getString("category"), job.getString("subclass")));
		assertEquals(LocalDate.parse(deadline).plusDays(10).toString(), job.getString("deadline"));
		assertEquals("90", company().getString("points"));
		// 没改的联系方式照旧
		assertEquals("王经理 010-62345678", job.getString("contact") + " " + job.getString("telephone"));
	}

	@Test
	public void refreshesAndDeletesAJob() {
		User user = login().tap("职位管理").waitFor("Java测试工程师").tap("Java测试工程师")
				.waitFor(LocalDate.now().minusDays(1).toString());
		assertTrue(user.screen(), user.screen().contains("审核状态：\n审核通过\n添加时间：\n" + LocalDate.now().minusDays(31)));
		assertTrue(user.screen(), user.screen().contains("到期时间：\n" + LocalDate.now().plusDays(59)));
		// 不是这家公司的职位：提示服务器的话
		JSONObject job = server.store.find("jobs", "id", "4");
		// Another company's uid makes the server refuse the refresh, and its message is shown as
		// it is.
		job.put("uid", "3");
		user.tap("刷新").waitForToast("该职位不存在或已删除");
		job.put("uid", "1");
		user.tap("刷新").waitForToast("刷新成功").waitFor(LocalDate.now().toString());
		assertEquals(LocalDate.now().toString(), job.getString("refreshtime"));
		user.tap("删除").tap("确认").waitForToast("删除成功");
		assertFalse(user.screen().contains("Java测试工程师"));
		assertNull(server.store.find("jobs", "id", "4"));
		// 删除后加载更多：接着屏幕上剩下的职位取，不跳过一个
		user.tap("加载更多").waitFor("Java架构师");
		assertTrue(user.screen(), user.screen().contains("高级Java开发工程师\nAndroid开发工程师\nJava架构师\n"));
	}

	@Test
	public void changesThePassword() {
		User user = login().tap("修改密码").type("xgmm_old_editText1", "111111").type("xgmm_new_editText1", "abcdef")
				.type("xgmm_newrepeat_editText1", "abcdef").tap("确定").waitForToast("密码修改失败");
		user.type("xgmm_old_editText1", "123456").tap("确定").waitForToast("密码修改成功");
		assertEquals("abcdef", server.store.find("members", "uid", "1").getString("password"));
	}

	@Test
	public void anEditIsNotSavedWhenTheJobDidNotLoad() {
		User user = login().tap("职位管理").waitFor("Java测试工程师").tap("Java测试工程师").tap("修改").waitFor("修改职位");
		// 打开基本信息时职位取不到（服务器回答失败）：填好各项保存，不崩溃，也不带上没取到的旧到期时间
		JSONObject job = server.store.find("jobs", "id", "4");
		job.put("uid", "3");
		user.tap("基本信息").waitForToast("该职位不存在或已删除");
		job.put("uid", "1");
		user.tap("职位性质").waitFor("全职").tap("全职").type("zhiweimingcheng_edit", "Java测试主管")
				.type("zhaopinrenshu_edit", "2").type("youxiaoshijian_edit", "59").type("addtime_edit", "10");
		user.tap("保存").waitForToast("职位信息没有加载，请返回重新打开");
		assertTrue(user.screen(), user.screen().contains("职位名称"));
		// 修改职位的界面自己没取到职位时提交：不把职位的各项清空
		user.tap("返回").tap("返回").waitFor("Java测试工程师");
		job.put("uid", "3");
		user.tap("修改").waitForToast("该职位不存在或已删除");
		job.put("uid", "1");
		user.tap("提交").waitForToast("职位信息没有加载，请返回重新打开");
		assertEquals("Java测试工程师 测试工程师", job.getString("jobs_name") + " " + job.getString("category_cn"));
	}

	@Test
	public void confirmingTagsThatDidNotLoadAsksForAChoice() {
		User user = login().tap("职位管理").waitFor("Java测试工程师").tap("Java测试工程师").tap("修改").waitFor("修改职位");
		user.tap("职位要求").waitFor("北京/海淀区");
		// With the server stopped, the tag list cannot load. Confirming then asks for a choice.
		server.stop();
		user.tap("职位标签").waitForToast("网络连接失败，请检查网络").tap("确定").waitFor("亲，你还没有选择哦~");
	}

	@Test
	public void tappingTheFooterOfTheCompanysListsOpensNothing() {
		// Each list's footer is tapped, then the back button leads to the next list. The last
		// screen must still be on top, so no footer tap opened another activity.
		User user = login().tap("收到的简历").waitFor("李娜").tapFooter("wsddjl_list");
		user.tap("fangzi2").tap("发起的面试邀请").waitFor("王芳").tapFooter("wfqdmsyq_list");
		user.tap("fangzi3").tap("人才库").waitFor("孙悦").tapFooter("rck_list");
		user.tap("fangzi4").tap("我下载的简历").waitFor("王芳").tapFooter("wxzdjl_list");
		assertTrue(user.top() instanceof WXZDJLActivity);
	}

	@Test
	public void emptyCompanyListsScroll() {
		// Removes every row of company 1 from three tables, so those lists come back empty.
		for (String table : new String[] { "company_interview", "personal_jobs_apply", "company_down_resume" }) {
			for (JSONObject row : server.store.where(table, r -> "1".equals(r.getString("company_uid")))) {
				server.store.delete(table, row);
			}
		}
		// An empty list shows its message and still accepts a scroll.
		User user = login().tap("发起的面试邀请").waitFor("您还没有发起任何面试邀请").scroll("wfqdmsyq_list");
		user.tap("fangzi3").tap("收到的简历").waitFor("您还没有收到任何简历哦！").scroll("wsddjl_list");
		user.tap("fangzi2").tap("我下载的简历").waitFor("您还没有下载的简历哦！").scroll("wxzdjl_list");
	}

	@Test
	public void onlyBackAsksToQuitAndTheCenterStaysUnderTheQuestion() {
		User user = login();
		// There are two levels of ActivityGroup: the main group's current child is the member
		// group, and that group's current child is the company center.
		ActivityGroup member = (ActivityGroup) ((ActivityGroup) user.top()).getLocalActivityManager().getCurrentActivity();
		Activity center = member.getLocalActivityManager().getCurrentActivity();
		// A key other than back shows no quit dialog.
		assertFalse(user.press(center, KeyEvent.KEYCODE_VOLUME_DOWN).screen().contains("确认退出软件吗"));
		user.press(center, KeyEvent.KEYCODE_BACK).waitFor("确认退出软件吗");
		// The dialog appears without finishing the activity, and cancel returns to the center.
		assertFalse(user.top().isFinishing());
		user.tap("取消").waitFor("欢迎　qiye　登录");
	}

	@Test
	public void aLoadMoreThatFailedLoadsTheSamePageAgain() throws Exception {
		// 每个列表添 4 行张伟，种子里较早的一行到第二页
		String[][] lists = { { "我下载的简历", "fangzi1", "company_down_resume", "王芳" },
				{ "收到的简历", "fangzi2", "personal_jobs_apply", "刘洋" },
				{ "发起的面试邀请", "fangzi3", "company_interview", "王芳" }, { "人才库", "fangzi4", "company_favorites", "赵磊" } };
		for (String[] list : lists) {
			for (int i = 0; i < 4; i++) {
				server.store.insert(list[2], JSON.parseObject("{\"company_uid\":\"1\",\"resume_id\":\"1\",\"resume_uid\":\"2\","
						+ "\"personal_uid\":\"2\",\"jobs_id\":\"1\",\"addtime\":\"2026-12-10\"}"));
			}
		}
		User user = login();
		for (String[] list : lists) {
			user.tap(list[0]).waitFor("张伟");
			// With the server stopped, the next load-more fails with the network text.
			server.stop();
			user.tap("加载更多").waitFor("网络连接失败，请检查网络");
			// 替身服务器再起（换了端口，aa123.server 随之改）
			server.start();
			// After the restart, load-more must show the seed row of the page that failed. This
			// shows the offset was stepped back rather than skipped.
			user.tap("加载更多").waitFor(list[3]).tap(list[1]);
		}
	}
}
