/*
 * Shows the logged-in company's VIP package and its quotas. onCreate binds the views first, then
 * sends the request, so the views exist before any reply writes to them. requestData copies the
 * shared session map into request parameters and starts an HttpRequesterTask whose callback drives
 * the progress bar. On completion, a status of "1" means the JSON payload is parsed into QYZXInfo,
 * and its start and end dates and feature counts go into the text views. Any other status shows
 * the server message as a toast, and the back button finishes the activity.
 */
package com.aa123.activity.gongsi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.QYZXInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VIPServiceAty extends BaseAty
{
	/**
	 * Display targets for the QYZXInfo fields, bound in intiView and written only inside
	 * OnComplete on success.
	 */
	private TextView starttime_TextView;
	private TextView endtime_TextView;
	private TextView mpost_TextView;
	private TextView mdownputong_TextView;
	private TextView mdwongaoji_TextView;
	private TextView minviteputong_TextView;
	private TextView minvitegaoji_TextView;
	private TextView mrencaiku_TextView;
	private Button myservicefanhui_btn;
	
	/**
	 * Rebuilt on every requestData call, so repeated calls never carry parameters over from an
	 * earlier request.
	 */
	private Map<String, String> mParamMap;
	private HttpRequesterTask mhttpRequesterTask;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_aty_myservice);
		// Assigned before requestData runs, because the callback's OnStart shows the progress bar
		// as soon as the request begins.
		mProgressDialog = new ProgressDialog(this);
		intiView();
		requestData();
		
		myservicefanhui_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	
	public void requestData()
	{
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>()
		{
			
			@Override
			public void onDoing()
			{
				
			}
			
			@Override
			public void OnStart()
			{
				showProgressBar(true, "正在加载，请稍候...");
			}
			
			@Override
			public void OnException(Exception e)
			{
				showProgressBar(false, e.getMessage() + "");
				Toast.makeText(VIPServiceAty.this, "操作异常", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public Object OnComplete(List<Object> alist)
			{
				showProgressBar(false, "加载完毕");
				// The result list holds the status at index 0, a message at index 1 and the JSON
				// payload at index 2, and only the exact string "1" counts as success.
				if ("1".equals(alist.get(0).toString()))
				{
					// Parsed with fastjson, and each getter feeds one view; for example
					// getDownload_resume_senior fills the senior download count.
					QYZXInfo qyzxInfo = JSON.parseObject(alist.get(2).toString(), QYZXInfo.class);
					starttime_TextView.setText(qyzxInfo.getStarttime());
					endtime_TextView.setText(qyzxInfo.getEndtime());
					
					mpost_TextView.setText(qyzxInfo.getJobs_ordinary());
					mdwongaoji_TextView.setText(qyzxInfo.getDownload_resume_senior()); 
					mdownputong_TextView.setText(qyzxInfo.getDownload_resume_ordinary()); 
					
					minvitegaoji_TextView.setText(qyzxInfo.getInterview_senior()); 
					minviteputong_TextView.setText(qyzxInfo.getInterview_ordinary()); 
					
					mrencaiku_TextView.setText(qyzxInfo.getTalent_pool()); 
				}
				else
				{
					// On any other status the server's message at index 1 is shown instead, and
					// the views keep their layout defaults.
					Toast.makeText(VIPServiceAty.this, alist.get(1).toString(), 3000).show();
				}
				return null;
			}
		};
		mParamMap = new HashMap<String, String>();
		// Copies every session entry into a fresh map, so the request gets its own parameter map
		// built from the current session values.
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet())
		{
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		String InterfaceUrl = "https://www.recruit-portal.example/android1_1/company/company_get_setmeal.php";
		// The callback passed here handles the start, completion and exception events for this
		// single request.
		mhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
		mhttpRequesterTask.execute(InterfaceUrl);
	}
	
	private void intiView()
	{
		starttime_TextView = (TextView) findViewById(R.id.starttime_text);
		endtime_TextView = (TextView) findViewById(R.id.endtime_text);
		mpost_TextView = (TextView) findViewById(R.id.post_text);
		mdownputong_TextView = (TextView) findViewById(R.id.downputong_text);
		mdwongaoji_TextView = (TextView) findViewById(R.id.downgaoji_text);
		minviteputong_TextView = (TextView) findViewById(R.id.inviteputong_text);
		minvitegaoji_TextView = (TextView) findViewById(R.id.invitegaoji_text);
		mrencaiku_TextView = (TextView) findViewById(R.id.rencaiku_text);
		myservicefanhui_btn = (Button) findViewById(R.id.myservice_fanhui);
	}
}
