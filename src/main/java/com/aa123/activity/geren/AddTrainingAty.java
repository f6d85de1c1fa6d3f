/*
 * Screen for adding or editing one training entry in a resume: agency, course, start and end
 * month, and a description of at most 120 characters. Month values are picked in date dialogs and
 * kept in two Calendar fields, while the labels only display them. Save checks the fields, builds
 * a request map from the shared user map plus the form values, and sends it through
 * HttpRequesterTask. The callback shows or hides a progress dialog and, on success, returns a
 * result to the caller and finishes. Opened with from_where "update_old", the form is prefilled
 * from intent extras after initComponent has bound the views.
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

public class AddTrainingAty extends Activity {
	private ImageButton mImgbtnBack = null;
	private TextView mTxtTitle = null;
	private TextView mTxtTrainStartDate = null;
	private TextView mTxtTrainEndDate = null;
	private TextView mTxtCharNum = null;
	private EditText mEdtTrainAgency = null;
	private EditText mEdtTrainLesson = null;
	private EditText mEdtTrainDescribe = null;
	private RelativeLayout mRlTrainStartDate = null;
	private RelativeLayout mRlTrainEndDate = null;
	private RelativeLayout mRlTrainDescribe = null;
	private FrameLayout mFlTrainDescribe = null;
	private Button mBtnSaveTraining = null;

	/**
	 * Read from the launching intent in onCreate and sent as "pid" and "eid" with every save; a
	 * missing extra leaves them null.
	 */
	private static String sEid = null;
	private static String sPid = null;
	private String mEduId = null;
	private String mFromWhere = null;

	/**
	 * These calendars, not the text labels, supply the year and month that are sent; until a
	 * picker or fillData sets them they hold the current date.
	 */
	private Calendar mCalendarStart = Calendar.getInstance();
	private Calendar mCalendarEnd = Calendar.getInstance();

	/**
	 * Created once in onCreate and reused, so each save overwrites the keys of the previous
	 * attempt.
	 */
	private Map<String, String> mParamMap = null;
	private HttpRequesterTask mHttpRequesterTask = null;

	/**
	 * Fields are checked in a fixed order: agency, course, start, end, description. Only the first
	 * empty one gets a toast, and true is returned only when all five are non-empty;
	 * whitespace-only text passes.
	 */
	protected boolean checkItems() {
		boolean result = false;
		if (null != mEdtTrainAgency.getText()
				&& !mEdtTrainAgency.getText().toString().equals("")) {
			if (null != mEdtTrainLesson.getText()
					&& !mEdtTrainLesson.getText().toString().equals("")) {
				if (null != mTxtTrainStartDate.getText()
						&& !mTxtTrainStartDate.getText().toString()
								.equals("")) {
					if (null != mTxtTrainEndDate.getText()
							&& !mTxtTrainEndDate.getText().toString().equals("")) {
						if (null != mEdtTrainDescribe.getText()
								&& !mEdtTrainDescribe.getText().toString()
										.equals("")) {
							result = true;
						} else {
							Toast.makeText(this, "培训内容不能为空！",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, "结束时间不能为空！",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "开始时间不能为空！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "培训课程不能为空！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "培训机构不能为空！",
					Toast.LENGTH_SHORT).show();
		}

		return result;
	}

	/**
	 * User entries are copied first, so the form keys written after them replace any user key of
	 * the same name.
	 */
	public void getParamsMap(String pid, String eid, String type) {
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("eid", eid);
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
		mParamMap.put("agency", mEdtTrainAgency.getText().toString());
		mParamMap.put("course", mEdtTrainLesson.getText().toString());
		mParamMap.put("startyear", String.valueOf(mCalendarStart.get(Calendar.YEAR)));
		// Calendar.MONTH counts from zero, so March is stored as 2 and sent as "3".
		mParamMap.put("startmonth", String.valueOf(mCalendarStart.get(Calendar.MONTH) + 1));
		mParamMap.put("endyear", String.valueOf(mCalendarEnd.get(Calendar.YEAR)));
		mParamMap.put("endmonth", String.valueOf(mCalendarEnd.get(Calendar.MONTH) + 1));
		mParamMap.put("description", mEdtTrainDescribe.getText().toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_training_aty);
		sPid = getIntent().getStringExtra("pid");
		sEid = getIntent().getStringExtra("eid");
		mFromWhere = getIntent().getStringExtra("from_where");
		mParamMap = new HashMap<String, String>();
		initComponent();

		// Without "update_old" the form starts empty and both calendars stay at today.
		if ("update_old".equals(mFromWhere)) {
			fillData();
		}
	}

	/**
	 * Extras arrive as strings; a missing or non-numeric year or month makes Integer.parseInt
	 * throw.
	 */
	public void fillData() {
		mEdtTrainAgency.setText(getIntent().getStringExtra("agency"));
		mEdtTrainLesson.setText(getIntent().getStringExtra("course"));
		mTxtTrainStartDate.setText(getIntent().getStringExtra("startyear")
				+ "年" + getIntent().getStringExtra("startmonth") + "月");
		mTxtTrainEndDate.setText(getIntent().getStringExtra("endyear")
				+ "年" + getIntent().getStringExtra("endmonth") + "月");
		// Setting the day to 1 first keeps the month change from rolling over: with today as the
		// 31st and startmonth "2", February 31 would resolve into March.
		mCalendarStart.set(Calendar.DAY_OF_MONTH, 1);
		mCalendarStart.set(Calendar.YEAR, Integer.parseInt(getIntent()
				.getStringExtra("startyear")));
		// startmonth "5" becomes MONTH 4, undoing the +1 applied in getParamsMap.
		mCalendarStart.set(Calendar.MONTH,
				Integer.parseInt(getIntent().getStringExtra("startmonth")) - 1);
		mCalendarEnd.set(Calendar.DAY_OF_MONTH, 1);
		mCalendarEnd.set(Calendar.YEAR, Integer.parseInt(getIntent()
				.getStringExtra("endyear")));
		mCalendarEnd.set(Calendar.MONTH,
				Integer.parseInt(getIntent().getStringExtra("endmonth")) - 1);
		mEdtTrainDescribe.setText(getIntent().getStringExtra(
				"description"));
	}

	/**
	 * Must run before fillData and before any listener fires, since those use the views bound
	 * here; the progress dialog is also created here.
	 */
	public void initComponent() {
		 mTxtTitle=(TextView)findViewById(R.id.txtTitleBar);
		 mTxtTitle.setText("培训经历");
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);
		progressDialog = new ProgressDialog(this);
		mTxtTrainStartDate = (TextView) findViewById(R.id.txtTrainStartDate);
		mTxtTrainEndDate = (TextView) findViewById(R.id.txtTrainEndDate);
		mTxtCharNum = (TextView) findViewById(R.id.txtCharNum);
		mEdtTrainAgency = (EditText) findViewById(R.id.edtTrainAgency);
		mEdtTrainLesson = (EditText) findViewById(R.id.edtTrainLesson);
		mEdtTrainDescribe = (EditText) findViewById(R.id.edtTrainDescribe);
		mEdtTrainDescribe.addTextChangedListener(MyWatcher);
		mRlTrainStartDate = (RelativeLayout) findViewById(R.id.rlTrainStartDate);
		mRlTrainStartDate.setOnClickListener(MyClickListener);
		mRlTrainEndDate = (RelativeLayout) findViewById(R.id.rlTrainEndDate);
		mRlTrainEndDate.setOnClickListener(MyClickListener);
		mRlTrainDescribe = (RelativeLayout) findViewById(R.id.rlTrainDescribe);
		mRlTrainDescribe.setOnClickListener(MyClickListener);
		mFlTrainDescribe = (FrameLayout) findViewById(R.id.flTrainDescribe);
		mBtnSaveTraining = (Button) findViewById(R.id.btnSaveTraining);
		mBtnSaveTraining.setOnClickListener(MyClickListener);
	}

	/**
	 * Writes the picked date into the calendar it is given (start or end), so getParamsMap later
	 * reads the user's choice.
	 */
	private class MyDateSetListener implements DatePickerDialog.OnDateSetListener {
		private TextView txtShowDate;
		private Calendar calendar = Calendar.getInstance();

		public MyDateSetListener(TextView txtShowDate, Calendar calendar) {
			this.txtShowDate = txtShowDate;
			this.calendar = calendar;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The day is stored as well, but only year and month are shown and sent.
			calendar.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
			txtShowDate.setText(format.format(calendar.getTime()));
		}

	}

	private ProgressDialog progressDialog = null;

	/**
	 * Enforces the 120-character limit on the description and keeps the counter label in step.
	 */
	private TextWatcher MyWatcher = new TextWatcher() {
		private boolean isEdit = true;
		int max_char = 120;
		private CharSequence temp;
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
			// Shows the current length against the limit, e.g. "45/120".
			mTxtCharNum.setText("" + s.length() + "/" + max_char);
			/** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
			selectionStart = mEdtTrainDescribe.getSelectionStart();
			selectionEnd = mEdtTrainDescribe.getSelectionEnd();
			// temp holds the same text as s. Past the limit, the range from one before the cursor
			// to the selection end is deleted, which for a single keystroke is the character just
			// typed. Reloading the field fires this watcher again, so the counter is refreshed.
			if (temp.length() > max_char) {
				Toast.makeText(AddTrainingAty.this, "超出了最大限制字数(" + max_char + "字)",
						Toast.LENGTH_SHORT).show();
				s.delete(selectionStart - 1, selectionEnd);
				int tempSelection = selectionStart;
				mEdtTrainDescribe.setText(s);
				mEdtTrainDescribe.setSelection(tempSelection);
			}
		}
	};

	/**
	 * Drives the save request: OnStart shows the progress dialog, and OnException and OnComplete
	 * close it.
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
			showProgressBar(false, "" + e.getMessage());
			// A Toast needs a Looper on the calling thread, so one is prepared when the thread has
			// none.
			if (Looper.myLooper() == null) Looper.prepare();
			Toast.makeText(AddTrainingAty.this, "网络异常，请稍后再试 ",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public Object OnComplete(List<Object> result) {
			showProgressBar(false, "操作完成...");
			Log.d("kui", result + "------->" + result.size());
			// Only a first result item whose text is "1" counts as success; an empty list or any
			// other value shows the failure toast and keeps the screen open.
			if (null != result && result.size() != 0
					&& result.get(0).toString().equals("1")) {
				Toast.makeText(AddTrainingAty.this, "保存成功",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.putExtra("complete", "true");
				// Result code 1 with extra "complete" = "true" tells the caller that the entry was
				// saved.
				setResult(1, intent);
				AddTrainingAty.this.finish();
			} else {
				showProgressBar(false, "");
				Toast.makeText(AddTrainingAty.this, "请求失败",
						Toast.LENGTH_SHORT).show();
			}
			return null;
		}
	};
	/**
	 * One listener serves every clickable view and dispatches on the view id.
	 */
	private View.OnClickListener MyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.imgBtnBack:
				AddTrainingAty.this.finish();
				break;
			case R.id.rlTrainStartDate:
				// The dialog opens at the calendar's current date, and its listener updates the
				// same calendar and label.
				new DatePickerDialog(AddTrainingAty.this, new MyDateSetListener(
						mTxtTrainStartDate, mCalendarStart), mCalendarStart
						.get(Calendar.YEAR), mCalendarStart
						.get(Calendar.MONTH), mCalendarStart
						.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.rlTrainEndDate:
				new DatePickerDialog(AddTrainingAty.this, new MyDateSetListener(
						mTxtTrainEndDate, mCalendarEnd), mCalendarEnd
						.get(Calendar.YEAR), mCalendarEnd.get(Calendar.MONTH),
						mCalendarEnd.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.rlTrainDescribe:
				// Only shows the description frame; nothing here hides it again.
				mFlTrainDescribe.setVisibility(View.VISIBLE);
				break;
			case R.id.btnSaveTraining:
				// Saving needs valid fields and then a network connection; act is "save" whether
				// the entry is new or being updated.
				if (checkItems()) {
					if (MyApp.getInstance().isNetConnected()) {
						getParamsMap(sPid, sEid, "save");
						String url = "https://www.resume-app.example/android1_1/personal/personal_resume_add_training.php";
						// A new task is built for each tap and given the shared parameter map.
						mHttpRequesterTask = new HttpRequesterTask(
								mHttpCallback, mParamMap);
						mHttpRequesterTask.execute(new String[] { url });
					} else {
						Toast.makeText(AddTrainingAty.this, "请检查网络连接！",
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * true shows an indeterminate, cancelable dialog with the given message; false closes it and
	 * ignores str.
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
}
