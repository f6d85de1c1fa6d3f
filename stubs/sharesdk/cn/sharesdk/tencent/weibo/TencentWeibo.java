// 替身：ShareSDK 的腾讯微博平台，只有平台名。
package cn.sharesdk.tencent.weibo;

/**
 * Unlike ShareSDK's TencentWeibo, which extends Platform, this stub extends nothing.
 */
public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
