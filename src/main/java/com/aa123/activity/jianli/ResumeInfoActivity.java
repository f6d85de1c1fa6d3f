/*
 * Shows a read-only preview of one resume and lets a logged-in user request the full resume.
 * onCreate picks the resume id from the launching Intent, starts requestResumeInfo on a background
 * thread, and looks up the views; the reply comes back through handler, which fills the basic,
 * education, work, training and contact sections. The download button posts a second request whose
 * reply goes to handler2, and on success the screen restarts itself so the preview is fetched
 * again. The two handlers and the click listeners share jianli_id and the view fields set in
 * onCreate.
 */
package com.aa123.activity.jianli;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.JLJSCONTACTInfo;
import com.aa123.beans.JLJSEDUInfo;
import com.aa123.beans.JLJSTRAInfo;
import com.aa123.beans.JLJSWORKInfo;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.ResumeBean;
import com.aa123.utils.AsyncImageLoader;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

/**
 * 
 * @Description 简历预览
 * 
 */
public class ResumeInfoActivity extends BaseAty {
	/**
	 * Finishes the activity when tapped.
	 */
	private ImageButton fanhui_button;
	/**
	 * Shown only when the reply has no contact record; its click sends the download request.
	 */
	private Button xiazaibutton;
	// 基本信息
	private TextView xm_text, sex_text, age_text, sg_text, work_text,
			zuixueli_text, liulan1_text, huji_text, lianxi_text, rtime_text,
			dengji_text, xingzhi_text, qwgz_text, yuexin_text, qwgw_text,
			qwhy_text;
	// 内容
	private LinearLayout ll_zwms, ll_jyjl, ll_gzjl, ll_pxjl;
	/**
	 * Each section shows one record; when a list holds several entries, the handler keeps only the
	 * last one it reads.
	 */
	private TextView zwms_text, jdsj_text, xuexiao_text, zhuanye_text,
			hdxueli_text, rzsj_text, qiye_text, congshi_text, yeji_text,
			pxsj_text, peixunjigou_text, perxunkecheng_text, peixunmiaoshu,lianxifs_text;
	/**
	 * Gets its image from the loader, either at once or later through a callback.
	 */
	private ImageView mImgPhoto;
	// 照片下载
	private AsyncImageLoader mAsyncImageLoader;
	/** 从哪里跳转到此界面 */
	private String mFromWhere;
	// 跳转到拨打电话界面
	private LinearLayout mLlTelphone;
	/**
	 * Hidden by default in the layout as far as this code shows; made visible only when a
	 * non-blank telephone number arrives.
	 */
	private ImageView mImgViewDailing;

	/**
	 * Filled from the contact record; telephone_text also supplies the number for the dialer.
	 */
	private TextView xm2_text, telephone_text, email_text;
	/**
	 * rl_huji is made visible only for a non-blank household address; the three contact rows are
	 * made visible whenever a contact record exists.
	 */
	private RelativeLayout rl_huji, email_layout, tele_layout, xm_layout;

	/**
	 * Resume id sent with the load request and the download request, and passed on when the screen
	 * restarts.
	 */
	private String jianli_id;

