/*
 * Activity screen that loads and edits the contact details of a job posting: contact person,
 * email, QQ, phone and address. onCreate copies MyApp.sUserMap into the request parameters, builds
 * the views, then starts an HttpRequesterTask whose completion callback fills the edit boxes from
 * the parsed ZWJSInfo. The save button reads the trimmed fields and hands them back to the calling
 * screen as parallel key and value arrays. The back button only closes the screen, and onDestroy
 * cancels a request still pending.
 */
package com.aa123.activity.gongsi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.ZWJSInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobContactAty extends BaseAty{
	
	//在子线程开启httpRequester
	private HttpRequesterTask mhttpRequesterTask;//异步加载
	/**
	 * Request parameters; replaced in onCreate by a copy of sUserMap, then requestData adds "act"
	 * and, when editing, "id".
	 */
	private Map<String, String>  mParamMap=new HashMap<String, String>();
	private EditText mlianxiren_edit,mmail_edit,mqq_edit,mphone_edit,mdizhi_edit;//联系人，邮箱，qq，电话，地址
	private Button lianxibaocun_btn,mpostlianxifanhui_btn;
	private String lianxiren_string;//联系人
	private String lianxiemail_string;//邮箱
	private String lianxiqq_string;//qq
	private String lianxiphone_string;//电话
	private String lianxiaddress_string;//地址
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_job_aty_lianxi);
		// A fresh copy is made so that adding "act" and "id" later does not change the shared
		// MyApp.sUserMap.
		mParamMap=new HashMap<String, String>();
		for(Map.Entry<String, String> entry:MyApp.sUserMap.entrySet()){
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		// Must run before requestData, since the callbacks use mProgressDialog and fillData writes
		// into these views.
		initView();
		requestData();
		lianxibaocun_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the current field values right before they are packed, so later edits are
				// included.
				prepareView();
				Intent baocun_Intent=new Intent();
				// Keys and values are parallel by index, e.g. "qq" at index 3 pairs with
				// lianxiqq_string at index 3; their order differs from the field order, so change
				// both arrays together.
				String[] lianxikey={"contact","email","address","qq","telephone"};
				String[] lianxivalue={lianxiren_string,lianxiemail_string,lianxiaddress_string,lianxiqq_string,lianxiphone_string};
				baocun_Intent.putExtra("lianxikey", lianxikey);
				baocun_Intent.putExtra("lianxivalue", lianxivalue);
				baocun_Intent.putExtra("wanzheng","修改");
				// The caller must check for result code 0x1230 to pick up these extras.
				setResult(0x1230, baocun_Intent);
				Toast.makeText(JobContactAty.this, "点击提交保存", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
		mpostlianxifanhui_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	public void requestData() {
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			//操作开始时调用
			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}
			
			//异常时调用
			@Override
			public void OnException(Exception e) {
				showProgressBar(false, ""+e.getMessage());
				Toast.makeText(JobContactAty.this, "操作异常", Toast.LENGTH_SHORT).show();
			}
			
			//运行中时调用
			@Override
			public void onDoing() {
				
			}
			
			//操作完成后调用
			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成...");
				// Response layout: index 0 is the status, index 1 a message, index 2 the JSON
				// body.
				if(null!=alist && alist.size()!=0  ){
					// Only status "1" is treated as success; the message at index 1 is shown
					// otherwise.
					if(alist.get(0).toString().equals("1")){
						// On success the list must hold at least three items, since index 2 is
						// read directly.
						ZWJSInfo zhiwei = JSON.parseObject(alist.get(2).toString(), ZWJSInfo.class);
						if(null!=zhiwei){
							fillData(zhiwei);
						}
					}else{
						Toast.makeText(JobContactAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(JobContactAty.this, "操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		String url = "https://www.recruit-portal.example/android1_1/company/company_jobs_add.php";
		// A passed "zhiweiID" switches the request to editing that job; without it "act" is "add".
		if(getIntent().getStringExtra("zhiweiID")!=null){
			mParamMap.put("act","editjobs");
			mParamMap.put("id",getIntent().getStringExtra("zhiweiID"));
		}else{
			mParamMap.put("act","add");
		}
		mhttpRequesterTask = new HttpRequesterTask(httpCallback,mParamMap);
		mhttpRequesterTask.execute(url);
		
	}

	private void initView() {
		mlianxiren_edit=(EditText)findViewById(R.id.lianxiren_edit);
		mmail_edit=(EditText)findViewById(R.id.lianxiyouxiang_edit);
		mqq_edit=(EditText)findViewById(R.id.lianxirenqqhao_edit);
		mphone_edit=(EditText)findViewById(R.id.lianxidianhua_edit);
		mdizhi_edit=(EditText)findViewById(R.id.lianxidizhi_edit);
		lianxibaocun_btn=(Button)findViewById(R.id.lianxibaocun_btn);
		mpostlianxifanhui_btn=(Button)findViewById(R.id.post_lianxi_fanhui);
		mProgressDialog=new ProgressDialog(this);
		
		
	}
	private void prepareView(){
		lianxiren_string=mlianxiren_edit.getText().toString().trim();
		lianxiemail_string=mmail_edit.getText().toString().trim();
		lianxiqq_string=mqq_edit.getText().toString().trim();
		lianxiphone_string=mphone_edit.getText().toString().trim();
		lianxiaddress_string=mdizhi_edit.getText().toString().trim();
	}

	/**
	 * Empty strings are skipped so the box keeps its current text; a null value is not filtered
	 * and still reaches setText.
	 */
	public void fillData(ZWJSInfo zwjsInfo){
		if(!"".equals(zwjsInfo.getContact())){
			mlianxiren_edit.setText(zwjsInfo.getContact());
		}
		if(!"".equals(zwjsInfo.getEmail())){
			mmail_edit.setText(zwjsInfo.getEmail());
		}
		if(!"".equals(zwjsInfo.getAddress())){
			mdizhi_edit.setText(zwjsInfo.getAddress());
		}
		if(!"".equals(zwjsInfo.getQq())){
			mqq_edit.setText(zwjsInfo.getQq());
		}
		if(!"".equals(zwjsInfo.getTelephone())){
			mphone_edit.setText(zwjsInfo.getTelephone());
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a request that has not finished, so its result is not handled after the screen
		// is gone.
		if(null!=mhttpRequesterTask && !mhttpRequesterTask.isCancelled()){
			mhttpRequesterTask.cancel(true);
		}
	}
}
