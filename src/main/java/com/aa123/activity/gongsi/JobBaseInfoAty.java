/*
 * An Android screen where a company enters or edits the basic details of a job posting: name, sex
 * requirement, job nature, graduate requirement, head count and valid days. onCreate picks the
 * mode from the "zhiweiID" intent extra. With it, requestData loads the posting from the server,
 * fillData(ZWJSInfo) fills the form, and an extra days field is shown. Without it, fillData()
 * restores earlier input from the static CompanyPublishJobAty.jibenvalue array. The choice rows
 * open selection screens, and onActivityResult stores the chosen text and its id. Saving runs
 * checkItems, writes the values both into CompanyPublishJobAty's static arrays and into a result
 * intent with code 98, then finishes.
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
import com.aa123.activity.geren.ResumeInfoSelectAty;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.beans.ZWJSInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 企业发布新的职位
 * 基本信息的修改和保存
 */
public class JobBaseInfoAty extends Activity implements View.OnClickListener {

	// 职位性质
	private RelativeLayout mzhiweixingzhi_RLayout;
	private TextView mzhiweixingzhi_text;
	// 毕业生要求
	private RelativeLayout myingjie_Rlayout;
	// 职位名称
	private EditText mzhiweimingcheng_edit;
	// 招聘人数
	private EditText mzhaopinrenshu_edit;
	// 职位有效时间
	private EditText myouxiaoshijian_edit;
	// 职位要求性别
	private RelativeLayout msex_Rlayout;
	private TextView msex_text;
	// 性别ID
	private String ssexID;
	private TextView myingjie_text;
	private TextView mjifenkouchu_text;
	// 保存和返回
	private Button mbaocun_btn;
	private Button mpostjinenjobfanhui_btn;

	/**
	 * Key order fixes the index layout shared with jinbenvalue and
	 * CompanyPublishJobAty.jibenvalue: 0 name, 1 sex id, 2 sex text, 3 nature id, 4 nature text, 5
	 * graduate id, 6 head count, 7 days; fillData() reads the static array by these same indices.
	 */
	private String[] jinbenkey = {"jobs_name", "sex", "sex_cn", "nature", "nature_cn", "graduate",
			"amount", "days"};

	/**
	 * Eight values, parallel to jinbenkey, sent back when a new posting is saved.
	 */
	private String[] jinbenvalue;

	/**
	 * Request parameters: a copy of the user entries from MyApp.sUserMap, to which requestData
	 * adds "act" and "id".
	 */
	private Map<String, String> mParamMap = new HashMap<String, String>();
	/**
	 * Set only after a successful load; in edit mode checkItems refuses to save while it is null,
	 * and its deadline is sent as "olddeadline".
	 */
	private ZWJSInfo zwjsInfo;
	private String szhiweimingcheng_string;
	private String syouxiaoshijian_string;
	private String szhaopinrenshu_string;
	private String szhiweixingzhi_string;
	private String ssex_string;

	// 保存后回传的数据
	private Intent baocun_intent;
	// 毕业生要求ID
	private String syingjieshengID;
	// 毕业生要求
	private String syingjiesheng;
	
