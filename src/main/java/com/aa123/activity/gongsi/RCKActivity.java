/*
 * Shows the company's saved resumes, five per request, and opens a resume when its row is tapped.
 * jiazai sends the request with the member's username, password and the offset start on a
 * background thread. handler parses the reply and grows listtotal, which item clicks also read
 * from. The footer's load-more button advances start by five before each request, a 400 reply
 * moves it back, and loadMoreHandler swaps the footer's progress row back to the button.
 */
package com.aa123.activity.gongsi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.R;
import com.aa123.activity.jianli.ResumeInfoActivity;
import com.aa123.adapter.RCKAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.XZJLInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class RCKActivity extends BaseAty implements AbsListView.OnScrollListener {
	private ListView rck_list;
	RCKAdapter adapter;
	private TextView loadMore;
	private TextView nulltext_view;
	private LinearLayout layout;
	/**
	 * Only the latest page from the server.
	 */
	private List<XZJLInfo> lists = new ArrayList<XZJLInfo>();
	/**
	 * Everything loaded so far; item clicks index into it.
	 */
	private List<XZJLInfo> listtotal = new ArrayList<XZJLInfo>();
	private int start = 0;
	private int row = 5;
	private ImageButton fangzi_bun;
	private int visibleItemCount;

	private int visibleLastIndex = 0;

	/**
	 * Posted right after a load-more request starts, to refresh the list and restore the footer
	 * button.
	 */
	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * what 200 carries the reply body. A "1" at index 0 means the resumes are at index 2;
	 * otherwise index 1 is a message shown in the empty-text view.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseJson = (String) msg.obj;
				List<Object> jsons = JsonToBean.ZhiWeiFromJson(responseJson,
						XZJLInfo.class);
				String flag = jsons.get(0).toString();
				if ("1".equals(flag)) {
					lists = (List<XZJLInfo>) jsons.get(2);
					// A page shorter than row (5) is the last one, so the load-more button goes
					// away.
					if (lists.size() < 5) {
						loadMore.setVisibility(View.GONE);
					}
					// No adapter yet means this is the first page. An empty first page shows the
					// empty-pool text, and an empty later page shows that everything has been
					// loaded.
					if (adapter == null) {
						if (lists.size() != 0) {
							// listtotal takes the first page's list itself rather than a copy;
							// later pages are appended to it and passed to the adapter through
							// setList.
							listtotal = lists;
							adapter = new RCKAdapter(lists, RCKActivity.this);
							rck_list.setAdapter(adapter);

						} else {
							nulltext_view.setText("您的人才库为空");
							nulltext_view.setVisibility(View.VISIBLE);
						}
					} else {
						if (lists.size() != 0) {
							listtotal.addAll(lists);
							adapter.setList(listtotal);

							adapter.notifyDataSetChanged();
						} else {
							nulltext_view.setText("已经全部加载完毕!");
							nulltext_view.setVisibility(View.VISIBLE);
						}
					}

				} else {
					nulltext_view.setText(jsons.get(1).toString());
					nulltext_view.setVisibility(View.VISIBLE);
				}
				break;
			case 400:
				// For example, start goes from 5 to 10 on the click, and a 400 puts it back to 5
				// so the next click asks for the same page again.
				start -= 5; // 没加载成功的这一页，下次加载更多时再加载
				nulltext_view.setText(msg.obj.toString());
				nulltext_view.setVisibility(View.VISIBLE);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rck_center);
		mProgressDialog = new ProgressDialog(this);
		rck_list = (ListView) findViewById(R.id.rck_list);
		fangzi_bun = (ImageButton) findViewById(R.id.fangzi4);
		nulltext_view = (TextView) findViewById(R.id.null_text4);
		View view = LayoutInflater.from(this).inflate(R.layout.list_page_load_two, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) view.findViewById(R.id.Linear2);
		loadMore.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						loadMore.setVisibility(View.GONE);
						layout.setVisibility(View.VISIBLE);
						// Moves the offset on by one page before requesting: 0, 5, 10 and so on.
						start += 5;
						jiazai();
						Message mes = new Message();
						loadMoreHandler.sendMessage(mes);

					}
				});

		// The footer is added as not selectable, so tapping it does not fire the item listener.
		rck_list.addFooterView(view, null, false);
		rck_list.setOnScrollListener(this);

		jiazai();

		fangzi_bun.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		rck_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions map straight onto listtotal, since the list has no header rows.
				XZJLInfo xzjlInfo = listtotal.get(position);
				String resume_id = xzjlInfo.getResume_id();
				Intent intent = new Intent(RCKActivity.this,
						ResumeInfoActivity.class);
				// Tells the opened screen that it came from here and which resume to show.
				intent.putExtra("from_where", "rck");
				intent.putExtra("resume_id", resume_id);
				startActivity(intent);
			}
		});
	}

	private void jiazai() {
		showProgressBar(true, "正在加载，请稍候...");
		// The credentials are read, trimmed, from the member center's username and password
		// fields.
		String requestJson = new RequestFactory().Mobileqy(
				MemberCenterActivity.username.getText().toString().trim(),
				MemberCenterActivity.password.getText().toString().trim(),
				start, row);
		String requestUrl = "https://www.jobsite.example/android/company/company_favorites_list.php";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}

}
