/*
 * Shows job search results in pages of ten, loaded on a worker thread and returned through a
 * main-thread Handler. onCreate reads the mode and search ids from the intent and builds the
 * request for the current offset. It starts the first load, then adds a "load more" footer that
 * raises the offset and repeats the same build-and-load steps. The handler creates the adapter on
 * the first non-empty page and appends later pages to jobsList. onScroll records the visible range
 * so the list can return to the same place after loading more.
 */
package com.aa123.activity.zhiwei;

import android.app.ActivityGroup;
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

import com.aa123.activity.R;
import com.aa123.adapter.SearchJobsAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SouSuoInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位搜索结果界面
 */
@SuppressWarnings("deprecation")
public class SearchJobsResultAty extends ActivityGroup implements AbsListView.OnScrollListener {
	private ListView mLvSearchJobsResult; // 显示列表
	/**
	 * Holds only the page most recently parsed; jobsList holds every loaded row and backs the
	 * adapter.
	 */
	private List<SouSuoInfo> mListSearchJobsResult = new ArrayList<SouSuoInfo>();
	private SearchJobsAdapter mSearchJobsAdapter;

	private TextView nulltext_view;
	private TextView loadMore;// 更多加载信息
	private LinearLayout layout;
	private ImageButton fanhui_button; // 返回按钮
	private TextView title_TextView; // 标题的文本
	private String requestJson;

	private String zhiw_ID;
	private ProgressDialog progressDialog;

	private List<SouSuoInfo> jobsList = new ArrayList<SouSuoInfo>();

	/**
	 * Offset of the next page; it rises by 10 per "load more" tap, in step with row, so the third
	 * tap requests items 30 to 39.
	 */
	private int start = 0;
	private int row = 10;

	private String zwlb_first_id; // 一级职位类别ID
	private String zwlb_second_id; // 二级职位类别ID
	private String zwlb_third_id; // 三级职位类别ID

	private String gzdq_first_id; // 一级工作地区ID
	private String gzdq_second_id; // 二级工作地区ID

	private String hemc_id; // 行业名称id

	private String fbrq_id; // 发布日期类别ID

	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可访问项总数

	private String from_where;

