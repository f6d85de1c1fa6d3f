package com.aa123.activity.zhiwei;

import android.app.Activity;

/**
 * 占位：公司介绍（issue 4 补上）。此处只让引用它的会员中心编译。
 */
public class CompanyInfoAty extends Activity {
}
