/*
 * Shows a list of trade categories fetched from the server and returns the user's pick to the
 * calling activity. onCreate shows a progress dialog and starts a background request. The reply
 * arrives on handler, which parses it into lists and fills the ListView, or shows a message in the
 * tips view. Tapping a row or the unlimited label puts the choice into mTradeTerm, sets result
 * code 1 with it as extras, and finishes.
 */
package com.aa123.activity.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.adapter.JobsCategoryAdapter;
import com.aa123.beans.CategoryBean;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class TradeLevelAty extends BaseAty {
	
	private ListView hangye_listView;  //行业显示列表
	/**
	 * Replaced wholesale by the parsed reply. Row positions from the list view index into it, so
	 * it has to hold the same data the adapter was built from.
	 */
	private List<CategoryBean> lists = new ArrayList<CategoryBean>();
	private ImageButton fanhui_button;
	private TextView title_TextView;
	private TextView mTxtUnlimited; // 不限
	private TextView mTxtTips; // 提示
	/**
	 * Bundle sent back as the result extras. It holds first_id, plus first_cn when a row is
	 * picked.
	 */
	private Bundle mTradeTerm;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		hangye_listView=(ListView)findViewById(R.id.zhiwei_list);
		fanhui_button=(ImageButton)findViewById(R.id.fanhui);
		title_TextView=(TextView)findViewById(R.id.title_text);
		title_TextView.setText("请选择行业名称");
		mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
		mTxtTips = (TextView)findViewById(R.id.null_xinwen);
		
		// Assigned before showProgressBar runs, because that call uses it to show the loading
		// message.
		mProgressDialog =  new ProgressDialog(TradeLevelAty.this);
		showProgressBar(true, "正在加载，请稍候...");
		requestData();
		mTradeTerm = new Bundle();
		// The unlimited option is hidden only when the caller passed from_where equal to
		// JobIntent. A missing extra gives null, which does not match, so the option shows.
		if("JobIntent".equals(getIntent().getStringExtra("from_where"))){
			mTxtUnlimited.setVisibility(View.GONE);
		}else{
			mTxtUnlimited.setVisibility(View.VISIBLE);
		}
		
		hangye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long id) {
				CategoryBean bean = lists.get(arg2);
				mTradeTerm.putString("first_id", bean.getId());
				mTradeTerm.putString("first_cn", bean.getCategoryname());
				Intent intent =new Intent();
				intent.putExtras(mTradeTerm);
				setResult(1, intent);
				finish();
			}
		});

		mTxtUnlimited.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty first_id stands for no trade restriction; first_cn is not set on this
				// path.
				mTradeTerm.putString("first_id", "");
				Intent intent = new Intent();
				intent.putExtras(mTradeTerm);
				TradeLevelAty.this.setResult(1, intent);
				TradeLevelAty.this.finish();
			}
		});
		
		fanhui_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TradeLevelAty.this.finish();
				
			}
		});
	}
	
	/**
	 * RequestRunnableList runs on a plain new thread and reports through handler, so the view
	 * updates happen in handleMessage rather than here.
	 */
	private void requestData(){
		RequestFactory requestFactory = new RequestFactory();
		String jsonString = requestFactory.HangYeSouSuo();
		String posturl = "http://www.jobsite.example/android/classify.php?categorytype=QS_trade";
		RequestRunnableList m = new RequestRunnableList(jsonString, handler, posturl);
		Thread thread = new Thread(m);
		thread.start();
	}

	/**
	 * Created on the main thread in this activity, so its callbacks may update views. The progress
	 * dialog is closed for every message, whatever its code.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完成");
			switch (msg.what) {
				case 200:
					String data = (String) msg.obj;
					// The parsed list holds a status at index 0, a message at index 1 and the
					// category beans at index 2. Only status "1" fills the list; any other status
					// shows the message as a tip.
					List<Object> resultList = JsonToBean.DiQuFromJson(data, CategoryBean.class);
					if("1".equals(resultList.get(0).toString())){
						lists = (List<CategoryBean>) resultList.get(2);
						JobsCategoryAdapter adapter= new JobsCategoryAdapter(lists, TradeLevelAty.this);
						hangye_listView.setAdapter(adapter);
					}else{
						mTxtTips.setText(resultList.get(1).toString());
						mTxtTips.setVisibility(View.VISIBLE);
					}				
				break;
				case 400:
					// For this code obj is shown directly as the tip text.
					mTxtTips.setText(msg.obj.toString());
					mTxtTips.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
