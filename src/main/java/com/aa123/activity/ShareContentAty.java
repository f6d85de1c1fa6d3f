/*
 * Share editor: the plat extra names the target platform, the user types text, and the commit
 * button asks ShareSDK for that platform and shares the text. The activity is its own
 * PlatformActionListener; complete, error and cancel each go through showResult, which toasts on
 * the UI thread and closes the screen only on success.
 */
package com.aa123.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享内容：编辑要分享的文字，分享到 ShareOptionsAty 选中的平台（plat 为平台名）。
 */
public class ShareContentAty extends Activity implements OnClickListener,
		PlatformActionListener {

	private EditText edtContent;// 分享的文字
	private String plat;// 平台名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_content_aty);
		// The SDK is initialised here, before onClick can call getPlatform.
		ShareSDK.initSDK(this);
		plat = getIntent().getStringExtra("plat");
		edtContent = (EditText) findViewById(R.id.edtContent);
		findViewById(R.id.btnCommit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only btnCommit is registered, so every click is a share request; the parameters are
		// built fresh from the current text each time.
		Platform platform = ShareSDK.getPlatform(this, plat);
		platform.setPlatformActionListener(this);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setText(edtContent.getText().toString());
		platform.share(sp);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		showResult("分享成功", true);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		showResult("分享失败", false);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		showResult("分享已取消", false);
	}

	/**
	 * 分享结果可能从其他线程回来，回到界面线程提示；成功后关闭本界面
	 */
	private void showResult(final String message, final boolean done) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ShareContentAty.this, message, Toast.LENGTH_SHORT).show();
				if (done) {
					finish();
				}
			}
		});
	}
}
