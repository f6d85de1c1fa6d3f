/*
 * Covers resume search and a company member's resume lists through User, with rows identified by
 * the names listed in NAMES. The tests that log in do so through the login helper on a fresh
 * launch before they navigate. Others check the stub store's setmeal and company_down_resume
 * tables to confirm that a download was recorded, or was not. Names are compared in on-screen
 * order, so the assertions cover both which resumes a list holds and how it orders them.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aa123.activity.jianli.ResumeInfoActivity;
import com.aa123.activity.jianli.SearchResumesResultAty;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 搜简历：按条件搜索，三个快捷列表，简历详情的联系方式与下载；企业的下载的简历、收到的简历、面试邀请、人才库 */
public class SearchResumesTest extends AppTest {
	/**
	 * Lines that names() accepts as rows. The last entry is the text a deleted resume shows in a
	 * list, so deleted rows keep their place in the order.
	 */
	private static final List<String> NAMES = Arrays.asList("张伟", "李娜", "王芳", "刘洋", "陈静", "赵磊", "孙悦",
			"该简历已删除");

	/**
	 * Logs in from the member-centre tab with the fixture password and waits for the welcome line,
	 * whose separators are full-width spaces, so it only works from a screen that shows that tab.
	 */
	private static User login(User user, String name) {
		return user.tap("会员中心").type("username", name).type("password", "123456").tap("登录")
				.waitFor("欢迎　" + name + "　登录");
	}

	// 屏幕上的姓名，按出现的顺序
	private static List<String> names(User user) {
		List<String> seen = new ArrayList<String>();
		for (String line : user.screen().split("\n")) {
			if (NAMES.contains(line)) {
				seen.add(line);
			}
		}
		return seen;
	}

	@Test
	public void searchWithEveryConditionFindsOnlyMatchingResumes() {
		User user = User.launch().tap("搜简历").waitFor("职位类别");
		user.tap("职位类别").waitFor("计算机/互联网").tap("计算机/互联网").waitFor("软件开发").tap("软件开发")
				.waitFor("测试工程师").tap("不限");
		user.tap("工作地区").waitFor("北京").tap("北京").waitFor("海淀区").tap("不限");
		user.tap("工作经验").waitFor("3-5年").tap("3-5年");
		assertTrue(user.screen(), user.screen().contains("职位类别\n软件开发\n工作地区\n北京\n工作经验\n3-5年"));
		// 王芳在上海、刘洋 1-3年、陈静做销售、孙悦的意向和技能里没有 Java
		user.type("jianli_guanjian", "java").tap("jianli_sousuo").waitFor("张伟");
		// Order matters: exactly these two names must appear, in this order.
		assertEquals(Arrays.asList("李娜", "张伟"), names(user));
		// The expected age is counted in full years from the birth date to today, so the assertion
		// stays right as time passes: viewed a month before the birthday, the age is one year
		// less.
		String age = String.valueOf(Period.between(LocalDate.of(1996, 4, 2), LocalDate.now()).getYears());
		assertTrue(user.screen().contains("李娜\n性别\n女\n年龄\n" + age + "\n学历\n本科\n期望行业\n互联网/电子商务"));
	}

	@Test
	public void aSearchThatMatchesNothingSaysSo() {
		User.launch().tap("搜简历").waitFor("职位类别").type("jianli_guanjian", "潜水员").tap("jianli_sousuo")
				.waitFor("对不起，暂无符合您条件的简历").scroll("ssjianli_list");
	}

	@Test
	public void quickListsHoldTalentsTheLatestAndResumesWithAPhoto() throws Exception {
		User user = User.launch().tap("搜简历").waitFor("高级人才").tap("高级人才").waitFor("王芳");
		// Only the two expected names may appear in the talent list, in this order.
		assertEquals(Arrays.asList("李娜", "王芳"), names(user));
		user.tap("fanhui").tap("最新简历").waitFor("陈静");
		// All seven names that are not deleted appear, so the latest list is not filtered, and
		// their order is pinned.
		assertEquals(Arrays.asList("李娜", "刘洋", "赵磊", "王芳", "孙悦", "张伟", "陈静"), names(user));
		// 点到页脚按钮以外的地方：不是一份简历
		user.tapFooter("ssjianli_list");
		assertTrue(user.top() instanceof SearchResumesResultAty);
		user.tap("fanhui").tap("照片简历").waitFor("赵磊");
		// The photo list must hold exactly these three resumes.
		assertEquals(Arrays.asList("李娜", "刘洋", "赵磊"), names(user));
		user.tap("刘洋").waitFor("Java 接口与自动化测试。");
		assertEquals("30x40", ResumeTest.photo(user));
	}

