/*
 * Shows a paged list of resume records for the company member whose username and password are read
 * from MemberCenterActivity's static fields. jiazai posts a request for `row` records starting at
 * `start` on a background thread, and the result comes back to `handler` as code 200 or 400. The
 * first non-empty page creates the adapter, later pages are appended to `listtotal`, and tapping a
 * row opens ResumeInfoActivity with that record's id.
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
import com.aa123.adapter.WXZJLAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.XZJLInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class WXZDJLActivity extends BaseAty implements AbsListView.OnScrollListener{

	private ImageButton fangzi_bun;
	private ListView wxzdjl_list;
	private TextView textView;
	private List<XZJLInfo> lists = new ArrayList<XZJLInfo>();
	private List<XZJLInfo> listtotal =new ArrayList<XZJLInfo>();
	/**
	 * Offset of the next page to request; it moves in steps of 5, matching `row`.
	 */
	private int start=0;//默认每页开始数
	private int row=5;//默认每页显示个数
	private int visibleLastIndex = 0;
	private LinearLayout layout;
	private TextView loadMore;
	private int visibleItemCount;
	WXZJLAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xzjl_center);
		mProgressDialog = new ProgressDialog(this);
		wxzdjl_list=(ListView)findViewById(R.id.wxzdjl_list);
		textView=(TextView)findViewById(R.id.null_text1);
		fangzi_bun=(ImageButton)findViewById(R.id.fangzi1);
		View view = LayoutInflater.from(this).inflate(R.layout.list_page_load_two, null);  
		loadMore = (TextView)view.findViewById(R.id.loadMoreButton2);
		layout=(LinearLayout) view.findViewById(R.id.Linear2);
		// The footer is built before being attached, so the list starts with a "load more" button
		// under its rows.
		loadMore.setOnClickListener(new View.OnClickListener() {  
			@Override  
			public void onClick(View v) {  
			loadMore.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			// Advances to the next page, e.g. from 0 to 5 for records 5 to 9.
			start+=5;
			jiazai();

			// Posted right away, so the footer flips back to the button without waiting for the
			// page request to finish.
			Message mes = new Message();  
			loadMoreHandler.sendMessage(mes);  
			}  
		}); 
		// Footer is added as not selectable, so item clicks only arrive for real rows, whose
		// positions index `listtotal`.
		wxzdjl_list .addFooterView(view, null, false);
		wxzdjl_list.setOnScrollListener(this);  
		jiazai();

		//返回
		fangzi_bun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			finish();
			}
		});
		wxzdjl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
                 
				// Positions line up with `listtotal` because the adapter is always given that list
				// or the same object.
				XZJLInfo resume=listtotal.get(position);
				String resume_id=resume.getResume_id();
				Intent intent = new Intent(WXZDJLActivity.this,ResumeInfoActivity.class);
				intent.putExtra("resume_id", resume_id);
				intent.putExtra("from_where", "wxzjl");		
				startActivity(intent);
			}

		});

	}
	private void jiazai() {
		showProgressBar(true, "正在加载，请稍候...");
		
		// The credentials are re-read on each call, so every page request sends the current member
		// fields.
		String data=new RequestFactory().Mobileqy(MemberCenterActivity.username.getText().toString().trim(),MemberCenterActivity.password.getText().toString().trim(),start, row);
		String url="https://www.jobsite.example/android/company/company_down_resume_list.php";
		RequestRunnableList rr=new RequestRunnableList(data, handler, url);
		Thread  thread=new Thread(rr);
		thread.start();
	}
	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String json=(String) msg.obj;
				// Element 0 is a status string, element 1 a message shown on failure, and element
				// 2 the parsed records.
				List<Object> list=JsonToBean.ZhiWeiFromJson(json, XZJLInfo.class);
				if("1".equals(list.get(0).toString())){
					lists=(List<XZJLInfo>) list.get(2);
					// A page shorter than 5 means no more records, so the load-more button is
					// hidden for good.
					if(lists.size()<5)
					{
						loadMore.setVisibility(View.GONE);
	          }	
					if(adapter==null){
						if(lists.size()!=0){
							// `listtotal` and the adapter start out sharing this list object;
							// later pages are added to it.
							listtotal=lists;
							adapter =new WXZJLAdapter(lists,WXZDJLActivity.this);		
							wxzdjl_list.setAdapter(adapter);
						}else
						{
							textView.setText("您还没有下载的简历哦！");
							textView.setVisibility(View.VISIBLE);
						}	
			}else{	
				if(lists.size()!=0){
					listtotal.addAll(lists);
					adapter.setList(listtotal);
					adapter.notifyDataSetChanged();
				}else
				{
					textView.setText("已经全部加载完毕！");
					textView.setVisibility(View.VISIBLE);
				}
				
			}
			}else
				{
					textView.setText(list.get(1).toString());
					textView.setVisibility(View.VISIBLE);
				}
					break;
			case 400:
				// Rolls back the step made by the click, e.g. 5 back to 0, so the next click asks
				// for the same page again.
				start -= 5; // 没加载成功的这一页，下次加载更多时再加载
				textView.setText(msg.obj.toString());
				textView.setVisibility(View.VISIBLE);
				default:
				break;
			}
		}
	};
	/**
	 * Restores the footer after a click: hides the loading layout and shows the button again.
	 */
	Handler loadMoreHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);  
		adapter.notifyDataSetChanged(); 
		layout.setVisibility(View.GONE);
		loadMore.setVisibility(View.VISIBLE);
			
		};
	};
@Override
public void onScroll(AbsListView view, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
	this.visibleItemCount = visibleItemCount;  
	// Index of the last visible row, e.g. first 3 with 4 visible gives 6.
	visibleLastIndex = firstVisibleItem + visibleItemCount - 1;  
}
@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {
}
}