	/**
	 * The Handler is created on the main thread, so this runs on the UI thread and may touch
	 * views; code 200 carries the response JSON and code 400 carries an error text.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The progress indicator is dismissed before the switch, so it closes for success,
			// error and any other code.
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseJson = (String) msg.obj;
				List aut = JsonToBean.QSSEARCHJIANLI(responseJson, ResumeBean.class,
						JLJSEDUInfo.class, JLJSTRAInfo.class,
						JLJSWORKInfo.class, JLJSCONTACTInfo.class);
				// aut里面第0个值为返回值
				// aut里面第1个值为提示字符串
				// aut里面第2个值为简历基本信息
				// aut里面第3个值为简历教育信息
				// aut里面第4个值为简历工作信息
				// aut里面第5个值为简历培训信息
				// aut里面第6个值为简历联系方式

				if ("1".equals(aut.get(0).toString())) {
					// 简历基本信息
					ResumeBean jljsInfo = (ResumeBean) aut.get(2);
					// 简历教育信息
					List<Object> listedu = (List) aut.get(3);
					// Starts as an empty bean so the setText calls below still run when the list
					// is null.
					JLJSEDUInfo jljseduInfo = new JLJSEDUInfo();
					if (listedu != null) {
						for (int i = 0; i < listedu.size(); i++) {
							jljseduInfo = (JLJSEDUInfo) listedu.get(i);

						}
					} else {
						// A null list hides the education section, but the empty bean's values are
						// still written into its hidden fields.
						ll_jyjl.setVisibility(View.GONE);// 不显示教育简历
					}
					// 简历工作信息
					List<Object> listwork = (List) aut.get(4);
					JLJSWORKInfo jljsworkInfo = new JLJSWORKInfo();
					if (listwork != null) {
						for (int i = 0; i < listwork.size(); i++) {
							jljsworkInfo = (JLJSWORKInfo) listwork.get(i);

						}
					} else {
						ll_gzjl.setVisibility(View.GONE);// 不显示工作简历
					}
					// 简历培训信息
					List<Object> listtra = (List) aut.get(5);
					JLJSTRAInfo jljstraInfo = new JLJSTRAInfo();
					if (listtra != null) {
						for (int i = 0; i < listtra.size(); i++) {
							jljstraInfo = (JLJSTRAInfo) listtra.get(i);
						}
					} else {
						ll_pxjl.setVisibility(View.GONE);
					}
					// 简历联系方式
					JLJSCONTACTInfo jljscontactInfo = (JLJSCONTACTInfo) aut.get(6);
					// A null contact record takes the else branch, which shows the contact notice
					// and the download button instead of the contact rows.
					if (jljscontactInfo != null) {
						xm_layout.setVisibility(View.VISIBLE);
						email_layout.setVisibility(View.VISIBLE);
						tele_layout.setVisibility(View.VISIBLE);
						// The empty branch runs when the name is null or blank, so the text is set
						// only for a non-blank name; the telephone and email checks below follow
						// the same pattern.
						if (!(jljscontactInfo.getFullname() == null
								|| "".equals(jljscontactInfo.getFullname().trim()) ? false
								: true)) {
						} else {
							xm2_text.setText(jljscontactInfo.getFullname());
						}
						if (!(jljscontactInfo.getTelephone() == null
								|| "".equals(jljscontactInfo.getTelephone().trim()) ? false
								: true)) {
						} else {
							// Showing the dial icon together with the number means the dialer is
							// offered only when there is a number to dial.
							mImgViewDailing.setVisibility(View.VISIBLE);
							telephone_text.setText(jljscontactInfo
									.getTelephone());
						}
						if (!(jljscontactInfo.getEmail() == null
								|| "".equals(jljscontactInfo.getEmail().trim()) ? false
								: true)) {
						} else {
							email_text.setText(jljscontactInfo.getEmail());
						}
					}else{
						lianxifs_text.setVisibility(View.VISIBLE);
						xiazaibutton.setVisibility(View.VISIBLE);
					}

					xm_text.setText(jljsInfo.getFullname());// 姓名
					sex_text.setText(jljsInfo.getSex_cn());// 性别
					age_text.setText(jljsInfo.getAge());// 年龄
					// A height of "0" means no value was entered; for example "175" is shown as
					// "175CM" and "0" as "未填写".
					if (!"0".equals(jljsInfo.getHeight())) {// 身高
						sg_text.setText(jljsInfo.getHeight() + "CM");
					} else {
						sg_text.setText("未填写");
					}
					work_text.setText(jljsInfo.getExperience_cn());// 工作经验
					zuixueli_text.setText(jljsInfo.getEducation_cn());// 最高学历
					liulan1_text.setText(jljsInfo.getClick());// 浏览人数
					// The ternary yields true only for a non-null, non-blank address, so the row
					// stays in its layout default otherwise.
					if ((jljsInfo.getHouseholdaddress_cn() == null || ""
							.equals(jljsInfo.getHouseholdaddress_cn().trim()) ? false
							: true)) {
						rl_huji.setVisibility(View.VISIBLE);
						huji_text.setText(jljsInfo.getHouseholdaddress_cn());// 户籍地址
					}
					lianxi_text.setText(jljsInfo.getResidence_cn());// 联系地址
					rtime_text.setText(jljsInfo.getRefreshtime());// 刷新时间
					// Only the talent value "2" shows the senior level; any other value, including
					// null, shows the ordinary level.
					dengji_text.setText(("2".equals(jljsInfo.getTalent()) ? "高级"
							: "普通"));// 简历等级
					xingzhi_text.setText(jljsInfo.getNature_cn());// 工作性质
					qwgz_text.setText(jljsInfo.getDistrict_cn());// 期望工作
					yuexin_text.setText(jljsInfo.getWage_cn());// 期望月薪
					qwgw_text.setText(jljsInfo.getIntention_jobs());// 期望岗位
					qwhy_text.setText(jljsInfo.getTrade_cn());// 期望行业
					// An empty value after trimming hides the whole skills section.
					if (!"".equals(jljsInfo.getSpecialty().trim())) {
						zwms_text.setText(jljsInfo.getSpecialty());// 专业或技能
					} else {
						ll_zwms.setVisibility(View.GONE);// 不显示专业或技能
					}

					// The server sends only a file name; the thumbnail URL is built from it, and
					// an empty or null name leaves the photo view unchanged.
					String photoUrl = jljsInfo.getPhoto_img();
					if (photoUrl != null && !"".equals(photoUrl)) {
						String url = "http://www.recruit.example/data/photo/thumb/"
								+ photoUrl;
						Log.d("dev", "mImgSrcUrl------->" + url);
						Drawable drawable = mAsyncImageLoader.loadDrawable(url,
								new AsyncImageLoader.ImageCallback() {
									public void imageLoaded(Drawable imageDrawable,
											String imageUrl) {
										if (imageDrawable != null
												&& mImgPhoto != null) {
											mImgPhoto.setImageDrawable(imageDrawable);
										}
									}
								});
						// A non-null return is applied at once; otherwise the photo is set later
						// by the callback above, which also checks that the view is still set.
						if (drawable != null) {
							mImgPhoto.setImageDrawable(drawable);
						}
					}
					// Uses whichever bean each loop kept last, or the empty one created before the
					// loop.
					jdsj_text.setText(jljseduInfo.getStrTime());// 毕业时间
					xuexiao_text.setText(jljseduInfo.getSchool());// 学校
					hdxueli_text.setText(jljseduInfo.getEducation_cn());// 毕业学历
					zhuanye_text.setText(jljseduInfo.getSpeciality());// 专业
					rzsj_text.setText(jljsworkInfo.getStrTime());// 入职离职时间
					qiye_text.setText(jljsworkInfo.getCompanyname());// 就职企业
					congshi_text.setText(jljsworkInfo.getJobs());// 从事岗位
					yeji_text.setText(jljsworkInfo.getAchievements());// 工作业绩
					pxsj_text.setText(jljstraInfo.getStrTime());// 培训时间
					peixunjigou_text.setText(jljstraInfo.getAgency());// 培训机构
					perxunkecheng_text.setText(jljstraInfo.getCourse());// 培训课程
					peixunmiaoshu.setText(jljstraInfo.getDescription());// 课程描述
				} else {
					// When the status is not "1", the message text from the reply is shown
					// instead.
					Toast.makeText(ResumeInfoActivity.this,
							aut.get(1).toString(), Toast.LENGTH_LONG).show();
				}
				break;

			case 400:
				Toast.makeText(ResumeInfoActivity.this, msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			}

		}

	};
	/** 刷新下载附件简历 */
	Handler handler2 = new Handler() {
		// Handles the download reply on the main thread; the reply's message text is shown
		// whatever the status.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200: {
				String res = (String) msg.obj;
				List aut = JsonToBean.shuaxin(res);
				Toast.makeText(ResumeInfoActivity.this, aut.get(2).toString(),
						Toast.LENGTH_LONG).show();
				// Status "1" restarts this screen with the same id. Because no "from_where" extra
				// is passed, onCreate takes its final branch, reads "resume_id" and shows the
				// telephone row.
				if ("1".equals(aut.get(0).toString())) {
					Intent intent = new Intent(ResumeInfoActivity.this,
							ResumeInfoActivity.class);
					intent.putExtra("resume_id", jianli_id);
					startActivity(intent);
					// Finishing removes the old preview, so the back stack holds only the reloaded
					// one.
					finish();
				}
				break;
			}
			case 400:
				Toast.makeText(ResumeInfoActivity.this, msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianlijieshao);

