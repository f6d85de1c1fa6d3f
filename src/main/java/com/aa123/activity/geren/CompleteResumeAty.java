/*
 * Shows one resume's sections, each with a "已填写"/"未填写" status label, and loads the saved resume
 * from the server when opened with from_where "update_resume". Each section opens a sub-screen
 * through startActivityForResult, using the clicked view's id as the request code, and
 * onActivityResult uses that code to update the matching label. The label text itself is the
 * state: the click handlers read the base-info and job-intent labels to decide whether later
 * sections may open. The static sPid is taken from the starting intent, sent with every launch and
 * the server request, and replaced when the base-info screen returns.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.ResumeInfoActivity;
import com.aa123.beans.ResumeBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.aa123.utils.AsyncImageLoader;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善简历界面, 点击"完善简历"后跳转的界面
 */
public class CompleteResumeAty extends Activity implements View.OnClickListener{

	//标题
	private TextView mTxtTitle;
	//返回按钮
	private ImageButton mImgbtnBack;
	//进度条
	private ProgressDialog progressDialog;
	//照片区
	private ImageView mImgPhoto;
	//简历名称
	private TextView mTxtResumeName;
	//名称区域编辑按钮
	private ImageButton mImgbtnEdit;
	//预览按钮
	private ImageButton mImgbtnPreview;
	//基本信息区域
	private RelativeLayout mRlBaseInfo;
	//求职意向区域
	private RelativeLayout mRlJobIntent;
	//技能特长区域
	private RelativeLayout mRlSkills;
	//教育经历区域
	private RelativeLayout mRlEduExperience;
	//工作经历区域
	private RelativeLayout mRlWorkExperience;
	//培训经历区域
	private RelativeLayout mRlTraining;
	//我的照片
	private RelativeLayout mRlPhoto;
	
	//基本信息是否已填写
	private TextView mTxtBaseInfo;
	//求职意向是否已填写
	private TextView mTxtJobIntent;
	//技能特长是否已填写
	private TextView mTxtSkills;
	//教育经历是否已填写
	private TextView mTxtEduExperience;
	//工作经历是否已填写
	private TextView mTxtWorkExperience;
	//培训经历是否已填写
	private TextView mTxtTraining;
	//照片是否已上传
	private TextView mTxtPhoto;

	//请求服务项目的参数 
	private Map<String, String> mParamMap;
	//异步任务
	private HttpRequesterTask mHttpRequesterTask;
	//异步加载图片工具类
	private AsyncImageLoader mAsyncImageLoader;
	
	//记录是从哪里来的
	private String mFromWhere;
	//简历ID
	private static String sPid;
	
	/**
	 * Sets the layout, reads from_where and pid, builds the views, then optionally starts the
	 * server load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_resume_aty);
		Log.d("kui", "CompleteResumeAty is created!!!");
		//接收是由哪里开始 草稿列表？还是创建页面？
		mFromWhere = getIntent().getStringExtra("from_where");
		//初始化参数
		mParamMap = new HashMap<String, String>();
		//初始化异步加载图片工具
		mAsyncImageLoader = new AsyncImageLoader();
		Log.d("kui", "mFromWhere---->" + mFromWhere);
		//接收到的简历ID
		sPid = getIntent().getStringExtra("pid");
		Log.d("kui", "pid==========" + sPid);
		// Must run before requestData and isUploaded, because both use the view fields it assigns.
		initComponent();
		// Only the update path fetches data; other paths keep the layout's default labels and
		// photo. isUploaded then sets the photo label from whatever drawable is showing.
		if("update_resume".equals(mFromWhere)){
			requestData();
		}
		//初始化照片是否已上传
		isUploaded();
	}

	/**
	 * 根据pid来获取简历信息
	 */
	public void requestData() {
		// The callback expects a result list with a status at index 0 ("1" means success), a
		// message at index 1 and the resume JSON at index 2.
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}
			@Override
			public void onDoing() {
			}
			@Override
			public void OnException(Exception err) {
				showProgressBar(false, "" + err.getMessage());
				// A Toast needs a Looper on the calling thread, so one is prepared if this thread
				// has none.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(CompleteResumeAty.this, "操作异常", 1000).show();
			}

