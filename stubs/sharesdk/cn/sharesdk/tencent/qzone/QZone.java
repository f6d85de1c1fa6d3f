// 替身：ShareSDK 的QQ空间平台，只有平台名。
package cn.sharesdk.tencent.qzone;

/**
 * Unlike ShareSDK's QZone, which extends Platform, this stub extends nothing.
 */
public class QZone {
	public static final String NAME = "QZone";
}