		// Assigns the dialog field that showProgressBar uses; it must be set before
		// requestResumeInfo below shows the progress dialog.
		mProgressDialog = new ProgressDialog(this);

		// Only "create" reads the id from "pid" and hides the telephone row; every other value,
		// including a missing extra, reads "resume_id" and shows it.
		mFromWhere = getIntent().getStringExtra("from_where");
		mLlTelphone = (LinearLayout) findViewById(R.id.llTelphone);
		if ("create".equals(mFromWhere)) {
			jianli_id = getIntent().getStringExtra("pid");
			mLlTelphone.setVisibility(View.GONE);
		} else if ("wxzjl".equals(mFromWhere)) {
			jianli_id = getIntent().getStringExtra("resume_id");
			mLlTelphone.setVisibility(View.VISIBLE);
		} else if ("wsddjl".equals(mFromWhere)) {
			jianli_id = getIntent().getStringExtra("resume_id");
			mLlTelphone.setVisibility(View.VISIBLE);
		} else if ("rck".equals(mFromWhere)) {
			jianli_id = getIntent().getStringExtra("resume_id");
			mLlTelphone.setVisibility(View.VISIBLE);
		} else if ("wfqdms".equals(mFromWhere)) {
			jianli_id = getIntent().getStringExtra("resume_id");
			mLlTelphone.setVisibility(View.VISIBLE);
		} else {
			jianli_id = getIntent().getStringExtra("resume_id");
			mLlTelphone.setVisibility(View.VISIBLE);
		}

