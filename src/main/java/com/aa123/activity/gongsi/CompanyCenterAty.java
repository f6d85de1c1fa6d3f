/*
 * Runs the company member's home screen: on every start it posts the logged-in user's parameters
 * to the company-info endpoint and fills the points, service package and count labels from the
 * reply, and each row click opens a related screen. The publish-job row first asks the server
 * whether the company profile is complete, then either passes the returned contact details to the
 * publish screen or offers to open the profile editor. Both requests go through HttpRequesterTask
 * with mParamMap, and each reply is a list whose first item is a status, second a message and
 * third a JSON payload. Dialogs and the progress box are built on the parent activity, and the
 * back key and the logout row each ask for confirmation first.
 */
package com.aa123.activity.gongsi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MainActivity;
import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.QYZXInfo;
import com.aa123.beans.ZWJSInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 企业中心
 */
public class CompanyCenterAty extends Activity implements View.OnClickListener{
	
	/**
	 * Read once when the class is initialised, so later changes to MemberCenterActivity.qiye_uid
	 * are not seen here.
	 */
	public static String qiye_Uid = MemberCenterActivity.qiye_uid;
	
	/** SharedPreferences */
	private SharedPreferences sp;
	
	/** 网络访问 **/
	private HttpRequesterTask mhttpRequesterTask;
	private HttpRequesterTask mmhttpRequesterTask;
	/**
	 * Parameters posted with both requests; it holds the login entries copied in onCreate, plus
	 * act once requestData has run.
	 */
	private Map<String, String> mParamMap = new HashMap<String, String>();
	/** log */
	private static final String TAG = "QYCenterActivity";
	
	/** 进度条 */
	private ProgressDialog progressDialog;
	
	/** 积分 */
	private TextView mjifen_Text;
	
	/** 服务信息 */
	private String moshi_string;
	/**
	 * Service row, made visible only when the reply reports operation mode 2; nothing in this
	 * class hides it again.
	 */
	private RelativeLayout mfuwu_Layout;
	private TextView mfuwu_text;
	
	/** Item */
	private RelativeLayout aqtc_layout;
	private RelativeLayout fbzw_layout;
	private RelativeLayout qyziliao_Layout;
	private RelativeLayout rck_layout;
	private RelativeLayout qyzxglzw_layout;	
	private RelativeLayout wxzdjl_layout;	
	private RelativeLayout wsddjl_layout;
	private RelativeLayout wfqdms_layout;
	private RelativeLayout xgmm_layout;
	
	/** Text**/
	private TextView czTextView;
	private TextView glzw_text;
	private TextView xzjl_text;
	private TextView sdjl_text;
	private TextView msyq_text;
	private TextView rck_text;

	/** intent */
	private Intent fuwu_Intent;
	private Intent mm_Intent;
	private Intent post_Intent;
	private Intent mang_Intent;
	private Intent down_Intent;
	private Intent sou_Intent;
	private Intent qyziliao_Intent;
	private Intent faqi_Intent;
	private Intent ren_Intent;
	/** 下载简历code */
	public static String xiazaijianli_str;
	
	private String error;
	
