/*
 * Lists the training entries of a resume for the pid from the launching intent, fetched from the
 * training endpoint with act "add". The "add more" row opens AddTrainingAty in "add_new" mode with
 * eid "0". Tapping a row opens it in "update_old" mode, prefilled from that entry. A long press
 * asks for confirmation and then sends act "delete" with the entry's id. When a child screen
 * returns result code 1 with data, the list is fetched again. The public static mComplete records
 * whether entries exist, and it is reported to the caller as the "complete" extra when the
 * activity is destroyed.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.TrainExpListAdapter;
import com.aa123.beans.JLJSTRAInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainingAty extends Activity{
	
	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;
	
	private LinearLayout mLlAddTrainList;
	private TextView mTxtAddTrainTitle;
	
	private ListView mListTraining;
	
	private TrainExpListAdapter mTrainExpAdp;
	
	/**
	 * List positions match the list view rows, because fillData builds the adapter from this list.
	 * Each load replaces it entirely, and each delete removes one element.
	 */
	private List<JLJSTRAInfo> mTrainInfoList;
	private static String sPid;
	
	private Map<String, String> mParamMap;
	private HttpRequesterTask mHttpRequesterTask;
	private ProgressDialog progressDialog;
	
	/**
	 * Static and public, so its value outlives any single instance. Only a load that finds entries
	 * sets it to "true".
	 */
	public static String mComplete = "false";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.resume_add_list_aty);
		sPid = getIntent().getStringExtra("pid");
		mParamMap = new HashMap<String, String>();
		mTrainInfoList = new ArrayList<JLJSTRAInfo>();
		
		initComponent();
		requestData();
	}
	/**
	 * Deletes the entry at row pos whose server id is eid. Only eid and act are added here, so the
	 * request reuses the user fields and pid that requestData left in mParamMap. The next
	 * requestData sets act back to "add".
	 */
	public void deleteItem(final int pos, final String eid, final String type){
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}
			@Override
			public void OnException(final Exception e) {
				showProgressBar(false, e.getMessage()+"");
				Log.d("kui", "Exception--->" + e);
				e.printStackTrace();
				Toast.makeText(TrainingAty.this,"操作异常",1000).show();
			}
			@Override
			public void onDoing() {
			}
			@Override
			public Object OnComplete(final List<Object> alist) {
				showProgressBar(false, "操作完成...");
				if (alist != null && alist.size() != 0 ) {
					if ("1".equals(alist.get(0).toString())) {
						Toast.makeText(TrainingAty.this, "删除成功！", Toast.LENGTH_SHORT).show();
						// The local row is removed only after the server reports "1". The adapter
						// is then rebuilt, so with three rows, deleting row 1 shifts the old row 2
						// to position 1.
						mTrainInfoList.remove(pos);
						fillData(mTrainInfoList);
						// Removing the last entry marks the section as incomplete again.
						if(mTrainInfoList.size() == 0){
							mComplete = "false";
						}
					} else {
						Toast.makeText(TrainingAty.this,alist.get(1).toString(),Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(TrainingAty.this,"操作失败",Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		if(MyApp.getInstance().isNetConnected()){
			String url = "https://www.jobs.example/android1_1/personal/personal_resume_add_training.php";
			mParamMap.put("eid", eid);
			mParamMap.put("act", type);
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(url);
		}else{
			Toast.makeText(this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	public void requestData(){
		final HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}

			@Override
			public void OnException(final Exception e) {
				showProgressBar(false, e.getMessage()+"");
				// A Looper is prepared if this runs on a thread that has none, so the Toast can be
				// created.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(TrainingAty.this,"操作异常",1000).show();
			}

			@Override
			public void onDoing() {
				
			}

			@Override
			public Object OnComplete(final List<Object> alist) {
				
				showProgressBar(false, "操作完成...");
				
				if (alist != null && alist.size() != 0 ) {
					if (alist.get(0).toString().equals("1")) {
						// Replaces the list reference that the click handlers index into. When the
						// payload is empty, fillData is skipped, so the list view keeps its
						// previous adapter.
						mTrainInfoList = JSON.parseArray(alist.get(2).toString(), JLJSTRAInfo.class);
						
						if(mTrainInfoList != null && mTrainInfoList.size() > 0){
							mComplete = "true";
							fillData(mTrainInfoList);
						}else{
							mComplete = "false";
						}
					} else {
						Toast.makeText(TrainingAty.this,alist.get(1).toString(),Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(TrainingAty.this,"操作失败",Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		// 判断网络
		if(MyApp.getInstance().isNetConnected()){
			String url = "https://www.jobs.example/android1_1/personal/personal_resume_add_training.php";
			getParamsMap(sPid, "add");
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(url);
		}else{
			Toast.makeText(this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}
	/*
	 * 将网络数据填充到界面上
	 */
	private void fillData(List<JLJSTRAInfo> trainInfoList) {
		// A new adapter is built on every fill, over the given list and with a reference to the
		// list view.
		mTrainExpAdp = new TrainExpListAdapter(this, trainInfoList, mListTraining);
		mListTraining.setAdapter(mTrainExpAdp);
	}
	/*
	 * 获取网络请求map
	 */
	public void getParamsMap(String pid, String type) {
		Set<Map.Entry<String, String>> entries = MyApp.getInstance().sUserMap
				.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
	}
	public void initComponent(){
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("培训经历");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		progressDialog = new ProgressDialog(this);
		
		mLlAddTrainList = (LinearLayout) findViewById(R.id.llAddListItem);
		mLlAddTrainList.setOnClickListener(MyClickListener);
		mTxtAddTrainTitle = (TextView) findViewById(R.id.txtAddListTitle);
		mTxtAddTrainTitle.setText("添加更多培训经历");
		
		mListTraining = (ListView) findViewById(R.id.listResumeInfo);
		mListTraining.setOnItemClickListener(MyItemClickListener);
		mListTraining.setOnItemLongClickListener(MyItemLongClickListener);
	}
	
	private View.OnClickListener MyClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.llAddListItem){
				//响应添加
				Intent intent = new Intent(TrainingAty.this, AddTrainingAty.class);
				intent.putExtra("from_where", "add_new");
				intent.putExtra("pid", sPid);
				intent.putExtra("eid", "0");
				// The view id serves as the request code. onActivityResult never inspects the
				// request code.
				startActivityForResult(intent, R.id.llAddListItem);
			}else if (v.getId() == R.id.imgBtnBack) {
				finish();
			}
		}
	};
	
	private AdapterView.OnItemClickListener MyItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(final AdapterView<?> adapter, final View view,
				final int position, final long id) {
			//响应修改培训经历操作
			Intent intent = new Intent(TrainingAty.this, AddTrainingAty.class);
			intent.putExtra("pid", sPid);
			// The row position indexes straight into mTrainInfoList, so the list and the adapter
			// must stay in step.
			JLJSTRAInfo trainInfo = mTrainInfoList.get(position);
			if(trainInfo != null){
				intent.putExtra("from_where", "update_old");
				intent.putExtra("eid", trainInfo.getId());
				intent.putExtra("agency", trainInfo.getAgency());
				intent.putExtra("course", trainInfo.getCourse());
				intent.putExtra("startyear", trainInfo.getStartyear());
				intent.putExtra("startmonth", trainInfo.getStartmonth());
				intent.putExtra("endyear", trainInfo.getEndyear());
				intent.putExtra("endmonth", trainInfo.getEndmonth());
				intent.putExtra("description", trainInfo.getDescription());
			}else{
				intent.putExtra("from_where", "add_new");
				intent.putExtra("id", "0");
			}
			// The row position serves as the request code. Only resultCode and data decide whether
			// the list reloads.
			startActivityForResult(intent, position);
		}
		
	};
	private AdapterView.OnItemLongClickListener MyItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(final AdapterView<?> adapterView,
				final View view, final int position, long id) {
			Log.d("kui", "OnItemLongClickListener" + position);
			Dialog alertDialog = new AlertDialog.Builder(TrainingAty.this)
			.setTitle("提示")
			.setMessage("确定要删除该记录吗？")
			.setPositiveButton("确定", 
	                new DialogInterface.OnClickListener(){

	            public void onClick(DialogInterface dialog, int which){
	            	// The entry id is read when the user confirms, using the position captured by
	            	// the long press.
	            	deleteItem(position, mTrainInfoList.get(position).getId(), "delete");
	            }
			}).setNegativeButton("取消", 
	                new DialogInterface.OnClickListener(){
	                @Override
	                public void onClick(DialogInterface dialog, int which){
	
	                }
			}).create();
			alertDialog.show();
			 
			// Returning true consumes the long press, so the item click listener does not also
			// open the edit screen.
			return true;
		}

	};
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when the child returned an intent with result code 1. Backing out without a
		// result leaves the list unchanged.
		if(data != null &&  resultCode == 1){
			requestData();
		}
	}
	/**
	 * When flag is true, shows an indeterminate, cancelable dialog with str as its message. When
	 * flag is false, it closes the dialog and ignores str.
	 */
	private void showProgressBar(final boolean flag, final String str) {
		if (flag) {
			progressDialog.setMessage(str);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets result code 1 with "complete" set to the current mComplete, "true" or "false".
		Intent intent = new Intent();
		intent.putExtra("complete", mComplete);
		setResult(1, intent);
	}
}
