/*
 * Lets a company user edit the requirements of one job posting (category, area, education,
 * experience, wage, tags and description) and hands them back to the calling screen as key/value
 * arrays. onCreate copies the logged-in user's parameter map and wires the views. If the launching
 * intent carries a "zhiweiID", it loads that job from the server into the form. Otherwise it
 * refills the form from the shared CompanyPublishJobAty.zhiweivalue array. Each row opens a picker
 * through startActivityForResult, and onActivityResult writes the chosen text and IDs back. Saving
 * validates the form, writes the 15 values into both arrays and finishes with result code 19.
 */
package com.aa123.activity.gongsi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.activity.zhiwei.JobFirstlevelAty;
import com.aa123.beans.ZWJSInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobRequireAty extends Activity implements View.OnClickListener {

	private TextView miaoshucount_textView, mzhiweileibie_Text,
			mgongzuodiqu_Text, mxueliyaoqiu_Text, mgongzuojingyan_Text,
			mgongzifanwei_Text, mzhiweibiaoqian_Text;
	private EditText mzhiweimiaoshu_edit;
	private RelativeLayout mzhiweileibie_RLayout, mgongzuodiqu_RLayout,
			mxueliyaoqiu_RLayout, mgongzuojingyan_RLayout,
			mgongzifanwei_RLayout, mzhiweibiaoqian_RLayout;
	private String mxueli_string;
	/**
	 * Education and experience IDs start at "0", so an untouched optional row still sends an ID.
	 * Category, area and wage IDs stay null until a picker or fillData sets them.
	 */
	private String mxueliID_string = "0";
	private String mgongzuojingyan_string;
	private String mgongzuojingyanID_string = "0";
	private String mgongzifanwei_string;
	private String mgongzifanweiID_string;
	private String mzhiweileibie_string;
	private String mgongzuodiqu_string;
	private String mzhiweibiaoqian_string;
	private String mzhiweibiaoqianID_string;
	private Button mzhiweibaocun_btn;
	private String mzhiweileibiedaTopID_string;
	private String mzhiweileibieCategoryID_string;
	private String mzhiweileibieSubID_string;
	private String mgongzuodiqudaID_String;
	private String mgongzuodiquxiaoID_String;
	private String mzhiweimiaoshu_string;
	private Intent zhiweileib_Intent;
	private Intent gongzuodiqu_Intent;
	private Intent xueliyaoqiu_Intent;
	private Intent gongzuojingyan_Intent;
	private Intent zhiweibiaoqian_Intent;
	private Intent gongzifanwei_Intent;
	private Intent baocun_Intent;
	private Button mpostzhiweifanhui_btn;

	/**
	 * Static, but onCreate replaces it with a fresh 15-slot array each time, so one screen's
	 * values are not carried into the next.
	 */
	private static String[] zhiweiInfovalue;
	/**
	 * Key order must match the order of the values saved in onClick: entry i here names value i in
	 * zhiweiInfovalue and in CompanyPublishJobAty.zhiweivalue.
	 */
	private String[] zhiweiInfokey = new String[] { "category_cn", "topclass",
			"category", "subclass", "district_cn", "district", "sdistrict",
			"education", "education_cn", "experience", "experience_cn",
			"wage", "wage_cn", "tag", "contents" };
	private String category_cn;
	private String category;
	private String subclass;
	private String district_cn;
	private String district;
	private String sdistrict;
	private String education;
	private String education_cn;
	private String experience;
	private String experience_cn;
	private String wage;
	private String wage_cn;
	private String tag;
	private String contents;
	private HttpRequesterTask mhttpRequesterTask;
	private ProgressDialog progressDialog;
	/**
	 * Request parameters for loading a job: the user's session entries plus "act" and "id", which
	 * requestData adds.
	 */
	private Map<String, String> mParamMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_job_aty_zhiweiyaoqiu);
		// The entries are copied into a map owned by this activity so the extra "act"/"id" keys do
		// not end up in the shared user map.
		for (Map.Entry<String, String> entry : MyApp.getInstance().sUserMap
				.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		zhiweiInfovalue = new String[15];
		// initView must run before prepareView and setJobsDiscription, since both use the view
		// fields it assigns.
		initView();
		prepareView();
		setJobsDiscription();
		// An existing job ID means edit mode (load from the server); without one, the form is
		// restored from values saved on an earlier visit.
		if (getIntent().getStringExtra("zhiweiID") != null) {
			requestData();
		} else {
			fillData();
		}
	}

	private void setJobsDiscription() {
		mzhiweimiaoshu_edit.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			private int max_char = 200;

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
				// Shows the current length against the 200 limit, e.g. 45 typed characters display
				// "45/200". It runs after every change, including the setText calls in fillData.
				miaoshucount_textView.setText(s.length() + "/200");
				selectionStart = mzhiweimiaoshu_edit.getSelectionStart();
				selectionEnd = mzhiweimiaoshu_edit.getSelectionEnd();

			}
		});
	}

	/**
	 * edit 职位数据填充
	 */
	private void fillData() {
		// 填充职位类别
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[0])) {
			// zhiweivalue uses the same slots as the save order in onClick: 0 category text, 1–3
			// category IDs, 4 area text, 5–6 area IDs, 7/8 education ID/text, 9/10 experience
			// ID/text, 11/12 wage ID/text, 13 tag, 14 description. A row is restored only when its
			// text slot is non-empty.
			mzhiweileibie_Text.setText(CompanyPublishJobAty.zhiweivalue[0]);
			mzhiweileibiedaTopID_string = CompanyPublishJobAty.zhiweivalue[1];
			mzhiweileibieCategoryID_string = CompanyPublishJobAty.zhiweivalue[2];
			mzhiweileibieSubID_string = CompanyPublishJobAty.zhiweivalue[3];
		}
		// 填充工作地区
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[4])) {
			mgongzuodiqu_Text.setText(CompanyPublishJobAty.zhiweivalue[4]);
			mgongzuodiqudaID_String = CompanyPublishJobAty.zhiweivalue[5];
			mgongzuodiquxiaoID_String = CompanyPublishJobAty.zhiweivalue[6];
		}
		// 填充学历要求
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[8])) {
			mxueliyaoqiu_Text.setText(CompanyPublishJobAty.zhiweivalue[8]);
			mxueliID_string = CompanyPublishJobAty.zhiweivalue[7];
		}
		// 填充工作经验
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[10])) {
			mgongzuojingyan_Text.setText(CompanyPublishJobAty.zhiweivalue[10]);
			mgongzuojingyanID_string = CompanyPublishJobAty.zhiweivalue[9];
		}
		// 填充 工资范围
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[12])) {
			mgongzifanwei_Text.setText(CompanyPublishJobAty.zhiweivalue[12]);
			mgongzifanweiID_string = CompanyPublishJobAty.zhiweivalue[11];
		}
		// 填充标签
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[13])) {
			mzhiweibiaoqian_Text.setText(CompanyPublishJobAty.zhiweivalue[13]);
			mzhiweibiaoqianID_string = CompanyPublishJobAty.zhiweivalue[13];
		}
		// 填充职位描述
		if (!"".equals(CompanyPublishJobAty.zhiweivalue[14])) {
			mzhiweimiaoshu_edit.setText(CompanyPublishJobAty.zhiweivalue[14]);
		}
	}

	/**
	 * Loads the job named by the "zhiweiID" extra. The callback shows a progress dialog on start
	 * and hides it on completion or exception.
	 */
	private void requestData() {
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, e.getMessage() + "");
				Toast.makeText(JobRequireAty.this, "操作异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onDoing() {

			}

			@SuppressWarnings("unchecked")
			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成...");
				if (alist != null && alist.size() != 0) {
					// The result list is read by position: element 0 is the status, where "1"
					// means success. Element 2 then holds the job JSON for ZWJSInfo, and on any
					// other status element 1 holds the message shown to the user.
					if (alist.get(0).toString().equals("1")) {
						ZWJSInfo zwjsInfo = JSON.parseObject(alist.get(2)
								.toString(), ZWJSInfo.class);
						if (zwjsInfo != null) {
							fillData(zwjsInfo);
						}
					} else {
						Toast.makeText(JobRequireAty.this,
								alist.get(1).toString(), Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(JobRequireAty.this, "操作失败",
							Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		// The same endpoint is called with act=editjobs and the job id to fetch the current values
		// of that job.
		String url = "https://www.recruit.example/android1_1/company/company_jobs_add.php";
		mParamMap.put("act", "editjobs");
		mParamMap.put("id", getIntent().getStringExtra("zhiweiID"));
		mhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
		mhttpRequesterTask.execute(url);
	}

	public void fillData(ZWJSInfo zwjsInfo) {
		// Snapshots the current row texts into the string fields before the server values
		// overwrite the views.
		baocunData();
		// 填充职位类别
		if (!"".equals(zwjsInfo.getCategory_cn())) {
			mzhiweileibie_Text.setText(zwjsInfo.getCategory_cn());
			mzhiweileibiedaTopID_string = zwjsInfo.getTopclass();
			mzhiweileibieCategoryID_string = zwjsInfo.getCategory();
			mzhiweileibieSubID_string = zwjsInfo.getSubclass();
		}
		// 填充工作地区
		if (!"".equals(zwjsInfo.getDistrict_cn())) {
			mgongzuodiqu_Text.setText(zwjsInfo.getDistrict_cn());
			mgongzuodiqudaID_String = zwjsInfo.getDistrict();
			mgongzuodiquxiaoID_String = zwjsInfo.getSdistrict();
		}
		// 填充学历要求
		if (!"".equals(zwjsInfo.getEducation_cn())) {
			// String.valueOf turns whatever getEducation returns into the text ID kept in
			// mxueliID_string.
			mxueliID_string = String.valueOf(zwjsInfo.getEducation());
			mxueliyaoqiu_Text.setText(zwjsInfo.getEducation_cn());
		}
		// 填充工作经验
		if (!"".equals(zwjsInfo.getExperience_cn())) {
			mgongzuojingyan_Text.setText(zwjsInfo.getExperience_cn());
			mgongzuojingyanID_string = zwjsInfo.getExperience();
		}
		// 填充标签
		if (!"".equals(zwjsInfo.getTag())) {
			mzhiweibiaoqian_Text.setText(zwjsInfo.getTag());
			mzhiweibiaoqianID_string = zwjsInfo.getTag();
		}
		// 填充 工资范围
		if (!"".equals(zwjsInfo.getWage_cn())) {
			mgongzifanwei_Text.setText(zwjsInfo.getWage_cn());
			mgongzifanweiID_string = zwjsInfo.getWage();
		}
		// 填充职位描述
		if (!"".equals(zwjsInfo.getContents())) {
			mzhiweimiaoshu_edit.setText(zwjsInfo.getContents());
		}
	}

	/**
	 * Every row and both buttons share this activity as listener; onClick tells them apart by view
	 * ID.
	 */
	private void prepareView() {
		mzhiweileibie_RLayout.setOnClickListener(this);
		mgongzuodiqu_RLayout.setOnClickListener(this);
		mxueliyaoqiu_RLayout.setOnClickListener(this);
		mgongzuojingyan_RLayout.setOnClickListener(this);
		mzhiweibiaoqian_RLayout.setOnClickListener(this);
		mgongzifanwei_RLayout.setOnClickListener(this);
		mzhiweibaocun_btn.setOnClickListener(this);
		mpostzhiweifanhui_btn.setOnClickListener(this);
	}

	private void initView() {
		miaoshucount_textView = (TextView) findViewById(R.id.miaoshu_number_text);
		mzhiweileibie_RLayout = (RelativeLayout) findViewById(R.id.zhiweileibie_Rlayout);
		mgongzuodiqu_RLayout = (RelativeLayout) findViewById(R.id.gongzuodiqu_Rlayout);
		mxueliyaoqiu_RLayout = (RelativeLayout) findViewById(R.id.xueliyouqiu_Rlayout);
		mzhiweibiaoqian_RLayout = (RelativeLayout) findViewById(R.id.zhiweibiaoqian_Rlayout);
		mgongzifanwei_RLayout = (RelativeLayout) findViewById(R.id.gongzifanwei_Rlayout);
		mgongzuojingyan_RLayout = (RelativeLayout) findViewById(R.id.gongzuojianyan_Rlayout);
		mzhiweileibie_Text = (TextView) findViewById(R.id.zhiweileibie_text);
		mgongzuodiqu_Text = (TextView) findViewById(R.id.gongzuodiqu_text);
		mxueliyaoqiu_Text = (TextView) findViewById(R.id.xueliyaoqiu_text);
		mgongzuojingyan_Text = (TextView) findViewById(R.id.gongzuojingyan_text);
		mgongzifanwei_Text = (TextView) findViewById(R.id.gongzifanwei_text);
		mzhiweibiaoqian_Text = (TextView) findViewById(R.id.zhiweibiaoqian_text);
		mzhiweimiaoshu_edit = (EditText) findViewById(R.id.zhiweimiaoshu_edit);
		mzhiweibaocun_btn = (Button) findViewById(R.id.zhiweibaocun_btn);
		mpostzhiweifanhui_btn = (Button) findViewById(R.id.post_youqiu_fanhui);
	}

	/**
	 * Picker rows use their own view ID as the request code, which lets onActivityResult route
	 * each result back to the row that opened the picker.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post_youqiu_fanhui:// 返回键
			finish();
			break;
		case R.id.zhiweileibie_Rlayout:
			zhiweileib_Intent = new Intent(this, JobFirstlevelAty.class);
			zhiweileib_Intent.putExtra("from_where", "JobIntent");
			startActivityForResult(zhiweileib_Intent,
					R.id.zhiweileibie_Rlayout);
			break;

		case R.id.gongzuodiqu_Rlayout:
			gongzuodiqu_Intent = new Intent(this, AreaFirstlevelAty.class);
			gongzuodiqu_Intent.putExtra("from_where", "JobIntent");
			startActivityForResult(gongzuodiqu_Intent, R.id.gongzuodiqu_Rlayout);
			break;

		case R.id.xueliyouqiu_Rlayout:
			xueliyaoqiu_Intent = new Intent(this, SearchResumesExpAty.class);
			// SearchResumesExpAty is reused for education, experience and wage. The "from_where"
			// extra selects which list it shows.
			xueliyaoqiu_Intent.putExtra("from_where", "education");
			startActivityForResult(xueliyaoqiu_Intent, R.id.xueliyouqiu_Rlayout);
			break;

		case R.id.gongzuojianyan_Rlayout:
			gongzuojingyan_Intent = new Intent(this, SearchResumesExpAty.class);
			gongzuojingyan_Intent.putExtra("from_where", "workexperience");
			startActivityForResult(gongzuojingyan_Intent,
					R.id.gongzuojianyan_Rlayout);
			break;

		case R.id.zhiweibiaoqian_Rlayout:
			zhiweibiaoqian_Intent = new Intent(this, PostJobItemAty.class);
			zhiweibiaoqian_Intent.putExtra("from_where", "biaoqian");
			startActivityForResult(zhiweibiaoqian_Intent,
					R.id.zhiweibiaoqian_Rlayout);
			break;

		case R.id.gongzifanwei_Rlayout:
			gongzifanwei_Intent = new Intent(this, SearchResumesExpAty.class);
			gongzifanwei_Intent.putExtra("from_where", "JobWage");
			startActivityForResult(gongzifanwei_Intent, R.id.gongzifanwei_Rlayout);
			break;

		case R.id.zhiweibaocun_btn:
			// Reads the current texts first, so checkItems and the temp array see what is on
			// screen, with empty education and experience already replaced by defaults.
			baocunData();

			// 对控件为空的判定并给出相应的toast提示 判定合格后传值到CompanyPublishJobAty
			if (checkItems()) {

				mzhiweimiaoshu_string = mzhiweimiaoshu_edit.getText()
						.toString().trim();

				baocun_Intent = new Intent();
				// Order matches zhiweiInfokey. Slot 13 takes the tag ID string set by a picker or
				// fillData, not the displayed tag text.
				String[] temp = { mzhiweileibie_string, mzhiweileibiedaTopID_string,
						mzhiweileibieCategoryID_string,
						mzhiweileibieSubID_string, mgongzuodiqu_string,
						mgongzuodiqudaID_String, mgongzuodiquxiaoID_String,
						mxueliID_string, mxueli_string, mgongzuojingyanID_string,
						mgongzuojingyan_string, mgongzifanweiID_string,
						mgongzifanwei_string, mzhiweibiaoqianID_string,
						mzhiweimiaoshu_string };

				// 保存职位数据到数组
				for (int i = 0; i < temp.length; i++) {
					// Writing into the static CompanyPublishJobAty.zhiweivalue as well is what
					// lets fillData() restore these values the next time this screen opens without
					// a job ID.
					zhiweiInfovalue[i] = temp[i];

					CompanyPublishJobAty.zhiweivalue[i] = temp[i];
				}
				baocun_Intent.putExtra("zhiweiInfokey", zhiweiInfokey);
				baocun_Intent.putExtra("zhiweiInfovalue", zhiweiInfovalue);
				baocun_Intent.putExtra("wanzheng", "修改");
				// Result code 19, together with the key and value arrays, is what the caller
				// receives from a successful save.
				setResult(19, baocun_Intent);
				Toast.makeText(JobRequireAty.this, "点击提交保存", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Pulls trimmed text from every row into the string fields. Category, area, tag and wage may
	 * stay empty here. Education and experience get a fixed "no limit" label when empty.
	 */
	private void baocunData() {
		mzhiweileibie_string = mzhiweileibie_Text.getText().toString().trim();
		mgongzuodiqu_string = mgongzuodiqu_Text.getText().toString().trim();
		mxueli_string = mxueliyaoqiu_Text.getText().toString().trim();
		if ("".equals(mxueliyaoqiu_Text.getText().toString().trim())) {
			mxueli_string = "不限制";
		}
		mgongzuojingyan_string = mgongzuojingyan_Text.getText().toString()
				.trim();
		if ("".equals(mgongzuojingyan_Text.getText().toString().trim())) {
			mgongzuojingyan_string = "不限制";
		}
		mzhiweibiaoqian_string = mzhiweibiaoqian_Text.getText().toString()
				.trim();
		mgongzifanwei_string = mgongzifanwei_Text.getText().toString().trim();
		mzhiweimiaoshu_string = mzhiweimiaoshu_edit.getText().toString().trim();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker that returns without data (for example after back) leaves the row unchanged.
		if (data != null) {
			String item = data.getStringExtra("item_select");
			Bundle bundle = data.getExtras();
			switch (requestCode) {
			case R.id.zhiweileibie_Rlayout:
				if (bundle != null) {
					mzhiweileibiedaTopID_string = bundle.getString("first_id");
					mzhiweileibieCategoryID_string = bundle
							.getString("second_id");
					mzhiweileibieSubID_string = bundle.getString("third_id");
					// Category pickers return up to three levels; the deepest non-empty level is
					// displayed. For example, first "A", second "B", third "" shows "B" and sets
					// the sub ID to "0". With second also "", it shows "A" and sets both category
					// and sub IDs to "0".
					if ("".equals(bundle.getString("third_id"))) {
						mzhiweileibieSubID_string = "0";
						if ("".equals(bundle.getString("second_id"))) {
							mzhiweileibieCategoryID_string = "0";
							mzhiweileibie_Text.setText(bundle
									.getString("first_cn"));
						} else {
							mzhiweileibie_Text.setText(bundle
									.getString("second_cn"));
						}
					} else {
						mzhiweileibie_Text.setText(bundle.getString("third_cn"));
					}
				}
				break;
			case R.id.gongzuodiqu_Rlayout:
				if (bundle != null) {
					// The area shows "first/second" when a second level was chosen, otherwise just
					// the first level. An empty second ID is stored as "0".
					if ("".equals(bundle.getString("second_cn"))) {
						mgongzuodiqu_Text.setText(bundle
								.getString("first_cn"));
					} else {
						mgongzuodiqu_Text.setText(bundle.getString("first_cn")
								+ "/" + bundle.getString("second_cn"));
					}

					mgongzuodiqudaID_String = bundle.getString("first_id");
					mgongzuodiquxiaoID_String = "".equals(bundle
							.getString("second_id")) ? "0" : bundle
							.getString("second_id");
				}
				break;
			case R.id.xueliyouqiu_Rlayout:
				if (item != null) {
					mxueli_string = item;
					mxueliyaoqiu_Text.setText(mxueli_string);
					// The list pickers return the chosen label in "item_select" and its ID in
					// "item_select_id". A result with no label is ignored.
					mxueliID_string = data.getStringExtra("item_select_id");
				}
				break;

			case R.id.gongzuojianyan_Rlayout:
				if (item != null) {
					mgongzuojingyan_string = item;
					mgongzuojingyan_Text.setText(mgongzuojingyan_string);
					mgongzuojingyanID_string = data
							.getStringExtra("item_select_id");
				}

				break;
			case R.id.zhiweibiaoqian_Rlayout:

				if (data != null) {
					// The tag picker returns its display text and its ID value under separate
					// keys.
					mzhiweibiaoqian_string = data.getStringExtra("biaoqianlist");
					mzhiweibiaoqian_Text.setText(mzhiweibiaoqian_string);
					mzhiweibiaoqianID_string = data
							.getStringExtra("biaoqianid+biaoqian");
				}

				break;
			case R.id.gongzifanwei_Rlayout:
				if (item != null) {
					mgongzifanwei_string = item;
					mgongzifanwei_Text.setText(mgongzifanwei_string);
					mgongzifanweiID_string = data.getStringExtra("item_select_id");
				}
				break;
			}
		}
	}

	// toast提示对控件为空的判定
	public boolean checkItems() {
		// Checks run in a fixed order (category, area, wage, description present, description
		// length). Only the first failing row shows a toast. Education, experience and tags are
		// not required.
		boolean flag = false;

		if (mzhiweileibie_Text.getText().toString().trim() != null
				&& !mzhiweileibie_Text.getText().toString().trim()
						.equals("")) {
			if (mgongzuodiqu_Text.getText().toString().trim() != null
					&& !mgongzuodiqu_Text.getText().toString().trim().equals(""))
			{
				if (mgongzifanwei_Text.getText().toString().trim() != null
						&& !mgongzifanwei_Text.getText().toString().trim()
								.equals("")) {
					if (mzhiweimiaoshu_edit.getText().toString().trim() != null
							&& !mzhiweimiaoshu_edit.getText().toString().trim()
									.equals("")) {
						// The description must have at least 30 characters after trimming: 29
						// fails with a toast, 30 passes.
						if (mzhiweimiaoshu_edit.getText().toString().trim()
								.length() < 30) {
							Toast.makeText(JobRequireAty.this,
									" 职位描述不能少于30的字符！", Toast.LENGTH_SHORT).show();
						} else {
							flag = true;
						}
					} else {
						Toast.makeText(JobRequireAty.this, " 职位描述不能为空！",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(JobRequireAty.this, " 工资范围不能为空！",
							Toast.LENGTH_SHORT).show();

				}
			} else {
				Toast.makeText(JobRequireAty.this, " 工作地区不能为空！", Toast.LENGTH_SHORT)
						.show();
			}

		} else {
			Toast.makeText(JobRequireAty.this, " 职位类别不能为空！", Toast.LENGTH_SHORT)
					.show();
		}

		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending load unless it is already cancelled, so a late response is not
		// delivered to a finished screen.
		if (mhttpRequesterTask != null && !mhttpRequesterTask.isCancelled()) {
			mhttpRequesterTask.cancel(true);
		}
	}

	/**
	 * Each show creates a new dialog. Hiding acts on the dialog from the most recent show, so a
	 * hide call expects an earlier show.
	 */
	private void showProgressBar(boolean show, String message) {
		if (show) {
			progressDialog = new ProgressDialog(this);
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
