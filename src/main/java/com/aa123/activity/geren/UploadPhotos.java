package com.aa123.activity.geren;

import android.app.Activity;

/**
 * 占位：上传简历照片（issue 7 补上）。此处只让引用它的会员中心编译。
 */
public class UploadPhotos extends Activity {
}
