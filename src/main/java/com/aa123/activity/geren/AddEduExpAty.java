/*
 * Form for adding or editing one education entry of a resume and saving it to the server. onCreate
 * reads pid, eid and from_where from the launching intent; with from_where "update_old" it
 * prefills every field and both calendars from extras. The education level comes back from
 * SearchResumesExpAty through onActivityResult, and the two dates come from DatePickerDialogs that
 * write straight into mCalendarStart and mCalendarEnd. Save runs checkItems, builds mParamMap in
 * getParamsMap and posts it with HttpRequesterTask; mHttpCallback shows progress and, when the
 * first result is "1", returns result code 1 and closes.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEduExpAty extends Activity {
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle;
	private EditText mEdtSchoolName;
	private EditText mEdtMajorName;
	private TextView mTxtEduProperty;
	private TextView mTxtEduStartDate;
	private TextView mTxtEduEndDate;
	private Button mBtnSaveEduExp;
	private Map<String, String> mParamMap;
	/**
	 * Static, so all instances share these ids and each onCreate overwrites them with the latest
	 * intent's values.
	 */
	private static String sPid;
	private static String sEid;
	private ProgressDialog progressDialog;
	private HttpRequesterTask mHttpRequesterTask;
	// 当前日期
	private Calendar mCalendarStart = Calendar.getInstance();
	private Calendar mCalendarEnd = Calendar.getInstance();
	/**
	 * Sent as "education"; it is set together with the shown label in onActivityResult or
	 * fillData, and stays null until then.
	 */
	private String mEduId;
	private String mFromWhere;

	/**
	 * 校验各项是否为空。
	 * 
	 * @return
	 */
	protected boolean checkItems() {
		// Checks the fields top to bottom and toasts only the first empty one. For example, with
		// school and major both empty, only the school message appears. Returns true only when all
		// five fields have text.
		boolean valid = false;
		if (mEdtSchoolName.getText() == null
				|| mEdtSchoolName.getText().toString().equals("")) {
			Toast.makeText(AddEduExpAty.this, "学校名称不能为空！", Toast.LENGTH_SHORT)
					.show();
		} else if (mEdtMajorName.getText() == null
				|| mEdtMajorName.getText().toString().equals("")) {
			Toast.makeText(AddEduExpAty.this, "专业名称不能为空！", Toast.LENGTH_SHORT)
					.show();
		} else if (mTxtEduProperty.getText() == null
				|| mTxtEduProperty.getText().toString().equals("")) {
			Toast.makeText(AddEduExpAty.this, "学历名称不能为空！", Toast.LENGTH_SHORT)
					.show();
		} else if (mTxtEduStartDate.getText() == null
				|| mTxtEduStartDate.getText().toString().equals("")) {
			Toast.makeText(AddEduExpAty.this, "开始时间不能为空！", Toast.LENGTH_SHORT)
					.show();
		} else if (mTxtEduEndDate.getText() == null
				|| mTxtEduEndDate.getText().toString().equals("")) {
			Toast.makeText(AddEduExpAty.this, "毕业时间不能为空！", Toast.LENGTH_SHORT)
					.show();
		} else {
			valid = true;
		}
		return valid;
	}

	/*
	 * 设置参数
	 */
	public void getParamsMap(String pid, String eid, String type) {
		// 公共参数
		for (Map.Entry<String, String> entry : MyApp.getInstance().sUserMap
				.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}

		// 添加或更新教育经历所需参数：（pid，eid，map中的公共参数）
		mParamMap.put("eid", eid);
		mParamMap.put("pid", pid);
		// mParamMap is reused across saves, but every key here is written again on each call, so
		// these keys never keep a value from an earlier attempt.
		mParamMap.put("act", type);// act--save
		mParamMap.put("school", mEdtSchoolName.getText().toString());
		mParamMap.put("speciality", mEdtMajorName.getText().toString());
		mParamMap.put("education_cn", mTxtEduProperty.getText().toString());
		mParamMap.put("education", mEduId);
		mParamMap.put("startyear", String.valueOf(mCalendarStart.get(Calendar.YEAR)));// 开始的年
		// Calendar.MONTH is zero-based, so +1 gives the calendar month: March is stored as 2 and
		// sent as "3".
		mParamMap.put("startmonth", String.valueOf(mCalendarStart.get(Calendar.MONTH)+1));// 开始的月
		mParamMap.put("endyear", String.valueOf(mCalendarEnd.get(Calendar.YEAR)));//结束的年
		mParamMap.put("endmonth", String.valueOf(mCalendarEnd.get(Calendar.MONTH)+1));//结束的月
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.resume_edu_exp_aty);

		sPid = getIntent().getStringExtra("pid");// 获取pid
		sEid = getIntent().getStringExtra("eid");// 获取eid
		mFromWhere = getIntent().getStringExtra("from_where");// 从哪里传值过来

		// Must exist before any save, since getParamsMap writes into it.
		mParamMap = new HashMap<String, String>();
		initComponent();
		if ("update_old".equals(mFromWhere)) {
			fillData();
		}
	}

	/**
	 * 用old数据填充各项，然后修改并保存。
	 */
	public void fillData() {
		mEdtSchoolName.setText(getIntent().getStringExtra("school"));
		mEdtMajorName.setText(getIntent().getStringExtra("speciality"));
		mTxtEduProperty.setText(getIntent().getStringExtra("education_cn"));
		mEduId = getIntent().getStringExtra("education");
		mTxtEduStartDate.setText(getIntent().getStringExtra("startyear")
				+ "年" + getIntent().getStringExtra("startmonth") + "月");
		mTxtEduEndDate.setText(getIntent().getStringExtra("endyear")
				+ "年" + getIntent().getStringExtra("endmonth") + "月");
		
		//将其放到日历中。
		mCalendarStart.set(Calendar.DAY_OF_MONTH, 1);
		// parseInt throws NumberFormatException if a year or month extra is missing or not
		// numeric, so update_old callers must pass all four.
		mCalendarStart.set(Calendar.YEAR, Integer
				.parseInt(getIntent().getStringExtra("startyear")));
		mCalendarStart.set(Calendar.MONTH, Integer
				.parseInt(getIntent().getStringExtra("startmonth")) - 1);
		mCalendarEnd.set(Calendar.DAY_OF_MONTH, 1);
		mCalendarEnd.set(Calendar.YEAR, Integer
				.parseInt(getIntent().getStringExtra("endyear")));
		mCalendarEnd.set(Calendar.MONTH, Integer
				.parseInt(getIntent().getStringExtra("endmonth")) - 1);
		
	}

	public void initComponent() {
		// 标题相关
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("教育经历");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		progressDialog = new ProgressDialog(AddEduExpAty.this);
		// 学校、专业名称
		mEdtSchoolName = (EditText) findViewById(R.id.edtSchoolName);
		mEdtMajorName = (EditText) findViewById(R.id.edtMajorName);
		mTxtEduProperty = (TextView) findViewById(R.id.txtEduProperty);// 学历

		// 开始、毕业日期
		mTxtEduStartDate = (TextView) findViewById(R.id.txtEduStartDate);
		mTxtEduEndDate = (TextView) findViewById(R.id.txtEduEndDate);
		// 设置事件监听
		findViewById(R.id.rlEduProperty).setOnClickListener(MyClickListener);
		findViewById(R.id.rlEduStartDate).setOnClickListener(MyClickListener);
		findViewById(R.id.rlEduEndDate).setOnClickListener(MyClickListener);

		// 保存按钮
		mBtnSaveEduExp = (Button) findViewById(R.id.btnSaveEduExp);
		mBtnSaveEduExp.setOnClickListener(MyClickListener);
	}

	private View.OnClickListener MyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.imgBtnBack:// 返回
				AddEduExpAty.this.finish();
				break;
			case R.id.rlEduProperty:
				intent.putExtra("from_where", "education");// 传值到筛选学历
				intent.setClass(AddEduExpAty.this, SearchResumesExpAty.class);
				// The view id doubles as the request code, which onActivityResult matches to
				// recognise the education pick.
				AddEduExpAty.this.startActivityForResult(intent,
						R.id.rlEduProperty);
				break;
			case R.id.rlEduStartDate:
				// The picker opens on the calendar's current date, and the listener writes the
				// choice back into that same Calendar object, which is how getParamsMap later sees
				// it.
				new DatePickerDialog(AddEduExpAty.this, new MyDateSetListener(
						mTxtEduStartDate, mCalendarStart), mCalendarStart
						.get(Calendar.YEAR), mCalendarStart
						.get(Calendar.MONTH), mCalendarStart
						.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.rlEduEndDate:
				new DatePickerDialog(AddEduExpAty.this, new MyDateSetListener(
						mTxtEduEndDate, mCalendarEnd), mCalendarEnd
						.get(Calendar.YEAR), mCalendarEnd.get(Calendar.MONTH),
						mCalendarEnd.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.btnSaveEduExp:// 保存到服务器
			{
				Log.d("kui", "btnSaveEduExp");
				if (checkItems()) {
					if (MyApp.getInstance().isNetConnected()) {
						// Runs only after validation and the network check pass; if either fails,
						// nothing is sent.
						getParamsMap(sPid, sEid, "save");
						String url = "https://www.jobs.example/android1_1/personal/personal_resume_add_education.php";
						mHttpRequesterTask = new HttpRequesterTask(
								mHttpCallback, mParamMap);
						mHttpRequesterTask.execute(url);
					} else {
						Toast.makeText(AddEduExpAty.this, "请检查网络连接！",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 日期选择事件监听器
	 * 
	 */
	private class MyDateSetListener implements OnDateSetListener {
		/**
		 * Replaced in the constructor by the caller's Calendar. Sharing that reference is what
		 * carries the picked date out of the listener.
		 */
		private Calendar calendar = Calendar.getInstance();// 当前日期
		private TextView txtShowDate;

		public MyDateSetListener(TextView txtShowDate, Calendar calendar) {
			this.txtShowDate = txtShowDate;
			this.calendar = calendar;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int day) {
			// Picker months are zero-based like Calendar.MONTH, so they are stored unchanged,
			// while the label shows them 1-based: picker month 0 shows as 01月.
			calendar.set(year, month, day);
			txtShowDate.setText(new SimpleDateFormat("yyyy年MM月")
					.format(calendar.getTime()));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; any returned intent that carries item_select updates both the
		// id and the label.
		if (data != null) {
			switch (requestCode) {
			case R.id.rlEduProperty:// 学历
			{
				String str = data.getStringExtra("item_select");
				if (str != null) {
					mEduId = data.getStringExtra("item_select_id");
					Log.d("kui", "-----" + mEduId);
					mTxtEduProperty.setText(str);
				}
			}
				break;
			default:
				break;
			}
		}
	}

	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {
		@Override
		public void OnStart() {
			showProgressBar(true, "正在操作...");
		}

		@Override
		public void OnException(Exception e) {
			showProgressBar(false, "" + e.getMessage());
			// Toast.makeText needs a Looper on the calling thread, so one is prepared when this
			// callback runs on a thread without one.
			if (Looper.myLooper() == null) Looper.prepare();
			Toast.makeText(AddEduExpAty.this, "网络异常，请稍后再试 ",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onDoing() {

		}

		@Override
		public Object OnComplete(List<Object> alist) {
			showProgressBar(false, "操作完成...");
			Log.d("kui", alist + "------->" + alist.size());
			// The reply counts as success only when the first element's text is exactly "1"; any
			// other value shows the failure toast.
			if (alist != null && alist.size() != 0
					&& alist.get(0).toString().equals("1")) {
				Toast.makeText(AddEduExpAty.this, "保存成功", Toast.LENGTH_SHORT)
						.show();
				Intent backIntent = new Intent();

				// Result code 1 tells the launching screen that an entry was saved.
				AddEduExpAty.this.setResult(1, backIntent);
				AddEduExpAty.this.finish();
			} else {
				showProgressBar(false, "");
				Toast.makeText(AddEduExpAty.this, "请求失败",
						Toast.LENGTH_SHORT).show();
			}

			return null;
		}
	};

	/**
	 * 
	 * @param flag
	 *            标志变量
	 * @param message
	 *            提示信息
	 */
	private void showProgressBar(boolean flag, String message) {
		// Reuses the single dialog created in initComponent; when flag is false the message is
		// ignored and the dialog is closed.
		if (flag) {
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);// 按退回键取消进度条
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
