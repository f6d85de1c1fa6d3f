/*
 * Shows one job's details and lets a logged-in user apply to it with one of their resumes.
 * onCreate picks the job id from the intent, requests the job, and handler fills the views.
 * Handler also stores the company id, uid, name and coordinates that the company, all-jobs and map
 * listeners pass on. Applying chains three steps: the apply button asks for the user's resumes
 * (handler1), handler1 shows a single-choice dialog, and confirming posts the application with
 * jobId and jl_id. Handler2 then toasts the server's reply.
 */
package com.aa123.activity.zhiwei;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.TDJLInfo;
import com.aa123.beans.ZWJSInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class JobsInfoAty extends BaseAty {
	private TextView gsmc_text;
	private TextView zwmc_text;
	private TextView zwrq_text;
	private TextView yuex_text;
	private TextView xuel_text;
	private TextView gzjy_text;
	private TextView gzdq_text;
	private TextView lxr_text;
	private TextView lxdh_text;
	private TextView lxyx_text;
	private TextView lxdz_text;
	private TextView zwms_text;
	private TextView zwrs_text;
	private ImageButton fanhui_button;
	private TextView all_text;
	private Button tdjl_btn;
	private ImageView mImgViewDailing;

	/**
	 * These four are set when handler receives the job; a listener clicked before that passes
	 * null.
	 */
	private String companyId;
	private String companyName;
	private String companyUid;
	private String jobId;

	private TextView mTxtShowMap;

	/**
	 * Decides which intent extra holds the job id.
	 */
	private String mFromWhere;

	/**
	 * Latitude comes from map_y and longitude from map_x; 0.0 in either is treated as no location.
	 */
	private double mLatOfJob;
	private double mLonOfJob;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiweijieshao);
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		mFromWhere = getIntent().getStringExtra("from_where");
		// Only "scj" reads the id from "jobs_id"; every other value, including null, reads
		// "job_id".
		if ("scj".equals(mFromWhere)) {
			jobId = getIntent().getStringExtra("jobs_id");
		} else if ("all_jobs".equals(mFromWhere)) {
			jobId = getIntent().getStringExtra("job_id");
		} else {
			jobId = getIntent().getStringExtra("job_id");
		}
		// The response is delivered through handler on the main thread, which cannot run before
		// onCreate returns, so the views found below are assigned by then.
		requestJobInfo();
		all_text = (TextView) this.findViewById(R.id.zhiweiall);
		tdjl_btn = (Button) this.findViewById(R.id.toudijianli);
		fanhui_button = (ImageButton) this.findViewById(R.id.fanhui);
		zwmc_text = (TextView) this.findViewById(R.id.zhiweimingcheng);
		gsmc_text = (TextView) this.findViewById(R.id.gongsimingcheng);
		zwrq_text = (TextView) this.findViewById(R.id.zhiweiriqi);
		yuex_text = (TextView) this.findViewById(R.id.yuexin);
		xuel_text = (TextView) this.findViewById(R.id.xueli);
		gzjy_text = (TextView) this.findViewById(R.id.gongzuojingyan);
		gzdq_text = (TextView) this.findViewById(R.id.gongzuodiqu);
		zwms_text = (TextView) this.findViewById(R.id.zhiweimiaoshu);
		lxr_text = (TextView) this.findViewById(R.id.lianxi_pop);
		lxdh_text = (TextView) this.findViewById(R.id.lianxi_tel);
		lxyx_text = (TextView) this.findViewById(R.id.lianxi_email);
		lxdz_text = (TextView) this.findViewById(R.id.lianxi_add);
		zwrs_text = (TextView) this.findViewById(R.id.gongsirenshu);
		mImgViewDailing = (ImageView) findViewById(R.id.imgViewDailing);
		mImgViewDailing.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Dialog alertDialog = new AlertDialog.Builder(
								JobsInfoAty.this)
								.setTitle("拨号提示")
								.setMessage("您确定要拨打电话咨询吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Uses the phone number currently shown; ACTION_DIAL
												// opens the dialer with it rather than placing the
												// call.
												Intent intent = new Intent(
														Intent.ACTION_DIAL,
														Uri.parse("tel:"
																+ lxdh_text
																		.getText()
																		.toString()));
												startActivity(intent);
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										}).create();
						alertDialog.show();
					}
				});
		mTxtShowMap = (TextView) findViewById(R.id.txtShowMap);
		mTxtShowMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JobsInfoAty.this, JobDetailsMapAty.class);
				intent.putExtra("latOfJob", mLatOfJob);
				intent.putExtra("lonOfJob", mLonOfJob);
				intent.putExtra("companyName", companyName);
				startActivity(intent);
			}
		});
		this.gsmc_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JobsInfoAty.this, CompanyInfoAty.class);
				intent.putExtra("company_id", companyId);
				startActivity(intent);
			}
		});
		this.all_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JobsInfoAty.this, CompanyAllJobsAty.class);
				intent.putExtra("company_uid", companyUid);
				startActivity(intent);
			}
		});
		this.fanhui_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.tdjl_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Proceeds unless the stored username or password equals the empty string; the
				// resume list it requests is handled by handler1.
				if (!"".equals(MyApp.sUserMap.get("username"))
						&& !"".equals(MyApp.sUserMap.get("userpwd"))) {
					showProgressBar(true, "正在加载，请稍候..");
					String murl = "https://www.jobs-portal.example/android/plus/user_apply_jobs.php?act=app";
					String mJson = new RequestFactory().Mobilegr(
							MyApp.sUserMap.get("username"),
							MyApp.sUserMap.get("userpwd"));
					RequestRunnableList mReq = new RequestRunnableList(mJson,
							handler1, murl);
					Thread tread = new Thread(mReq);
					tread.start();
				} else {
					Toast.makeText(JobsInfoAty.this, "请登录后操作", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
	}

	/**********网络请求功能**************/
	private void requestJobInfo() {
		// The request body is built from jobId alone.
		String mJson = new RequestFactory().ZWJS(jobId);
		String murl = "http://www.jobs-portal.example/android/jobs-show.php";
		RequestRunnableList mReq = new RequestRunnableList(mJson, handler, murl);
		Thread tread = new Thread(mReq);
		tread.start();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String strRes = (String) msg.obj;
				List<Object> list = JsonToBean.ZWJSFromJson(strRes,
						ZWJSInfo.class);
				// Status "1" at index 0 means success; index 2 then holds the ZWJSInfo, otherwise
				// index 1 holds the message shown in the toast.
				if ("1".equals(list.get(0).toString())) {
					ZWJSInfo zwjs = (ZWJSInfo) list.get(2);
					companyId = zwjs.getCompany_id();
					mLatOfJob = zwjs.getMap_y();
					mLonOfJob = zwjs.getMap_x();
					// Either coordinate being exactly 0.0 hides the map link, e.g. latitude 0.0
					// with longitude 116.4 still hides it.
					if (mLatOfJob == 0.0 || mLonOfJob == 0.0)
						mTxtShowMap.setVisibility(View.GONE);
					companyUid = zwjs.getUid();
					zwmc_text.setText(zwjs.getJobs_name());
					gsmc_text.setText(zwjs.getCompanyname());
					companyName = zwjs.getCompanyname();
					yuex_text.setText(zwjs.getWage_cn());
					gzjy_text.setText(zwjs.getExperience_cn());
					gzdq_text.setText(zwjs.getDistrict_cn());
					lxr_text.setText(zwjs.getContact());
					lxdh_text.setText(zwjs.getTelephone());
					// INVISIBLE keeps the icon's space in the layout while hiding it when no phone
					// number came back.
					if (TextUtils.isEmpty(lxdh_text.getText()))
						mImgViewDailing.setVisibility(View.INVISIBLE);
					lxyx_text.setText(zwjs.getEmail());
					zwrq_text.setText(zwjs.getRefreshtime());
					xuel_text.setText(zwjs.getEducation_cn());
					lxdz_text.setText(zwjs.getAddress());
					zwms_text.setText(zwjs.getContents());
					zwrs_text.setText(zwjs.getAmount());
				} else {
					Toast.makeText(JobsInfoAty.this, list.get(1).toString(),
							Toast.LENGTH_LONG).show();
				}
				break;
			case 400:
				Toast.makeText(JobsInfoAty.this, msg.obj.toString(), Toast.LENGTH_LONG)
						.show();
				break;
			}
		}

	};

	Handler handler1 = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:

				String strRes = (String) msg.obj;
				List<Object> list = JsonToBean.ZhiWeiFromJson(strRes,
						TDJLInfo.class);
				if ("1".equals(list.get(0).toString())) {
					lists = (List<TDJLInfo>) list.get(2);
					// One dialog entry per resume, in the same order as lists, so a dialog index
					// maps straight back to lists.
					titles = new String[lists.size()];

					for (int i = 0; i < lists.size(); i++) {
						TDJLInfo tjif = lists.get(i);
						// After the loop jl_title holds the last title and jl_id the first
						// resume's id. For example, ids 5, 8, 9 leave jl_id at 5, matching item 0
						// that the dialog pre-checks.
						jl_title = tjif.getTitle();
						jl_id = lists.get(0).getId();
						titles[i] = tjif.getTitle();
					}

				} else {
					titles = null;
					Toast.makeText(JobsInfoAty.this, list.get(1).toString(),
							Toast.LENGTH_LONG).show();
				}
				// Shows the dialog only when there is at least one resume and the activity is not
				// closing, so no dialog is attached to a closing window.
				if (titles != null && titles.length != 0 && !isFinishing()) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							JobsInfoAty.this);
					builder.setTitle("请选择你要投递的简历");
					builder.setSingleChoiceItems(titles, 0,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// which is the checked row, used as an index into lists;
									// without a tap, jl_id keeps the first resume's id.
									jl_id = lists.get(which).getId();

								}

							});
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showProgressBar(true, "正在加载，请稍候...");
									String murl = "https://www.jobs-portal.example/android/plus/user_apply_jobs.php?act=app_save";
									// Sends the stored credentials, this job's id and the chosen
									// resume id; the reply goes to handler2.
									String mJson = new RequestFactory()
											.toudijianli(MyApp.sUserMap.get("username"),MyApp.sUserMap.get("userpwd"), jobId,
													jl_id);
									RequestRunnableList mReq = new RequestRunnableList(mJson,
											handler2, murl);
									Thread tread = new Thread(mReq);
									tread.start();
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.show();
				}
				break;

			case 400:

				Toast.makeText(JobsInfoAty.this, msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			}

		}
	};
	/**
	 * Written by handler1 and the dialog callbacks, and read when the application is sent.
	 */
	public String jl_title;
	public int jl_id;
	private String[] titles;

	/**
	 * Replaced by handler1 with the user's resumes each time the apply button gets a successful
	 * reply.
	 */
	private List<TDJLInfo> lists = new ArrayList<TDJLInfo>();

	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String res = (String) msg.obj;
				// Index 2 of the parsed reply is the server's message, which is shown whether the
				// application succeeded or not.
				List<Object> list = JsonToBean.shuaxin(res);
				String errormsg = (String) list.get(2);
				Toast.makeText(JobsInfoAty.this, errormsg, Toast.LENGTH_LONG).show();
				break;
			case 400:
				Toast.makeText(JobsInfoAty.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
}
