/*
 * Shows a bottom-anchored panel of share targets that slides up when it opens. Tapping a target
 * launches ShareContentAty with a "plat" extra naming the chosen platform, then closes this panel.
 * onCreate builds the view in initComponent and the animations in initAnim, and only then sets the
 * inflated layout as content, so llShare must exist before setContentView.
 */
package com.aa123.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

/**
 * 分享选项列表。
 * 
 */
public class ShareOptionsAty extends Activity implements OnClickListener {

	private Animation animShow;// 显示动画
	private Animation animHide;// 隐藏动画

	private LinearLayout llShare;
	private Button btnCancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the window rejects feature requests once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		initComponent();
		initAnim();
		setContentView(llShare);
		// Clearing first drops any animation left on the view before the slide-in starts.
		llShare.clearAnimation();
		llShare.startAnimation(animShow);
	}

	/**
	 * 初始化动画
	 */
	public void initAnim() {
		// Moves from one full own height below its resting place (Y fraction 1) up to that place
		// (0) over 300 ms, so the panel rises from the bottom edge; animHide runs the same path in
		// reverse.
		animShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		animShow.setDuration(300);

		animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		animHide.setDuration(300);
	}

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	public void initComponent() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.share_options_aty, null);
		llShare = (LinearLayout) view;
		// Width fills the parent, height wraps the rows, and BOTTOM gravity pins the panel to the
		// bottom of the window's content frame.
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		llShare.setLayoutParams(params);

		view.findViewById(R.id.lineShareToSina).setOnClickListener(this);
		view.findViewById(R.id.lineShareToQzone).setOnClickListener(this);
		view.findViewById(R.id.lineShareToWechat).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Every branch sends the same extra key with a different platform name, so the next screen
		// learns the target only through "plat". Finishing right after the start means Back from
		// that screen skips this panel.
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.lineShareToSina:// 分享到新浪微博。
			intent.putExtra("plat", SinaWeibo.NAME);// 新浪微博标识
			intent.setClass(ShareOptionsAty.this, ShareContentAty.class);
			startActivity(intent);
			ShareOptionsAty.this.finish();
			break;
		case R.id.lineShareToQzone:// 分享到QQ空间。
			intent.putExtra("plat", QZone.NAME);// QQ空间标识
			intent.setClass(ShareOptionsAty.this, ShareContentAty.class);
			startActivity(intent);
			ShareOptionsAty.this.finish();
			break;
		case R.id.lineShareToWechat:// 分享到腾讯微博。
			intent.putExtra("plat", TencentWeibo.NAME);// 腾讯微博标识
			intent.setClass(ShareOptionsAty.this, ShareContentAty.class);
			startActivity(intent);
			ShareOptionsAty.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		llShare.startAnimation(animHide);
		super.onDestroy();
	}
}