	private String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zhiwei_job);

		mLvSearchJobsResult = (ListView) findViewById(R.id.zhiwei_list);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("搜索职位结果");

		// Null for a normal search; "emergency", "highsalary" or "latest" when a shortcut label
		// opened this screen.
		from_where = getIntent().getStringExtra("from_where");
		// 获得上一个Activity的传值
		getSearchTerms();
		// Must run after getSearchTerms, since the normal search request reads the id fields it
		// fills.
		getRequestJson();

		// The reply is posted to handler on the main thread, so it runs after onCreate returns and
		// finds nulltext_view and loadMore already assigned below.
		jiazai(requestJson);
		nulltext_view = (TextView)findViewById(R.id.null_xinwen);
		View footer = LayoutInflater.from(SearchJobsResultAty.this).inflate(
				R.layout.list_page_load, null);

		loadMore = (TextView) footer.findViewById(R.id.loadMoreButton);
		layout = (LinearLayout) footer.findViewById(R.id.Linear);
		loadMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);

				// The offset is changed before rebuilding the request, so the same conditions are
				// sent with the next page window.
				start += 10;
				getRequestJson();
				jiazai(requestJson);
				Message message = new Message();
				loadMoreHandler.sendMessage(message);

			}
		});
		// 主界面的列表添加底部布局
		mLvSearchJobsResult.addFooterView(footer, null, false);
		mLvSearchJobsResult.setOnScrollListener(this);

		mLvSearchJobsResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Positions follow jobsList order, since the adapter shows that same list.
				SouSuoInfo zhiwInfo = jobsList.get(position);
				zhiw_ID = zhiwInfo.getId();

				Intent intent = new Intent(SearchJobsResultAty.this,
						JobsInfoAty.class);
				intent.putExtra("job_id", zhiw_ID);
				startActivity(intent);

			}
		});

		fanhui_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	/** 获得上一个Activity的传值 */
	public void getSearchTerms() {
		Bundle bundle = getIntent().getExtras();

		// Missing ids become empty strings; when the extras are absent or empty, every field stays
		// null.
		if ((bundle != null) && (!bundle.isEmpty())) {
			// 获取选中的职位类别信息
			zwlb_first_id = (bundle.getString("job_first_id") == null) ? "" : bundle
					.getString("job_first_id"); // 选中的一级职位类别ID
			zwlb_second_id = (bundle.getString("job_second_id") == null) ? "" : bundle
					.getString("job_second_id"); // 选中的二级职位类别ID
			zwlb_third_id = (bundle.getString("job_third_id") == null) ? "" : bundle
					.getString("job_third_id"); // 选中的三级职位类别ID

			gzdq_first_id = (bundle.getString("area_first_id") == null) ? "" : bundle
					.getString("area_first_id"); // 选中的一级工作地区ID
			gzdq_second_id = (bundle.getString("area_second_id") == null) ? "" : bundle
					.getString("area_second_id"); // 选中的二级工作地区ID

			hemc_id = (bundle.getString("trade_first_id") == null) ? ""
					: bundle.getString("trade_first_id"); // 选中的行业名称ID

			fbrq_id = (bundle.getString("time_first_id") == null) ? "" : bundle
					.getString("time_first_id"); // 选中的发布日期ID

			key = (bundle.getString("key") == null) ? "" : bundle.getString("key"); // 获取搜索关键字
		}
	}

	/** 根据条件，拼出请求数据包 */
	public void getRequestJson() {

		if ("emergency".equals(from_where)) {
			requestJson = new RequestFactory().JJZPZW(start, row);
		} else if ("highsalary".equals(from_where)) {
			// Both the high-salary and latest modes use the same builder and differ only in the
			// sort argument.
			requestJson = new RequestFactory().GXZPZW("wage>desc", start, row);
		} else if ("latest".equals(from_where)) {
			requestJson = new RequestFactory().GXZPZW("rtime>desc", start, row);
		} else {
			requestJson = new RequestFactory().SouSuo(start, row, "", fbrq_id,
					"", "", "", "", hemc_id, gzdq_first_id, gzdq_second_id, zwlb_first_id,
					zwlb_second_id, zwlb_third_id, key);
		}
	}

	/** 加载网络数据 */
	private void jiazai(String requestJson) {
		showProgressBar(true, "正在加载，请稍候...");
		String url = "http://www.jobboard.example/android/jobs.php";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, url);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * 显示或者关闭加载进度框
	 * 
	 * @param flag
	 *            true 显示加载进度框 false 关闭加载进度框
	 */
	private void showProgressBar(boolean flag, String msg) {
		if (flag) {
			// A new dialog is made on every load, and the hide branch closes whichever one was
			// made last.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The dialog is closed before the status code is checked, so failures hide it too.
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:

				String responseJson = (String) msg.obj;
				List<Object> list = JsonToBean.ZWSSFromJson(responseJson, SouSuoInfo.class);
				// The parsed list holds a status at index 0, a message at 1 and the rows at 2;
				// only status "1" reads the rows.
				if ("1".equals(list.get(0).toString())) {
					mListSearchJobsResult = (List<SouSuoInfo>) list.get(2);
					
					// A page shorter than row (10) is taken as the last, so the footer button is
					// hidden.
					if (mListSearchJobsResult.size() < 10) {
						loadMore.setVisibility(View.GONE);
					}
					// The first page with rows creates the adapter; until then an empty reply
					// shows the no-match text instead.
					if (mSearchJobsAdapter == null) {
						if (mListSearchJobsResult.size() != 0) {
							jobsList = mListSearchJobsResult;
							mSearchJobsAdapter = new SearchJobsAdapter(jobsList, SearchJobsResultAty.this);
							mLvSearchJobsResult.setAdapter(mSearchJobsAdapter);
						} else {
							nulltext_view.setText("对不起，暂无符合您条件的职位");
							nulltext_view.setVisibility(View.VISIBLE);
							loadMore.setVisibility(View.GONE);
						}
					} else {
						if (mListSearchJobsResult.size() != 0) {
							// Later pages are appended, and the adapter is pointed at the growing
							// list before it is refreshed.
							jobsList.addAll(mListSearchJobsResult);
							mSearchJobsAdapter.setList(jobsList);
							mSearchJobsAdapter.notifyDataSetChanged();

						} else {
							nulltext_view.setText("已全部加载完毕");
							nulltext_view.setVisibility(View.VISIBLE);
						}
					}
				} else {
					nulltext_view.setText(list.get(1).toString());
					nulltext_view.setVisibility(View.VISIBLE);
				}
				break;
			// The worker's error text in msg.obj is shown in place of results.
			case 400:
				nulltext_view.setText(msg.obj.toString());
				nulltext_view.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * 加载更多后刷新列表
	 */

	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mSearchJobsAdapter
					.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			// visibleLastIndex - visibleItemCount + 1 is the first visible position: with items 3
			// to 7 on screen, 7 - 5 + 1 = 3, so the list stays where it was.
			mLvSearchJobsResult.setSelection(visibleLastIndex - visibleItemCount + 1);
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// The last visible index counts the footer as well, since the list reports header and
		// footer positions.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