	private String fuwu_string;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qycenter);
		sp = this.getSharedPreferences("myCenterInfo", MODE_PRIVATE);
		mParamMap = new HashMap<String, String>();
		// Copies each login entry instead of sharing the map, so the put in requestData changes
		// only this activity's parameters and not MyApp's map.
		for (Map.Entry<String, String> params : MyApp.getInstance().sUserMap
				.entrySet()) {
			mParamMap.put(params.getKey(), params.getValue());
		}
		
		initView();
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		// Reloading here rather than in onCreate refreshes the points and counts each time the
		// screen comes back into view, for example after returning from the jobs or publish
		// screen.
		jiazai();
	}

	/**
	 * 获取控件初始化页面布局
	 */
	public void initView() {

		// 服务
		mfuwu_Layout= (RelativeLayout) findViewById(R.id.fuwu_Layout);
		mfuwu_Layout.setOnClickListener(this);
		fbzw_layout = (RelativeLayout) findViewById(R.id.fabuzhiwei);
		fbzw_layout.setOnClickListener(this);
		qyziliao_Layout = (RelativeLayout)findViewById(R.id.qyziliao_Layout);
		qyziliao_Layout.setOnClickListener(this);
		qyzxglzw_layout = (RelativeLayout)findViewById(R.id.qyzxglzw);
		qyzxglzw_layout.setOnClickListener(this);
		wxzdjl_layout = (RelativeLayout)findViewById(R.id.wxzdjl);
		wxzdjl_layout.setOnClickListener(this);
		wsddjl_layout = (RelativeLayout)findViewById(R.id.wsddjl);
		wsddjl_layout.setOnClickListener(this);
		wfqdms_layout = (RelativeLayout)findViewById(R.id.wfqdms);
		wfqdms_layout.setOnClickListener(this);
		rck_layout = (RelativeLayout)findViewById(R.id.myrencaiku);
		rck_layout.setOnClickListener(this);
		aqtc_layout = (RelativeLayout)findViewById(R.id.anquantuichu);
		aqtc_layout.setOnClickListener(this);
		xgmm_layout = (RelativeLayout)findViewById(R.id.qyxiugaimima);
		xgmm_layout.setOnClickListener(this);
		
		mjifen_Text = (TextView) findViewById(R.id.jifen_text);
		mfuwu_text = (TextView) findViewById(R.id.fuwu_text);
		glzw_text = (TextView)findViewById(R.id.zhiweiguanli);
		xzjl_text = (TextView)findViewById(R.id.xiazaijianli);
		sdjl_text = (TextView)findViewById(R.id.shoudaojianli);
		msyq_text = (TextView)findViewById(R.id.faqidemianshi);
		rck_text = (TextView)findViewById(R.id.rencaiku);

		// 从intent中获取传递的登录用户名信息的值
		czTextView = (TextView) findViewById(R.id.chuanzhi1);
		// If the extra is absent, string concatenation puts the word null into the greeting.
		String result = getIntent().getStringExtra("value");
		czTextView.setText("欢迎　"+result+"　登录");
	}
	
	
	/**
	 * 获取json数据中的某个值，用于其他页面的跳转,如积分,服务等
	 */
	public void jiazai(){
		
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {}

			@Override
			public Object OnComplete(List<Object> alist) {

				 // Only status 1 is parsed: item 2 is the JSON payload for the labels, while any
				 // other status shows item 1 as a toast.
				 if("1".equals(alist.get(0).toString())){
					 QYZXInfo qyzxInfo = com.alibaba.fastjson.JSON.parseObject(alist.get(2).toString(), QYZXInfo.class);
					 mjifen_Text.setText(qyzxInfo.getPoints());
					 fuwu_string=qyzxInfo.getSetmeal_name();
					mfuwu_text.setText(fuwu_string);
					glzw_text.setText(qyzxInfo.getCount_jobs());
					xzjl_text.setText(qyzxInfo.getCount_downresume());
					sdjl_text.setText(qyzxInfo.getCount_receivedresume());
					msyq_text.setText(qyzxInfo.getCount_interview());
					rck_text.setText(qyzxInfo.getCount_favorites());
					moshi_string = qyzxInfo.getOperation_mode();
					// Only mode 2 shows the service row; any other mode, or null, leaves the row
					// at its layout visibility.
					if("2".equals(moshi_string)){
						mfuwu_Layout.setVisibility(View.VISIBLE);
					}
				 }else{
					 Toast.makeText(CompanyCenterAty.this, alist.get(1).toString(), Toast.LENGTH_LONG).show();
				 }
				 

				return null;
			}

			@Override
			public void onDoing() {}

			@Override
			public void OnException(Exception e) {
				// Failures only toast; the labels keep whatever they showed before.
				Toast.makeText(CompanyCenterAty.this, "操作异常", Toast.LENGTH_SHORT).show();
			}
		};

		String url = "https://www.jobsite.example/android1_1/company/company_info.php";
		mmhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
		mmhttpRequesterTask.execute(url);
		
	}

	
	
	@Override
	public void onClick(View v) {
		// Each case maps a row id from initView to an action; any other id falls through the
		// switch and does nothing.
		switch(v.getId()){
		//服务
		case R.id.fuwu_Layout:
					fuwu_Intent = new Intent(CompanyCenterAty.this,VIPServiceAty.class);
					startActivity(fuwu_Intent);
			break;
		// 检测企业资料是否完善
		case R.id.fabuzhiwei:
					// Publishing is not opened directly: requestData checks the profile first and
					// decides which screen or dialog follows.
					requestData();
			break;
		//职位跳转
		case R.id.qyzxglzw:
					mang_Intent = new Intent(CompanyCenterAty.this,JobsManageAty.class);
					startActivity(mang_Intent);	
			break;
		//下载简历
		case R.id.wxzdjl:

					down_Intent = new Intent(CompanyCenterAty.this,WXZDJLActivity.class);
					startActivity(down_Intent);	
			break;
		//收到的简历
		case R.id.wsddjl:

					sou_Intent = new Intent(CompanyCenterAty.this,WSDDJLActivity.class);
					startActivity(sou_Intent);	
			break;
		//面试邀请
		case R.id.wfqdms:
					faqi_Intent = new Intent(CompanyCenterAty.this,WFQDMSYQActivity.class);
					startActivity(faqi_Intent);
			break;
			//人才库
		case R.id.myrencaiku:
					ren_Intent = new Intent(CompanyCenterAty.this,RCKActivity.class);
					startActivity(ren_Intent);
			break;
			//企业资料
		case R.id.qyziliao_Layout:
					qyziliao_Intent = new Intent(CompanyCenterAty.this,CompanyBaseInfoAty.class);
					startActivity(qyziliao_Intent);
			break;
			//修改密码
		case R.id.qyxiugaimima:

					mm_Intent = new Intent(CompanyCenterAty.this,CompanyChangPwdAty.class);
					startActivity(mm_Intent);
			break;
			//安全退出
		case R.id.anquantuichu:

					// Logout confirmation built on the parent activity; confirming wipes the saved
					// credentials and auto-login flags in MemberCenterActivity.sp, blanks the name
					// and password in MyApp.sUserMap, then opens MainActivity and finishes this
					// screen.
					new AlertDialog.Builder(CompanyCenterAty.this.getParent())
								.setTitle("确认注销登录吗").setPositiveButton(
										"确认", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int whichButton) {
												SharedPreferences.Editor editor = MemberCenterActivity.sp
														.edit();
												// Each put is committed on its own, so the four
												// values are written in four separate commits rather
												// than one.
												editor.putString("username", "")
														.commit();
												editor.putString("password", "")
														.commit();
			
												editor.putBoolean("zidongCheckBox", false)
														.commit();
												editor.putBoolean("jizhuCheckBox", false)
														.commit();
												MyApp.sUserMap.put("username", "");
												MyApp.sUserMap.put("userpwd", "");
												Intent intent = new Intent(
														CompanyCenterAty.this,
														MainActivity.class);
												CompanyCenterAty.this
															.startActivity(intent);
												CompanyCenterAty.this.finish();
											}
										}).setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int whichButton) {
												dialog.dismiss();
											}
										}).show();
			break;
		}
		
	}
	
	/**
	 * 检测企业资料是否完善，完善则进入发布职位
	 */
	public void requestData(){
		
		HttpCallBack<Object> httpCallBack = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				// The dialog created here is the one that OnComplete and OnException close, so
				// their showProgressBar(false) calls depend on this call having run first.
				showProgressBar(true, "正在加载数据，请稍候...");

			}

			@Override
			public void onDoing() {

			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, e.getMessage() + "");
				Toast.makeText(CompanyCenterAty.this, "操作异常", 1000)
						.show();
			}

			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成...");

				// A null or empty reply counts as failure before any item is read, so the index
				// lookups below only run on a non-empty list.
				if(alist==null ||alist.size()==0){
					Toast.makeText(CompanyCenterAty.this, "操作失败", Toast.LENGTH_SHORT).show();
				}else{					
					if("1".equals(alist.get(0).toString())){
					//资料完善，发布职位
						ZWJSInfo zhiwei = com.alibaba.fastjson.JSON.parseObject(alist.get(2).toString(), ZWJSInfo.class);
						// Six payload fields travel as extras under the keys below for the publish
						// screen to read.
						post_Intent = new Intent(CompanyCenterAty.this,CompanyPublishJobAty.class);
						post_Intent.putExtra("add_mode", zhiwei.getAdd_mode());
						post_Intent.putExtra("contact", zhiwei.getContact());
						post_Intent.putExtra("email", zhiwei.getEmail());
						post_Intent.putExtra("telephone", zhiwei.getTelephone());
						post_Intent.putExtra("address", zhiwei.getAddress());
						post_Intent.putExtra("qq", zhiwei.getQq());

						startActivity(post_Intent);	
					}else{
						//资料不完善
						error= alist.get(1).toString();
						// The server's message is stored in error first because ShowQYInfo reads
						// that field for the dialog text.
						ShowQYInfo();
						
					}				
			    }
				
				return null;
			}

		};
		
		String url = "https://www.jobsite.example/android1_1/company/company_jobs_add.php";
		// The act entry stays in the shared map, so later requests from this activity, including
		// the jiazai refresh on each start, send act=add as well.
		mParamMap.put("act", "add");
		mhttpRequesterTask = new HttpRequesterTask(httpCallBack, mParamMap);
		mhttpRequesterTask.execute(url);
	}


	/**
	 * 按返回键时提示退出软件。
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so it never falls through to the default finish; other
		// keys keep normal handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showtuichu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 弹出退出提示框
	 */
	private void showtuichu() {
		new AlertDialog.Builder(CompanyCenterAty.this
				.getParent()).setTitle("确认退出软件吗").setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Finishing and then calling System.exit(0) ends the whole process, not
						// only this screen.
						CompanyCenterAty.this.finish();
						System.exit(0);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		}).show();
	}
	
	/**
	 * Shown when the profile check fails; the 完善 button opens the profile editor without finishing
	 * this screen, so returning lands back here and onStart reloads the data.
	 */
	private void ShowQYInfo() {
		new AlertDialog.Builder(CompanyCenterAty.this
				.getParent())
				.setTitle("提示")
				.setMessage(error)
				.setPositiveButton("完善",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Intent intent = new Intent(CompanyCenterAty.this,CompanyBaseInfoAty.class);
								CompanyCenterAty.this.startActivity(intent);

							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();

							}
						}).show();

	}

	/**
	 * 显示进度条
	 */
	private void showProgressBar(boolean flag, String str) {
		// true creates and shows a new cancelable indeterminate dialog each time, while false
		// closes the most recent one, so each false call must follow a true call.
		if (flag) {
			progressDialog = new ProgressDialog(CompanyCenterAty.this
					.getParent());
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
