// 替身：ShareSDK 的新浪微博平台，只有平台名。
package cn.sharesdk.sina.weibo;

/**
 * Unlike ShareSDK's SinaWeibo, which extends Platform, this stub extends nothing.
 */
public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
