/*
 * Lists the resumes the logged-in company has received, fetched five at a time. jiazai sends the
 * credentials and the current offset through a RequestRunnableList on a new thread, and handler
 * processes the reply code. On code 200, the first non-empty page creates the adapter and later
 * pages are appended to listtotal. On code 400, the offset is rolled back and the error text is
 * shown. The footer button raises the offset by five and fetches again, and tapping a row opens
 * ResumeInfoActivity with that row's resume id.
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
import com.aa123.adapter.WSDDJLAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.WSDDJLInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class WSDDJLActivity extends BaseAty implements AbsListView.OnScrollListener
{
	private ListView wsddjl_list;
	WSDDJLAdapter adapter;
	
	private ImageButton fangzi_bun;
	private TextView nulltext_view;

	/**
	 * lists is the latest page only, while listtotal accumulates every page and is what row clicks
	 * index into.
	 */
	private List<WSDDJLInfo> lists = new ArrayList<WSDDJLInfo>();
	private List<WSDDJLInfo> listtotal = new ArrayList<WSDDJLInfo>();
	/**
	 * Paging state: start is the next offset, kept in steps of five to match the row size.
	 */
	private int start = 0;
	private int row = 5;

	/**
	 * Footer views: layout shows loading progress, and loadMore is the button shown when idle.
	 */
	private LinearLayout layout;
	private TextView loadMore;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wsddjl_center);
		mProgressDialog = new ProgressDialog(this);
		 wsddjl_list = (ListView) findViewById(R.id.wsddjl_list);
		fangzi_bun = (ImageButton) findViewById(R.id.fangzi2);
		nulltext_view = (TextView) findViewById(R.id.null_text2);

		View footer = LayoutInflater.from(this).inflate(R.layout.list_page_load_two, null);
		loadMore = (TextView) footer.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) footer.findViewById(R.id.Linear2);

		loadMore.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v){
				// Hides the button and shows the indicator, then fetches from the next offset; for
				// example, 0 becomes 5 for items 5 to 9.
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				start = start + 5;
				jiazai();
				// loadMoreHandler refreshes the adapter and restores the button once this message
				// is handled on the main thread.
				Message mes = new Message();
				loadMoreHandler.sendMessage(mes);
			}
		});

		// The footer is marked not selectable, so clicks reach only real rows and position indexes
		// listtotal directly.
		wsddjl_list.addFooterView(footer, null, false);
		wsddjl_list.setOnScrollListener(this);

		jiazai();


		fangzi_bun.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		wsddjl_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Each row's resume id comes from the accumulated list, so rows from later pages
				// resolve correctly.
				WSDDJLInfo wsddjlInfo = listtotal.get(position);
				String resume_id = wsddjlInfo.getResume_id();
				Intent intent = new Intent(WSDDJLActivity.this, ResumeInfoActivity.class);
				intent.putExtra("from_where", "wsddjl");
				intent.putExtra("resume_id", resume_id);
				startActivity(intent);
			}
		});

	}

	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The progress bar is closed for both success and error replies.
			showProgressBar(false, "加载完毕");
			switch (msg.what)
			{
				case 200:
					String strInfo = (String) msg.obj;
					// The parsed list has the status at index 0, a message at 1 and the item list
					// at 2.
					List<Object> alist = JsonToBean.ZhiWeiFromJson(strInfo, WSDDJLInfo.class);
					if ("1".equals(alist.get(0).toString()))
					{
						lists = (List<WSDDJLInfo>) alist.get(2);
						// A page with fewer than five items is taken as the last page, so the
						// load-more button is hidden.
						if (lists.size() < 5)
						{
							loadMore.setVisibility(View.GONE);
						}
						if (adapter == null)
						{
							if(lists.size()!=0){
								// The first page becomes listtotal itself and also backs the
								// adapter. Later pages arrive as new list objects and are appended
								// to it.
								listtotal=lists;
							adapter = new WSDDJLAdapter(lists, WSDDJLActivity.this);
							wsddjl_list.setAdapter(adapter);
							}
							else
							{
								// With nothing on the first page no adapter is set, and the
								// no-resumes text is shown instead.
								nulltext_view.setText("您还没有收到任何简历哦！");
								nulltext_view.setVisibility(View.VISIBLE);
							}
						}else{
							if(lists.size()!=0){
								listtotal.addAll(lists);
								adapter.setList(listtotal);
								adapter.notifyDataSetChanged();
							}else
							{
								// An empty later page means all resumes are already shown, so only
								// the finished text is displayed.
								nulltext_view.setText("已经全部加载完毕！");
								nulltext_view.setVisibility(View.VISIBLE);
							}
						}
						
					}
					else
					{
						nulltext_view.setText(alist.get(1).toString());
						nulltext_view.setVisibility(View.VISIBLE);
					}
					break;
				
				// Error reply whose obj holds the message. For example, a failed load at start 5
				// drops back to 0, so the next click requests 5 again.
				case 400:
					start -= 5; // 没加载成功的这一页，下次加载更多时再加载
					nulltext_view.setText(msg.obj.toString());
					nulltext_view.setVisibility(View.VISIBLE);
					break;
				
			}
			
		}
	};
	
	private void jiazai()
	{
		showProgressBar(true, "正在加载，请稍候...");
		// Reads the login name and password from MemberCenterActivity's static text views, which
		// must be non-null here.
		String username = MemberCenterActivity.username.getText().toString().trim();
		String password = MemberCenterActivity.password.getText().toString().trim();
		String request = new RequestFactory().Mobileqy(username,
				password, start, row);
		String url = "https://www.recruit-portal.example/android/company/company_apply_jobs.php";
		// Runs off the main thread and is expected to answer through handler with code 200 or 400.
		RequestRunnableList rre = new RequestRunnableList(request,handler,url);
		Thread thr = new Thread(rre);
		thr.start();
	}
	
	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.visibleItemCount = visibleItemCount;
		// Last visible index; for example, a first visible item of 2 with 5 rows showing gives 6.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	private Handler loadMoreHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Needs the adapter created by an earlier successful page, then swaps the indicator
			// back to the button.
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		}
	};

}