	private String szhiweixingzhiID;
	/**
	 * Nine slots: the eight basic values plus the old deadline last, matching the edit-mode key
	 * list built in onClick.
	 */
	private String[] updjinbenvalue;
	private Intent mzhiweixingzhi_Intent;
	/**
	 * Being static, this is shared by every instance of the activity and holds the id read by the
	 * most recently initialised one.
	 */
	private static String szhiweiid;
	private ProgressDialog progressDialog;
	private HttpRequesterTask mhttpRequesterTask;
	private RelativeLayout maddtime_Rlayout;
	private EditText maddtime_edit;
	private String jobs_name;
	private String sex_cn;
	private String sex;
	private String days;
	private String nature;
	private String amount;
	private String nature_cn;
	private String graduate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_job_aty_jinben);
		// Entries are copied so that the parameters added later go into this screen's own map
		// rather than into MyApp.sUserMap.
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		initView();
		
		// The arrays are created before either fill path runs, so a save always has somewhere to
		// write.
		jinbenvalue = new String[8];
		updjinbenvalue = new String[9];
		//判断是从哪来的
		if (getIntent().getStringExtra("zhiweiID") != null) {
			//进行修改职位
			requestData();
			// In edit mode the added-time field supplies the days on save, so its watcher keeps
			// the points label in step with it.
			changaddtime();
			maddtime_Rlayout.setVisibility(View.VISIBLE);
		} else {
			//没有职位id时为新发布职位
			fillData();
			// In new-posting mode the ordinary days field drives the points label.
			changtime();
		}
	}

	@Override
	public void onClick(View v) {
		// Shared by the sex and graduate cases, which differ only in the "from_where" extra and
		// the request code.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.post_jiben_fanhui:
			// 返回
			finish();
			break;

		case R.id.zhiweixingzhi_Rlayout:
			// 职位选择性质
			mzhiweixingzhi_Intent = new Intent(this, SearchResumesExpAty.class);
			mzhiweixingzhi_Intent.putExtra("from_where", "JobProperty");
			// The request code is the clicked view's id, so onActivityResult can route the reply
			// by the same id.
			startActivityForResult(mzhiweixingzhi_Intent, R.id.zhiweixingzhi_Rlayout);
			break;
		case R.id.sex_Rlayout:
			// 选择职位要求的性别;
			intent.setClass(this, ResumeInfoSelectAty.class);
			intent.putExtra("from_where", "sex");
			startActivityForResult(intent, R.id.sex_Rlayout);
			break;
		case R.id.yingjie_Rlayout:
			// 选择毕业生要求
			intent.setClass(this, ResumeInfoSelectAty.class);
			intent.putExtra("from_where", "yingjie");
			startActivityForResult(intent, R.id.yingjie_Rlayout);
			break;
		// 保存基本信息
		case R.id.jibenbaocun_btn:
			// These strings feed the arrays built below; checkItems reads the views directly.
			szhiweimingcheng_string = mzhiweimingcheng_edit.getText().toString().trim();
			syouxiaoshijian_string = myouxiaoshijian_edit.getText().toString().trim();
			szhaopinrenshu_string = mzhaopinrenshu_edit.getText().toString().trim();
			szhiweixingzhi_string = mzhiweixingzhi_text.getText().toString();
			if (checkItems()) {
				baocun_intent = new Intent();
				// 判断是否是修改
				if (getIntent().getStringExtra("zhiweiID") != null) {
					// Edit mode takes the days from the added-time field, replacing the value read
					// just above from the ordinary days field.
					syouxiaoshijian_string = maddtime_edit.getText().toString().trim();
					String[] updjinbenkey = {"jobs_name", "sex", "sex_cn", "nature", "nature_cn", "graduate",
							"amount", "days", "olddeadline"};
					// Order must match updjinbenkey; ids stay null if they were neither loaded nor
					// chosen.
					String[] temp = { szhiweimingcheng_string, ssexID,  ssex_string,szhiweixingzhiID, szhiweixingzhi_string, syingjieshengID, szhaopinrenshu_string,
							syouxiaoshijian_string, zwjsInfo.getDeadline() };
					//旧的有效时间放在最后
					for (int i = 0; i < temp.length; i++) {
						updjinbenvalue[i] = temp[i];
						// The values are also written into CompanyPublishJobAty's static array, so
						// that screen can see them without reading the result intent.
						CompanyPublishJobAty.updjibenvalue[i] = temp[i];
					}
					baocun_intent.putExtra("jinbenInfokey", updjinbenkey);
					baocun_intent.putExtra("jinbenInfovalue", updjinbenvalue);
				} else {
					String[] temp = { szhiweimingcheng_string, ssexID,ssex_string, szhiweixingzhiID, szhiweixingzhi_string, syingjieshengID, szhaopinrenshu_string,
							syouxiaoshijian_string };
					for (int i = 0; i < temp.length; i++) {
						jinbenvalue[i] = temp[i];
						CompanyPublishJobAty.jibenvalue[i] = temp[i];
					}
					baocun_intent.putExtra("jinbenInfokey", jinbenkey);
					baocun_intent.putExtra("jinbenInfovalue", jinbenvalue);
				}
				baocun_intent.putExtra("wanzheng", "修改");
				// The caller receives code 98 together with the key and value arrays and the
				// "wanzheng" extra.
				setResult(98, baocun_intent);
				Toast.makeText(this, "点击提交保存", Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 用上次保存的基本信息填充
	 */
	private void fillData() {
		// Each slot is restored only when it is not the empty string; the text slots 2 and 4
		// decide whether the matching id slots 1 and 3 are copied.
		if (!"".equals(CompanyPublishJobAty.jibenvalue[0])) {
			szhiweimingcheng_string = CompanyPublishJobAty.jibenvalue[0];
			mzhiweimingcheng_edit.setText(szhiweimingcheng_string);
		}
		if (!"".equals(CompanyPublishJobAty.jibenvalue[2])) {
			ssex_string = CompanyPublishJobAty.jibenvalue[2];
			msex_text.setText(ssex_string);
			ssexID = CompanyPublishJobAty.jibenvalue[1];
		}
		if (!"".equals(CompanyPublishJobAty.jibenvalue[4])) {
			szhiweixingzhiID = CompanyPublishJobAty.jibenvalue[3];
			mzhiweixingzhi_text.setText(CompanyPublishJobAty.jibenvalue[4]);
		}
		if (!"".equals(CompanyPublishJobAty.jibenvalue[5])) {
			// Graduate id "0" shows 不允许 and "1" shows 允许; any other non-empty id is kept, but the
			// label stays unchanged.
			if ("0".equals(CompanyPublishJobAty.jibenvalue[5])) {
				myingjie_text.setText("不允许");
			} else if ("1".equals(CompanyPublishJobAty.jibenvalue[5])) {
				myingjie_text.setText("允许");
			}
			syingjieshengID = CompanyPublishJobAty.jibenvalue[5];
		}
		if (!"".equals(CompanyPublishJobAty.jibenvalue[6])) {
			szhaopinrenshu_string = CompanyPublishJobAty.jibenvalue[6];
			mzhaopinrenshu_edit.setText(szhaopinrenshu_string);
		}
		if (!"".equals(CompanyPublishJobAty.jibenvalue[7])) {
			syouxiaoshijian_string = CompanyPublishJobAty.jibenvalue[7];
			myouxiaoshijian_edit.setText(syouxiaoshijian_string);
		}
	}

	/**
	 * 发送http请求
	 */
	private void requestData() {
		// OnStart opens the progress dialog, and both OnException and OnComplete close it, so a
		// request shows one dialog at a time.
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}

			@Override
			public void onDoing() {
			}

			@Override
			public void OnException(Exception ex) {
				// 返回异常信息
				showProgressBar(false, ex.getMessage() + "");
				Toast.makeText(JobBaseInfoAty.this, "操作异常", 1000).show();
			}

			@Override
			public Object OnComplete(List<Object> list) {
				showProgressBar(false, "加载完成...");
				if (list == null || list.size() == 0) {
					Toast.makeText(JobBaseInfoAty.this, "操作失败", Toast.LENGTH_SHORT).show();
					return null;
				}
				// The reply list is read as: index 0 a status, where "1" means success; index 1 a
				// message shown on failure; index 2 the posting's JSON, parsed into ZWJSInfo.
				if (list.get(0).toString().equals("1")) {
					zwjsInfo = JSON.parseObject(list.get(2).toString(), ZWJSInfo.class);
					if (zwjsInfo != null) {
						fillData(zwjsInfo);
					}
				} else {
					Toast.makeText(JobBaseInfoAty.this, list.get(1).toString(), Toast.LENGTH_SHORT)
							.show();

				}
				return null;
			}

		};
		String url = "https://www.jobsite.example/android1_1/company/company_jobs_add.php";
		// "act" is set to editjobs and "id" to the posting id from the intent; both stay in
		// mParamMap for any later request.
		mParamMap.put("act", "editjobs");
		mParamMap.put("id", getIntent().getStringExtra("zhiweiID"));
		mhttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
		// The request runs in the background, and the form is filled only when OnComplete receives
		// the reply.
		mhttpRequesterTask.execute(url);
	}

	/**
	 * 判断文本框中输入的是否是数字
	 * 
	 * @param str
	 * --文本框中的字符串
	 * */
	public boolean isNumeric(String str) {
		// Because of the * quantifier the empty string also matches, so "" and "12" return true
		// while "1a" returns false.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	private void initView() {
		szhiweiid = getIntent().getStringExtra("zhiweiID");
		/**
		 * 职位名称
		 */
		mzhiweimingcheng_edit = (EditText) findViewById(R.id.zhiweimingcheng_edit);

		/**
		 * 职位人数
		 */
		mzhaopinrenshu_edit = (EditText) findViewById(R.id.zhaopinrenshu_edit);

		/**
		 * 有效时间
		 */
		myouxiaoshijian_edit = (EditText) findViewById(R.id.youxiaoshijian_edit);

		/**
		 * 职位要求性别
		 */
		msex_Rlayout = (RelativeLayout) findViewById(R.id.sex_Rlayout);
		msex_Rlayout.setOnClickListener(this);
		msex_text = (TextView) findViewById(R.id.sexyaoqiu_text);

		/**
		 * 职位性质
		 */
		mzhiweixingzhi_RLayout = (RelativeLayout) findViewById(R.id.zhiweixingzhi_Rlayout);
		mzhiweixingzhi_RLayout.setOnClickListener(this);

		/**
		 * 毕业生要求
		 */
		myingjie_Rlayout = (RelativeLayout) findViewById(R.id.yingjie_Rlayout);
		myingjie_Rlayout.setOnClickListener(this);
		myingjie_text = (TextView) findViewById(R.id.yingjiesheng_text);

		/**
		 * 保存
		 */
		mbaocun_btn = (Button) findViewById(R.id.jibenbaocun_btn);
		mbaocun_btn.setOnClickListener(this);

		/**
		 * 返回
		 */
		mpostjinenjobfanhui_btn = (Button) findViewById(R.id.post_jiben_fanhui);
		mpostjinenjobfanhui_btn.setOnClickListener(this);

		/**
		 * 积分控制
		 */
		mjifenkouchu_text = (TextView) findViewById(R.id.jifenkouchu_text);
		mzhiweixingzhi_text = (TextView) findViewById(R.id.zhiweixingzhi_text);
		/**
		 * 添加时间，修改职位时显示
		 */
		maddtime_Rlayout = (RelativeLayout) findViewById(R.id.addtime_Rlayout);
		maddtime_edit = (EditText) findViewById(R.id.addtime_edit);

	}

	/**
	 * 填充数据
	 * 
	 * @param zwjsInfo
	 * --从网络返回的职位信息
	 */
	public void fillData(ZWJSInfo zwjsInfo) {
		// Each field is filled only when the server value is not the empty string, mirroring the
		// slot checks in fillData().
		if (!"".equals(zwjsInfo.getJobs_name())) {// 职位名
			mzhiweimingcheng_edit.setText(zwjsInfo.getJobs_name());
		}
		if (!"".equals(zwjsInfo.getSex_cn())) {// 性别
			ssex_string = zwjsInfo.getSex_cn();
			msex_text.setText(ssex_string);
			ssexID = zwjsInfo.getSex();
		}
		if (!"".equals(zwjsInfo.getNature_cn())) {// 职位性质
			szhiweixingzhiID = zwjsInfo.getNature();
			mzhiweixingzhi_text.setText(zwjsInfo.getNature_cn());
		}
		// Graduate id is mapped to its label the same way as when restoring saved input: "0" is
		// 不允许 and "1" is 允许.
		if (!"".equals(zwjsInfo.getGraduate())) {// 毕业生要求
			syingjieshengID = zwjsInfo.getGraduate();
			if ("0".equals(syingjieshengID)) {
				myingjie_text.setText("不允许");
			} else if ("1".equals(syingjieshengID)) {
				myingjie_text.setText("允许");
			}
		}
		if (!"".equals(zwjsInfo.getAmount())) {// 招聘人数
			mzhaopinrenshu_edit.setText(zwjsInfo.getAmount());
		}
		// The loaded days go into the ordinary days field; in edit mode, saving uses the
		// added-time field instead.
		if (!"".equals(zwjsInfo.getDeadline_days())) {// 有效期
			myouxiaoshijian_edit.setText(zwjsInfo.getDeadline_days());
		}
	}

	/**
	 * 关闭网络请求
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A load still running when the screen is destroyed is cancelled, so its reply no longer
		// fills this form.
		if (mhttpRequesterTask != null && !mhttpRequesterTask.isCancelled()) {
			mhttpRequesterTask.cancel(true);
		}
	}

	/**
	 * 重新填充用户参数并设置职位id和操作类型
	 */
	public void getParamsMap(String zhiweiid, String type) {
		// User entries are copied in again, then the given id and operation type are added for the
		// next request.
		for (Map.Entry<String, String> entry : MyApp.sUserMap.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("", zhiweiid);
		mParamMap.put("act", type);
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a toast and returns false:
	 * edit mode with the posting not loaded, then empty name, nature, head count and days.
	 */
	public boolean checkItems() {
		boolean ret = false;
		if (getIntent().getStringExtra("zhiweiID") != null && zwjsInfo == null) {
			Toast.makeText(this, "职位信息没有加载，请返回重新打开", Toast.LENGTH_SHORT).show();
		} else if (mzhiweimingcheng_edit.getText() == null
				|| mzhiweimingcheng_edit.getText().toString().equals("")) {
			Toast.makeText(this, " 职位名称不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mzhiweixingzhi_text.getText().toString().trim() == null
				|| mzhiweixingzhi_text.getText().toString().trim().equals("")) {
			Toast.makeText(this, " 职位性质不能为空！", Toast.LENGTH_SHORT).show();
		} else if (mzhaopinrenshu_edit.getText() == null
				|| mzhaopinrenshu_edit.getText().toString().equals("")) {
			Toast.makeText(this, "招聘人数不能为空！", Toast.LENGTH_SHORT).show();
		} else if (myouxiaoshijian_edit.getText() == null
				|| myouxiaoshijian_edit.getText().toString().equals("")) {
			Toast.makeText(this, "有效时间不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			ret = true;
		}
		return ret;
	}

	/**
	 * 弹出进度条
	 * 
	 * @param createFlag
	 *            true为创建进度条，false为取消进度条
	 * @param msg
	 */
	private void showProgressBar(boolean createFlag, String msg) {
		// true builds and shows a new dialog each time; false cancels and dismisses the dialog
		// most recently stored in progressDialog.
		if (createFlag) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

	/**
	 * 接收选择页面返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String item = null;
		// 取出id
		String itemID = null;
		// A selection screen closed without a result delivers null data; item and itemID then stay
		// null and no field changes.
		if (data != null) {
			item = data.getStringExtra("item_select");
			itemID = data.getStringExtra("item_select_id");
		}
		switch (requestCode) {
		// 职位性质
		case R.id.zhiweixingzhi_Rlayout:
			if (item != null) {
				// 把值取出来
				szhiweixingzhi_string = data.getStringExtra("item_select");
				mzhiweixingzhi_text.setText(item);
			}
			if (itemID != null) {
				szhiweixingzhiID = data.getStringExtra("item_select_id");
			}
			break;
		// 性别
		case R.id.sex_Rlayout:
			if (item != null) {
				ssex_string = data.getStringExtra("item_select");
				// 根据性别文本得出性别ID
				if ("男".equals(ssex_string)) {
					ssexID = "1";
				} else if ("女".equals(ssex_string)) {
					ssexID = "2";
				} else if ("不限".equals(ssex_string)) {
					ssexID = "3";
				}
				msex_text.setText(ssex_string);
			}
			break;
		// 毕业生要求
		case R.id.yingjie_Rlayout:
			if (item != null) {
				syingjiesheng = data.getStringExtra("item_select");
				// 允许 gives graduate id "1" and 不允许 gives "0"; other text only changes the label.
				if ("允许".equals(syingjiesheng)) {
					syingjieshengID = "1";

				} else if ("不允许".equals(syingjiesheng)) {
					syingjieshengID = "0";
				}
				myingjie_text.setText(syingjiesheng);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 监听文本框中的时间变化
	 */
	public void changtime() {
		// After each edit the label repeats the days value as the points to be deducted, e.g.
		// typing 30 shows 30 days and 30 points.
		myouxiaoshijian_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 取出文本框中的有效时间
				syouxiaoshijian_string = myouxiaoshijian_edit.getText().toString().trim();
				mjifenkouchu_text.setText("(设置有效时间" + syouxiaoshijian_string + "天,发布后将扣除"
						+ syouxiaoshijian_string + "点积分)");
			}
		});
	}

	// 监听修改职位时添加时间文本框的变化
	public void changaddtime() {
		// Works like changtime, but the days value and points label come from the added-time field
		// shown only when editing.
		maddtime_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 取出文本框中的有效时间
				syouxiaoshijian_string = maddtime_edit.getText().toString().trim();
				mjifenkouchu_text.setText("(设置有效时间" + syouxiaoshijian_string + "天,发布后将扣除"
						+ syouxiaoshijian_string + "点积分)");
			}
		});

	}
}
