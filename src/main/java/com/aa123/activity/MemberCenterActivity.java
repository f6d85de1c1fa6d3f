/*
 * Logs a member in, then replaces its own content with the member's center, run as a child
 * activity of this group. Saved preferences decide at start whether the form is prefilled and
 * whether login runs at once. A successful login puts the name and password in MyApp.sUserMap, the
 * uid in qiye_uid, and the checkbox choices in the preferences. The static fields are read by
 * other screens and hold whatever the last created instance set.
 */
package com.aa123.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.aa123.activity.geren.PersonalCenterAty;
import com.aa123.activity.gongsi.CompanyCenterAty;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心：会员登录，按会员类型在本频道中显示个人中心或企业中心
 */
public class MemberCenterActivity extends ActivityGroup {
	// 登录的用户名和密码（各会员界面读取）
	public static EditText username, password;
	// 记住密码、自动登录：username、password、zidongCheckBox、jizhuCheckBox
	public static SharedPreferences sp;
	// 登录会员的 uid
	public static String qiye_uid;

	private CheckBox zidongdenglu, jizhumima;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huiyuan_center);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		zidongdenglu = (CheckBox) findViewById(R.id.zidongdenglu);
		jizhumima = (CheckBox) findViewById(R.id.jizhumima);
		Button denglu = (Button) findViewById(R.id.denglu);

		// 自动登录要记住密码
		zidongdenglu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				// Only checking auto-login forces remember-password on. Unchecking either box
				// leaves the other box unchanged.
				if (isChecked) {
					jizhumima.setChecked(true);
				}
			}
		});
		denglu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				denglu();
			}
		});

		// Auto-login is tried only inside this branch. Saved zidongCheckBox true with
		// jizhuCheckBox false therefore fills nothing and does not log in.
		if (sp.getBoolean("jizhuCheckBox", false)) {
			username.setText(sp.getString("username", ""));
			password.setText(sp.getString("password", ""));
			jizhumima.setChecked(true);
			if (sp.getBoolean("zidongCheckBox", false)) {
				zidongdenglu.setChecked(true);
				// Runs before the user can touch the form, using the restored name and password.
				denglu();
			}
		}
	}

	/**
	 * 登录：服务器核对用户名和密码，返回会员的 uid 和类型（utype 1 企业，2 个人）
	 */
	private void denglu() {
		final String name = username.getText().toString().trim();
		final String pwd = password.getText().toString().trim();
		// Both values are trimmed first, so a field holding only spaces counts as empty and sends
		// no request.
		if ("".equals(name) || "".equals(pwd)) {
			Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			public void OnStart() {
			}

			public void onDoing() {
			}

			public void OnException(Exception e) {
				Toast.makeText(MemberCenterActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
			}

			public Object OnComplete(List<Object> alist) {
				// A null list is taken to mean the network gave no reply. Otherwise index 0 is the
				// status and index 1 the server's message. Index 2 holds the member JSON and is
				// read only when the status is "1".
				if (alist == null) {
					Toast.makeText(MemberCenterActivity.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
				} else if (!"1".equals(alist.get(0))) {
					Toast.makeText(MemberCenterActivity.this, alist.get(1).toString(), Toast.LENGTH_SHORT).show();
				} else {
					JSONObject member = JSON.parseObject(alist.get(2).toString());
					MyApp.sUserMap.put("username", name);
					MyApp.sUserMap.put("userpwd", pwd);
					qiye_uid = member.getString("uid");

					boolean jizhu = jizhumima.isChecked();
					// When remember-password is off, empty strings overwrite the saved name and
					// password, so the next start shows a blank form.
					sp.edit().putString("username", jizhu ? name : "")
							.putString("password", jizhu ? pwd : "")
							.putBoolean("jizhuCheckBox", jizhu)
							.putBoolean("zidongCheckBox", zidongdenglu.isChecked()).commit();

					// 会员中心显示在本界面中，它的 getParent() 是本界面
					Intent intent = new Intent(MemberCenterActivity.this,
							"1".equals(member.getString("utype")) ? CompanyCenterAty.class : PersonalCenterAty.class);
					intent.putExtra("value", name);
					// The center's window becomes this activity's whole content, so the login form
					// stays hidden until the activity is created again.
					setContentView(getLocalActivityManager().startActivity("center", intent).getDecorView());
				}
				return null;
			}
		};
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("username", name);
		paramMap.put("userpwd", pwd);
		new HttpRequesterTask(httpCallback, paramMap).execute("https://www.jobsite.example/android1_1/login.php");
	}
}
