package com.aa123.activity.zhiwei;

import android.app.Activity;

/**
 * 占位：职位类别选择（issue 4 补上）。此处只让引用它的会员中心编译。
 */
public class JobFirstlevelAty extends Activity {
}
