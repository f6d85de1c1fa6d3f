/*
 * Shadows Activity so getParent keeps Robolectric's answer when there is one, and otherwise reads
 * the real activity's mParent field, which lets embedded child activities reach their host.
 */
package com.aa123.shadows;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** 嵌在 ActivityGroup 里的子界面：getParent() 返回真正的宿主（mParent） */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {
	@Implementation
	@Override
	protected Activity getParent() {
		Activity parent = super.getParent();
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
	}
}
