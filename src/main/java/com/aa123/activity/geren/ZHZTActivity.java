/*
 * Shows and saves the member's account status through one address and one handler. onCreate asks
 * for the current status, and the save button posts the checked choice with act=save. Both replies
 * go to handler, which checks the matching radio button on success and toasts any text that the
 * server or the network layer returns.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

/**
 * 账户状态：读出会员的账户状态（1 正常、2 不正常），保存选中的
 */
public class ZHZTActivity extends Activity {

	private RadioGroup rg_zhuangtai;
	private String url = "https://www.jobsite.example/android/personal/personal_user_status.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhzt_view);
		rg_zhuangtai = (RadioGroup) findViewById(R.id.rg_zhuangtai);
		findViewById(R.id.fangziqyzhuangtai).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.zhzt_but).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any choice other than buzhengchang, including no choice, is sent as "1".
				String status = rg_zhuangtai.getCheckedRadioButtonId() == R.id.buzhengchang ? "2" : "1";
				request(url + "?act=save", new RequestFactory().ZHZT(MyApp.sUserMap.get("username"),
						MyApp.sUserMap.get("userpwd"), status));
			}
		});
		request(url, new RequestFactory().Mobilegr(MyApp.sUserMap.get("username"),
				MyApp.sUserMap.get("userpwd")));
	}

	private void request(String url, String json) {
		new Thread(new RequestRunnableList(json, handler, url)).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String message = msg.obj.toString();
			if (msg.what == 200) {
				// Index 0 is the status, 1 the message, and 2 the account status value.
				List<Object> l = JsonToBean.ZHZT(message);
				if ("1".equals(l.get(0))) {
					// Only "2" selects buzhengchang. Any other value selects zhengchang.
					rg_zhuangtai.check("2".equals(l.get(2)) ? R.id.buzhengchang : R.id.zhengchang);
				}
				message = (String) l.get(1);
			}
			// A null or empty message shows no toast. On what 400, obj is the network layer's own
			// text and is shown as it is.
			if (message != null && !"".equals(message)) {
				Toast.makeText(ZHZTActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		}
	};
}
