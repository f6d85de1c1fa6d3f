/*
 * First step of a two-step region picker. It loads the top-level district list; tapping an entry
 * stores its id and name in mAreaTerm and opens AreaSecondlevelAty for a result. When that child
 * returns data, the bundle it sends back is passed on to this activity's caller with result code
 * 1, so the caller gets both levels at once. The "unlimited" text returns empty ids instead, and
 * it is hidden when from_where is "hometown" or "JobIntent". Loading runs on a worker thread and
 * reports to handler with what 200 or 400.
 */
package com.aa123.activity.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

/**
 * @describe: 地域选择――地域大类
 */

public class AreaFirstlevelAty extends BaseAty {
	private ListView mLvAreaFirstlevel;
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle, mTxtTips, mTxtUnlimited;
	/**
	 * Collects the selection sent to the second level; onActivityResult replaces it with the
	 * child's returned extras.
	 */
	private Bundle mAreaTerm;
	/**
	 * Caller tag from the launching intent, or null when absent; null counts like any value other
	 * than the two names checked below.
	 */
	private String from_where;
	/**
	 * Starts empty and is replaced by the server list on success, so row clicks index into the
	 * list the adapter shows.
	 */
	private List<CategoryBean> mListAreaFirstlevel = new ArrayList<CategoryBean>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		mLvAreaFirstlevel = (ListView)findViewById(R.id.zhiwei_list);
		mImgbtnBack  = (ImageButton) findViewById(R.id.fanhui);
		mTxtTitle = (TextView) findViewById(R.id.title_text);
		mTxtTitle.setText("请选择地区大类");
		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		
		mAreaTerm = new Bundle();
		mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
		
		
		
		/**
		 * 解析 intent   from_where
		 */
			from_where = getIntent().getStringExtra("from_where");
			// For these two callers the unlimited option is hidden; any other value, including
			// null, shows it.
			if("hometown".equals(from_where) || "JobIntent".equals(from_where) ){
				mTxtUnlimited.setVisibility(View.GONE);
			}else{
				mTxtUnlimited.setVisibility(View.VISIBLE);
			}
			
		
		
		
		
		
		requestData();
		mLvAreaFirstlevel.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the tapped row's position, which matches the index in
				// mListAreaFirstlevel because the adapter is built from that same list.
				CategoryBean area = mListAreaFirstlevel.get(arg2);
				mAreaTerm.putString("first_id",area.getId());//id
				mAreaTerm.putString("first_cn", area.getCategoryname());//name
				Intent intent = new Intent(AreaFirstlevelAty.this, AreaSecondlevelAty.class);
				/**
				 * 启动 二级地区
				 * switch from_where
				 */
				if("hometown".equals(from_where)){
					intent.putExtra("from_where", from_where);
				}
				intent.putExtras(mAreaTerm);
				// Request code 1. The reply is handled in onActivityResult, which checks neither
				// requestCode nor resultCode.
				startActivityForResult(intent, 1);
				
			}
		});
		mTxtUnlimited.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Returns both ids as empty strings with result code 1 and closes without visiting
				// the second level.
				mAreaTerm.putString("second_id", "");//id
				mAreaTerm.putString("first_id", "");//id
				Intent data = new Intent();
				data.putExtras(mAreaTerm);
				setResult(1, data);
				finish();
				
			}});
		mImgbtnBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}
	
	public void requestData() {
		
		RequestFactory mRequestFactory = new RequestFactory();
		// The top level passes an empty argument to DiQuSouSuo. The second level calls the same
		// URL but passes the chosen first_id to ZiDiQuSouSuo.
		String params = mRequestFactory.DiQuSouSuo("");
		String url = "http://www.jobs-portal.example/android/classify.php?categorytype=district";
		RequestRunnableList mRequestRunnable = new RequestRunnableList(params, handler, url);
		Thread mThread = new Thread(mRequestRunnable);
		mThread.start();
		
	}
	/**
	 * Closes the loading dialog first in every case. On status "1" the list at index 2 replaces
	 * mListAreaFirstlevel and feeds a new adapter; otherwise the server message at index 1, or the
	 * 400 error text, is shown in mTxtTips.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseStr = (String) msg.obj;
				List<Object> lists = JsonToBean.DiQuFromJson(responseStr, CategoryBean.class);
				// 响应状况识别码
				String status = lists.get(0).toString();
				
				if ("1".equals(status)) {
					mListAreaFirstlevel = (List<CategoryBean>) lists.get(2);
					JobsCategoryAdapter mJobsCategoryAdapter = new JobsCategoryAdapter(mListAreaFirstlevel, AreaFirstlevelAty.this);
					mLvAreaFirstlevel.setAdapter(mJobsCategoryAdapter);// 加载adapter
				} else {
					// 服务器相应不成功，给出提示。
					mTxtTips.setText(lists.get(1).toString());
					mTxtTips.setVisibility(View.VISIBLE);
				}
				break;
			case 400:
				mTxtTips.setText(msg.obj.toString());
				mTxtTips.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		};
	};
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Data is null when the second level is left by back, since its back paths finish without
		// setResult. This picker then stays open for another choice.
		if (data!=null) {
			// The child's extras already hold first_id and first_cn from this activity plus
			// second_id and second_cn, so the whole bundle is forwarded upward.
			mAreaTerm = data.getExtras();//加载
			Log.d("Firstlevel"," ---> data is not null!");
			Log.d("Firstlevel", " data --->"+mAreaTerm.getString("first_id")+mAreaTerm.getString("first_cn")+mAreaTerm.getString("second_id")+mAreaTerm.getString("second_cn"));
			// Result code 1 goes to the caller regardless of the child's code 2.
			setResult(1, data);
			finish();
		} else {
			Log.d("Firstlevel"," ---> data is null!");
		}
	}

}
