/*
 * Walks the 职业指导 screens from the categories to a category's list to one article, checking screen
 * text against the news rows in server.store. Lists page ten at a time behind a 加载更多 footer, and
 * an emptied category shows a notice. Only the back key on the categories activity, held inside an
 * ActivityGroup, raises the quit prompt.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.view.KeyEvent;

import com.aa123.activity.zhidao.NewsAty;
import com.aa123.activity.zhidao.NewsShowAty;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/** 职业指导：分类 → 列表 → 资讯 */
public class NewsTest extends AppTest {

	@Test
	public void readsAnArticleFromItsCategory() {
		User user = User.launch().tap("职业指导").waitFor("求职指南");
		assertTrue(user.screen().contains("面试技巧"));
		user.tap("求职指南").waitFor("应届生如何写好第一份简历");
		assertTrue(user.screen().contains("求职季：投递简历的最佳时间"));
		assertFalse(user.screen().contains("群面的三个技巧"));
		user.tap("求职季：投递简历的最佳时间").waitFor("周一上午投递的简历被查看的机会最高。");
		assertTrue(user.top() instanceof NewsShowAty);
		String screen = user.screen();
		assertTrue(screen, screen.contains("求职指南\n求职季：投递简历的最佳时间\n日期：\n2026-11-20"));
		assertTrue(screen, screen.contains("13"));
	}

	@Test
	public void pagesTenAtATimeUntilAllAreLoaded() {
		User user = User.launch().tap("职业指导").waitFor("职场资讯").tap("职场资讯").waitFor("职场资讯第20期：行业动态");
		// The first page shows ten of the twenty issues, highest number first, so issue 1 only
		// appears after 加载更多.
		assertEquals(10, count(user.screen(), "职场资讯第"));
		// 点到页脚按钮以外的地方：不是一条资讯
		user.tapFooter("zhiwei_list");
		assertTrue(user.top() instanceof NewsAty);
		user.tap("加载更多").waitFor("职场资讯第1期：行业动态");
		assertEquals(20, count(user.screen(), "职场资讯第"));
		// 再翻一页已没有资讯
		user.tap("加载更多").waitFor("已全部加载完毕");
		assertEquals(20, count(user.screen(), "职场资讯第"));
	}

	@Test
	public void aCategoryWithNoNewsSaysSo() {
		for (JSONObject news : server.store.where("news", n -> "3".equals(n.getString("type_id")))) {
			server.store.delete("news", news);
		}
		User.launch().tap("职业指导").waitFor("面试技巧").tap("面试技巧").waitFor("对不起，暂无符合您条件的信息")
				.scroll("zhiwei_list");
	}

	@Test
	public void onlyBackAsksWhetherToQuit() {
		User user = User.launch().tap("职业指导").waitFor("求职指南");
		// The categories screen is the ActivityGroup's current child, so keys are pressed on it
		// directly.
		Activity categories = ((ActivityGroup) user.top()).getLocalActivityManager().getCurrentActivity();
		assertFalse(user.press(categories, KeyEvent.KEYCODE_VOLUME_UP).screen().contains("确认退出软件吗"));
		assertTrue(user.press(categories, KeyEvent.KEYCODE_BACK).screen().contains("确认退出软件吗"));
		assertFalse(user.top().isFinishing() || categories.isFinishing());
	}

	/**
	 * Counts non-overlapping matches of part, which split reads as a regex; limit -1 keeps
	 * trailing empty pieces, so a match at the very end still counts: count("a,b,", ",") splits
	 * into three pieces and returns 2.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}
}
