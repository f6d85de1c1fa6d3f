/*
 * Menu screen with two clickable rows. One opens ShareOptionsAty to pick where to share the app,
 * the other opens TCCXActivity; the activity itself is the click listener for both.
 */
package com.aa123.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 更多：分享软件、退出程序
 */
public class MoreAty extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		findViewById(R.id.lineShareApp).setOnClickListener(this);
		findViewById(R.id.tuichuchengxu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; only the two rows registered in onCreate reach here, and any
		// other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.lineShareApp:// 分享软件
			startActivity(new Intent(MoreAty.this, ShareOptionsAty.class));
			break;
		case R.id.tuichuchengxu:// 退出程序
			startActivity(new Intent(MoreAty.this, TCCXActivity.class));
			break;
		default:
			break;
		}
	}
}
