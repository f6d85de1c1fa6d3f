/*
 * Makes the SDK-sandbox check always answer false, so every intent it is given counts as an
 * ordinary activity intent and LocalActivityManager can start child activities under Robolectric.
 */
package com.aa123.shadows;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** 让 LocalActivityManager 能在 Robolectric 里启动子界面：没有 SDK 沙箱界面 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
