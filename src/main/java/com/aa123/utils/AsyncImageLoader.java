/*
 * Returns a cached Drawable for a URL at once, or downloads it on a new thread and then, on the
 * main thread, caches any success and calls back.
 */
package com.aa123.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.aa123.activity.MyApp;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载图片：已缓存的直接返回，否则后台下载，完成后在界面线程回调
 */
public class AsyncImageLoader {
	private Map<String, Drawable> imageCache = new HashMap<String, Drawable>();
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns null whenever the URL is not cached yet, so the image then arrives only through the
	 * callback; a second call before the first finishes starts another download.
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		if (imageCache.containsKey(imageUrl)) {
			return imageCache.get(imageUrl);
		}
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Failed downloads are not cached, so a later call retries the URL.
						if (drawable != null) {
							imageCache.put(imageUrl, drawable);
						}
						imageCallback.imageLoaded(drawable, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	private Drawable loadImageFromUrl(String url) {
		try {
			InputStream in = new URL(MyApp.serverUrl(url)).openStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL or unreadable stream, yields null.
			return null;
		}
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
