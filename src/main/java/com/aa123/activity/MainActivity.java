/*
 * Hosts five channel screens inside one window. onCreate wires the channel buttons, and onClick
 * turns the tapped button into its index in CHANNELS. showChannel then starts the SCREENS entry at
 * that index through the local activity manager and puts its window into the tabhost frame.
 * CHANNELS and SCREENS are parallel arrays, so position i of one must match position i of the
 * other. Results of activities started with this group as their parent arrive in onActivityResult,
 * which hands them to whichever channel is current.
 */
package com.aa123.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.aa123.activity.jianli.SearchResumesAty;
import com.aa123.activity.zhidao.NewsCategoryAty;
import com.aa123.activity.zhiwei.SearchJobsAty;

/**
 * 首页：底部五个频道，频道界面作为子界面显示在 tabhost 中
 */
public class MainActivity extends ActivityGroup implements OnClickListener {
	// 频道按钮和它们的界面
	private static final int[] CHANNELS = { R.id.channel1, R.id.channel2,
			R.id.channel3, R.id.channel4, R.id.channel5 };
	/**
	 * Indexed with a position found in CHANNELS, so it needs the same length and order.
	 */
	private static final Class<?>[] SCREENS = { SearchJobsAty.class, SearchResumesAty.class,
			MemberCenterActivity.class, NewsCategoryAty.class, MoreAty.class };
	private FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		container = (FrameLayout) findViewById(R.id.tabhost);
		for (int id : CHANNELS) {
			findViewById(id).setOnClickListener(this);
		}
		// Channel 0, the job search screen, is shown first.
		showChannel(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < CHANNELS.length; i++) {
			// Only a matching id switches the channel, so a click from any other view does
			// nothing.
			if (CHANNELS[i] == v.getId()) {
				showChannel(i);
			}
		}
	}

	// 显示第 index 个频道的界面
	private void showChannel(int index) {
		Intent intent = new Intent(this, SCREENS[index]);
		// Each channel runs under its own id, such as "channel2". An equal intent under an id that
		// already exists lets the manager hand back that channel's running window instead of
		// starting a new one.
		View view = getLocalActivityManager().startActivity("channel" + index, intent).getDecorView();
		// The frame holds only the current channel's view, so the old view is removed before the
		// new one is added.
		container.removeAllViews();
		container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// 子界面经 getParent() 打开的选择界面，结果交给当前子界面的 onSearchJobsResult 或 onSearchResumesResult
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity child = getLocalActivityManager().getCurrentActivity();
		// A cancelled picker usually returns no data, and then neither channel is called.
		if (data == null) {
			return;
		}
		if (child instanceof SearchJobsAty) {
			((SearchJobsAty) child).onSearchJobsResult(requestCode, resultCode, data);
		} else if (child instanceof SearchResumesAty) {
			((SearchResumesAty) child).onSearchResumesResult(requestCode, resultCode, data);
		}
	}
}