	@Test
	public void aCompanyDownloadsAResumeThenSeesItsContactAndFindsItInItsDownloads() {
		// Downloading needs a company member, so the company fixture logs in first.
		User user = login(User.launch(), "qiye").tap("搜简历").waitFor("最新简历").tap("最新简历").waitFor("张伟");
		user.tap("张伟").waitFor("下载简历后可查看联系方式");
		// Before the download, the phone number must be hidden.
		assertFalse(user.screen().contains("13800138000"));
		user.tap("下载简历").waitForToast("下载成功，可以查看联系方式了").waitFor("13800138000");
		assertTrue(user.screen().contains("张伟\n电话\n13800138000\n邮箱\nzhangwei@mail.example"));
		// The download is charged to the setmeal row of uid 1, whose ordinary-resume count must
		// read 99 afterwards.
		assertEquals("99", server.store.find("setmeal", "uid", "1").getString("download_resume_ordinary"));
		// 个人会员那边（谁下载了我的简历）读的就是这一行

		user.tap("fanhui").tap("fanhui").tap("会员中心").tap("我下载的简历").waitFor("张伟");
		// The downloaded list shows the new download together with the earlier ones, in this
		// order.
		assertEquals(Arrays.asList("张伟", "陈静", "王芳"), names(user));
		user.tap("张伟").waitFor("13800138000");
		// 张伟（geren）的「谁下载了我的简历」里有了这家公司
		user = login(User.launch(), "geren").tap("谁下载了我的简历").waitFor("北京新创科技有限公司");
		assertTrue(user.screen(), user.screen().contains("北京新创科技有限公司\n所属行业\n计算机软件"));
	}

	@Test
	public void onlyALoggedInCompanyMayDownload() {
		// The row count is taken first, so the final equality proves that neither refused attempt
		// inserted a download record.
		int downloads = server.store.table("company_down_resume").size();
		User user = User.launch().tap("搜简历").waitFor("高级人才").tap("高级人才").waitFor("王芳");
		user.tap("王芳").waitFor("下载简历").tap("下载简历").waitForToast("请登录后操作");
		// The two fanhui taps return to the main tabs; login reuses this User, so its stack keeps
		// growing from there.
		login(user.tap("fanhui").tap("fanhui"), "geren").tap("搜简历").tap("高级人才").waitFor("王芳");
		user.tap("王芳").waitFor("下载简历").tap("下载简历").waitForToast("只有企业会员才能下载简历");
		assertEquals(downloads, server.store.table("company_down_resume").size());
	}

	@Test
	public void theCompanysListsShowTheirResumesAndOpenThem() {
		User user = login(User.launch(), "qiye").tap("收到的简历").waitFor("李娜");
		assertTrue(user.screen(), user.screen().contains("李娜\n性别\n女\n工作经验\n3-5年\n学历\n本科\n申请职位\n"
				+ "Android开发工程师\n申请日期\n2026-12-08\n刘洋\n"));
		user.tap("李娜").waitFor("Android 与 Java 开发五年，做过电商和金融类 App。");
		assertTrue(user.top() instanceof ResumeInfoActivity);
		assertTrue(user.screen().contains("下载简历后可查看联系方式"));

		// fangzi2 and fangzi3 are matched by resource entry name through find's id fallback.
		user.tap("fanhui").tap("fangzi2").tap("发起的面试邀请").waitFor("王芳");
		assertEquals(Arrays.asList("李娜", "该简历已删除", "王芳"), names(user));
		assertTrue(user.screen().contains("王芳\n邀请职位\nJava开发工程师\n邀请时间\n2026-12-01\n是否查看\n已查看"));
		// A deleted resume opens no page and only shows a toast.
		user.tap("该简历已删除").waitForToast("该简历已删除！");
		user.tap("王芳").waitFor("13900000003");

		user.tap("fanhui").tap("fangzi3").tap("人才库").waitFor("孙悦");
		assertEquals(Arrays.asList("孙悦", "赵磊"), names(user));
		user.tap("赵磊").waitFor("Linux 运维与监控。");
	}
}
