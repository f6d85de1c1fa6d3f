/*
 * Lets a company user change the password: the submit button checks the three fields, then builds
 * a request from the logged-in name and password held in MemberCenterActivity plus the old and new
 * passwords, and runs it on a new thread through RequestRunnableList. Results come back as
 * messages to the handler field, which parses the reply, shows a failure or success toast, and
 * finishes the screen on success.
 */
package com.aa123.activity.gongsi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

/**
 * @Description: 企业中心-修改密码
 */
public class CompanyChangPwdAty extends Activity {

	private TextView mTxtTitle;
	
	private EditText old_et = null;
	private EditText new_et = null;
	private EditText new_repeat_et=null;
	private Button subBtn = null;
	private ImageButton fangzibun;

	/**
	 * 处理修改密码请求的返回结果
	 */
	private Handler handler = new Handler() {
		// Created as a field while the activity is built on the main thread, so handleMessage runs
		// on the UI thread and may toast and finish; only what 200 is acted on and any other code
		// is ignored.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int result;
			result = msg.what;
			switch (result) {
			case 200:
				String res = (String) msg.obj;
				JsonToBean json = new JsonToBean();
				List<Object> list = json.JsonObjToBeanSimple(res);
					// Item 0 of the parsed list is the status; 0 and 1 each get a toast, and any
					// other status leaves the screen unchanged with no message.
					if ("0".equals(list.get(0))) {
						Toast.makeText(CompanyChangPwdAty.this, "密码修改失败",
								Toast.LENGTH_LONG).show();
					}
					if ("1".equals(list.get(0))) {
						Toast.makeText(CompanyChangPwdAty.this, "密码修改成功",
								Toast.LENGTH_LONG).show();
						CompanyChangPwdAty.this.finish();
					}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xgmm_view);
		mTxtTitle=(TextView)findViewById(R.id.txtTitle);
		mTxtTitle.setText("企业中心");
		
		old_et = (EditText) findViewById(R.id.xgmm_old_editText1);
		new_et = (EditText) findViewById(R.id.xgmm_new_editText1);
		new_repeat_et = (EditText)findViewById(R.id.xgmm_newrepeat_editText1);
		subBtn = (Button) findViewById(R.id.xgmm_bt_sure);
		fangzibun = (ImageButton)findViewById(R.id.fangziqymima);
		
		
		fangzibun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CompanyChangPwdAty.this.finish();				
			}
		});
		
		subBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order and stop at the first problem; each compares trimmed text,
				// so a field holding only spaces counts as empty and surrounding spaces never
				// cause a mismatch.
				if ("".equals(old_et.getText().toString().trim())) {
					Toast.makeText(CompanyChangPwdAty.this, "原密码不能为空",
							Toast.LENGTH_LONG).show();
				}else if("".equals(new_et.getText().toString().trim())){
					Toast.makeText(CompanyChangPwdAty.this, "新密码不能为空",
							Toast.LENGTH_LONG).show();

				}else if("".equals(new_repeat_et.getText().toString().trim())){
					Toast.makeText(CompanyChangPwdAty.this, "确认密码不能为空",
							Toast.LENGTH_LONG).show();
				}else if(!new_et.getText().toString().trim().equals(new_repeat_et.getText().toString().trim())){
					Toast.makeText(CompanyChangPwdAty.this, "两密码输入不相同，请重新输入",
							Toast.LENGTH_LONG).show();

				}
				else {
					 String urlString ="https://www.jobsite.example/android/company/company_password_edit.php";
                     // The trimmed values are what get sent, matching what the checks above looked
                     // at.
                     String data = new RequestFactory().
                             XiuGaiMiMa(MemberCenterActivity.username.getText().toString().trim(),
                            		 MemberCenterActivity.password.getText().toString().trim(),
                            		 old_et.getText().toString().trim(),
                            		 new_et.getText().toString().trim());
                             // 发送密码修改信息
                             RequestRunnableList rrl = new RequestRunnableList(data, handler, urlString);
                             // The network call runs on a plain thread so the UI stays responsive;
                             // no reference to it is kept, and each further tap starts another
                             // request.
                             Thread thread=new Thread(rrl);
                             thread.start();
				}
			}
		});

	}

}
