/*
 * Lists the resumes the member has sent, five per page, with a footer button that loads the next
 * page. jiazai posts the member's name, password, start and row from a worker thread. handler then
 * appends each page to the list the adapter already holds. start is the offset of the page last
 * requested: it moves forward before each load-more and back after a failed reply.
 */
package com.aa123.activity.geren;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.WTDDJLAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.YQMSInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我投递的简历
 */
public class WTDDJLActivity extends BaseAty {

	/**
	 * Replaced by each page as it arrives, so it holds only the latest page.
	 */
	private List<YQMSInfo> lists = new ArrayList<YQMSInfo>();
	private ListView wtddjl_list;
	/**
	 * After the first page, this is the same list object the adapter shows, which is why addAll
	 * here changes what is displayed.
	 */
	private List<YQMSInfo> listtotal = new ArrayList<YQMSInfo>();
	private WTDDJLAdapter adapter;
	private ImageButton fangzi_bun;
	private TextView nulltext_view;

	private int start = 0;
	/**
	 * The page size sent to the server. The footer click and the end-of-list check use a literal 5
	 * that matches it.
	 */
	private int row = 5;
	private TextView loadMore;
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wtddjl_center);
		mProgressDialog = new ProgressDialog(this);
		wtddjl_list = (ListView) findViewById(R.id.wtddjl_list);
		fangzi_bun = (ImageButton) findViewById(R.id.fangzigeren3);
		nulltext_view = (TextView) findViewById(R.id.null_textgeren3);

		View view = LayoutInflater.from(this).inflate(
				R.layout.list_page_load_two, null);
		loadMore = (TextView) view.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) view.findViewById(R.id.Linear2);

		loadMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The footer swaps its button for the progress row until handler answers.
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// For example, the first tap moves start from 0 to 5 and asks for rows 5 to 9.
				start += 5;
				jiazai();
			}
		});
		wtddjl_list.addFooterView(view);
		jiazai();

		fangzi_bun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void jiazai() {
		showProgressBar(true, "正在加载，请稍候...");
		String url = "https://www.jobsite.example/android/personal/personal_apply_jobs.php";
		String requestJson = new RequestFactory().Mobilegr(
				MyApp.sUserMap.get("username"),
				MyApp.sUserMap.get("userpwd"), start, row);
		new Thread(new RequestRunnableList(requestJson, handler, url)).start();
	}

	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every reply, good or bad, restores the footer button first. The cases below may hide
			// it again.
			showProgressBar(false, "加载完毕");
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
			switch (msg.what) {
			case 200:
				List<Object> infos = JsonToBean.ZhiWeiFromJson((String) msg.obj, YQMSInfo.class);
				if ("1".equals(infos.get(0).toString())) {
					lists = (List<YQMSInfo>) infos.get(2);
					// A page shorter than five means there are no more rows, so the button is
					// removed. For example, 3 rows on the first page leave no button.
					if (lists.size() < 5) {
						loadMore.setVisibility(View.GONE);
					}
					// adapter stays null until a non-empty first page arrives. An empty first page
					// shows the no-resumes text and leaves it null, so a later page would be
					// treated as the first.
					if (adapter == null) {
						if (lists.size() == 0) {
							nulltext_view.setVisibility(View.VISIBLE);
							nulltext_view.setText("你还没有投递过简历哦");
						} else {
							listtotal = lists;
							adapter = new WTDDJLAdapter(lists, WTDDJLActivity.this);
							wtddjl_list.setAdapter(adapter);
						}
					} else if (lists.size() == 0) {
						nulltext_view.setText("已经全部加载完毕！");
						nulltext_view.setVisibility(View.VISIBLE);
					} else {
						listtotal.addAll(lists);
						adapter.notifyDataSetChanged();
					}
				} else {
					nulltext_view.setText(infos.get(1).toString());
					nulltext_view.setVisibility(View.VISIBLE);
				}
				break;

			// For example, a failed second page takes start from 5 back to 0, so the next tap asks
			// for 5 again.
			case 400:
				start -= 5; // 没加载成功的这一页，下次加载更多时再加载
				nulltext_view.setText(msg.obj.toString());
				nulltext_view.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
}
