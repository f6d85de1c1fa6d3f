/*
 * Drives a personal member's resumes from the center. It covers creating one through every
 * section, adding, editing and deleting entries, taking and uploading a photo, the preview, and
 * the 简历管理 list's refresh, edit and delete, plus refusals and failed loads or saves. The go helper
 * turns a short step language into taps, typing and date picks, twoEntries reuses it for the three
 * entry lists, and photo polls for the server's image. Failure cases switch the aa123.server
 * system property between the working address and a Wi-Fi login page set up by
 * behindAWifiLoginPage, so one screen can open and the next request fail.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.aa123.activity.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

/** 个人会员的简历：创建、完善、上传照片、预览，管理（刷新、修改、删除），拒绝不合要求的输入 */
public class ResumeTest extends AppTest {

	private static User login() {
		return User.launch().tap("会员中心").type("username", "geren").type("password", "123456").tap("登录")
				.waitFor("欢迎　geren　登录");
	}

	// 依次：id=值 填输入框，行@年-月 在日期对话框里选，其余点文字（列表还在加载时先等它出现）
	private static User go(User user, String... steps) {
		for (String s : steps) {
			// Splits on either sign: edtHeight=165 gives edtHeight and 165, a step with @ gives
			// the row text and year-month, and a plain step gives itself.
			String[] kv = s.split("[=@]");
			// @ is checked before =, so any step containing @ is a date pick.
			if (s.contains("@")) {
				user.tap(kv[0]);
				// The picker's month counts from zero, so 3 is passed as 2, and the day is always
				// 1.
				String[] ym = kv[1].split("-");
				((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1);
				user.tap("OK");
			} else if (s.contains("=")) {
				user.type(kv[0], kv[1]);
			} else {
				(user.find(s) == null ? user.waitFor(s) : user).tap(s);
			}
		}
		return user;
	}

	// 经历列表：加两条，改第一条的第二项，删第二条
	private static void twoEntries(User user, String part, String[] first, String[] second, String change) {
		go(user, part, "添加更多" + part).waitFor("保存");
		// The first entry is done once its first typed value shows in the list.
		go(user, first).waitFor(first[0].split("=")[1]);
		go(user, "添加更多" + part).waitFor("保存");
		go(user, second).waitFor(second[0].split("=")[1]);
		// Reopens the first entry by its first value, applies change and saves; the list then
		// shows the new value.
		go(user, first[0].split("=")[1], change, "保存").waitFor(change.split("=")[1]);
		// A long tap on the second entry deletes it after 确定.
		user.longTap(second[0].split("=")[1]).tap("确定").waitForToast("删除成功！");
		user.tap("imgBtnBack");
	}

	@Test
	public void createsCompletesAndPreviewsAResume() throws Exception {
		User user = login().tap("创建简历").waitFor("zhangwei@mail.example");
		// Steps run in screen order, and pickers such as 现居住地 and 期望职位 take one tap per level.
		go(user, "edtResumeName=销售简历", "edtPersonName=李雷", "edtTelPhone=13900001111", "性别", "女", "出生日期@1998-3",
				"最高学历", "本科", "工作经验", "1-3年", "现居住地", "上海", "徐汇区", "工作性质", "全职", "期望地区", "上海",
				"浦东新区", "期望职位", "销售/市场", "销售", "销售经理", "期望行业", "房地产", "期望月薪", "3000~5000", "保存");
		user.waitFor("我的简历").waitFor("销售简历");
		go(user, "基本信息").waitFor("李雷");
		go(user, "edtHeight=165", "婚姻状况", "未婚", "籍贯", "浙江", "杭州", "保存").waitFor("我的简历");
		go(user, "求职意向").waitFor("销售经理");
		go(user, "期望月薪", "5000~10000", "保存").waitFor("我的简历");
		go(user, "技能特长", "edtSkills=五年房产销售经验，熟悉客户开发与谈判，善于团队协作。", "保存").waitFor("我的简历");
		twoEntries(user, "教育经历", new String[] { "edtSchoolName=复旦大学", "edtMajorName=市场营销", "学历", "本科",
				"开始时间@2016-9", "毕业时间@2020-7", "保存" }, new String[] { "edtSchoolName=上海交通大学",
				"edtMajorName=工商管理", "学历", "硕士", "开始时间@2020-9", "毕业时间@2022-7", "保存" }, "edtMajorName=国际贸易");
		twoEntries(user, "工作经历", new String[] { "edtCompanyName=上海置业有限公司", "edtWorkPosition=销售代表",
				"开始时间@2020-8", "结束时间@2023-6", "工作业绩", "edtWorkDescribe=年销售额第一", "保存" }, new String[] {
				"edtCompanyName=宏图房产", "edtWorkPosition=销售主管", "开始时间@2023-7", "结束时间@2026-6", "工作业绩",
				"edtWorkDescribe=带领五人团队", "保存" }, "edtWorkPosition=销售经理");
		// 培训经历的返回键：不存就回到列表
		go(user, "培训经历", "添加更多培训经历", "imgBtnBack").waitFor("添加更多培训经历");
		// A second back leaves the empty list before twoEntries opens it again.
		user.tap("imgBtnBack");
		twoEntries(user, "培训经历", new String[] { "edtTrainAgency=新东方", "edtTrainLesson=商务英语", "开始时间@2019-1",
				"结束时间@2019-6", "培训内容", "edtTrainDescribe=商务谈判英语", "保存" }, new String[] {
				"edtTrainAgency=链家学院", "edtTrainLesson=房产经纪", "开始时间@2021-3", "结束时间@2021-4", "培训内容",
				"edtTrainDescribe=经纪人资格培训", "保存" }, "edtTrainLesson=商务英语口语");
		assertTrue(user.screen().contains("基本信息\n已填写\n求职意向\n已填写\n技能特长\n已填写\n教育经历\n已填写\n"
				+ "工作经历\n已填写\n培训经历\n已填写\n我的照片\n未上传"));

		// 照片：相机拍一张（如同系统那样把结果交给照片界面），上传后完善简历界面从服务器取来显示
		go(user, "我的照片", "拍照");
		// The first recorded external intent is the camera request.
		Intent camera = user.external.get(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(user.top()).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
		user.tap("上传照片").waitFor("已上传");
		// photo waits for the server's copy and reports its size, so 60x80 shows the uploaded
		// bitmap kept its dimensions.
		assertEquals("60x80", photo(user));

		// 预览：看到填的内容，列表只显示最后一条：改过的第一条（第二条已删）
		go(user, "imgbtnPreview").waitFor("李雷");
		// Age is the whole years from the picked birth month, day 1, to today, so the expected
		// text moves with the current date.
		String age = String.valueOf(Period.between(LocalDate.of(1998, 3, 1), LocalDate.now()).getYears());
		assertEquals("简历详情\n姓名\n李雷\n性别\n女\n年龄\n" + age + "\n身高\n165CM\n简历等级\n普通\n工作经验\n1-3年\n"
				+ "最高学历\n本科\n户籍\n浙江/杭州\n现居住地\n上海/徐汇区\n刷新时间\n" + LocalDate.now() + "\n浏览次数\n0\n"
				+ "求职意向\n工作性质\n全职\n期望地区\n上海/浦东新区\n期望月薪\n5000~10000\n期望行业\n房地产\n期望职位\n销售经理\n"
				+ "技能特长\n五年房产销售经验，熟悉客户开发与谈判，善于团队协作。\n教育经历\n学校\n复旦大学\n专业\n国际贸易\n"
				+ "学历\n本科\n时间\n2016年9月-2020年7月\n工作经历\n公司\n上海置业有限公司\n职位\n销售经理\n时间\n"
				+ "2020年8月-2023年6月\n工作业绩\n年销售额第一\n培训经历\n机构\n新东方\n课程\n商务英语口语\n时间\n"
				+ "2019年1月-2019年6月\n培训内容\n商务谈判英语\naa123人才网\n", user.screen());
		assertEquals("60x80", photo(user));
	}

	@Test
	public void refreshesEditsAndDeletesAResume() {
		User user = login().tap("简历管理").waitFor("软件开发求职简历");
		assertTrue(user.screen().contains("软件开发求职简历\n姓名\n张伟\n审核状态\n审核通过\n刷新时间\n2026-11-20\n"
				+ "添加时间\n2026-09-01\n完整度(%)\n90\n刷新\n修改\n删除"));
		user.tap("刷新").waitFor(LocalDate.now().toString());
		go(user, "修改").waitFor("软件开发求职简历");
		assertTrue(user.screen().contains("基本信息\n已填写\n求职意向\n已填写\n技能特长\n已填写\n教育经历\n已填写\n"
				+ "工作经历\n已填写\n培训经历\n已填写\n我的照片\n未上传"));
		go(user, "imgBtnBack", "删除", "确定").waitForToast("删除成功");
		assertFalse(user.screen().contains("软件开发求职简历"));
		// geren 的简历（别的会员的简历是搜简历的种子）
		assertTrue(server.store.where("resumes", r -> "2".equals(r.getString("uid"))).isEmpty()
				&& server.store.table("resume_work").isEmpty());
		// 服务器拒绝时显示它的提示，不是结果码
		server.store.find("members", "username", "geren").put("password", "654321");
		// After the stored password changes, reopening 简历管理 shows the server's refusal text.
		go(user, "grjlgl_img", "简历管理").waitFor("用户名或密码错误");
	}

	@Test
	public void refusesAFourthResumeAnEmptyRequiredFieldAndShortSkills() {
		User user = login();
		// geren has one seeded resume, so two more make three and 创建简历 is refused; after one is
		// removed, the form opens.
		JSONObject extra = server.store.insert("resumes", JSON.parseObject("{\"uid\":\"2\"}"));
		server.store.insert("resumes", JSON.parseObject("{\"uid\":\"2\"}"));
		user.tap("创建简历").waitForToast("您最多可以创建3份简历");
		server.store.delete("resumes", extra);
		go(user, "创建简历").waitFor("zhangwei@mail.example");
		// A missing birth date stops the save before anything is stored, as the unchanged count of
		// two shows.
		go(user, "edtPersonName=李雷", "性别", "男", "保存").waitForToast("出生日期不能为空！");
		assertEquals(2, server.store.where("resumes", r -> "2".equals(r.getString("uid"))).size());
		go(user, "imgBtnBack", "简历管理", "修改", "技能特长").waitFor("熟悉 Java、Spring 和 Android 开发，做过三个上线的项目。");
		// Nineteen characters are refused, and the stored specialty of resume 1 stays as it was.
		go(user, "edtSkills=十九个字十九个字十九个字十九个字十九个", "保存").waitForToast("输入字符不能小于20个字符！");
		assertEquals("熟悉 Java、Spring 和 Android 开发，做过三个上线的项目。", server.store.find("resumes", "id", "1").getString("specialty"));
	}

	// 回复是一个网页（Wi-Fi 登录页）而不是 JSON：取不来、存不了、照片传不上时各界面显示提示
	@Test
	public void showsAFailedLoadOrSaveOnEachResumeScreen() throws Exception {
		User user = login().tap("简历管理").waitFor("软件开发求职简历");
		go(user, "修改").waitFor("已填写");
		String site = System.getProperty("aa123.server");
		behindAWifiLoginPage();
		// site is the working address and page serves the Wi-Fi login page; setting the property
		// chooses which one the next request reaches.
		String page = System.getProperty("aa123.server");
		// A failed load shows 操作异常, and a failed save shows 网络异常.
		toast(user, "操作异常", "技能特长");
		toast(user, "网络异常，请稍后再试 ", "edtSkills=五年房产销售经验，熟悉客户开发与谈判，善于团队协作。", "保存");
		String[][] parts = { { "教育经历", "浙江大学" }, { "工作经历", "杭州数联科技有限公司" }, { "培训经历", "达内培训" } };
		for (String[] part : parts) {
			// 打开一条经历时服务器还在，保存时连不上
			System.setProperty("aa123.server", site);
			go(user, "imgBtnBack", part[0], part[1]).waitFor("保存");
			System.setProperty("aa123.server", page);
			toast(user, "网络异常，请稍后再试 ", "保存");
			// Back twice to the completion screen; reopening the section then fails to load.
			go(user, "imgBtnBack", "imgBtnBack");
			toast(user, "操作异常", part[0]);
		}
		System.setProperty("aa123.server", site);
		go(user, "imgBtnBack", "imgBtnBack").waitFor("软件开发求职简历");
		System.setProperty("aa123.server", page);
		toast(user, "操作异常", "修改");
		System.setProperty("aa123.server", site);
		go(user, "imgBtnBack", "修改").waitFor("已填写");
		go(user, "我的照片", "拍照");
		shadowOf(user.top()).receiveResult(user.external.get(0), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
		// The photo is taken while the server works, so only the upload meets the login page.
		System.setProperty("aa123.server", page);
		toast(user, "网络连接失败，请检查网络", "上传照片");
	}

	// 清掉提示，走这几步，等到提示 text
	private static void toast(User user, String text, String... steps) {
		ShadowToast.reset();
		go(user, steps).waitForToast(text);
	}

	// 等照片从服务器取来，返回它的宽x高
	static String photo(User user) throws InterruptedException {
		// Polls up to 300 times, 50 ms apart, settling the UI each time, until imgPhoto holds a
		// BitmapDrawable; a timeout returns 没有照片, which fails the caller's size assertion with a
		// readable value.
		for (int i = 0; i < 300; i++) {
			Drawable d = ((ImageView) user.settle().top().findViewById(R.id.imgPhoto)).getDrawable();
			if (d instanceof BitmapDrawable) {
				return d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
			}
			Thread.sleep(50);
		}
		return "没有照片";
	}
}
