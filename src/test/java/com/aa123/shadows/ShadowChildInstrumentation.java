package com.aa123.shadows;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Instrumentation.ActivityResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.aa123.User;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/** 嵌在宿主里的子界面自己启动界面（target 不是宿主）：记下它，结果要交回它（User.settle） */
@Implements(Instrumentation.class)
public class ShadowChildInstrumentation extends ShadowInstrumentation {
	@Implementation
	@Override
	protected ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
			Intent intent, int requestCode, Bundle options) {
		if (target != null && target != who) {
			User.fromChild.put(new Intent.FilterComparison(intent), target);
		}
		return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
	}
}
