/*
 * Lists the interview invitations the logged-in company has sent, five per page. jiazai starts a
 * RequestRunnableList on its own thread with the credentials and the current offset, and handler
 * receives the reply as code 200 with a JSON string or 400 with an error text. On success the
 * first page creates the adapter, and later pages are appended to listtotal. The footer button
 * advances the offset by five and requests again, while a failed page rolls the offset back.
 * Tapping a row opens ResumeInfoActivity for that resume unless the entry's name is blank.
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
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.R;
import com.aa123.activity.jianli.ResumeInfoActivity;
import com.aa123.adapter.WFQDMSAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.WFQDMSYQInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class WFQDMSYQActivity extends BaseAty implements AbsListView.OnScrollListener
{
	private ListView fqms_list;
	WFQDMSAdapter adapter;

	private ImageButton fangzi_bun;
	private TextView nulltext_view;

	/**
	 * lists is only the page just received, while listtotal is everything shown so far; listtotal
	 * backs both the adapter and row clicks.
	 */
	private List<WFQDMSYQInfo> lists = new ArrayList<WFQDMSYQInfo>();
	private List<WFQDMSYQInfo> listtotal = new ArrayList<WFQDMSYQInfo>();
	/**
	 * start is the offset of the next page and row is the page size, and start always moves in
	 * steps of five to match row.
	 */
	private int start = 0;
	private int row = 5;

	/**
	 * Footer parts: layout is the loading indicator, and loadMore is the button it temporarily
	 * replaces.
	 */
	private LinearLayout layout;
	private TextView loadMore;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wfqdmsyq_center);
		mProgressDialog = new ProgressDialog(this);
		fangzi_bun = (ImageButton) findViewById(R.id.fangzi3);
		fqms_list = (ListView) findViewById(R.id.wfqdmsyq_list);
		nulltext_view = (TextView) findViewById(R.id.null_text3);

		View footer = LayoutInflater.from(this).inflate(R.layout.list_page_load_two, null);
		loadMore = (TextView) footer.findViewById(R.id.loadMoreButton2);
		layout = (LinearLayout) footer.findViewById(R.id.Linear2);

		loadMore.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Swaps the button for the indicator, then asks for the next page; for example,
				// start 5 becomes 10 to fetch items 10 to 14.
				loadMore.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				start = start + 5;
				jiazai();
				// An empty message to loadMoreHandler, which refreshes the adapter and brings the
				// button back on the main thread.
				Message mes = new Message();
				loadMoreHandler.sendMessage(mes);
			}
		});

		// Added as not selectable, so the footer triggers no item clicks, and with no header rows
		// positions map straight onto listtotal.
		fqms_list.addFooterView(footer, null, false);
		fqms_list.setOnScrollListener(this);

		jiazai();

		fangzi_bun.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		fqms_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// A blank full name marks a resume that no longer exists, so only a toast appears
				// and nothing is opened.
				WFQDMSYQInfo wfqdmsInfo = listtotal.get(position);
				String cunzai = wfqdmsInfo.getFullname();
				if ("".equals(cunzai.trim()))
				{
					Toast.makeText(WFQDMSYQActivity.this, "该简历已删除！", 2000).show();
				}
				else
				{
					String resume_id = wfqdmsInfo.getResume_id();
					Intent intent = new Intent(WFQDMSYQActivity.this, ResumeInfoActivity.class);
					intent.putExtra("from_where", "wfqdms");
					intent.putExtra("resume_id", resume_id);
					startActivity(intent);
				}

			}
		});

	}

	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Every reply, success or error, closes the progress bar before its code is examined.
			showProgressBar(false, "加载完毕");
			switch (msg.what)
			{
				case 200:
					String strInfo = (String) msg.obj;
					// ZhiWeiFromJson yields the status at index 0, a message at 1 and the parsed
					// item list at 2.
					List<Object> alist = JsonToBean.ZhiWeiFromJson(strInfo, WFQDMSYQInfo.class);
					if ("1".equals(alist.get(0).toString()))
					{
						lists = (List<WFQDMSYQInfo>) alist.get(2);
						// A page with fewer than five items means no more data, so the button is
						// hidden; a full page keeps it visible.
						if (lists.size() < 5)
						{
							loadMore.setVisibility(View.GONE);
						}
						if (adapter == null)
						{
							if (lists.size() != 0)
							{
								// On the first page listtotal and the adapter share this list
								// object. Later replies assign a new object to lists, so addAll
								// below extends the shared list.
								listtotal = lists;
								adapter = new WFQDMSAdapter(lists, WFQDMSYQActivity.this);
								fqms_list.setAdapter(adapter);
							}
							else
							{
								// An empty first page leaves the list without an adapter and shows
								// the no-invitations text instead.
								nulltext_view.setText("您还没有发起任何面试邀请");
								nulltext_view.setVisibility(View.VISIBLE);
							}
						}
						else
						{
							if (lists.size() != 0)
							{
								listtotal.addAll(lists);
								adapter.setList(listtotal);
								adapter.notifyDataSetChanged();
							}
							else
							{
								// An empty later page means everything was already loaded, so the
								// rows stay as they are.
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

				// Error reply: obj carries the text to show. For example, a failed request at
				// start 10 resets it to 5, so the next click asks for 10 again.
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
		// Credentials are read from static text views on MemberCenterActivity, which must be
		// non-null when this runs.
		String username = MemberCenterActivity.username.getText().toString().trim();
		String password = MemberCenterActivity.password.getText().toString().trim();
		String request = new RequestFactory().Mobileqy(username, password, start, row);
		String url = "https://www.recruit-portal.example/android/company/company_interview_list.php";
		// The runnable works off the main thread and reports back through handler, where all view
		// updates happen.
		RequestRunnableList rre = new RequestRunnableList(request, handler, url);
		Thread thr = new Thread(rre);
		thr.start();
	}

	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.visibleItemCount = visibleItemCount;
		// Records the last visible index; for example, a first visible item of 3 with 4 rows
		// showing gives 6.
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
			// Assumes the first page has already created the adapter; it then restores the button
			// in place of the indicator.
			adapter.notifyDataSetChanged();
			layout.setVisibility(View.GONE);
			loadMore.setVisibility(View.VISIBLE);
		}
	};

}
