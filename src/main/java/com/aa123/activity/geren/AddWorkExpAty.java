/*
 * Runs a form screen for adding or editing one work-experience entry: company, position, start and
 * end month, and a description limited to 120 characters. onCreate reads the pid, eid and
 * from_where extras, and when from_where is "update_old" it fills the fields and both Calendars
 * from further extras. The two date rows open DatePickerDialogs whose listener writes into the
 * activity's own Calendar and its label. Save validates the fields, builds mParamMap from the
 * shared user map plus the form, and posts it through HttpRequesterTask. mHttpCallback shows
 * progress and, on a first result of "1", returns result code 1 with complete="true" and finishes.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWorkExpAty extends Activity {
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle;
	private EditText mEdtCompanyName;
	private EditText mEdtWorkPosition;
	private EditText mEdtWorkDescribe;
	private RelativeLayout mRlWorkStartDate;
	private RelativeLayout mRlWorkEndDate;
	private TextView mTxtWorkStartDate;
	private TextView mTxtWorkEndDate;
	private TextView mTxtCharNum;
	private RelativeLayout mRlWorkDescribe;
	private FrameLayout mFlWorkDescribe;
	private Button mBtnSaveWorkExp;
	private Map<String, String> mParamMap;
	private ProgressDialog progressDialog;
	private String mFromWhere;
	private HttpRequesterTask mHttpRequesterTask;
	/**
	 * Static, but overwritten from the launching intent in every onCreate, then sent as the pid
	 * and eid request parameters.
	 */
	private static String sPid;
	private static String sEid;
	private String mEduId;
	/**
	 * These Calendars, not the TextViews, are the source of the dates sent to the server; they
	 * start at the current time, so a fresh form opens its pickers on today.
	 */
	private Calendar mCalendarStart = Calendar.getInstance();
	private Calendar mCalendarEnd = Calendar.getInstance();

	/**
	 * Keeps the live "n/120" counter in mTxtCharNum and trims the description once it grows past
	 * max_char.
	 */
	private TextWatcher MyWatcher = new TextWatcher() {
		private CharSequence temp;
		@SuppressWarnings("unused")
		private boolean isEdit = true;
		int max_char = 120;
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			mTxtCharNum
					.setText(new StringBuilder(String.valueOf(s.length()))
							.append("/").append(max_char));

			selectionStart = mEdtWorkDescribe.getSelectionStart();
			selectionEnd = mEdtWorkDescribe.getSelectionEnd();
			// Over the limit: remove the character before the cursor
			if (temp.length() > max_char) {

				Toast.makeText(AddWorkExpAty.this, "超出了最大限制字数(120字)",
						Toast.LENGTH_SHORT).show();
				s.delete(selectionStart - 1, selectionEnd);
				int tempSelection = selectionStart;
				// setText writes the shortened Editable back, which fires this watcher again with
				// the shorter text, so the counter ends up showing the trimmed length.
				mEdtWorkDescribe.setText(s);
				mEdtWorkDescribe.setSelection(tempSelection);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_work_exp_aty);
		sPid = getIntent().getStringExtra("pid");
		sEid = getIntent().getStringExtra("eid");
		mFromWhere = getIntent().getStringExtra("from_where");
		mParamMap = new HashMap<String, String>();
		initComponent();
		// Any other from_where value leaves the form blank, with both Calendars still on the
		// current date.
		if ("update_old".equals(mFromWhere)) {
			fillData();
		}
	}

	/**
	 * The extras hold years and 1-based months as strings, and Calendar.MONTH is 0-based, so
	 * startmonth "3" becomes MONTH 2. Integer.parseInt throws NumberFormatException if an extra is
	 * missing or not numeric. Day 1 is set so that on, say, the 31st, a month with 30 days does
	 * not roll over into the next month.
	 */
	public void fillData() {
		mEdtCompanyName.setText(getIntent().getStringExtra("companyname"));
		mEdtWorkPosition.setText(getIntent().getStringExtra("jobs"));
		// The label reads year, 年, month, 月, with the month not zero-padded, unlike the picker's
		// "MM" format.
		mTxtWorkStartDate.setText(new StringBuilder(String.valueOf(getIntent()
				.getStringExtra("startyear"))).append("年")
				.append(getIntent().getStringExtra("startmonth")).append("月"));
		mTxtWorkEndDate.setText(new StringBuilder(String.valueOf(getIntent()
				.getStringExtra("endyear"))).append("年")
				.append(getIntent().getStringExtra("endmonth")).append("月"));
		mCalendarStart.set(Calendar.DAY_OF_MONTH, 1);
		mCalendarStart.set(Calendar.YEAR, Integer.parseInt(getIntent()
				.getStringExtra("startyear")));
		mCalendarStart.set(Calendar.MONTH, Integer.parseInt(getIntent()
				.getStringExtra("startmonth")) - 1);
		mCalendarEnd.set(Calendar.DAY_OF_MONTH, 1);
		mCalendarEnd.set(Calendar.YEAR, Integer.parseInt(getIntent()
				.getStringExtra("endyear")));
		mCalendarEnd.set(Calendar.MONTH, Integer.parseInt(getIntent()
				.getStringExtra("endmonth")) - 1);
		mEdtWorkDescribe.setText(getIntent().getStringExtra("achievements"));
	}

	/**
	 * Must run after setContentView so findViewById finds the views; MyClickListener is a field
	 * initializer, so it already exists when it is attached here.
	 */
	public void initComponent() {
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("工作经历");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		progressDialog = new ProgressDialog(this);
		mTxtWorkStartDate = (TextView) findViewById(R.id.txtWorkStartDate);
		mTxtWorkEndDate = (TextView) findViewById(R.id.txtWorkEndDate);
		mTxtCharNum = (TextView) findViewById(R.id.txtCharNum);
		mEdtCompanyName = (EditText) findViewById(R.id.edtCompanyName);
		mEdtWorkPosition = (EditText) findViewById(R.id.edtWorkPosition);
		mEdtWorkDescribe = (EditText) findViewById(R.id.edtWorkDescribe);
		mEdtWorkDescribe.addTextChangedListener(MyWatcher);
		mRlWorkStartDate = (RelativeLayout) findViewById(R.id.rlWorkStartDate);
		mRlWorkStartDate.setOnClickListener(MyClickListener);
		mRlWorkEndDate = (RelativeLayout) findViewById(R.id.rlWorkEndDate);
		mRlWorkEndDate.setOnClickListener(MyClickListener);
		mRlWorkDescribe = (RelativeLayout) findViewById(R.id.rlWorkDescribe);
		mRlWorkDescribe.setOnClickListener(MyClickListener);
		mFlWorkDescribe = (FrameLayout) findViewById(R.id.flWorkDescribe);
		mBtnSaveWorkExp = (Button) findViewById(R.id.btnSaveWorkExp);
		mBtnSaveWorkExp.setOnClickListener(MyClickListener);
	}

	/**
	 * A single listener for every clickable view, dispatched on the view id.
	 */
	private View.OnClickListener MyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.imgBtnBack:
				finish();
				break;
			case R.id.rlWorkStartDate:
				// The picker is seeded from mCalendarStart, so it reopens on the last chosen
				// month, and its listener writes back into that same Calendar instance.
				DatePickerDialog dialogStart = new DatePickerDialog(
						AddWorkExpAty.this, new MyDateSetListener(
								mTxtWorkStartDate, mCalendarStart),
						mCalendarStart.get(Calendar.YEAR),
						mCalendarStart.get(Calendar.MONTH),
						mCalendarStart.get(Calendar.DAY_OF_MONTH));
				dialogStart.show();
				break;
			case R.id.rlWorkEndDate:
				DatePickerDialog dialogEnd = new DatePickerDialog(
						AddWorkExpAty.this, new MyDateSetListener(
								mTxtWorkEndDate, mCalendarEnd),
						mCalendarEnd.get(Calendar.YEAR),
						mCalendarEnd.get(Calendar.MONTH),
						mCalendarEnd.get(Calendar.DAY_OF_MONTH));
				dialogEnd.show();
				break;

			case R.id.rlWorkDescribe:
				mFlWorkDescribe.setVisibility(View.VISIBLE);
				break;
			case R.id.btnSaveWorkExp:
				String url = null;
				// Order matters: nothing is built or sent unless validation passes and the network
				// is up.
				if (checkItems()) {
					if (MyApp.getInstance().isNetConnected()) {
						// Fills mParamMap with "save" as the act value before the task reads it.
						getParamsMap(sPid, sEid, "save");
						url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_work.php";
						mHttpRequesterTask = new HttpRequesterTask(
								mHttpCallback, mParamMap);
						mHttpRequesterTask.execute(url);
					} else {
						Toast.makeText(AddWorkExpAty.this, "请检查网络连接！",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
		}
	};

	/**
	 * Checks company, position, start label and end label in that order; the first empty one gets
	 * its own toast and the rest are skipped. Returns true only when all four are non-empty. The
	 * dates are judged by their labels, so either a picker choice or prefilled text passes.
	 */
	protected boolean checkItems() {
		boolean result = false;
		if (mEdtCompanyName.getText() != null
				&& !mEdtCompanyName.getText().toString().equals("")) {
			if (mEdtWorkPosition.getText() != null
					&& !mEdtWorkPosition.getText().toString().equals("")) {
				if (mTxtWorkStartDate.getText() != null
						&& !mTxtWorkStartDate.getText().toString().equals("")) {
					if (mTxtWorkEndDate.getText() != null
							&& !mTxtWorkEndDate.getText().toString()
									.equals("")) {
						result = true;
					} else {
						Toast.makeText(this, "结束时间不能为空！", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(this, "开始时间不能为空！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "职位名称不能为空！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "公司名称不能为空！", Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	/**
	 * Binds one label to one Calendar; because the Calendar is the activity's field, the chosen
	 * date reaches getParamsMap without further copying.
	 */
	private class MyDateSetListener implements DatePickerDialog.OnDateSetListener {
		private Calendar calendar;
		private TextView txtShowDate;

		public MyDateSetListener(TextView txtShowDate, Calendar calendar) {
			this.calendar = Calendar.getInstance();
			this.txtShowDate = txtShowDate;
			this.calendar = calendar;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar.set(year, monthOfYear, dayOfMonth);
			// The month is zero-padded, so month index 2 is shown as "03".
			txtShowDate.setText(new SimpleDateFormat("yyyy年MM月")
					.format(calendar.getTime()));
		}

	}

	/**
	 * OnStart opens the progress dialog, and OnException or OnComplete close it.
	 */
	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {

		@Override
		public void OnStart() {
			showProgressBar(true, "正在操作...");
		}

		@Override
		public void onDoing() {

		}

		@Override
		public void OnException(Exception e) {
			showProgressBar(false, e.getMessage() + "");
			// Toast creation needs a Looper on the calling thread, so one is prepared if this
			// callback runs on a thread that has none.
			if (Looper.myLooper() == null) Looper.prepare();
			Toast.makeText(AddWorkExpAty.this, "网络异常，请稍后再试 ", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public Object OnComplete(List<Object> alist) {
			showProgressBar(false, "操作完成...");
			Log.d("AddWorkExp", alist + "------->" + alist.size());
			if (alist != null && alist.size() != 0) {
				// Only a first element whose string form is "1" counts as success; any other
				// value, or an empty list, shows the failure toast and keeps the form open.
				if (alist.get(0).toString().equals("1")) {
					Toast.makeText(AddWorkExpAty.this, "保存成功", Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent();
					intent.putExtra("complete", "true");
					// Result code 1 with the "complete" extra lets the calling activity tell that
					// an entry was saved.
					setResult(1, intent);
					AddWorkExpAty.this.finish();
				} else {
					showProgressBar(false, "");
					Toast.makeText(AddWorkExpAty.this, "请求失败",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				showProgressBar(false, "");
				Toast.makeText(AddWorkExpAty.this, "请求失败", Toast.LENGTH_SHORT)
						.show();
			}
			return null;
		}
	};

	/**
	 * User-map entries go in first, so the form fields written next replace any keys they share.
	 * Months get +1 to return to 1-based, e.g. MONTH 2 is sent as "3". mParamMap is reused across
	 * saves, so entries from an earlier call stay until they are overwritten.
	 */
	public void getParamsMap(String pid, String eid, String type) {
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("eid", eid);
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
		mParamMap.put("companyname", mEdtCompanyName.getText().toString());
		mParamMap.put("jobs", mEdtWorkPosition.getText().toString());
		mParamMap.put("startyear", String.valueOf(mCalendarStart
				.get(Calendar.YEAR)));
		mParamMap.put("startmonth", String.valueOf(mCalendarStart
				.get(Calendar.MONTH) + 1));
		mParamMap.put("endyear",
				String.valueOf(mCalendarEnd.get(Calendar.YEAR)));
		mParamMap.put("endmonth", String.valueOf(mCalendarEnd
				.get(Calendar.MONTH) + 1));
		mParamMap.put("achievements", mEdtWorkDescribe.getText().toString());
	}

	/**
	 * True shows an indeterminate, cancelable dialog with the message; false cancels and dismisses
	 * it and ignores the message.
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
}
