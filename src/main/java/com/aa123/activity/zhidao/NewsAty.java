/*
 * Shows a paged list of news items for one category, which NewsCategoryAty chose. The category id
 * and title are read from NewsCategoryAty's static fields when this activity is created. jiazai
 * sends the request for the current offset on a worker thread, and handler either builds the
 * adapter from the first page or appends a later page to xwlblists. The load-more footer moves the
 * offset forward by 10 and loads again. A tap copies the chosen item's fields into this class's
 * public static fields and then opens NewsShowAty.
 */
package com.aa123.activity.zhidao;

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
import com.aa123.adapter.NewsAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.NewsBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

//新闻咨讯列表页面
public class NewsAty extends BaseAty implements AbsListView.OnScrollListener {
	// 保存所选新闻信息
	public static String xinwenid, xinwenbiaoti, neirongbiaoti, neirongriqi,
			neirong;
	private ListView zwlb_listView;
	private ImageButton fanhuiButton;
	private NewsAdapter adapter;
	/**
	 * Read once, when the instance is created, from the static field NewsCategoryAty sets on a
	 * tap; the title in xwbt is read the same way.
	 */
	private String type_id = NewsCategoryAty.xwzx_type_ID;
	private List<NewsBean> lists = new ArrayList<NewsBean>();
	/**
	 * This list backs the adapter and the item clicks; after the first page it is the same object
	 * the adapter holds.
	 */
	private List<NewsBean> xwlblists = new ArrayList<NewsBean>();
	private TextView null_textView;
	private String xwbt = NewsCategoryAty.zwzx_type_mc;
	private TextView biaotiView;
	private LinearLayout layout;
	private TextView loadMore;

	/**
	 * Row offset of the next request; it moves by 10, which matches row and the size < 10 test in
	 * handler.
	 */
	private int start = 0;
	private int row = 10;
	private int visibleLastIndex = 0;
	private int visibleItemCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		// 进度过度动画
		this.mProgressDialog = new ProgressDialog(this);
		biaotiView = (TextView) findViewById(R.id.title_text);
		biaotiView.setText(xwbt);
		null_textView = (TextView) findViewById(R.id.null_xinwen);
		zwlb_listView = (ListView) findViewById(R.id.zhiwei_list);
		fanhuiButton = (ImageButton) findViewById(R.id.fanhui);
		fanhuiButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NewsAty.this.finish();
			}
		});
		// 添加加载更多按钮
		View view = LayoutInflater.from(NewsAty.this).inflate(
				R.layout.list_page_load, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton);
		layout = (LinearLayout) view.findViewById(R.id.Linear);
		loadMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// For example, the third click sends offset 30.
				start = start + 10;
				jiazai();
				Message mes = new Message();
				// loadMoreHandler runs soon after the request thread starts and only restores the
				// footer; unlike the resume list, this page does not reposition the list.
				loadMoreHandler.sendMessage(mes);

			}
		});
		zwlb_listView.addFooterView(view, null, false);// 在适配器的前面就要使用addFooterView，否者异常
		zwlb_listView.setOnScrollListener(this);
		// The first page is requested only after the footer is attached, so the adapter set later
		// in handler comes after addFooterView.
		jiazai();

		zwlb_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Positions index xwlblists directly, because there is no header and the footer is
				// not selectable.
				NewsBean xinwen = xwlblists.get(arg2);

				// The selected item goes to public static fields instead of Intent extras, so the
				// Intent below carries no data.
				xinwenid = xinwen.getId();
				xinwenbiaoti = xinwen.getCategoryname();// 将新闻类别名保存在xinwenbiaoti中
				neirongbiaoti = xinwen.getTitle();
				neirongriqi = xinwen.getAddtime();
				neirong = xinwen.getContent();
				Intent intent = new Intent(NewsAty.this, NewsShowAty.class);
				startActivity(intent);
			}
		});
	}

	// 新闻列表加载方法
	public void jiazai() {
		showProgressBar(true, "正在加载，请稍后...");
		// Each page uses the same category id and URL; only start changes between requests.
		String requestJson = new RequestFactory().XWZX(type_id, start, row);
		String requestUrl = "https://www.jobsite.example/android/news-list.php";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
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
				// Index 0 holds the status ("1" means success), index 1 the message and index 2
				// the parsed NewsBean list.
				List<Object> objects = JsonToBean.ZhiWeiFromJson(responseJson,
						NewsBean.class);
				if ("1".equals(objects.get(0).toString())) {
					lists = (List<NewsBean>) objects.get(2);
					// A page shorter than 10 items is taken as the last one and hides the
					// load-more button.
					if (lists.size() < 10) {
						loadMore.setVisibility(View.GONE);
					}
					// A null adapter means this is the first page; an empty first page shows the
					// no-information text.
					if (adapter == null) {
						if (lists.size() != 0) {
							xwlblists = lists;
							adapter = new NewsAdapter(xwlblists, NewsAty.this);// 初始化适配器
							zwlb_listView.setAdapter(adapter);
						} else {
							null_textView.setText("对不起，暂无符合您条件的信息");
							null_textView.setVisibility(View.VISIBLE);
							loadMore.setVisibility(View.GONE);

						}

					} else if (adapter != null) {
						// A later page is appended to the shared list; an empty later page means
						// the one before it held exactly 10 items.
						if (lists.size() != 0) {
							xwlblists.addAll(lists);

							adapter.setList(xwlblists);
							adapter.notifyDataSetChanged();
						} else {
							null_textView.setText("已全部加载完毕");
							null_textView.setVisibility(View.VISIBLE);
						}

					}
				} else {
					null_textView.setText(objects.get(1).toString());
					null_textView.setVisibility(View.VISIBLE);
				}
				break;
			// what 400 carries message text in obj, which is shown as it is.
			case 400:
				null_textView.setText(msg.obj.toString());
				null_textView.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		}
	};
}
