/*
 * Lets a user load and edit the basic details of a resume and send them to a server. When the
 * activity starts with a non-empty "pid" extra, onCreate calls requestData, which posts the stored
 * user entries plus pid and act "add"; on a "1" status, fillData copies the returned ResumeBean
 * into the form. The sex, education, marriage, hometown, work-experience and address rows open
 * picker activities with startActivityForResult, using the row's view id as the request code, so
 * onActivityResult can route each reply to its text view and id field. The save button runs
 * checkItems, rebuilds mParamMap with act "save" and the form values, and on success returns the
 * new pid to the caller with result code 1. Both requests share mParamMap, mHttpRequesterTask and
 * the one progressDialog.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.beans.ResumeBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseInfoAty extends Activity implements View.OnClickListener{
	/**
	 * Request parameters shared by the load and the save; the map is never cleared, so keys put by
	 * an earlier call, such as "pid" from the load, are still present when the save request is
	 * built.
	 */
	private Map<String, String> mParamMap;
	private String sPid;//简历ID
	/**
	 * These id fields hold the codes sent next to the text shown in the matching TextView; they
	 * start null and are set only by fillData or onActivityResult.
	 */
	private String sEduId;	//学历ID
	private String sWorkExpId;	//工作经验ID
	private String sHometownId;	//籍贯ID
	private String sAddressId;	//现居住地ID

	
	private Button mBtnSaveBaseInfo;
	
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle;
	/**
	 * A new task instance is built for every request, from whatever mParamMap holds at that
	 * moment.
	 */
	private HttpRequesterTask mHttpRequesterTask;
	/**
	 * Created in initComponent and shown or hidden only through showProgressBar, which both
	 * request callbacks call.
	 */
	private ProgressDialog progressDialog;
	private RelativeLayout mRlWorkExperience;	//设置工作经验
	private RelativeLayout mRlPersonSex;		//设置性别
	private RelativeLayout mRlEducation;		//设置学历
	private RelativeLayout mRlHometown;			//籍贯
	private RelativeLayout mRlAddress;			//现居住地
	private RelativeLayout mRlBirthday;			//出生日期
	private RelativeLayout mRlIsMarried;		//婚姻状态
	private TextView mTxtWorkExperience;
	private TextView mTxtPersonSex;
	private TextView mTxtEducation;
	private TextView mTxtHometown;
	private TextView mTxtAddress;
	private TextView mTxtBirthday;
	private TextView mTxtIsMarraied;
	
	private EditText mEdtResumeName;		//简历名称
	private EditText mEdtPersonName;		//真实姓名
	private EditText mEdtHeight;			//身高
	private EditText mEdtTelphone;			//联系电话
	private EditText mEdtEmail;				//邮箱
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_base_info_aty);
		// When the extra is absent sPid is null and the form starts empty.
		sPid = getIntent().getStringExtra("pid");
		// The map must exist before requestData runs, because getParamsMap writes into it.
		mParamMap = new HashMap<String, String>();
		initComponent();
		Log.d("BaseInfoAty","BaseInfoAty is created!");
		// Only a non-null, non-empty pid triggers loading the existing resume; otherwise the user
		// fills a blank form.
		if(sPid!=null&&!"".equals(sPid)){
			requestData();
		}
	}
	
	public void requestData(){
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, ""+e.getMessage());
				Toast.makeText(BaseInfoAty.this, "操作异常", 1000).show();
			}

			@Override
			public void onDoing() {

			}

			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false,"操作完成");
				// The response list is read by position: index 0 is a status where "1" means
				// success, index 1 carries the message shown on failure, and index 2 holds the
				// JSON text parsed into a ResumeBean.
				if (alist != null && alist.size() != 0) {
					if (alist.get(0).toString().equals("1")) {
						ResumeBean baseInfo = JSON.parseObject(alist.get(2).toString(),ResumeBean.class);
						if (baseInfo != null) {
							fillData(baseInfo);
						}
					}else{
						Toast.makeText(BaseInfoAty.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(BaseInfoAty.this, "操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};

		if (MyApp.getInstance().isNetConnected()) {
			String sBaseInfoUri = "https://www.jobsite.example/android1_1/personal/personal_resume_add_baseinfo.php";
			// Puts every stored user entry plus pid and act "add" into mParamMap before the task
			// is built from it.
			getParamsMap(sPid,"add");
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(new String[] { sBaseInfoUri });
		} else {
			Toast.makeText(BaseInfoAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Copies each server value into the form only when it differs from "", so an empty value
	 * leaves the current text untouched; a null value also passes these checks, because
	 * "".equals(null) is false.
	 */
	private void fillData(ResumeBean baseInfo) {
		//-----填充简历基本信息-----
		if(!"".equals(baseInfo.getTitle())){							//简历名称
			mEdtResumeName.setText(baseInfo.getTitle());
		}
		if(!"".equals(baseInfo.getFullname())){							//真实姓名
			mEdtPersonName.setText(baseInfo.getFullname());
		}
		if(!"".equals(baseInfo.getSex_cn())){							//性别
			mTxtPersonSex.setText(baseInfo.getSex_cn());
		}
		if(!"".equals(baseInfo.getHeight())){							//身高
			mEdtHeight.setText(baseInfo.getHeight());
		}
		// Birthdate is skipped when it equals "0" rather than "", so an empty birthdate string is
		// still written.
		if(!"0".equals(baseInfo.getBirthdate())){							//生日
			mTxtBirthday.setText(baseInfo.getBirthdate()); 
		}
		if(!"".equals(baseInfo.getMarriage_cn())){						//婚姻状态
			mTxtIsMarraied.setText(baseInfo.getMarriage_cn());
		}
		// Ids are kept alongside their display text so that a later save sends the same codes
		// back.
		if(!"".equals(baseInfo.getHouseholdaddress())){						//籍贯ID
			sHometownId = baseInfo.getHouseholdaddress();
		}
		if(!"".equals(baseInfo.getHouseholdaddress_cn())){						//籍贯
			mTxtHometown.setText(baseInfo.getHouseholdaddress_cn());
		}
		if(!"".equals(baseInfo.getEducation_cn())){						//学历
			mTxtEducation.setText(baseInfo.getEducation_cn());
		}
		if(!"".equals(baseInfo.getEducation())){						//学历ID
			sEduId = baseInfo.getEducation();
		}
		if(!"".equals(baseInfo.getExperience())){						//工作经验ID
			sWorkExpId = baseInfo.getExperience();
		}
		if(!"".equals(baseInfo.getExperience_cn())){					//工作经验
			mTxtWorkExperience.setText(baseInfo.getExperience_cn());
		}
		if(!"".equals(baseInfo.getResidence())){					//现居住地ID
			sAddressId = baseInfo.getResidence();
		}
		if(!"".equals(baseInfo.getResidence_cn())){					//现居住地
			mTxtAddress.setText(baseInfo.getResidence_cn());
		}
		if(!"".equals(baseInfo.getTelephone())){						//联系电话
			mEdtTelphone.setText(baseInfo.getTelephone());
		}
		if(!"".equals(baseInfo.getEmail())){							//邮箱
			mEdtEmail.setText(baseInfo.getEmail());
		}
	}
	
	/**
	 * The date dialog opens on this calendar, so it first shows today and afterwards the last
	 * picked date; fillData does not change it.
	 */
	private Calendar mCalendar = Calendar.getInstance();
	private DatePickerDialog.OnDateSetListener MyDateSetListener = new DatePickerDialog.OnDateSetListener(){
       @Override
    	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
    	   // monthOfYear is zero-based like Calendar's month, so picking 5 March 1990 gives
    	   // set(1990, 2, 5) and the text "1990-03-05".
    	   mCalendar.set(year, monthOfYear, dayOfMonth);
    	   mTxtBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(mCalendar.getTime()));
        }
    };
	//"基本信息"页面组件初始化
	public void initComponent(){
		// The dialog must exist before any request callback calls showProgressBar; onCreate runs
		// this method before requestData.
		progressDialog = new ProgressDialog(this);
		mTxtTitle = (TextView)findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("基本信息");
		
		mImgbtnBack = (ImageButton)findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(this);
		
		mTxtPersonSex = (TextView)findViewById(R.id.txtPersonSex);
		mTxtEducation = (TextView)findViewById(R.id.txtEducation);
		mTxtIsMarraied = (TextView)findViewById(R.id.txtIsMarried);
		mTxtBirthday = (TextView)findViewById(R.id.txtBirthday);
		mTxtHometown = (TextView)findViewById(R.id.txtHometown);
		mTxtWorkExperience = (TextView)findViewById(R.id.txtWorkExperience);
		mTxtAddress = (TextView)findViewById(R.id.txtAddress);
		
		mEdtHeight = (EditText)findViewById(R.id.edtHeight);
		mEdtResumeName = (EditText)findViewById(R.id.edtResumeName);
		mEdtPersonName = (EditText)findViewById(R.id.edtPersonName);
		mEdtTelphone = (EditText)findViewById(R.id.edtTelPhone);
		mEdtEmail = (EditText)findViewById(R.id.edtEmail);
		
		mRlPersonSex = (RelativeLayout)findViewById(R.id.rlPersonSex);
		mRlPersonSex.setOnClickListener(this);
		
		mRlEducation = (RelativeLayout)findViewById(R.id.rlEducation);
		mRlEducation.setOnClickListener(this);
		mRlIsMarried = (RelativeLayout)findViewById(R.id.rlIsMarried);
		mRlIsMarried.setOnClickListener(this);
		
		mRlBirthday = (RelativeLayout)findViewById(R.id.rlBirthday);
		mRlBirthday.setOnClickListener(this);
		
		mRlHometown = (RelativeLayout)findViewById(R.id.rlHometown);
		mRlHometown.setOnClickListener(this);
		
		mRlWorkExperience = (RelativeLayout)findViewById(R.id.rlWorkExperience);
		mRlWorkExperience.setOnClickListener(this);
		
		mRlAddress = (RelativeLayout)findViewById(R.id.rlAddress);
		mRlAddress.setOnClickListener(this);
		
		mBtnSaveBaseInfo = (Button)findViewById(R.id.btnSaveBaseInfo);
		mBtnSaveBaseInfo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One intent is built per click; the back and birthday cases never use it.
		Intent intent = new Intent();
		switch(v.getId()){
			case R.id.imgBtnBack:		//后退
				finish();
				break;	
			case R.id.rlPersonSex:
				intent.putExtra("from_where", "personsex");
				intent.setClass(BaseInfoAty.this, ResumeInfoSelectAty.class);
				// The row's view id doubles as the request code, so onActivityResult matches
				// replies with the same R.id constants.
				startActivityForResult(intent,R.id.rlPersonSex);
				break;
			case R.id.rlEducation:
				intent.putExtra("from_where", "education");
				// Education and work experience share SearchResumesExpAty, told apart by
				// "from_where"; their replies carry item_select and item_select_id.
				intent.setClass(BaseInfoAty.this, SearchResumesExpAty.class);
				startActivityForResult(intent,R.id.rlEducation);
				break;
			case R.id.rlIsMarried:
				intent.putExtra("from_where", "ismarried");
				intent.setClass(BaseInfoAty.this, ResumeInfoSelectAty.class);
				startActivityForResult(intent,R.id.rlIsMarried);
				break;
			case R.id.rlBirthday:
				new DatePickerDialog(BaseInfoAty.this,
						MyDateSetListener, mCalendar.get(Calendar.YEAR),
						mCalendar.get(Calendar.MONTH), 
						mCalendar.get(Calendar.DATE)).show();
				break;
			case R.id.rlHometown:
				intent.putExtra("from_where", "hometown");
				intent.setClass(BaseInfoAty.this, AreaFirstlevelAty.class);
				startActivityForResult(intent,R.id.rlHometown);
				break;
			case R.id.rlWorkExperience:
				intent.putExtra("from_where", "workexperience");
				intent.setClass(BaseInfoAty.this, SearchResumesExpAty.class);
				startActivityForResult(intent,R.id.rlWorkExperience);
				break;
			case R.id.rlAddress:
				// Address uses the same area picker and the same "from_where" value as hometown;
				// only the request code keeps the two replies apart.
				intent.putExtra("from_where", "hometown");
				intent.setClass(BaseInfoAty.this, AreaFirstlevelAty.class);
				startActivityForResult(intent,R.id.rlAddress);
				break;
			case R.id.btnSaveBaseInfo:			//保存简历基本信息
				// Saving goes ahead only when every required field is filled and the network is
				// connected; otherwise a toast explains why.
				if(checkItems()){
					if(MyApp.getInstance().isNetConnected()){
						// Overwrites the form keys in mParamMap with act "save" and the current
						// field values.
						getParamsMap("save");
						String url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_baseinfo.php";
						mHttpRequesterTask = new HttpRequesterTask(mHttpCallback,mParamMap);
						mHttpRequesterTask.execute(new String[]{url});
					}else{
						Toast.makeText(BaseInfoAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
		}
	}
	
	
	//"PID"简历ID存在时
	public void getParamsMap(String pid,String type){
		for(Map.Entry<String,String> entry :MyApp.getInstance().sUserMap.entrySet()){
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
	}
	
	//用户信息+表单数据
	public void getParamsMap(String type){
		for(Map.Entry<String, String> entry :MyApp.getInstance().sUserMap.entrySet()){
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("act", type);
		mParamMap.put("title", toTrim(mEdtResumeName.getText().toString()));
		mParamMap.put("fullname", toTrim(mEdtPersonName.getText().toString()));
		mParamMap.put("height", toTrim(mEdtHeight.getText().toString()));
		mParamMap.put("sex_cn", toTrim(mTxtPersonSex.getText().toString()));
		
		// Marriage status and hometown are added only when set, so on a fresh map those keys are
		// left out when nothing was chosen.
		if(mTxtIsMarraied.getText().toString()!=null&&!"".equals(mTxtIsMarraied.getText().toString().trim())){
			mParamMap.put("marriage_cn", toTrim(mTxtIsMarraied.getText().toString()));
		}	
		if(sHometownId!=null&&!"".equals(sHometownId.trim())){
			mParamMap.put("householdaddress", toTrim(sHometownId));
			mParamMap.put("householdaddress_cn", toTrim(mTxtHometown.getText().toString()));
		}
		mParamMap.put("birthdate", toTrim(mTxtBirthday.getText().toString()));
		mParamMap.put("education_cn", toTrim(mTxtEducation.getText().toString()));
		// Education and experience ids go in as stored, without trimming, and are null if neither
		// the server nor a picker supplied them.
		mParamMap.put("education", sEduId);
		mParamMap.put("experience_cn", toTrim(mTxtWorkExperience.getText().toString()));
		mParamMap.put("experience", sWorkExpId);
		mParamMap.put("residence", toTrim(sAddressId));
		mParamMap.put("residence_cn", toTrim(mTxtAddress.getText().toString()));
		mParamMap.put("telephone", toTrim(mEdtTelphone.getText().toString()));
		mParamMap.put("email", toTrim(mEdtEmail.getText().toString()));
	}
	
	/**
	 * Handles the save reply; on success it closes this activity and hands the resume id back to
	 * the caller.
	 */
	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {
		
		@Override
		public void OnStart() {
			showProgressBar(true,"正在操作...");
		}
		
		@Override
		public void OnException(Exception e) {
			showProgressBar(false,""+e.getMessage());
			Toast.makeText(BaseInfoAty.this, "程序异常，请联系骑士", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onDoing() {
		}
		
		@Override
		public Object OnComplete(List<Object> alist) {
			showProgressBar(false,"操作完成...");
			// Success requires a non-empty list with status "1"; index 2 is then a JSON object
			// whose "pid" is returned with the resume name and complete="true" under result code
			// 1.
			if(alist != null && alist.size() != 0 && alist.get(0).toString().equals("1")){
				JSONObject responsePid = JSON.parseObject(alist.get(2).toString());
				Toast.makeText(BaseInfoAty.this, "保存成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.putExtra("pid", toTrim(responsePid.get("pid").toString()));
				intent.putExtra("resume_name", toTrim(mEdtResumeName.getText().toString()));
				intent.putExtra("complete", "true");
				setResult(1, intent);
				finish();

			}else{
				// On failure the dialog is hidden again and the server message at index 1 is
				// shown.
				showProgressBar(false,"");
				Toast.makeText(BaseInfoAty.this, "请求失败:"+alist.get(1).toString(),Toast.LENGTH_SHORT).show();
			}
			return null;
		}
	};
	/**
	 * Trims surrounding whitespace; a null argument throws NullPointerException, so callers must
	 * pass non-null values.
	 */
	public String toTrim(String value){
		return value.trim();
	}
	//检查表单输入项是否合法性
	public boolean checkItems(){
		boolean result = false;
		if(mEdtPersonName.getText()!=null&&!mEdtPersonName.getText().toString().equals("")){
			if(mTxtPersonSex.getText()!=null&&!mTxtPersonSex.getText().toString().equals("")){
				if(mTxtBirthday.getText()!=null&&!mTxtBirthday.getText().toString().equals("")){
					if(mTxtEducation.getText()!=null&&!mTxtEducation.getText().toString().equals("")){
						if(mTxtWorkExperience.getText()!=null&&!mTxtWorkExperience.getText().toString().equals("")){
							if(mTxtAddress.getText()!=null&&!mTxtAddress.getText().toString().equals("")){
								if(mEdtTelphone.getText()!=null&&!mEdtTelphone.getText().toString().equals("")){
									if(mEdtEmail.getText()!=null&&!mEdtEmail.getText().toString().equals("")){
										result = true;
									}else{
										Toast.makeText(BaseInfoAty.this, "联系邮箱不能为空！", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(BaseInfoAty.this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(BaseInfoAty.this, "现居住地不能为空！", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(BaseInfoAty.this, "工作经验不能为空！", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(BaseInfoAty.this, "学历不能为空！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(BaseInfoAty.this, "出生日期不能为空！", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(BaseInfoAty.this, "性别不能为空！", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(BaseInfoAty.this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
		}
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reply with no data, for example when a picker closes without setting a result, changes
		// nothing.
		if(data != null){
			// Single-choice pickers return item_select (and item_select_id for education and
			// experience); the area pickers return the extras bundle read below.
			String item = data.getStringExtra("item_select");
			Bundle bundle = data.getExtras();
			switch(requestCode){
				case R.id.rlPersonSex:
					if (item != null) {
						mTxtPersonSex.setText(item);
					}
					break;
				case R.id.rlEducation:
					if (item != null) {
						sEduId = data.getStringExtra("item_select_id");
						mTxtEducation.setText(item);
					}
					break;
				case R.id.rlIsMarried:
					if(item!=null){
						mTxtIsMarraied.setText(item);
					}
					break;
				case R.id.rlHometown:
					if(bundle!=null){
						// For first_cn "A", second_cn "B", first_id "10" and second_id "1003", the
						// text becomes "A/B" and the id "10.1003".
						mTxtHometown.setText(bundle.getString("first_cn")+"/"+bundle.getString("second_cn"));
						sHometownId = bundle.getString("first_id")+"."+bundle.getString("second_id");
					}
					break;
				case R.id.rlWorkExperience:
					if (item != null) {
						sWorkExpId = data.getStringExtra("item_select_id");
						mTxtWorkExperience.setText(item);
					}
					break;
				case R.id.rlAddress:
					if(bundle!=null){
						mTxtAddress.setText(bundle.getString("first_cn")+"/"+bundle.getString("second_cn"));
						sAddressId = bundle.getString("first_id")+"."+bundle.getString("second_id");
					}
					break;
				default:
					break;
			}
		}
	}
	//显示数据加载窗口
	private void showProgressBar(boolean flag, String message) {
		if (flag) {
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);		//可按返回按钮取消
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}
}
