/*
 * Lists the companies that have downloaded the user's résumé, requesting five at a time on a
 * background thread and adding each page to the end of what is already shown. jiazai sends the
 * stored credentials with the start offset and row count through a RequestRunnableList, which
 * answers on handler with what 200 or 400. handler makes the adapter from the first non-empty page
 * and appends later pages to listtotal; tapping a row opens that company's detail screen using the
 * row's id. The load-more button steps start by 5 before each request, and a failed request steps
 * it back.
 */
package com.aa123.activity.geren;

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
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.zhiwei.CompanyInfoAty;
import com.aa123.adapter.SXZJLAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SXZJLInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class SXZJLActivity extends BaseAty implements AbsListView.OnScrollListener {
	/**
	 * Page most recently parsed from a successful response.
	 */
	private List<SXZJLInfo> lists = new ArrayList<SXZJLInfo>();
	private ListView sxzljl_list;
	/**
	 * Everything shown so far; item clicks read it by position, and after the first page it is the
	 * list the adapter holds.
	 */
	private List<SXZJLInfo> listtotal = new ArrayList<SXZJLInfo>();
	private SXZJLAdapter adapter;
	private ImageButton fangzi_bun;
	private TextView nulltext_view;

	/**
	 * Offset of the next page; moves by 5 to match row.
	 */
	private int start = 0;
	private int row = 5;
	private TextView loadMore;
	private LinearLayout layout;
	/**
	 * Last visible row index, recalculated in onScroll.
	 */
	private int visibleLastIndex = 0;
	private int visibleItemCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sxzdjl_center);
		mProgressDialog = new ProgressDialog(this);
		sxzljl_list = (ListView) findViewById(R.id.sxzlwdjl_list);
		fangzi_bun = (ImageButton) findViewById(R.id.fangzigeren1);
		nulltext_view = (TextView) findViewById(R.id.null_textgeren1);

		// Footer with the load-more text and a progress layout, added as not selectable so it is
		// not mistaken for a company row.
		View view = LayoutInflater.from(this).inflate(
				R.layout.list_page_load_two, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) view.findViewById(R.id.Linear2);

		loadMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// Raising the offset first makes the request return the next five entries: 0, then
				// 5, then 10.
				start += 5;
				jiazai();
				Message mes = new Message();
				// Queued right after the thread starts, so the footer is restored on the handler's
				// looper without waiting for the network result.
				loadMoreHandler.sendMessage(mes);
			}
		});
		sxzljl_list.addFooterView(view, null, false);
		sxzljl_list.setOnScrollListener(this);
		// First request, start 0.
		jiazai();

		fangzi_bun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		sxzljl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer comes after every row, so position indexes listtotal directly.
				SXZJLInfo sxzjlInfo = listtotal.get(position);
				// The row's id is what gets passed on as company_id.
				String gongsi_id = sxzjlInfo.getId();

				Intent intent = new Intent(SXZJLActivity.this,
						CompanyInfoAty.class);
				intent.putExtra("from_where", "szxljl");
				intent.putExtra("company_id", gongsi_id);
				startActivity(intent);
			}
		});
	}

	/**
	 * Refreshes the list and brings back the load-more button in place of the progress layout.
	 */
	private Handler loadMoreHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		};
	};

	/**
	 * Shows the progress dialog and starts the request on its own thread; its result is delivered
	 * to handler.
	 */
	private void jiazai() {
		showProgressBar(true, "正在加载，请稍候...");
		RequestFactory request = new RequestFactory();
		String url = "https://www.jobsite.example/android/personal/personal_down.php";
		String requestJson = request.Mobilegr(
				MyApp.sUserMap.get("username"),
				MyApp.sUserMap.get("userpwd"),start,row);
		RequestRunnableList reg = new RequestRunnableList(requestJson,
				handler, url);
		Thread thread = new Thread(reg);
		thread.start();
	}

	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Dismissed for every message code, including unknown ones.
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String result = (String) msg.obj;

				List<Object> infos = JsonToBean.ZhiWeiFromJson(result, SXZJLInfo.class);
				// Result layout by position: status at 0 ("1" for success), message at 1, entries
				// at 2.
				if ("1".equals(infos.get(0).toString())) {
					lists = (List<SXZJLInfo>) infos.get(2);
					// A short page marks the end: 4 entries returned is fewer than 5, so load more
					// is hidden.
					if (lists.size() < 5) {
						loadMore.setVisibility(View.GONE);
					}
					// No adapter yet means this is the first page, so an empty result means no
					// company has downloaded the résumé.
					if (adapter == null) {
						if (lists.size() == 0) {
							nulltext_view.setVisibility(View.VISIBLE);
							nulltext_view.setText("还没有企业下载你的简历，赶紧去完善哦");
						} else {
							listtotal = lists;
							adapter = new SXZJLAdapter(lists, SXZJLActivity.this);
							sxzljl_list.setAdapter(adapter);
						}
					} else {
						// Later pages are checked for null as well as empty before appending.
						if (lists == null || lists.size() == 0) {
							nulltext_view.setVisibility(View.VISIBLE);
							nulltext_view.setText("已经全部加载完毕！");
						} else {
							// Appending keeps earlier rows at their positions so clicks still line
							// up.
							listtotal.addAll(lists);
							adapter.setList(listtotal);
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					nulltext_view.setText(infos.get(1).toString());
					nulltext_view.setVisibility(View.VISIBLE);
				}
				break;
			case 400:
				// Steps back from the click's increment: a failed start of 5 goes back to 0, and
				// the next click asks for 5 again.
				start -= 5; // 没加载成功的这一页，下次加载更多时再加载
				nulltext_view.setText(msg.obj.toString());
				nulltext_view.setVisibility(View.VISIBLE);

				break;

			default:
				break;
			}
		}

	};


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// E.g. firstVisibleItem 2 with 3 rows visible gives 4.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
