/*
 * Shows a resume's work-experience entries, loaded from a remote endpoint, and lets the user add,
 * edit or delete them. onCreate reads the resume id into sPid, builds the views and calls
 * requestData. The requestData callback parses the returned JSON into mWorkInfoList and hands it
 * to fillData for the ListView. Tapping the add row or an entry opens AddWorkExpAty for a result,
 * and a result code of 1 with data triggers a fresh requestData. A long press asks for
 * confirmation and calls deleteItem, which changes the local list only after the server reports
 * success; mComplete records whether any entry exists and is returned from onDestroy.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.WorkExpListAdapter;
import com.aa123.beans.JLJSWORKInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class WorkExperienceAty extends Activity {
	private HttpRequesterTask mHttpRequesterTask;
	
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle;
	private ProgressDialog progressDialog;
	private LinearLayout mLlAddWorkList;
	private TextView mTxtAddWorkTitle;
	private ListView mListWorkExperience;
	private WorkExpListAdapter mWorkExpListAdp;
	private List<JLJSWORKInfo> mWorkInfoList;
	
	
	/**
	 * Static, so the resume id outlives a single instance of this activity; onCreate sets it from
	 * the "pid" extra.
	 */
	private static String sPid;
	/**
	 * Public static flag held as text. It becomes "true" when a load returns at least one entry,
	 * and "false" when a load returns none or the last entry is deleted.
	 */
	public static String mComplete = "false";
	/**
	 * Request parameters shared by requestData and deleteItem; a key put by one call stays in the
	 * map for later requests unless it is overwritten.
	 */
	private Map<String, String> mParamMap;
	
	private OnClickListener MyClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The add row opens the editor in add mode with eid "0" and uses the view id as
			// request code; onActivityResult does not look at the code.
			if (v.getId() == R.id.llAddListItem) {
				Intent intent = new Intent(WorkExperienceAty.this,AddWorkExpAty.class);
				intent.putExtra("from_where", "add_new");
				intent.putExtra("pid", sPid);
				intent.putExtra("eid", "0");
				startActivityForResult(intent, R.id.llAddListItem);
			}
			else if(v.getId() == R.id.imgBtnBack){
				finish();
			}
		}
	};
	
	private OnItemClickListener MyItemClickListener = new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Intent intent = new Intent(WorkExperienceAty.this,AddWorkExpAty.class);
			intent.putExtra("pid", sPid);
			// position indexes mWorkInfoList directly. This matches the rows because fillData
			// always builds the adapter from this same list.
			JLJSWORKInfo workInfo = mWorkInfoList.get(position);
			// An existing entry passes all its fields so the editor can prefill them; the null
			// branch falls back to add mode.
			if(workInfo != null){
				intent.putExtra("from_where", "update_old");	
				intent.putExtra("eid", workInfo.getId());
				intent.putExtra("companyname", workInfo.getCompanyname());
				intent.putExtra("jobs", workInfo.getJobs());
				intent.putExtra("startyear", workInfo.getStartyear());
				intent.putExtra("startmonth", workInfo.getStartmonth());
				intent.putExtra("endyear", workInfo.getEndyear());
				intent.putExtra("endmonth", workInfo.getEndmonth());
				intent.putExtra("achievements", workInfo.getAchievements());
				
			}else{
				intent.putExtra("from_where", "add_new");
				intent.putExtra("id", "0");
			}
			// The row position doubles as the request code.
			startActivityForResult(intent, position);
		}
	};
	
	private OnItemLongClickListener MyItemLongClickListener = new OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,final int position, long id) {
			Log.d("kui", "OnItemLongClickListener" + position);
			Dialog dialog = new AlertDialog.Builder(WorkExperienceAty.this)
					.setTitle("提示")
					.setMessage("确定要删除该记录吗？")
					.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The list index and server id are captured here, and the local list
							// is changed only later, when the server confirms the delete.
							deleteItem(position, mWorkInfoList.get(position).getId(), "delete");
						}

					})
					.setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).create();
			dialog.show();
			// Returning true consumes the long press, so the normal item click does not also fire.
			return true;
		}
	};
	
	public void deleteItem(final int pos, String eid, final String type){
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, "" + e.getMessage());
				Log.d("kui", "Exception--->" + e);
				e.printStackTrace();
				Toast.makeText(WorkExperienceAty.this, "操作异常", 1000).show();
			}

			@Override
			public void onDoing() {

			}

			@Override
			public Object OnComplete(List<Object> alist) {

				showProgressBar(false, "操作完成...");
				// Response layout as read here: element 0 is the status, with "1" meaning success;
				// element 1 is a message shown on failure; element 2 holds the JSON payload that
				// requestData uses.
				if (alist != null && alist.size() != 0) {
					if ("1".equals(alist.get(0).toString())) {
						Toast.makeText(WorkExperienceAty.this, "删除成功！", Toast.LENGTH_SHORT).show();
						// Removes the entry at the position captured at long-press time, then
						// rebuilds the adapter so the ListView shows the shorter list.
						mWorkInfoList.remove(pos);
						fillData(mWorkInfoList);
						if(mWorkInfoList.size() == 0 ){
							mComplete = "false";
						}
				    }else{
				    	 Toast.makeText(WorkExperienceAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
				    }
					
				} else {
					Toast.makeText(WorkExperienceAty.this, "操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}

		};

		if(MyApp.getInstance().isNetConnected()){
			String url = "https://api.example/android1_1/personal/personal_resume_add_work.php";
			// eid selects the entry, and act "delete" overwrites the "add" set by getParamsMap.
			// The user and pid keys from the last load are still in the map and are sent as well.
			mParamMap.put("eid", eid);
			mParamMap.put("act", type);
		    mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(url);
		}else{
			Toast.makeText(this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_add_list_aty);
		sPid = getIntent().getStringExtra("pid");
		// Both collections must exist before requestData runs, because getParamsMap and the
		// callbacks write to them.
		mParamMap = new HashMap<String, String>();
		mWorkInfoList = new ArrayList<JLJSWORKInfo>();
		initComponent();
		requestData();
	}
	
	
	public void requestData(){
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>(){
			@Override
			public void OnStart() {
				showProgressBar(true,"正在加载数据，请稍候...");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false,""+e.getMessage());
				// Prepares a Looper if this callback runs on a thread that has none, since
				// creating a Toast needs one.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(WorkExperienceAty.this,"操作异常",1000).show();				
			}

			@Override
			public void onDoing() {
				
			}

			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false,"操作完成...");
				if(alist != null && alist.size() != 0){
					if(alist.get(0).toString().equals("1")){
						// Replaces the list object itself; the click listeners read the field each
						// time, so they see the new list.
						mWorkInfoList = JSON.parseArray(alist.get(2).toString(), JLJSWORKInfo.class);
						if(mWorkInfoList != null && mWorkInfoList.size() > 0){
							mComplete = "true";
							fillData(mWorkInfoList);
						}else{
							mComplete = "false";
						}
					}else{
						Toast.makeText(WorkExperienceAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(WorkExperienceAty.this, "操作失败", Toast.LENGTH_SHORT).show();
				}
				
				return null;
			}
		};
		if(MyApp.getInstance().isNetConnected()){
			String url = "https://api.example/android1_1/personal/personal_resume_add_work.php";
		
			getParamsMap(sPid, "add");
			mHttpRequesterTask = new HttpRequesterTask(httpCallback,mParamMap);
			mHttpRequesterTask.execute(url);
		}else{
			Toast.makeText(this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Creates a new adapter on every call instead of notifying the old one, so each refresh
	 * rebinds the whole list.
	 */
	private void fillData(List<JLJSWORKInfo> lstWorks) {
		mWorkExpListAdp = new WorkExpListAdapter(this, lstWorks, mListWorkExperience);
		mListWorkExperience.setAdapter(mWorkExpListAdp);
	}
	
	
	// Copies the logged-in user's parameters, then sets the resume id and action
	public void getParamsMap(String pid,String type){
		// The user's entries are copied first, so the pid and act put afterwards win over any user
		// keys with the same names.
		for (Entry<String, String> entry : MyApp.getInstance().sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("pid",pid);
		mParamMap.put("act",type);
	}
	
	public void initComponent(){
		mTxtTitle = (TextView)findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("工作经历");
		
		mImgbtnBack = (ImageButton)findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		progressDialog =  new ProgressDialog(this);
		mLlAddWorkList = (LinearLayout)findViewById(R.id.llAddListItem);
		mLlAddWorkList.setOnClickListener(MyClickListener);
		
		mTxtAddWorkTitle = (TextView)findViewById(R.id.txtAddListTitle);
		mTxtAddWorkTitle.setText("添加更多工作经历");
		mListWorkExperience = (ListView)findViewById(R.id.listResumeInfo);
		mListWorkExperience.setOnItemClickListener(MyItemClickListener);
		mListWorkExperience.setOnItemLongClickListener(MyItemLongClickListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is handled alike. A result code of 1 with a non-null Intent reloads
		// the list from the server, whether an entry was added or edited.
		if(data != null && resultCode == 1){
			requestData();
		}
	}
	
	/**
	 * When flag is true, shows a cancelable indeterminate dialog with str as its message; when
	 * false, hides the dialog and ignores str.
	 */
	private void showProgressBar(boolean flag, String str) {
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
		// Reports mComplete back under the "complete" extra with result code 1.
		Intent intent = new Intent();
		intent.putExtra("complete", mComplete);
		setResult(1, intent);
	}
}
