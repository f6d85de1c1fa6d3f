/*
 * Base activity that adds every instance to the shared MyApp.activities list on create and removes
 * it on destroy, which lets BackApplication finish all registered screens at once. It also offers
 * helpers for toasts, one tracked progress dialog, plain activity starts, and a custom OK/Cancel
 * dialog that reports the choice to a caller's Handler.
 */
package com.aa123.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SuperActivity extends Activity {
	/**
	 * Sampled once in onCreate and not refreshed if connectivity changes while the activity lives.
	 */
	public boolean isOnline;
	/**
	 * Holds only the most recently shown progress dialog; CloseProgressDialog dismisses that one.
	 */
	private ProgressDialog progressDialog = null;
	private Dialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isOnline = isOnLine();
		MyApp myApp = (MyApp) getApplication();
		myApp.activities.add(SuperActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((MyApp) getApplication()).activities.remove(this);
	}

	/**
	 * Treats the device as online whenever an active network is reported, without asking whether
	 * it is connected. A null result from getActiveNetworkInfo means no active network and gives
	 * false.
	 */
	private boolean isOnLine() {
		boolean flag = false;

		ConnectivityManager manager = (ConnectivityManager) SuperActivity.this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null) {
			flag = true;
		}
		return flag;
	}

	public void ShowToast(Context context, String strMessage) {
		Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
	}

	public void ShowProgressDialog(Context context, String strMessage) {
		// Pair each call with CloseProgressDialog before the next one, since the field keeps only
		// the newest dialog.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(strMessage);
		progressDialog.show();
	}

	public void CloseProgressDialog() {
		// Does nothing when no dialog has been shown yet.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void StartIntent(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	public void BackApplication() {
		MyApp myApp = (MyApp) getApplication();
		List<Activity> activities = myApp.activities;
		// Finishes every registered activity, the caller included, in the order they were added.
		for (int i = 0; i < activities.size(); i++) {
			activities.get(i).finish();
		}
	}

	/**
	 * 弹出系统对话对话框（公用）
	 * 
	 * @param context
	 * @param handler
	 * @param content
	 */
	public void ShowDialogOkCancle(final Context context,
			final Handler handler, String content) {
		// The caller's Handler receives what=0 for OK and what=1 for Cancel. The dialog is
		// dismissed after the message is posted in both cases.
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_ok_cancle_view, null);
		// 设置提示内容
		TextView txtContent = (TextView) view.findViewById(R.id.mtxtview1);//提示内容
		txtContent.setText(content);

		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
		dialog.show();

		Button okBtn = (Button) view.findViewById(R.id.dialog_okbtn1);// 确定
		Button cancleBtn = (Button) view.findViewById(R.id.dialog_canclebtn1);// 取消
		// 设置点击事件
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(0);
				dialog.dismiss();
			}
		});
		cancleBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(1);
				dialog.dismiss();
			}
		});
	}
}
