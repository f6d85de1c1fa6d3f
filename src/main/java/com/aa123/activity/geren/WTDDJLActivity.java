package com.aa123.activity.geren;

import android.app.Activity;

/**
 * 占位：我投递的简历（issue 8 补上）。此处只让引用它的会员中心编译。
 */
public class WTDDJLActivity extends Activity {
}
