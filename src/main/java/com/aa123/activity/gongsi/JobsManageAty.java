/*
 * Lists the company's posted jobs in an expandable list, fetched five at a time from the server.
 * jiazai sends the request on a background thread that reports back through handler. For what 200,
 * handler stores the reply in responseJson and re-posts what 0, which runs fillData on the main
 * thread. fillData appends each job to grouptotal and childrentotal, the lists the adapter is
 * built from, so later pages extend the same lists. The footer's load-more button sets start to
 * the number of groups already loaded before asking again, and onScroll records the position that
 * loadMoreHandler scrolls back to.
 */
package com.aa123.activity.gongsi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.ZWGLAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SouSuoInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class JobsManageAty extends BaseAty implements AbsListView.OnScrollListener {
	/**
	 * Static initializer: the company uid is read from CompanyCenterAty once, when this class is
	 * first loaded, not each time the screen opens.
	 */
	public static String qiye_uid = CompanyCenterAty.qiye_Uid;
	private ExpandableListView qyzwgl_listview;
	private TextView loadMore;
	private TextView textView;
	private ImageButton fangzi_bun;
	private LinearLayout layout;
	private ZWGLAdapter adapter;
	String responseJson;
	private int start = 0;
	private int row = 5;
	private int visibleLastIndex = 0;
	List<SouSuoInfo> zwglInfos = new ArrayList<SouSuoInfo>();
	/**
	 * Scratch lists: each pass of the fillData loop puts one job in them, appends them to the
	 * totals and clears them again.
	 */
	List<String> group = new ArrayList<String>();
	/**
	 * All groups loaded so far; its size becomes the offset for the next page request.
	 */
	List<String> grouptotal = new ArrayList<String>();
	List<List<SouSuoInfo>> children = new ArrayList<List<SouSuoInfo>>();
	List<List<SouSuoInfo>> childrentotal = new ArrayList<List<SouSuoInfo>>();
	private int visibleItemCount;

	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			// visibleLastIndex - visibleItemCount + 1 is the first visible row from the last
			// onScroll; for example, rows 3 to 6 visible gives 6 - 4 + 1 = 3, so the list stays
			// where the user was.
			qyzwgl_listview.setSelection(visibleLastIndex - visibleItemCount
					+ 1);

		}

	};

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			showProgressBar(false, "加载完毕");
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				// Keeps the reply, then parses it through a second message so fillData runs as its
				// own handler pass.
				responseJson = "";
				responseJson = (String) msg.obj;
				handler.sendEmptyMessage(0);
				break;
			case 0:
				fillData();
				break;
			// what 3 shows the empty-state text and hides the load-more button.
			case 3:
				textView.setVisibility(View.VISIBLE);
				loadMore.setVisibility(View.GONE);
				break;
			case 400:
				textView.setText(msg.obj.toString());
				textView.setVisibility(View.VISIBLE);
				break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qyhy_center);
		mProgressDialog = new ProgressDialog(this);

		initView();

		qyzwgl_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
		loadMore.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// The next page starts after every group already loaded, so ten jobs loaded gives
				// start = 10.
				start = grouptotal.size();
				jiazai();
				// Posted at once, while the request is still running, to refresh the list and swap
				// the progress row back to the button.
				Message msg = new Message();
				loadMoreHandler.sendMessage(msg);

			}

		});

		qyzwgl_listview.setOnScrollListener(this);
		jiazai();

		fangzi_bun.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		qyzwgl_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			public void onGroupExpand(int groupPosition) {

			}
		});
	}

	private void initView() {
		qyzwgl_listview = (ExpandableListView) findViewById(R.id.qyzwgl_list);

		textView = (TextView) findViewById(R.id.null_text);
		fangzi_bun = (ImageButton) findViewById(R.id.fangziqyglzw);
		// Footer holding the "load more" button and its progress row
		View view = LayoutInflater.from(this).inflate(R.layout.list_page_load_two, null);
				
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) view.findViewById(R.id.Linear2);
		qyzwgl_listview.addFooterView(view);
	}

	/**
	 * Requests row jobs from offset start using the stored username and password; the runnable
	 * reports its result to handler.
	 */
	private void jiazai() {
		showProgressBar(true, "正在加载，请稍候...");
		String requestJson = new RequestFactory().YHDL(qiye_uid,
				MyApp.sUserMap.get("username"), MyApp.sUserMap.get("userpwd"),
				start, row);
		String requestUrl = "https://www.jobsite.example/android/company/company_jobs.php";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		new Thread(runnable).start();
	}

	/**
	 * Runs on the main thread from handler. A reply whose first element is "1" is a success, with
	 * the job list at index 2; otherwise index 1 holds the message to show. A null or empty reply
	 * is turned into a what 400 server-error message.
	 */
	public void fillData() {
		if (responseJson != null && !"".equals(responseJson)) {
			List<Object> jsons = JsonToBean.ZWSSFromJson(responseJson,
					SouSuoInfo.class);
			String flag = jsons.get(0).toString();
			if ("1".equals(flag)) {

				zwglInfos = (List<SouSuoInfo>) jsons.get(2);
				if (null != zwglInfos && zwglInfos.size() != 0) {
					// Fewer than row (5) jobs means this is the last page, so the load-more button
					// is hidden.
					if (zwglInfos.size() < 5) {
						loadMore.setVisibility(View.GONE);
						textView.setVisibility(View.GONE);
					}
					// Each job becomes its own group with a single child entry
					for (int i = 0; i < zwglInfos.size(); i++) {
						List<SouSuoInfo> child1 = new ArrayList<SouSuoInfo>();
						SouSuoInfo ssif = zwglInfos.get(i);
						String jobname = ssif.getJobs_name();
						group.add(jobname);
						child1.add(0, ssif);
						children.add(child1);
						// Appends the single group and its one-item child list, so grouptotal and
						// childrentotal stay the same length and aligned by index.
						grouptotal.addAll(group);
						childrentotal.addAll(children);
						group.clear();
						children.clear();

					}

					// The first page builds the adapter over the totals. Later pages only notify
					// and reset it, then select start + 1 to land near the newly added jobs.
					if (adapter == null ) {
						adapter = new ZWGLAdapter(grouptotal, childrentotal,
								this, handler);
						qyzwgl_listview.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
						qyzwgl_listview.setAdapter(adapter);
						qyzwgl_listview.setSelection(start + 1);
					}
				} else {
					textView.setVisibility(View.GONE);
					loadMore.setVisibility(View.GONE);
				}
				// Checked after either branch, so an empty first page shows the no-jobs prompt,
				// while an empty later page leaves the loaded jobs in place.
				if (grouptotal == null || grouptotal.size() == 0) {
					textView.setText("您没有发布的职位，快去发布吧");
					textView.setVisibility(View.VISIBLE);
					loadMore.setVisibility(View.GONE);
				}
			} else {
				String msg = jsons.get(1).toString();
				textView.setText(msg);
				textView.setVisibility(View.VISIBLE);
				loadMore.setVisibility(View.GONE);
			}
		} else {
			handler.obtainMessage(400, "服务器错误，请稍后再试").sendToTarget();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Saves the visible range that loadMoreHandler uses to restore the scroll position.
		this.visibleItemCount = visibleItemCount;
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}

}
