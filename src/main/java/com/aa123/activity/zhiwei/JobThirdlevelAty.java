/*
 * Lets the user pick a job sub-category under the second-level id passed in the launching intent's
 * extras, and hands the choice back to the caller. onCreate starts a background request, and
 * handler fills the list when the response arrives. Picking a row or the "unlimited" option writes
 * third_id (and third_cn for a row) into the incoming extras bundle, then returns it with result
 * code 3. The back button finishes without setting a result.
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

public class JobThirdlevelAty extends BaseAty{

	private ImageButton fanhui_button;
	private ListView listView;
	private TextView mTxtTips;
	private TextView mTxtUnlimited;
	/**
	 * Replaced by handler on a successful response; item clicks index it by row position, so it
	 * must stay the same list the adapter shows.
	 */
	private List<CategoryBean> lists = new ArrayList<CategoryBean>();
	private Bundle mJobTerm;
	private TextView title_TextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		listView = (ListView) findViewById(R.id.zhiwei_list);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("请选择职位小类");
		mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		mProgressDialog = new ProgressDialog(JobThirdlevelAty.this);
		showProgressBar(true, "正在加载数据，请稍候");
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		// Must be assigned before requestData, which reads "second_id" from it; the same bundle is
		// modified and returned as the result, so any other keys the caller put in come back
		// unchanged.
		mJobTerm = getIntent().getExtras();
		
		requestData();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Row position arg2 indexes lists directly.
						if (lists != null){
							CategoryBean job = lists.get(arg2);
							mJobTerm.putString("third_id", job.getId());
							mJobTerm.putString("third_cn", job.getCategoryname()); // 职位小类
						}
						else{
							mJobTerm.putString("third_id", "");
						}
						Intent data = new Intent();
						data.putExtras(mJobTerm);
						// Both selection paths use result code 3; the back button sets no result.
						setResult(3, data);
						finish();
					}
				});

		mTxtUnlimited.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty third_id means no specific sub-category; third_cn is not touched here,
				// so any value already in the bundle is returned as is.
				mJobTerm.putString("third_id", "");
				Intent intent = new Intent();
				intent.putExtras(mJobTerm);
				setResult(3, intent);
				finish();
			}
		});

		fanhui_button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						finish();
					}
				});
	}
	/**********网络请求功能**************/

	public void requestData() {
		String id = (String) mJobTerm.get("second_id");
		String mJson = new RequestFactory().ZiZhiWeiSouSuo(id);
		String murl = "http://www.jobs-portal.example/android/classify.php?categorytype=jobs";
		RequestRunnableList mReq = new RequestRunnableList(mJson, handler,
				murl);
		// The request runs off the main thread; RequestRunnableList reports back through handler.
		Thread tread = new Thread(mReq);
		tread.start();
	}

	/**
	 * Created with the activity on the main thread, so handleMessage can update views; what 200
	 * carries the response text, what 400 a failure message.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:

				String strRes = (String) msg.obj;
				List<Object> list = JsonToBean.ZhiWeiFromJson(strRes,
						CategoryBean.class);
				// Index 0 of the parsed list is the status, where "1" means success; index 2 holds
				// the categories and index 1 the message shown on failure.
				if ("1".equals(list.get(0).toString())) {
					lists = (List<CategoryBean>) list.get(2);
					if(lists != null){
						// The "unlimited" option only becomes visible once a category list has
						// arrived.
						mTxtUnlimited.setVisibility(View.VISIBLE);
					}
					JobsCategoryAdapter mAdapter = new JobsCategoryAdapter(
							lists, JobThirdlevelAty.this);
					listView.setAdapter(mAdapter);
				} else {
					mTxtTips.setText(list.get(1).toString());
					mTxtTips.setVisibility(View.VISIBLE);
				}
				break;

			case 400:
				mTxtTips.setText(msg.obj.toString());
				mTxtTips.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
}
