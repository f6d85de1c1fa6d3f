// 替身：ShareSDK 的平台。share 不发到任何地方，记下分享的内容（供测试读取），回答成功。
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {
	/** 分享过的内容，一条为「平台名：文字」 */
	public static final List<String> shared = new ArrayList<String>();

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams sp) {
		shared.add(name + "：" + sp.text);
		// Reports success at once without sending, unlike ShareSDK, which posts to the platform
		// first.
		listener.onComplete(this, 9, new HashMap<String, Object>());// 9：分享
	}

	public static class ShareParams {
		private String text;

		public void setText(String text) {
			this.text = text;
		}
	}
}
