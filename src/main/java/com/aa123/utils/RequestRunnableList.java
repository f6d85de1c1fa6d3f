/*
 * Posts a JSON body to an address on the thread that runs it and reports the outcome to a Handler
 * as one Message. Callers in the document run it on a new Thread and read what and obj in their
 * handleMessage.
 */
package com.aa123.utils;

import android.os.Handler;
import android.os.Message;

import com.aa123.activity.MyApp;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 把 JSON 参数 POST 到地址，结果交给 handler：
 * what=200 时 obj 为返回的 JSON；what=400 时 obj 为提示文字（回复不是 JSON 时也是，如 Wi-Fi 的登录页）。
 */
public class RequestRunnableList implements Runnable {
	private String json;
	private Handler handler;
	private String url;

	public RequestRunnableList(String json, Handler handler, String url) {
		this.json = json;
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		// Starts as a failure, and only the success branch below sets 200.
		msg.what = 400;
		try {
			HttpParams params = new BasicHttpParams();
			// Allows 6000 ms to connect and 6000 ms per read. A timeout lands in the catch with
			// the network text.
			HttpConnectionParams.setConnectionTimeout(params, 6000);
			HttpConnectionParams.setSoTimeout(params, 6000);
			HttpClient client = new DefaultHttpClient(params);
			HttpPost post = new HttpPost(MyApp.serverUrl(url));
			StringEntity entity = new StringEntity(json, "UTF-8");
			entity.setContentType("application/json; charset=utf-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			int code = response.getStatusLine().getStatusCode();
			// A reply with no entity is treated as an empty body, which then fails the JSON check
			// below.
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			// The body is read in full before the connection manager shuts down.
			client.getConnectionManager().shutdown();
			// For example, a 200 HTML page yields what 400 with the text "服务器错误（200）…", and a 500
			// JSON reply yields the same text with 500.
			if (code == HttpStatus.SC_OK && body.trim().startsWith("{")) {
				msg.what = 200;
				msg.obj = body;
			} else {
				msg.obj = "服务器错误（" + code + "），请稍后再试";
			}
		} catch (Exception e) {
			msg.obj = "网络连接失败，请检查网络";
		}
		handler.sendMessage(msg);
	}
}
