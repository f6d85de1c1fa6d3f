/*
 * Loads the resume's free-text specialty for the pid passed in the launching intent, lets the user
 * edit it up to 200 characters, and posts it back. Loading and saving both go to the same endpoint
 * and differ only in the "act" parameter, "add" to fetch and "save" to store. Both requests share
 * mParamMap: the load fills it with the user fields, pid and act, and the save only overwrites act
 * and adds specialty, so a save carries the pid only if a load filled the map first. A successful
 * save returns result code 1 with "complete" set to "true" and closes the screen.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.ResumeBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkillsAty extends Activity{
	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;
	
	private Button mBtnSaveSkills;
	
	private EditText mEdtSkills;
	private TextView mTxtCharNum;
	/**
	 * Static, so every instance of this activity shares it, and it holds the pid of whichever
	 * instance was created last.
	 */
	private static String sPid;
	
	/**
	 * Holds the request parameters for both calls. Entries are never cleared, so each request
	 * sends whatever the earlier calls left in the map.
	 */
	private Map<String, String> mParamMap;
	private HttpRequesterTask mHttpRequesterTask;
	
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.resume_skills_aty);
		sPid = getIntent().getStringExtra("pid");
		mParamMap = new HashMap<String, String>();
		
		initComponent();
		// initComponent must run before requestData, because the callbacks use progressDialog and
		// fillData writes into mEdtSkills.
		requestData();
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
				// A Looper is prepared if the callback runs on a thread that has none, because
				// Toast.makeText needs one on its calling thread.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(SkillsAty.this,"操作异常",1000).show();
			}
			@Override
			public void onDoing() {
			}
			@Override
			public Object OnComplete(final List<Object> alist) {
				showProgressBar(false, "操作完成...");
				// Responses are a list: index 0 holds the status, where "1" means success, index 1
				// holds a message and index 2 holds the JSON payload.
				if (alist != null && alist.size() != 0 ) {
					if (alist.get(0).toString().equals("1")) {
						ResumeBean baseInfo = JSON.parseObject(alist.get(2).toString(), ResumeBean.class);
						if(baseInfo != null){
							fillData(baseInfo);
						}
					} else {
						Toast.makeText(SkillsAty.this,alist.get(1).toString(),Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(SkillsAty.this,"操作失败",Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		if(MyApp.getInstance().isNetConnected()){
			String url = "https://www.jobs.example/android1_1/personal/personal_resume_add_specialty.php";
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
	private void fillData(ResumeBean baseInfo) {
		// An empty specialty leaves the field as it is, so the hint or the current text stays.
		if(!"".equals(baseInfo.getSpecialty())){
			mEdtSkills.setText(baseInfo.getSpecialty());
		}
	}
	/*
	 * 获取网络请求map
	 */
	public void getParamsMap(String pid, String type) {
		// Copies every entry of the app-wide user map, so the server receives the user's fields
		// together with pid and act.
		Set<Map.Entry<String, String>> entries = MyApp.getInstance().sUserMap
				.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
	}
	/*
	 * 获取网络请求map
	 */
	public void getParamsMap(String type) {
		mParamMap.put("act", type);
		mParamMap.put("specialty", mEdtSkills.getText().toString().trim());
		Log.d("kui", mEdtSkills.getText().toString().trim());
	}
	public void initComponent(){
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("自我描述");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		
		progressDialog = new ProgressDialog(this);
		
		mEdtSkills = (EditText) findViewById(R.id.edtSkills);
		mEdtSkills.addTextChangedListener(MyWatcher);
		mTxtCharNum = (TextView) findViewById(R.id.txtCharNum);
		mBtnSaveSkills = (Button) findViewById(R.id.btnSaveSkills);
		mBtnSaveSkills.setOnClickListener(MyClickListener);
	}
	/**
	 * Updates the "n/200" counter and cuts input beyond 200 characters. temp keeps the latest text
	 * seen by the before and on callbacks, and afterTextChanged checks its length.
	 */
	private TextWatcher MyWatcher = new TextWatcher() {
		private CharSequence temp;
		
		private int selectionStart ;  
		private int selectionEnd ;    
		
		private boolean isEdit=true;    
		//最大输入长度  
		int max_char = 200; 
		
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			temp=s;
		}
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        	temp=s;
        }         

        public void afterTextChanged(Editable s) {
            mTxtCharNum.setText(s.length()+"/"+this.max_char); 
          //mTxtCharNum 用于在TextView 上显示输入的字数  
            selectionStart = mEdtSkills.getSelectionStart();  
            selectionEnd = mEdtSkills.getSelectionEnd();  
              
            // Example: with 200 characters, typing one more at offset 150 puts the cursor at 151,
            // so delete(150, 151) removes that character. setText then runs this watcher again
            // with 200 characters, which refreshes the counter, and the cursor goes back to 151.
            if (temp.length() > max_char) {  
                Toast.makeText(SkillsAty.this, "超出了最大限制字数(200字)", Toast.LENGTH_SHORT).show();
                s.delete(selectionStart-1, selectionEnd);  
                int tempSelection=selectionStart;  
                mEdtSkills.setText(s);  
                mEdtSkills.setSelection(tempSelection);  
            }  
        }         
    };
    
    private View.OnClickListener MyClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.btnSaveSkills){
				// Saving needs at least 20 characters in the field. The watcher enforces the upper
				// limit of 200.
				if(mEdtSkills.length() < 20 ){
					Toast.makeText(SkillsAty.this, "输入字符不能小于20个字符！", Toast.LENGTH_SHORT).show();
				}else{
					if(MyApp.getInstance().isNetConnected()){
						getParamsMap("save");
						String url = "https://www.jobs.example/android1_1/personal/personal_resume_add_specialty.php";
						mHttpRequesterTask = new HttpRequesterTask(mHttpCallback, mParamMap);
						mHttpRequesterTask.execute(url);
					}else{
						Toast.makeText(SkillsAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
					}
				}
			}else if (v.getId() == R.id.imgBtnBack) {
				finish();
			}
		}
	};
	
	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {
		@Override
		public void OnStart() {
			showProgressBar(true, "正在操作...");
		}
		@Override
		public void OnException(final Exception e) {
			showProgressBar(false, e.getMessage()+"");
			if (Looper.myLooper() == null) Looper.prepare();
			Toast.makeText(SkillsAty.this, "网络异常，请稍后再试 ", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onDoing() {
		}
		@Override
		public Object OnComplete(final List<Object> alist) {
			showProgressBar(false, "操作完成...");
			if (alist != null && alist.size() != 0 ) {
				if (alist.get(0).toString().equals("1")) {
					JSON.parseObject(alist.get(2).toString());
					Toast.makeText(SkillsAty.this, "保存成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					intent.putExtra("complete", "true");
					// Result code 1 with "complete" set to "true" tells the calling screen that
					// this section now has content.
					setResult(1, intent);
					finish();
				} else {
					showProgressBar(false, "");
					Toast.makeText(SkillsAty.this, "请求失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				showProgressBar(false, "");
				Toast.makeText(SkillsAty.this, "请求失败", Toast.LENGTH_SHORT).show();
			}
			return null;
		}
	};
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
}
