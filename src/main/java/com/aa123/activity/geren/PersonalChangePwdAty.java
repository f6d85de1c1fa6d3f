/*
 * Changes the personal password. The three fields are checked in a fixed order, and the first
 * failed check shows a toast and stops. If all checks pass, the login name and password are read
 * from MemberCenterActivity's static fields and sent, with the old and new password, to the edit
 * endpoint on a background thread. The handler reads the status from the reply: "1" shows success
 * and closes the screen, "0" shows failure.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

public class PersonalChangePwdAty extends Activity {

	private  EditText old_et = null;
	private  EditText new_et = null;
	private  EditText new_repeat_et = null;
	
	private  Button subBtn = null;
	
	private ImageButton fangzibun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xgmm_view);
		old_et = (EditText) findViewById(R.id.xgmm_old_editText1);
		new_et = (EditText) findViewById(R.id.xgmm_new_editText1);
		new_repeat_et = (EditText) findViewById(R.id.xgmm_newrepeat_editText1);
		subBtn = (Button) findViewById(R.id.xgmm_bt_sure);
		fangzibun = (ImageButton) findViewById(R.id.fangziqymima);
		fangzibun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		subBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The URL is filled in only on the branch that sends the request.
				String url = "";

				// Every check trims its input first, so a field of only spaces counts as empty,
				// and "abc " matches a repeat of "abc".
				if ("".equals(old_et.getText().toString().trim())) {
					Toast.makeText(PersonalChangePwdAty.this, "原密码不能为空",
							Toast.LENGTH_LONG).show();
				} else if (("").equals(new_et.getText().toString().trim())) {
					Toast.makeText(PersonalChangePwdAty.this, "新密码不能为空",
							Toast.LENGTH_LONG).show();
				} else if (("").equals(new_repeat_et.getText().toString().trim())) {
					Toast.makeText(PersonalChangePwdAty.this, "确认密码不能为空",
							Toast.LENGTH_LONG).show();
				} else if (!(new_et.getText().toString().trim()).equals(new_repeat_et.getText().toString().trim())) {
					Toast.makeText(PersonalChangePwdAty.this, "两密码输入不相同，请重新输入",
							Toast.LENGTH_LONG).show();
				} else {
					url = "https://www.jobsite.example/android/personal/personal_password_edit.php";

					// The first two arguments are the current login name and password taken from
					// MemberCenterActivity's views; the last two are the old and new password from
					// this form, both trimmed.
					String jsonString = new RequestFactory()
							.XiuGaiMiMa(
									MemberCenterActivity.username
											.getText().toString().trim(),
									MemberCenterActivity.password
											.getText().toString().trim(), old_et
											.getText().toString().trim(),
									new_et.getText().toString()
											.trim());

					RequestRunnableList runnable = new RequestRunnableList(
							jsonString, handler, url);
					Thread thread = new Thread(runnable);
					thread.start();
				}
			}

		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:

				/* 响应结果 */
				String res = (String) msg.obj;
				JsonToBean jtb = new JsonToBean();

				// Unlike the other screens, this parser is an instance method; index 0 of its
				// result holds the status string.
				List<Object> l = jtb.JsonObjToBeanSimple(res);

				/* 获得状态码 */
				if ("0".equals(l.get(0))) {
					Toast.makeText(PersonalChangePwdAty.this, "密码修改失败",
							Toast.LENGTH_LONG).show();

				}

				if ("1".equals(l.get(0))) {
					Toast.makeText(PersonalChangePwdAty.this,
							"密码修改成功,请重新登录", Toast.LENGTH_LONG).show();
					// The screen closes only on success, so after a failure the user can edit the
					// fields and try again.
					finish();
				}

			}
		}
	};
}