		// Created before the request starts, because the handler uses it for the photo.
		mAsyncImageLoader = new AsyncImageLoader();
		mImgPhoto = (ImageView) findViewById(R.id.imgPhoto);

		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		xiazaibutton = (Button) findViewById(R.id.xiazaibun);
		fanhui_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}

		});
		xiazaibutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The request is sent only when neither the stored user name nor the stored
				// password equals the empty string; otherwise a login prompt is shown.
				if (!"".equals(MyApp.sUserMap.get("username"))
						&& !"".equals(MyApp.sUserMap.get("userpwd"))) {
					showProgressBar(true, "正在加载，请稍候...");
					String requestJson = new RequestFactory().shuaxinjianli(
							MyApp.sUserMap.get("username"),
							MyApp.sUserMap.get("userpwd"), jianli_id);
					// The reply is routed to handler2, not handler, so a download result never
					// goes through the preview-filling code.
					String requestUrl = "https://www.recruit.example/android/plus/user_download_resume.php?act=download";
					RequestRunnableList thr = new RequestRunnableList(
							requestJson, handler2, requestUrl);
					Thread th = new Thread(thr);
					th.start();
				} else {
					Toast.makeText(ResumeInfoActivity.this, "请登录后操作",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		mImgViewDailing = (ImageView) findViewById(R.id.imgViewDailing);
		mImgViewDailing.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Asks for confirmation before leaving the app for the dialer; choosing cancel
				// just closes the dialog.
				Dialog dialog = new AlertDialog.Builder(ResumeInfoActivity.this)
						.setTitle("拨号提示").setMessage("您确定要拨打电话咨询吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// ACTION_DIAL opens the dialer with the number filled in and
								// places no call by itself; the number is read from the text view
								// when the button is tapped.
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri
										.parse("tel:"
												+ telephone_text.getText()
														.toString()));
								startActivity(intent);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();// 创建对话框
				dialog.show();// 显示对话框
			}

		});
		// Safe to start before the views are looked up: handler runs on the main thread and cannot
		// process the reply until onCreate returns, and by then all the lookups below are done.
		requestResumeInfo();
		xm_text = (TextView) findViewById(R.id.xingming);// 姓名
		sex_text = (TextView) findViewById(R.id.sex);// 性别
		age_text = (TextView) findViewById(R.id.age);// 年龄
		sg_text = (TextView) findViewById(R.id.shengao);// 身高
		work_text = (TextView) findViewById(R.id.work);// 工作经验
		zuixueli_text = (TextView) findViewById(R.id.zuigaoxueli);// 最高学历
		liulan1_text = (TextView) findViewById(R.id.liulan1);// 被浏览人数
		huji_text = (TextView) findViewById(R.id.huji);// 户籍地址
		lianxi_text = (TextView) findViewById(R.id.lianxi);// 联系地址
		rtime_text = (TextView) findViewById(R.id.shijian);// 刷新时间
		dengji_text = (TextView) findViewById(R.id.jianlidengji);// 简历等级
		xingzhi_text = (TextView) findViewById(R.id.gangwei);// 工作性质
		qwgz_text = (TextView) findViewById(R.id.gongzuo);// 期望工作
		yuexin_text = (TextView) findViewById(R.id.yuexin);// 期望月薪
		qwgw_text = (TextView) findViewById(R.id.qwgw);// 期望岗位
		qwhy_text = (TextView) findViewById(R.id.qwhy);// 期望行业
		ll_zwms = (LinearLayout) findViewById(R.id.ll_zwms);// 专业描述布局
		ll_jyjl = (LinearLayout) findViewById(R.id.ll_jyjl);// 教育经历布局
		ll_gzjl = (LinearLayout) findViewById(R.id.ll_gzjl);// 工作经历布局
		ll_pxjl = (LinearLayout) findViewById(R.id.ll_pxjl);// 培训经历布局

		zwms_text = (TextView) findViewById(R.id.jineng);// 技能&专业描述
		jdsj_text = (TextView) findViewById(R.id.jdsj);// 毕业时间
		xuexiao_text = (TextView) findViewById(R.id.xuexiao);// 毕业学校
		zhuanye_text = (TextView) findViewById(R.id.zhuanye);// 学习专业
		hdxueli_text = (TextView) findViewById(R.id.hdxueli);// 获得学历
		rzsj_text = (TextView) findViewById(R.id.rzsj);// 入职离职时间
		qiye_text = (TextView) findViewById(R.id.qiyemc);// 企业名称
		congshi_text = (TextView) findViewById(R.id.cszw);// 从事职务
		yeji_text = (TextView) findViewById(R.id.yeji);// 工作业绩
		pxsj_text = (TextView) findViewById(R.id.pxsj);// 培训时间
		peixunjigou_text = (TextView) findViewById(R.id.peixunjigou);// 培训机构
		perxunkecheng_text = (TextView) findViewById(R.id.perxunkecheng);// 培训课程
		peixunmiaoshu = (TextView) findViewById(R.id.perxunmiaoshu);// 培训描述
		lianxifs_text = (TextView) findViewById(R.id.lxfs);
		// Looks up the same button again by the same id, so the listener set earlier stays
		// attached.
		xiazaibutton = (Button) findViewById(R.id.xiazaibun);
		xm2_text = (TextView) findViewById(R.id.xingming2);
		telephone_text = (TextView) findViewById(R.id.telephone);
		email_text = (TextView) findViewById(R.id.email);
		rl_huji = (RelativeLayout) findViewById(R.id.rl_huji);
		xm_layout = (RelativeLayout) findViewById(R.id.xingminglayout);
		tele_layout = (RelativeLayout) findViewById(R.id.telephonelayout);
		email_layout = (RelativeLayout) findViewById(R.id.emaillayout);

	}

	/**
	 * 请求简历介绍
	 */
	private void requestResumeInfo() {
		// 发送请求
		showProgressBar(true, "正在加载，请稍候...");
		// The request body carries the resume id and the stored login values, which may change
		// what the server returns.
		String requestJson = new RequestFactory().JLJS(jianli_id,
				MyApp.sUserMap.get("username"), MyApp.sUserMap.get("userpwd"));
		String requestUrl = "https://www.recruit.example/android/resume-show.php";
		// The runnable posts its reply to handler, which fills the views; the network call runs on
		// a new thread so the UI thread is not blocked.
		RequestRunnableList thr = new RequestRunnableList(requestJson, handler,
				requestUrl);
		Thread th = new Thread(thr);
		th.start();
	}
}
