/*
 * Runs RequestRunnableList synchronously against a missing page, a stopped server and an HTML
 * reply. Each failure must reach the handler as exactly one message, with what 400 and a non-null
 * obj.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import org.junit.Test;

/** RequestRunnableList：每次请求恰好一条消息，200 带 JSON 回复，否则 400 带提示 */
public class RequestRunnableListTest extends AppTest {
	private static final String URL = "https://www.jobsite.example/android/news-category.php";

	@Test
	public void anHttpErrorComesAs400WithAMessage() {
		Message msg = request("https://www.jobsite.example/android/no-such-page.php");
		assertEquals(400, msg.what);
		assertNotNull(msg.obj);
	}

	@Test
	public void noServerComesAs400WithAMessage() {
		server.stop();
		Message msg = request(URL);
		assertEquals(400, msg.what);
		assertNotNull(msg.obj);
	}

	@Test
	public void aWebPageInsteadOfJsonComesAs400WithAMessage() throws Exception {
		behindAWifiLoginPage();
		Message msg = request(URL);
		assertEquals(400, msg.what);
		assertNotNull(msg.obj);
	}

	private Message request(String url) {
		// One-element arrays let the anonymous handler record into locals.
		final Message[] got = new Message[1];
		final int[] count = new int[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain copies the message, since the dispatched one is recycled after
				// handleMessage returns.
				got[0] = Message.obtain(msg);
				count[0]++;
			}
		};
		new RequestRunnableList(new RequestFactory().ZhiWeiSouSuo(""), handler, url).run();
		// Idling the main looper dispatches every queued message, so the count of one covers all
		// that were sent.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count[0]);
		return got[0];
	}
}
