package com.aa123.activity.zhiwei;

import android.app.Activity;

/**
 * 占位：职位所在地地图（issue 5 补上）。此处只让引用它的会员中心编译。
 */
public class JobDetailsMapAty extends Activity {
}
