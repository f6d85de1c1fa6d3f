/*
 * Shows a logged-in personal member's home screen. Each time the screen starts, it sends the
 * stored credentials to the personal index endpoint on a background thread, and the handler fills
 * five count labels from the parsed reply. Each menu row opens a sub-screen; the create-resume row
 * first asks the server for permission and opens the creation screen only on status "1". Logout
 * clears the credentials in both MemberCenterActivity.sp and MyApp.sUserMap before opening
 * MainActivity. The Back key asks for confirmation before ending the whole process.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MainActivity;
import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.GRZXInfo;
import com.aa123.beans.JsonToBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class PersonalCenterAty extends Activity {

	private TextView czTextView;
	/**
	 * Count labels that only the handler writes, each from one getter of the GRZXInfo in the index
	 * reply.
	 */
	private TextView gljl_text, wxzjl_text, sdms_text, tdjl_text, scj_text;

	private RelativeLayout gljl_layout, sxzjl_layout,// 刷新职位时间
			sdmsyq_layout,// 收到面试邀请
			wtddjl_layout, // 我投递的简历
			scj_layout, // 收藏夹
			grxgmm_layout,// 修改密码
			grzhzt_layout,// 账户状态
			aqtc_layout,// 安全退出
			grgrzl_layout,// 个人账户资料
			grgljl_layout;// 个人简历管理

	// 进度条对话框
	private ProgressDialog dialog;

	/**
	 * Used only by showProgressBar, which runs from the create-resume callback.
	 */
	private ProgressDialog progressDialog;

	// 企业Uid值
	public static String qiye_Uid = MemberCenterActivity.qiye_uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mycenter);

		czTextView = (TextView) findViewById(R.id.chuanzhi);

		// 获取传递过来的Value
		String result = getIntent().getStringExtra("value");
		// 设置当前用户名
		czTextView.setText("欢迎　" + result + "　登录");

		// Built on getParent(), so the dialog uses the host activity's window; this screen is
		// expected to run embedded in a parent activity.
		progressDialog = new ProgressDialog(getParent());

		gljl_layout = (RelativeLayout) findViewById(R.id.chuangjianjl);
		sxzjl_layout = (RelativeLayout) findViewById(R.id.sxzjl_layout);
		sdmsyq_layout = (RelativeLayout) findViewById(R.id.sdmsyq_layout);
		wtddjl_layout = (RelativeLayout) findViewById(R.id.wtddjl_layout);
		scj_layout = (RelativeLayout) findViewById(R.id.scj_layout);

		grxgmm_layout = (RelativeLayout) findViewById(R.id.grxiugaimima);

		grzhzt_layout = (RelativeLayout) findViewById(R.id.grzhzt);
		aqtc_layout = (RelativeLayout) findViewById(R.id.graqtc_layout);
		grgrzl_layout = (RelativeLayout) findViewById(R.id.grgrzl);
		grgljl_layout = (RelativeLayout) findViewById(R.id.grgljl_layout);

		gljl_text = (TextView) findViewById(R.id.grjlgl);
		wxzjl_text = (TextView) findViewById(R.id.grwxzjl);
		sdms_text = (TextView) findViewById(R.id.grmsyq);
		tdjl_text = (TextView) findViewById(R.id.grtdjl);
		scj_text = (TextView) findViewById(R.id.grzwsc);

		// The callback is built first and passed to HttpRequesterTask; nothing is sent when the
		// device is offline.
		gljl_layout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
					public void OnStart() {
						showProgressBar(true, "正在加载数据，请稍候");
					}

					public void OnException(Exception e) {
						showProgressBar(false, e.getMessage() + "");
						Toast.makeText(PersonalCenterAty.this, "操作异常", 1000)
								.show();
					}

					public void onDoing() {

					}

					// The reply list holds the status at index 0 and a message at index 1; only
					// "1" opens CreateResumeAty, with the row's view id as the request code.
					public Object OnComplete(List<Object> alist) {
						showProgressBar(false, "操作完成");
						if (alist != null && alist.size() != 0) {
							if ("1".equals(alist.get(0))) {

								Intent intent = new Intent(
										PersonalCenterAty.this,
										CreateResumeAty.class);
								startActivityForResult(intent,
										R.id.chuangjianjl);
							} else {
								Toast.makeText(PersonalCenterAty.this,
										alist.get(1).toString(),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(PersonalCenterAty.this,
									alist.get(1).toString(),
									Toast.LENGTH_SHORT).show();
						}
						return null;
					}
				};
				if (MyApp.getInstance().isNetConnected()) {
					String url = "https://www.jobsite.example/android1_1/personal/personal_resume_create_resume_check.php";
					// The shared user map goes to the task together with the callback, so the
					// check uses whatever credentials are currently stored there.
					Map<String, String> sUserMap = MyApp.getInstance().sUserMap;
					HttpRequesterTask httpRequest = new HttpRequesterTask(
							httpCallback, sUserMap);
					httpRequest.execute(url);
				} else {
					// Offline: only a toast is shown and no callback method runs, so no progress
					// dialog appears.
					Toast.makeText(PersonalCenterAty.this, "请检查网络连接！", 1000)
							.show();
				}
				
				
			}
		});

		// Uses the row's own view id as the request code.
		grgljl_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(PersonalCenterAty.this,
						ResumesManageAty.class);
				startActivityForResult(intent, R.id.grgljl_layout);

			}
		});

		sxzjl_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(PersonalCenterAty.this,
						SXZJLActivity.class);
				startActivity(intent);

			}
		});

		sdmsyq_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(PersonalCenterAty.this,
						SDMSYQActivity.class);
				startActivity(intent);

			}
		});

		wtddjl_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(PersonalCenterAty.this,
						WTDDJLActivity.class);
				startActivity(intent);

			}
		});

		scj_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(PersonalCenterAty.this,
						SCJActivity.class);
				startActivity(intent);

			}
		});

		grgrzl_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 个人资料
				Intent intent = new Intent(PersonalCenterAty.this,
						PersonInfoAty.class);

				startActivity(intent);

			}
		});

		grzhzt_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 绑定帐号
				Intent intent = new Intent(PersonalCenterAty.this, ZHZTActivity.class);
				startActivity(intent);

			}
		});

		grxgmm_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 修改密码
				Intent intent = new Intent(PersonalCenterAty.this,
						PersonalChangePwdAty.class);
				startActivity(intent);

			}
		});

		aqtc_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Built on getParent() for the same reason as the progress dialog.
				new AlertDialog.Builder(getParent())

				.setTitle("确认注销登录吗")

				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Every put is committed on its own line, so each value is written before
						// the next. Both stored strings become empty, and both checkbox flags are
						// reset to false.
						SharedPreferences.Editor edit = MemberCenterActivity.sp
								.edit();
						edit.putString("username", "").commit();
						edit.putString("password", "").commit();
						edit.putBoolean("zidongCheckBox", false).commit();
						edit.putBoolean("jizhuCheckBox", false).commit();
						// The in-memory credentials are cleared as well, so any later request
						// built from MyApp.sUserMap carries empty strings.
						MyApp.sUserMap.put("username", "");
						MyApp.sUserMap.put("userpwd", "");

						Intent intent = new Intent(PersonalCenterAty.this,
								MainActivity.class);
						startActivity(intent);

						// Finishing removes this screen, so Back from MainActivity cannot return
						// to the logged-in center.
						finish();
					}
				})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

			}
		});

	}

	/**
	 * The request is made in onStart rather than onCreate, so the counts refresh every time the
	 * screen comes back into view, for example after a sub-screen closes.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		requestData();
	}

	public void requestData() {

		// qiye_Uid is a static copied from MemberCenterActivity.qiye_uid once, when this class is
		// initialised; the credentials are read fresh from the shared map on each call.
		String requestJson = new RequestFactory().YHDL(qiye_Uid,
				MyApp.sUserMap.get("username"), MyApp.sUserMap.get("userpwd"));
		/* 请求路径 */
		String requestUrl = "https://www.jobsite.example/android/personal/personal_index.php";

		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		// The request runs off the UI thread. The runnable is handed the handler below, which was
		// created with the activity and so handles replies on the UI thread, where the labels can
		// be changed.
		Thread thread = new Thread(runnable);
		thread.start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only code 200 is handled; any other reply code is ignored and the labels keep their
			// old values.
			switch (msg.what) {
			case 200:

				if (dialog != null) {
					dialog.dismiss();
				}
				List<Object> list;
				/* 响应结果 */
				String responseJson = (String) msg.obj;

				// In the parsed list, index 0 holds the status and index 2 holds the GRZXInfo.
				list = JsonToBean.ZWJSFromJson(responseJson, GRZXInfo.class);

				/* 获得状态码 */
				if ("1".equals(list.get(0).toString())) {

					GRZXInfo grzxInfo = (GRZXInfo) list.get(2);

					// 管理简历
					gljl_text.setText(grzxInfo.getCount_resume());
					// 未下载简历数
					wxzjl_text.setText(grzxInfo.getCount_down_resume());
					// 收到面试邀请 面试
					sdms_text.setText(grzxInfo.getCount_interview());
					// 投递简历
					tdjl_text.setText(grzxInfo.getCount_jobs_apply());
					// 收藏夹
					scj_text.setText(grzxInfo.getCount_favorites());

				}

				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes Back, so the default finish does not run and the confirmation
		// dialog decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showtuichu();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void showtuichu() {

		new AlertDialog.Builder(getParent())
				.setTitle("确认退出软件吗")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// finish alone would only close this screen; System.exit(0) then ends the
						// whole app process.
						finish();
						System.exit(0);

					}
				})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Despite the name, cancel=true shows the dialog with msg as an indeterminate,
	 * back-cancellable spinner, and false hides it. When hiding, msg is ignored.
	 */
	private void showProgressBar(boolean cancel, String msg) {

		if (cancel) {
			// 进度条显示的消息文本
			progressDialog.setMessage(msg);
			// 进度条是否不确定 true 不精确的显示进度
			progressDialog.setIndeterminate(true);
			// 进度条是否可以按退回键取消
			progressDialog.setCancelable(true);

			// 显示进度条
			progressDialog.show();
		} else {
			// cancel and then dismiss both close the dialog; calling both is harmless if it is
			// already hidden.
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
