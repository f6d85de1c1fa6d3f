// 替身：ShareSDK（社交平台的登录和发布）在这里无法获得。只有 ShareContentAty 调用的部分，
// 不连任何平台。
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * Empty here; ShareSDK's initializes the SDK.
	 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
