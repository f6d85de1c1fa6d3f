/*
 * Base screen with one reusable spinner: call showProgressBar(true, text) before slow work and
 * showProgressBar(false, text) when it ends; the text is ignored when hiding.
 */
package com.aa123.activity;

import android.app.ProgressDialog;

/**
 * 带进度对话框的界面基类
 */
public class BaseAty extends SuperActivity {
	protected ProgressDialog mProgressDialog;

	/**
	 * 显示或关闭进度对话框
	 */
	public void showProgressBar(boolean show, String message) {
		// The dialog is created on first use only, so a subclass that assigns mProgressDialog
		// itself keeps its own.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		if (show) {
			mProgressDialog.setMessage(message);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		} else if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
