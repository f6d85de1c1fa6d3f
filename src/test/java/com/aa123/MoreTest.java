/*
 * Checks the 更多 tab in two cases. Sharing goes through ShareOptionsAty to a chosen platform and is
 * recorded in Platform.shared as the platform name, a full-width colon and the text. Exit goes
 * through TCCXActivity, which asks before leaving.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aa123.activity.MainActivity;
import com.aa123.activity.ShareOptionsAty;
import com.aa123.activity.TCCXActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.sharesdk.framework.Platform;

/** 更多：分享软件到选中的平台，退出程序 */
public class MoreTest extends AppTest {

	@Test
	public void sharesTheTextToTheChosenPlatform() {
		// Platform.shared is static and outlives a test, so it is emptied first for the exact-list
		// assertion below.
		Platform.shared.clear();
		User user = User.launch().tap("更多").tap("分享");
		assertTrue(user.top() instanceof ShareOptionsAty);
		user.tap("新浪微博").type("edtContent", "周末去招聘会看看").tap("btnCommit");
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(user.top() instanceof MainActivity);
		assertEquals(Arrays.asList("SinaWeibo：周末去招聘会看看"), Platform.shared);
	}

	@Test
	public void exitAsksFirstThenGoesToTheHomeScreen() {
		User user = User.launch().tap("更多").tap("退出");
		assertTrue(user.top() instanceof TCCXActivity);
		// Kept to tell the outcomes apart: 取消 must return to this same instance, while 确定 must end
		// on a different MainActivity.
		Activity home = user.stack.getLast();
		user.tap("取消");
		assertSame(home, user.top());
		user.tap("退出").tap("确定");
		assertTrue(user.top() instanceof MainActivity);
		assertNotSame(home, user.top());
	}
}
