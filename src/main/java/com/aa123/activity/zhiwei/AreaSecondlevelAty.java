/*
 * Second step of the region picker. It reads the bundle from AreaFirstlevelAty, requests the
 * sub-districts of its first_id and lists them. Picking a row or tapping the unlimited text writes
 * second_id and second_cn into that same bundle and returns it with result code 2. The back button
 * finishes without a result, so the first level receives null data. The unlimited text's
 * visibility is set only after a successful load with a non-null list.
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

/**
 * @describe:地域选择――地域小类
 * 
 */
public class AreaSecondlevelAty extends BaseAty {
	private ListView mLvAreaSecondlevel;
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle, mTxtUnlimited, mTxtTips;
	/**
	 * The launching intent's extras, updated in place and sent back; it must hold first_id, which
	 * requestData reads.
	 */
	private Bundle mAreaTerm;
	private List<CategoryBean> mListAreaSecondlevel = new ArrayList<CategoryBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		mLvAreaSecondlevel = (ListView)findViewById(R.id.zhiwei_list);
		mImgbtnBack  = (ImageButton) findViewById(R.id.fanhui);
		mTxtTitle = (TextView) findViewById(R.id.title_text);
		mTxtTitle.setText("请选择地区小类");
		mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
		
		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		
		// Assigned before requestData, because requestData reads first_id from this bundle.
		mAreaTerm = this.getIntent().getExtras();
		
		requestData();
		
		mLvAreaSecondlevel.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent data = new Intent();
				// If the server's list at index 2 was null, empty second-level values are sent,
				// the same as with unlimited.
				if(mListAreaSecondlevel != null){
					CategoryBean area = mListAreaSecondlevel.get(arg2);
					mAreaTerm.putString("second_id",area.getId());
					mAreaTerm.putString("second_cn", area.getCategoryname());
				}else{
					mAreaTerm.putString("second_id","");
					mAreaTerm.putString("second_cn", "");
				}
				data.putExtras(mAreaTerm);//回送
				// Result code 2. AreaFirstlevelAty ignores the code and forwards the bundle with
				// code 1.
				setResult(2, data);
				finish();
			}
			
				
		});
		
		mTxtUnlimited.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				mAreaTerm.putString("second_id", "");
				mAreaTerm.putString("second_cn", "");
				Intent intent = new Intent();
				intent.putExtras(mAreaTerm);
				setResult(2, intent);
				finish();
			}
		});
		mImgbtnBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}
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
					mListAreaSecondlevel = (List<CategoryBean>) lists.get(2);
					// Visibility is decided here rather than in onCreate, so it is set only once a
					// non-null list has arrived; for hometown it is hidden, otherwise shown.
					if(mListAreaSecondlevel != null ){
						Intent data = getIntent();
						String from_where  = data.getStringExtra("from_where");
						if( "hometown".equals(from_where) ){
							mTxtUnlimited.setVisibility(View.GONE);
						}else {
							mTxtUnlimited.setVisibility(View.VISIBLE);
						}
						
					}
					JobsCategoryAdapter mJobsCategoryAdapter = new JobsCategoryAdapter(mListAreaSecondlevel, AreaSecondlevelAty.this);
					mLvAreaSecondlevel.setAdapter(mJobsCategoryAdapter);// 加载adapter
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
	private void requestData() {

		// first_id is the top-level id stored by AreaFirstlevelAty's row click. It becomes the
		// parent id in the ZiDiQuSouSuo request, which goes to the same endpoint as the top level.
		String param = (String) mAreaTerm.get("first_id");
		RequestFactory mRequestFactory = new RequestFactory();
		String params = mRequestFactory.ZiDiQuSouSuo(param);
		String url = "http://www.jobs-portal.example/android/classify.php?categorytype=district";
		RequestRunnableList mRequestRunnable = new RequestRunnableList(params, handler, url);
		Thread mThread = new Thread(mRequestRunnable);
		mThread.start();
		
	}
}