			@Override
			public Object OnComplete(List<Object> result) {
				showProgressBar(false, "操作完成");
				if (result != null && result.size() != 0) {
					// On success, index 2 is parsed into a ResumeBean; any other status shows the
					// server message from index 1 instead.
					if (result.get(0).toString().equals("1")){// 成功!
						ResumeBean requestInfo = JSON.parseObject(result.get(2).toString(), ResumeBean.class);
						if(requestInfo != null){
							fillData(requestInfo);
						}
					}
					else{
						Toast.makeText(CompleteResumeAty.this, result.get(1).toString(),Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(CompleteResumeAty.this,"操作失败",Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		// The request is sent only when MyApp reports a network connection; otherwise a toast is
		// shown and nothing is requested.
		if(MyApp.getInstance().isNetConnected()){
			String url = "https://www.jobsite.example/android1_1/personal/personal_resume_edit_resume.php";
			// Fills mParamMap with the user entries and the current pid before the task is built
			// from it.
			getParamsMap(sPid);
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask .execute(url);
		}else{
			Toast.makeText(this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Sets the resume name, photo and section labels from the server bean. A label only changes to
	 * "已填写" here and is never reset to "未填写".
	 */
	private void fillData(ResumeBean requestInfo) {
		String title = requestInfo.getTitle();
		Log.d("kui", "title--------->" + title);
		// The completion percentage is parsed only to be logged.
		int complete = Integer.parseInt(requestInfo.getComplete_percent());
		String url = requestInfo.getPhoto_img();
		Log.d("kui", "url--------->" + url);
		// The photo is requested only for a non-empty name. The isUploaded call that follows may
		// still see the placeholder while the image loads in the background; in that case the load
		// callback sets the label later.
		if(url != null && !"".equals(url))requestPhoto(url);
		isUploaded();
		Log.d("kui", "complete--------->" + complete);
		if(title != null && !"".equals(title))mTxtResumeName.setText(requestInfo.getTitle());
		// Base info is marked filled whenever a bean was parsed, with no field check.
		if(requestInfo != null)mTxtBaseInfo.setText("已填写");
		// Job intent counts as filled when the intention text is non-empty. Skills, below, is
		// trimmed first, so a specialty of only spaces stays unfilled.
		if(requestInfo.getIntention_jobs() != null && !"".equals(requestInfo.getIntention_jobs()))mTxtJobIntent.setText("已填写");
		if(requestInfo.isEdu_experience())mTxtEduExperience.setText("已填写");
		if(requestInfo.isWork_experience())mTxtWorkExperience.setText("已填写");
		if(requestInfo.isTrain_experience())mTxtTraining.setText("已填写");
		if(requestInfo.getSpecialty() != null && !"".equals(requestInfo.getSpecialty().trim()))mTxtSkills.setText("已填写");
	}

	/**
	 * 配置请求参数
	 * @param pid 简历ID
	 */
	public void getParamsMap(String pid) {
		// Copies every entry of MyApp.sUserMap, then puts pid, so a "pid" key from the user map is
		// overwritten. mParamMap is reused, so keys from earlier calls stay unless they are
		// replaced.
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		//同时要把pid也赋值进入
		mParamMap.put("pid", pid);
		
	}

	/**
	 * 初始化组件
	 */
	public void initComponent() {
		//标题
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("我的简历");
		//返回按钮
		mImgbtnBack = (ImageButton)findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(this);
		// showProgressBar uses this dialog for both showing and hiding.
		progressDialog = new ProgressDialog(this);
		//照片区
		mImgPhoto = (ImageView)findViewById(R.id.imgPhoto);
		mImgPhoto.setOnClickListener(this);
		//简历名称
		mTxtResumeName = (TextView)findViewById(R.id.txtResumeName);
		mTxtResumeName.setOnClickListener(this);
		//名称区域编辑按钮
		mImgbtnEdit = (ImageButton)findViewById(R.id.imgbtnEdit);
		mImgbtnEdit.setOnClickListener(this);
		//预览按钮
		mImgbtnPreview = (ImageButton)findViewById(R.id.imgbtnPreview);
		mImgbtnPreview.setOnClickListener(this);
		//基本信息区域
		mRlBaseInfo = (RelativeLayout)findViewById(R.id.rlBaseInfo);
		mRlBaseInfo.setOnClickListener(this);
		//求职意向区域
		mRlJobIntent = (RelativeLayout)findViewById(R.id.rlJobIntent);
		mRlJobIntent.setOnClickListener(this);
		//技能特长区域
		mRlSkills = (RelativeLayout)findViewById(R.id.rlSkills);
		mRlSkills.setOnClickListener(this);
		//教育经历区域
		mRlEduExperience = (RelativeLayout)findViewById(R.id.rlEduExperience);
		mRlEduExperience.setOnClickListener(this);
		//工作经历区域
		mRlWorkExperience = (RelativeLayout)findViewById(R.id.rlWorkExperience);
		mRlWorkExperience.setOnClickListener(this);
		//培训经历区域
		mRlTraining = (RelativeLayout)findViewById(R.id.rlTraining);
		mRlTraining.setOnClickListener(this);
		//我的照片
		mRlPhoto = (RelativeLayout)findViewById(R.id.rlPhoto);
		mRlPhoto.setOnClickListener(this);
		
		//基本信息是否已填写
		mTxtBaseInfo = (TextView)findViewById(R.id.txtBaseInfo);
		//求职意向是否已填写
		mTxtJobIntent = (TextView)findViewById(R.id.txtJobIntent);
		//技能特长是否已填写
		mTxtSkills = (TextView)findViewById(R.id.txtSkills);
		//教育经历是否已填写
		mTxtEduExperience = (TextView)findViewById(R.id.txtEduExperience);
		//工作经历经历是否已填写
		mTxtWorkExperience = (TextView)findViewById(R.id.txtWorkExperience);
		//培训经历经历是否已填写
		mTxtTraining = (TextView)findViewById(R.id.txtTraining);
		//照片是否已上传
		mTxtPhoto = (TextView)findViewById(R.id.txtPhoto);
	}

	@Override
	public void onClick(View v) { 
		// Every launched screen receives the current pid. The view id passed as the request code
		// is what onActivityResult switches on.
		Intent intent = new Intent();
		intent.putExtra("pid", sPid);
		switch (v.getId()) {
		//照片区
		case R.id.imgPhoto:
		//我的照片
		case R.id.rlPhoto:
			//逻辑：当基本信息和求职意向都已完成后可点击
			if("已填写".equals(mTxtBaseInfo.getText().toString())){
				// The photo screen opens only when both the base-info and job-intent labels read
				// "已填写".
				if("已填写".equals(mTxtJobIntent.getText().toString()) ){
					intent.setClass(this, UploadPhotos.class);
					startActivityForResult(intent, R.id.rlPhoto);
					// Leaving the switch here means the job-intent toast below shows only when job
					// intent is unfilled.
					break;
				}
				Toast.makeText(this, "请先填写已填写 求职意向！", Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(this, "请先填写已填写 必填信息！", Toast.LENGTH_SHORT).show();
		break;
		//简历名称
		case R.id.txtResumeName:
		//名称区域编辑按钮
		case R.id.imgbtnEdit: 
		//基本信息区域
		case R.id.rlBaseInfo:
			// The resume name, the edit button and the base-info area all open the same screen
			// under the rlBaseInfo code.
			intent.setClass(this, BaseInfoAty.class);
			startActivityForResult(intent, R.id.rlBaseInfo);
		break;
		//预览按钮
		case R.id.imgbtnPreview: 
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
				if("已填写".equals(mTxtJobIntent.getText().toString()) ){
					intent.setClass(this, ResumeInfoActivity.class);
					intent.putExtra("from_where", "create");
					// Preview reuses the rlPhoto request code, so its result goes through the
					// photo branch of onActivityResult.
					startActivityForResult(intent, R.id.rlPhoto);
					break;
				}
				Toast.makeText(this, "请先填写已填写 求职意向！", Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(this, "请先填写已填写 必填信息！", Toast.LENGTH_SHORT).show();
		break;
		//求职意向区域
		case R.id.rlJobIntent: 
			// Job intent needs only base info, while the sections below need both base info and
			// job intent.
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
				intent.setClass(this, JobIntentAty.class);
				startActivityForResult(intent, R.id.rlJobIntent);
				}
			else
				Toast.makeText(this, "请先填写已填写基本信息！", Toast.LENGTH_SHORT).show();
		break;
		//技能特长区域
		case R.id.rlSkills: 
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
						if("已填写".equals(mTxtJobIntent.getText().toString())){//已经填写
							//跳转界面
							intent.setClass(this, SkillsAty.class);
							startActivityForResult(intent, R.id.rlSkills);
						}else{
							Toast.makeText(this, "请先填写完整 求职意向！", Toast.LENGTH_SHORT).show();
						}
			}
			else
				Toast.makeText(this, "请先填写完整 基本信息！", Toast.LENGTH_SHORT).show();
		break;
		//教育经历区域
		case R.id.rlEduExperience: 
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
				if("已填写".equals(mTxtJobIntent.getText().toString())){//已经填写
					//跳转界面
					intent.setClass(this, EduExperienceAty.class);
					startActivityForResult(intent, R.id.rlEduExperience);
				}else{
					Toast.makeText(this, "请先填写已填写 求职意向！", Toast.LENGTH_SHORT).show();
				}
			}
			else
				Toast.makeText(this, "请先填写已填写 基本信息！", Toast.LENGTH_SHORT).show();
		break;
		//工作经历区域
		case R.id.rlWorkExperience:
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
				if("已填写".equals(mTxtJobIntent.getText().toString())){//已经填写
					//跳转界面
					intent.setClass(this, WorkExperienceAty.class);
					startActivityForResult(intent, R.id.rlWorkExperience);
				}else{
					Toast.makeText(this, "请先填写已填写 求职意向！", Toast.LENGTH_SHORT).show();
				}
			}
			else
				Toast.makeText(this, "请先填写已填写 基本信息！", Toast.LENGTH_SHORT).show();
		break;
		//培训经历区域
		case R.id.rlTraining:
			if("已填写".equals(mTxtBaseInfo.getText().toString())){//已经填写
				if("已填写".equals(mTxtJobIntent.getText().toString())){//已经填写
					//跳转界面
					intent.setClass(this, TrainingAty.class);
					startActivityForResult(intent, R.id.rlTraining);
				}else{
					Toast.makeText(this, "请先填写已填写 求职意向！", Toast.LENGTH_SHORT).show();
				}
			}
			else
				Toast.makeText(this, "请先填写已填写 必填信息！", Toast.LENGTH_SHORT).show();
		break; 
		//返回按钮
		case R.id.imgBtnBack: finish(); break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null){
			// This resultCode check comes before every requestCode branch, so a renamed result is
			// handled first whichever screen returned it.
			if(resultCode ==  R.layout.update_resume_name_aty){//resultCode 对应的就是当前界面R.layout
				mTxtResumeName.setText(data.getStringExtra("new_name"));
			}else if(requestCode == R.id.rlBaseInfo){//rlBaseInfo 对应的是是哪一个按钮
				// The returned pid replaces the static sPid, so every later launch and request
				// uses it. The label shows filled only when the "complete" extra is exactly
				// "true".
				sPid = data.getStringExtra("pid");
				mTxtResumeName.setText(data.getStringExtra("resume_name"));
				mTxtBaseInfo.setText("true".equals(data.getStringExtra("complete"))?"已填写":"未填写");
			}else if(requestCode == R.id.rlJobIntent){//rlJobIntent 对应的是是哪一个按钮
				mTxtJobIntent.setText("true".equals(data.getStringExtra("complete"))?"已填写":"未填写");
				}else if(requestCode == R.id.rlSkills){//rlSkills 对应的是是哪一个按钮
				mTxtSkills.setText("true".equals(data.getStringExtra("complete"))?"已填写":"未填写");
			}
		}else{
			Log.d("kui", "data is null!!!!");
		}
		// Education, work and training read the static mComplete of their screens instead of the
		// extras, so these branches run even when data is null. For example, mComplete "true"
		// gives "已填写" and anything else gives "未填写".
		Log.d("kui", "requestCode:"+requestCode);
		//教育背景 这里不使用获取ResultCode的方式，而是使用静态变量
		if(requestCode == R.id.rlEduExperience){
			Log.d("kui",EduExperienceAty.mComplete);
			mTxtEduExperience.setText("true".equals(EduExperienceAty.mComplete)?"已填写":"未填写");
		}
		else if(requestCode == R.id.rlWorkExperience)mTxtWorkExperience.setText("true".equals(WorkExperienceAty.mComplete)?"已填写":"未填写");
		else if(requestCode == R.id.rlTraining)mTxtTraining.setText("true".equals(TrainingAty.mComplete)?"已填写":"未填写");
		else if(requestCode == R.id.rlPhoto && data != null){
			// The returned img_url is loaded into the photo view, and the label is marked uploaded
			// at once.
			requestPhoto(data.getStringExtra("img_url"));//获取图片 把图片显示
			mTxtPhoto.setText("已上传");
		}
	}
	
	/**
	 * "我的照片"是否已经上传
	 */
	public void isUploaded(){
		// Compares the shown drawable's constant state with the no_photo resource. A match means
		// the placeholder is still shown, so the label reads "未上传".
		if(mImgPhoto.getDrawable().getConstantState().equals(
                getResources().getDrawable(R.drawable.no_photo).getConstantState()))
				mTxtPhoto.setText("未上传");
		else 
				mTxtPhoto.setText("已上传");
	}

	/**
	 * 请求图片资源
	 */
	public void requestPhoto(final String photoUrl) {
		Log.d("kui", "mImgSrcUrl------->" + photoUrl);
		// A null or empty name does nothing. Otherwise the name is appended to the thumbnail path
		// on the site.
		if(photoUrl != null && !"".equals(photoUrl)){
			String url = "http://www.jobsite.example/data/photo/thumb/" + photoUrl;
			Log.d("kui", "mImgSrcUrl------->" + url);
			// A non-null return is shown at once. Otherwise the image arrives later through
			// imageLoaded, which also sets the label because the isUploaded call below ran too
			// early to see it.
			Drawable drawable = mAsyncImageLoader.loadDrawable(url, 
				new AsyncImageLoader.ImageCallback() {

					@Override   
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {
						if (imageDrawable != null && mImgPhoto != null) {
							mImgPhoto.setImageDrawable(imageDrawable);
							mTxtPhoto.setText("已上传");
						}
					}
				});
			if (drawable != null) {
				mImgPhoto.setImageDrawable(drawable);
			}
			//图片获取完即可判断是否上传
			isUploaded();
		}
	}
	
	/**
	 * true shows an indeterminate, cancellable dialog with msg; false cancels and dismisses it,
	 * and msg is then unused.
	 */
	private void showProgressBar(boolean isShow, String msg) {
		if (isShow) {
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss(); 
		}
	}
}
