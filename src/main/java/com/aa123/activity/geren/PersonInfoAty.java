/*
 * Loads the signed-in user's personal profile from the server, shows it in an editable form, and
 * posts the edited form back. onCreate binds the views through initComponent and then calls
 * requestData. requestData sends the user's session entries plus act=add, and its callback parses
 * the reply into PersonalInfo for fillData. Rows that need a choice open picker activities, and
 * onActivityResult matches each answer to its row by request code. Save runs checkItems, then
 * getParamsMap("save"), then posts through mHttpCallback; both requests share mParamMap and
 * progressDialog.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.aa123.beans.PersonalInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonInfoAty extends Activity implements OnClickListener {

	/**
	 * Starts at the current date and is changed by MyDateSetListener, so it always holds the date
	 * the birthday dialog opens on.
	 */
	private Calendar mCalendar = Calendar.getInstance();
	private HttpRequesterTask mHttpRequesterTask;
	private ImageButton mImgbtnBack;
	private TextView mTxtPersonSex;
	private TextView mTxtEducation;
	private TextView mTxtIsMarraied;
	private TextView mTxtBirthday;
	private TextView mTxtHometown;
	private TextView mTxtWorkExperience;
	private TextView mTxtAddress;
	private ProgressDialog progressDialog;
	private EditText mEdtPersonName;
	private EditText mEdtHeight;
	private EditText mEdtTelphone;
	private EditText mEdtEmail;

	/**
	 * Created once in onCreate and reused by every request. Entries are overwritten but never
	 * removed, so a key put in conditionally by an earlier request stays in later ones.
	 */
	private Map<String, String> mParamMap;
	/**
	 * Server-side ids for the chosen experience, education, residence and household address, kept
	 * apart from the display text in the matching TextViews. They stay null until fillData or a
	 * picker result sets them.
	 */
	private String sWorkExpId;
	private String sEduId;
	private String sAddressId;
	private String sHometownId;
	private Button mBtnSaveBaseInfo;
	/**
	 * Stores the picked date in mCalendar first, so the next dialog reopens on it. monthOfYear is
	 * zero-based: year 1990, month 4, day 3 formats as "1990-05-03".
	 */
	private OnDateSetListener MyDateSetListener = new OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String mDateString;
			mCalendar.set(year, monthOfYear, dayOfMonth);
			mDateString = new SimpleDateFormat("yyyy-MM-dd")
					.format(mCalendar.getTime());
			mTxtBirthday.setText(mDateString);
		}

	};

	private RelativeLayout mRlPersonSex;
	private RelativeLayout mRlEducation;
	private RelativeLayout mRlIsMarried;
	private RelativeLayout mRlBirthday;
	private RelativeLayout mRlHometown;
	private RelativeLayout mRlWorkExperience;

	private RelativeLayout mRlAddress;

	/**
	 * Views must be bound before requestData runs, because its callbacks use progressDialog and
	 * fillData writes into the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grgrzl);
		mParamMap = new HashMap<String, String>();
		initComponent();
		Log.d("PersonInfoAty", "PersonInfoAty is created!");
		requestData();
	}

	public void requestData() {
		// Handles the profile load. OnStart shows the shared progress dialog, and OnComplete or
		// OnException closes it.
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, "" + e.getMessage());
				Toast.makeText(PersonInfoAty.this, "操作异常", 1000).show();
			}

			@Override
			public void onDoing() {
			}

			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成");
				// The reply list holds a status at index 0 ("1" means success), a message at index
				// 1 and, on success, the profile JSON at index 2.
				if (alist != null && alist.size() != 0) {
					if (alist.get(0).toString().equals("1")) {
						// Only reads index 2 after index 0 matched "1"; any other status shows the
						// server message from index 1 instead.
						PersonalInfo personInfo = JSON.parseObject(alist
								.get(2).toString(), PersonalInfo.class);
						if (personInfo != null) {
							fillData(personInfo);
						}
					} else {
						Toast.makeText(PersonInfoAty.this,
								alist.get(1).toString(), Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(PersonInfoAty.this, "操作失败",
							Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};

		// With no connection nothing is sent, and the form keeps its layout defaults.
		if (MyApp.getInstance().isNetConnected()) {
			String url = "https://api.jobsite.example/android1_1/personal/personal_user_info.php";
			// Copies the session entries first, so the "act" put next overrides any "act" those
			// entries carry.
			getParamsMap();
			mParamMap.put("act", "add");
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(url);
		} else {
			Toast.makeText(PersonInfoAty.this, "请检查网络连接！",
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Copies each non-empty profile field into its view, so an empty value leaves whatever the
	 * view already shows. Birthday is tested against "0" rather than "" as its unset marker.
	 */
	private void fillData(PersonalInfo baseInfo){
		// 姓名
		if (!"".equals(baseInfo.getRealname())) {
			mEdtPersonName.setText(baseInfo.getRealname());
		}
		// 性别
		if (!"".equals(baseInfo.getSex_cn())) {
			mTxtPersonSex.setText(baseInfo.getSex_cn());
		}
		// 身高
		if (!"".equals(baseInfo.getHeight())) {
			mEdtHeight.setText(baseInfo.getHeight());
		}
		// 出生日期
		if (!"0".equals(baseInfo.getBirthday())) {
			mTxtBirthday.setText(baseInfo.getBirthday());
		}
		// 婚姻
		if (!"".equals(baseInfo.getMarriage_cn())) {
			mTxtIsMarraied.setText(baseInfo.getMarriage_cn());
		}
		// 户口所在地
		if (!"".equals(baseInfo.getHouseholdaddress())) {
			// The id is kept for sending, while the matching _cn name is only displayed.
			sHometownId = baseInfo.getHouseholdaddress();
		}
		if (!"".equals(baseInfo.getHouseholdaddress_cn())) {
			mTxtHometown.setText(baseInfo.getHouseholdaddress_cn());
		}
		// 学历
		if (!"".equals(baseInfo.getEducation_cn())) {
			mTxtEducation.setText(baseInfo.getEducation_cn());
		}
		if (!"".equals(baseInfo.getEducation())) {
			sEduId = baseInfo.getEducation();
		}

		// 工作经验
		if (!"".equals(baseInfo.getExperience())) {
			sWorkExpId = baseInfo.getExperience();
		}
		if (!"".equals(baseInfo.getExperience_cn())) {
			mTxtWorkExperience.setText(baseInfo.getExperience_cn());
		}
		// 目前所在地
		if (!"".equals(baseInfo.getResidence())) {
			sAddressId = baseInfo.getResidence();
		}
		if (!"".equals(baseInfo.getResidence_cn())) {
			mTxtAddress.setText(baseInfo.getResidence_cn());
		}
		// 联系电话
		if (!"".equals(baseInfo.getPhone())) {
			mEdtTelphone.setText(baseInfo.getPhone());
		}
		// 联系邮箱
		if (!"".equals(baseInfo.getEmail())) {
			mEdtEmail.setText(baseInfo.getEmail());
		}
	}

	/**
	 * Finds each view once. The back button, the save button and every selectable row share this
	 * activity as their click handler.
	 */
	public void initComponent() {
		progressDialog = new ProgressDialog(this);
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(this);
		mTxtPersonSex = (TextView) findViewById(R.id.txtPersonSex);
		mTxtEducation = (TextView) findViewById(R.id.txtEducation);
		mTxtIsMarraied = (TextView) findViewById(R.id.txtIsMarried);
		mTxtBirthday = (TextView) findViewById(R.id.txtBirthday);
		mTxtHometown = (TextView) findViewById(R.id.txtHometown);
		mTxtWorkExperience = (TextView) findViewById(R.id.txtWorkExperience);
		mTxtAddress = (TextView) findViewById(R.id.txtAddress);

		mEdtHeight = (EditText) findViewById(R.id.edtHeight);
		mEdtPersonName = (EditText) findViewById(R.id.edtPersonName);
		mEdtTelphone = (EditText) findViewById(R.id.edtTelPhone);
		mEdtEmail = (EditText) findViewById(R.id.edtEmail);

		mRlPersonSex = (RelativeLayout) findViewById(R.id.rlPersonSex);
		mRlPersonSex.setOnClickListener(this);
		mRlEducation = (RelativeLayout) findViewById(R.id.rlEducation);
		mRlEducation.setOnClickListener(this);
		mRlIsMarried = (RelativeLayout) findViewById(R.id.rlIsMarried);
		mRlIsMarried.setOnClickListener(this);
		mRlBirthday = (RelativeLayout) findViewById(R.id.rlBirthday);
		mRlBirthday.setOnClickListener(this);
		mRlHometown = (RelativeLayout) findViewById(R.id.rlHometown);
		mRlHometown.setOnClickListener(this);
		mRlWorkExperience = (RelativeLayout) findViewById(R.id.rlWorkExperience);
		mRlWorkExperience.setOnClickListener(this);
		mRlAddress = (RelativeLayout) findViewById(R.id.rlAddress);
		mRlAddress.setOnClickListener(this);
		mBtnSaveBaseInfo = (Button) findViewById(R.id.btnSaveBaseInfo);
		mBtnSaveBaseInfo.setOnClickListener(this);
	}

	/**
	 * Each picker row starts its selector with a "from_where" tag and passes its own view id as
	 * the request code. That id is how onActivityResult tells the answers apart. rlAddress and
	 * rlHometown send the same tag to the same area picker and differ only by request code.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rlWorkExperience:
			intent.putExtra("from_where", "workexperience");
			intent.setClass(this, SearchResumesExpAty.class);
			startActivityForResult(intent, R.id.rlWorkExperience);
			break;
		case R.id.rlPersonSex:
			intent.putExtra("from_where", "personsex");
			intent.setClass(this, ResumeInfoSelectAty.class);
			startActivityForResult(intent, R.id.rlPersonSex);
			break;
		case R.id.rlBirthday:
			// Seeded from mCalendar, so the dialog opens on the last picked date, or on today if
			// none was picked.
			new DatePickerDialog(this, MyDateSetListener,
					mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
					mCalendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.rlEducation:
			intent.putExtra("from_where", "education");
			intent.setClass(this, SearchResumesExpAty.class);
			startActivityForResult(intent, R.id.rlEducation);
			break;
		case R.id.rlAddress:
			intent.putExtra("from_where", "hometown");
			intent.setClass(this, AreaFirstlevelAty.class);
			startActivityForResult(intent, R.id.rlAddress);
			break;
		case R.id.imgBtnBack:
			finish();
			break;
		case R.id.rlIsMarried:
			intent.putExtra("from_where", "ismarried");
			intent.setClass(this, ResumeInfoSelectAty.class);
			startActivityForResult(intent, R.id.rlIsMarried);
			break;
		case R.id.rlHometown:
			intent.putExtra("from_where", "hometown");
			intent.setClass(this, AreaFirstlevelAty.class);
			startActivityForResult(intent, R.id.rlHometown);
			break;
		case R.id.btnSaveBaseInfo:
			// Nothing is sent unless every required field is non-empty. checkItems shows the toast
			// for the first empty field itself.
			if (checkItems()) {
				if (MyApp.getInstance().isNetConnected()) {
					getParamsMap("save");
					String url = "https://api.jobsite.example/android1_1/personal/personal_user_info.php";
					mHttpRequesterTask = new HttpRequesterTask(
							mHttpCallback, mParamMap);
					mHttpRequesterTask.execute(url);
				} else {
					Toast.makeText(PersonInfoAty.this, "请检查网络连接！",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	/**
	 * Copies every entry of MyApp's sUserMap into mParamMap, overwriting keys that are already
	 * there.
	 */
	public void getParamsMap() {
		Iterator<Map.Entry<String, String>> iter = MyApp.getInstance().sUserMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			mParamMap.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Builds the save request from the current form: session entries first, then "act" and the
	 * form fields. Text fields are trimmed, but the education and experience ids go in as stored
	 * and may be null.
	 */
	public void getParamsMap(String type) {
		getParamsMap();
		mParamMap.put("act", type);
		mParamMap.put("realname", toTrim(mEdtPersonName.getText().toString()));
		mParamMap.put("sex_cn", toTrim(mTxtPersonSex.getText().toString()));
		mParamMap.put("birthday", toTrim(mTxtBirthday.getText().toString()));
		// toTrim needs a non-null argument, so sAddressId must have been set by fillData or the
		// area picker before this runs.
		mParamMap.put("residence", toTrim(sAddressId));
		mParamMap.put("residence_cn", toTrim(mTxtAddress.getText().toString()));
		mParamMap.put("education_cn", toTrim(mTxtEducation.getText().toString()));
		mParamMap.put("education", sEduId);
		mParamMap.put("experience_cn",toTrim(mTxtWorkExperience.getText().toString()));
		mParamMap.put("experience", sWorkExpId);
		mParamMap.put("phone", toTrim(mEdtTelphone.getText().toString()));
		mParamMap.put("email", toTrim(mEdtEmail.getText().toString()));
		mParamMap.put("height", toTrim(mEdtHeight.getText().toString()));
		// Marriage is sent only when the view shows non-blank text, so a blank view leaves out the
		// key rather than sending an empty value.
		if (mTxtIsMarraied.getText().toString() != null 
				&& !"".equals(mTxtIsMarraied.getText().toString().trim())) {
			mParamMap.put("marriage_cn", toTrim(mTxtIsMarraied.getText().toString()));			
		}
		// The hometown id and its display name are sent together, and only once an id has been
		// set.
		if (sHometownId != null && !"".equals(sHometownId.trim())) {
			mParamMap.put("householdaddress",toTrim(sHometownId));
			mParamMap.put("householdaddress_cn",toTrim(mTxtHometown.getText().toString()));
		}
	}
	
	/**
	 * A null value throws NullPointerException, because trim is called on it directly.
	 */
	public String toTrim(String value) {
		return value.trim();
	}

	/**
	 * Checks the fields in a fixed order and stops at the first one that is empty, showing only
	 * that field's message. The comparison is against "" with no trimming, so text made only of
	 * spaces passes. Height, marital status and hometown are not checked.
	 */
	public boolean checkItems() {
		boolean bSuccess = false;
		if (mEdtPersonName.getText() == null|| mEdtPersonName.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
		}else if (mTxtPersonSex.getText() == null|| mTxtPersonSex.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "性别不能为空！", Toast.LENGTH_SHORT).show();
		}else if (mTxtBirthday.getText() == null|| mTxtBirthday.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "出生日期不能为空！", Toast.LENGTH_SHORT).show();
		}else if (mTxtEducation.getText() == null|| mTxtEducation.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "学历不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mTxtWorkExperience.getText()==null|| mTxtWorkExperience.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "工作经验不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mTxtAddress.getText() == null|| mTxtAddress.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "现居住地不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mEdtTelphone.getText()==null|| mEdtTelphone.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mEdtEmail.getText() == null|| mEdtEmail.getText().toString().equals("")) {
			Toast.makeText(PersonInfoAty.this, "联系邮箱不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			bSuccess = true;
		}
		return bSuccess;
	}

	/**
	 * Handles the save reply. It uses the same list layout as the load reply, but only reports the
	 * outcome and never refills the form.
	 */
	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {
		@Override
		public void OnStart() {
			showProgressBar(true, "正在操作...");
		}

		@Override
		public void OnException(Exception e) {
			showProgressBar(false, "" + e.getMessage());
			Toast.makeText(PersonInfoAty.this, "操作异常", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onDoing() {
		}

		@Override
		public Object OnComplete(List<Object> alist) {
			showProgressBar(false, "操作完成...");
			if (alist != null && alist.size() != 0) {
				// Success is index 0 equal to "1". Otherwise index 1 holds the server's reason,
				// which is shown after "请求失败:".
				boolean isSuccess = alist.get(0).toString().equals("1");
				if (isSuccess == true) {
					Toast.makeText(PersonInfoAty.this, "保存成功", Toast.LENGTH_SHORT)
							.show();
				} else {
					showProgressBar(false, "");
					Toast.makeText(PersonInfoAty.this,
							"请求失败:" + alist.get(1).toString(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				showProgressBar(false, "");
				Toast.makeText(PersonInfoAty.this, "请求失败",
						Toast.LENGTH_SHORT).show();
			}
			return null;
		}
	};

	/**
	 * resultCode is not checked, so any returned Intent is applied. List pickers return
	 * "item_select" text, and for experience and education also "item_select_id". The area picker
	 * returns first and second level names and ids.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("PersonalInfoAty", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			String item = data.getStringExtra("item_select");
			// Area results are read from the extras bundle, whereas list results use the item keys
			// above.
			Bundle bundle = data.getExtras();
			switch (requestCode) {
			case R.id.rlWorkExperience:
				if (item != null) {
					sWorkExpId = data.getStringExtra("item_select_id");
					mTxtWorkExperience.setText(item);
				}
				break;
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
			case R.id.rlAddress:
				if (bundle != null) {
					// Names are joined with "/" and ids with "."; for example, ids "3" and "15"
					// give "3.15", which is sent as residence.
					mTxtAddress.setText(bundle.getString("first_cn") + "/"
							+ bundle.getString("second_cn"));
					sAddressId = bundle.getString("first_id") + "."
							+ bundle.getString("second_id");
				}
				break;
			case R.id.rlIsMarried:
				if (item != null) {
					mTxtIsMarraied.setText(item);
				}
				break;
			case R.id.rlHometown:
				if (bundle != null) {
					mTxtHometown.setText(bundle.getString("first_cn") + "/"
							+ bundle.getString("second_cn"));
					sHometownId = bundle.getString("first_id") + "."
							+ bundle.getString("second_id");
				}
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Shares one dialog between both requests. true sets the message and shows it as an
	 * indeterminate, cancelable dialog. false closes it and ignores message, so callers may pass
	 * any text there.
	 */
	private void showProgressBar(boolean flag, String message) {
		if (flag) {
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

	/**
	 * These lifecycle overrides only log the state change before calling super, and add no
	 * behaviour of their own.
	 */
	@Override
	protected void onStart() {
		Log.d("PersonInfoAty", "PersonInfoAty is onStart!");
		super.onStart();
	}

	@Override
	protected void onRestart() {
		Log.d("PersonInfoAty", "PersonInfoAty is onRestart!");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.d("PersonInfoAty", "PersonInfoAty is onResume!");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.d("PersonInfoAty", "PersonInfoAty is onPause!");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.d("PersonInfoAty", "PersonInfoAty is onStop!");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.d("PersonInfoAty", "PersonInfoAty is onDestroy!");
		super.onDestroy();
	}
}
