/*
 * Shows resume search results page by page, fetched from the server in the background. onCreate
 * reads the caller's extras, and getSearchTerms must fill the filter fields before getRequestJson
 * builds a request for the current offset. jiazai sends that request on a worker thread and the
 * answer comes back to handler, which builds the adapter from the first page and appends every
 * later page to resumesList. The load-more footer moves the offset forward, sends a new request
 * and posts to loadMoreHandler. loadMoreHandler brings the footer back and scrolls to the row
 * position that onScroll last recorded.
 */
package com.aa123.activity.jianli;

import android.annotation.SuppressLint;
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
import com.aa123.activity.R;
import com.aa123.adapter.SearchResumesAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SSJLInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索简历结果页面
 */
public class SearchResumesResultAty extends BaseAty implements AbsListView.OnScrollListener {
	private ListView mLvSearchResumesResult;
	private ImageButton fanhui_button;
	private SearchResumesAdapter mSearchResumesAdapter;
	/**
	 * Holds only the page most recently parsed in handler; the running list behind the adapter and
	 * the item clicks is resumesList.
	 */
	private List<SSJLInfo> mListSearchResumesResult = new ArrayList<SSJLInfo>();
	private String jianli_ID;
	/**
	 * Once the first non-empty page arrives, this is the same list object the adapter was built
	 * with, and each later page is appended to it.
	 */
	private List<SSJLInfo> resumesList = new ArrayList<SSJLInfo>();
	private TextView nulltext_view;
	private String zwlb_first_id;
	private String zwlb_second_id; 
	private String zwlb_third_id; 
	private String gzdq_first_id; 
	private String gzdq_second_id;
	private String gzjy_id; 
	private String key;
	private String from_where;
	private String requestJson;
	/**
	 * Row offset of the next request; it grows by 10 per load-more click, which matches row and
	 * the size < 10 last-page test in handler, so all three must change together.
	 */
	private int start = 0;
	private int row = 10;
	private TextView loadMore;
	/**
	 * Set by onScroll so that loadMoreHandler can put the list back where it was.
	 */
	private int visibleItemCount;
	private LinearLayout layout;
	private int visibleLastIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssjl_list);
		// The dialog is created before the first jiazai call, which shows the progress bar.
		this.mProgressDialog = new ProgressDialog(this);
		mLvSearchResumesResult = (ListView) findViewById(R.id.ssjianli_list);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		from_where=getIntent().getStringExtra("from_where");//判断是从哪个页面传来的 一个高级人才页面传来的，一个是搜索结果页面
		// Must run before getRequestJson, because the default search branch puts these filter
		// fields into the request.
		getSearchTerms();
		getRequestJson();
		jiazai(requestJson);
		nulltext_view = (TextView) findViewById(R.id.null_textjl);
		// 添加加载更多按钮
		View view = LayoutInflater.from(SearchResumesResultAty.this).inflate(
				R.layout.list_page_load, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton);
		layout = (LinearLayout) view.findViewById(R.id.Linear);
		loadMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// For example, after two clicks start is 20, so the request asks for rows from
				// offset 20.
				start = start + 10;
				getRequestJson();
				jiazai(requestJson);
				// This message is handled on the main thread soon after the request thread starts,
				// so the footer comes back before the new page reaches handler.
				Message mes = new Message();
				loadMoreHandler.sendMessage(mes);
			}
		});
		mLvSearchResumesResult.addFooterView(view, null, false);// 在适配器的前面就要使用addFooterView，否者异常

		mLvSearchResumesResult.setOnScrollListener(this);
		mLvSearchResumesResult
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Positions map straight onto resumesList because the list has no header
						// views, and the footer was added as not selectable.
						SSJLInfo jianli = resumesList.get(arg2);
						jianli_ID = jianli.getId();
						// intent将简历ID传给ResumeInfoActivity
						Intent intent = new Intent(SearchResumesResultAty.this,ResumeInfoActivity.class);
						intent.putExtra("from_where", "search");//判断是岗位找简历的简历展示页面，还是搜索简历后的简历展示页面
						intent.putExtra("resume_id", jianli_ID);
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
	/*
	 * 根据搜索条件得到request串
	 */
	public void getRequestJson() {
		// from_where picks the request type; talent, photo and latest fetch fixed lists paged only
		// by start and row, and they ignore the filters.
		if ("talent".equals(from_where)) {// 高级人才页面
			requestJson =  new RequestFactory().GJRC(start, row);
		} else if ("photo".equals(from_where)) {//图片简历页面
			requestJson = new RequestFactory().ZPJL(start, row);
		} else if ("latest".equals(from_where)) {//最新简历页面
			requestJson = new RequestFactory().GXZPZW("rtime>desc", start, row);
		} else {
			// Any other value, including null when the extra is absent, runs the filtered search
			// sorted by rtime descending, with empty strings for the criteria this page does not
			// use.
			requestJson = new RequestFactory().SouSuo(start, row, "rtime>desc",
					"", "", "", "", gzjy_id, "", gzdq_first_id, gzdq_second_id, zwlb_first_id,
					zwlb_second_id, zwlb_third_id, key);// 获取搜索请求串
		}

	}

	// 获得筛选条件
	public void getSearchTerms() {
		Bundle searchTerms = getIntent().getExtras();
		// With no extras the method returns here and the filter fields stay null instead of "".
		if(searchTerms==null||searchTerms.isEmpty()){
			return;
		}
		zwlb_first_id=searchTerms.getString("job_first_id")!=null?searchTerms.getString("job_first_id"):"";//这里将所有值可以为空的地方都要加上判断是否为空
		zwlb_second_id=searchTerms.getString("job_second_id")!=null?searchTerms.getString("job_second_id"):"";
		zwlb_third_id=searchTerms.getString("job_third_id")!=null?searchTerms.getString("job_third_id"):"";
		gzdq_first_id=searchTerms.getString("area_first_id")!=null?searchTerms.getString("area_first_id"):"";
		gzdq_second_id=searchTerms.getString("area_second_id")!=null?searchTerms.getString("area_second_id"):"";
		gzjy_id=searchTerms.getString("exp_first_id")!=null?searchTerms.getString("exp_first_id"):"";
		key=searchTerms.getString("key")!=null?searchTerms.getString("key"):"";
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseJson = (String) msg.obj;
				// The parsed result holds a status at index 0, a message at index 1 and the bean
				// list at index 2; status "1" means success.
				List<Object> objects = JsonToBean.ZWSSFromJson(responseJson,
						SSJLInfo.class);
				if ("1".equals(objects.get(0).toString())) {
					mListSearchResumesResult = (List<SSJLInfo>) objects.get(2);
					// 添加获得数据后的操作
					if (mListSearchResumesResult.size() < 10) {
						loadMore.setVisibility(View.GONE);
					}
					// A null adapter means this is the first page; an empty first page shows the
					// no-result text in place of a list.
					if (mSearchResumesAdapter == null) {
						if (mListSearchResumesResult.size() != 0) {
							resumesList = mListSearchResumesResult;
							mSearchResumesAdapter = new SearchResumesAdapter(resumesList,SearchResumesResultAty.this);// 初始化适配器
							mLvSearchResumesResult.setAdapter(mSearchResumesAdapter);
						} else {
							nulltext_view.setText("对不起，暂无符合您条件的简历");
							nulltext_view.setVisibility(View.VISIBLE);
							loadMore.setVisibility(View.GONE);// 没有数据时，就不需要加载更多这个按钮
						}
					} else if (mSearchResumesAdapter != null) {
						if (mListSearchResumesResult.size() != 0) {
							resumesList.addAll(mListSearchResumesResult);
							mSearchResumesAdapter.setList(resumesList);
							mSearchResumesAdapter.notifyDataSetChanged();
						} else {
							nulltext_view.setText("已全部加载完毕");
							nulltext_view.setVisibility(View.VISIBLE);
						}

					}
				} else {
					// A status other than "1" shows the message text from index 1.
					nulltext_view.setText(objects.get(1)
							.toString());
					nulltext_view.setVisibility(View.VISIBLE);

				}
				break;
			case 400:
				nulltext_view.setText(msg.obj.toString());
				nulltext_view.setVisibility(View.VISIBLE);
			}
		}
	};

	// 简历列表加载方法
	private void jiazai(String requestJson) {
		// handleMessage hides the progress bar again, whether the request succeeds or fails.
		showProgressBar(true, "正在加载，请稍候...");
		String requestUrl = "https://www.jobsite.example/android/resume.php";
		// The network call runs on its own thread so the main thread is not blocked; the result
		// returns through handler.
		RequestRunnableList runnable = new RequestRunnableList(requestJson,handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// For example, first visible 5 with 8 rows shown gives a last index of 12.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mSearchResumesAdapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			// With those numbers, 12 - 8 + 1 = 5, so the list goes back to the row that was at the
			// top before the click.
			mLvSearchResumesResult.setSelection(visibleLastIndex - visibleItemCount+1);
		}
	};
}
