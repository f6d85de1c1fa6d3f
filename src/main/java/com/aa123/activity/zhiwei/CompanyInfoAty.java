/*
 * Company profile screen: it reads company_id from the launching intent, sends the request on a
 * background thread through RequestRunnableList, and fills eleven text views when the handler gets
 * the reply. Code 200 carries the JSON text and 400 an error text; the handler hides the spinner
 * first either way. The parsed uid is kept so the all-jobs button can pass it on as company_uid,
 * and the dial button hands the shown telephone text to the dialer.
 */
package com.aa123.activity.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.beans.GongSiInfo;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

/**
 * 公司介绍：按 company_id 取公司资料，可拨打公司电话，可看该公司所有职位
 */
public class CompanyInfoAty extends BaseAty {
	private TextView gsmc_text, hy_text, xz_text, gm_text, dq_text, wz_text, gsjs_text;
	private TextView lxr_text, tel_text, yx_text, dz_text;
	private String companyId;
	private String companyUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongsijieshao);
		// A new dialog is assigned before showProgressBar, so the base class's lazy creation is
		// not used here.
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		companyId = getIntent().getStringExtra("company_id");
		// The request starts before the views are looked up; this holds because the reply is
		// handled on the main thread's handler, which cannot run until onCreate returns.
		requestCompanyInfo();
		gsmc_text = (TextView) findViewById(R.id.gongsimingcheng1);
		hy_text = (TextView) findViewById(R.id.hangye);
		xz_text = (TextView) findViewById(R.id.xingzhi);
		gm_text = (TextView) findViewById(R.id.guimo);
		dq_text = (TextView) findViewById(R.id.diqu);
		wz_text = (TextView) findViewById(R.id.wangzhan);
		gsjs_text = (TextView) findViewById(R.id.gongsijs);
		lxr_text = (TextView) findViewById(R.id.lianxiren);
		tel_text = (TextView) findViewById(R.id.tel);
		yx_text = (TextView) findViewById(R.id.youxiang);
		dz_text = (TextView) findViewById(R.id.dizhi);
		findViewById(R.id.gssyzw).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CompanyInfoAty.this, CompanyAllJobsAty.class);
				// companyUid is set only by a successful reply, so a tap before the profile loads
				// passes null.
				intent.putExtra("company_uid", companyUid);
				startActivity(intent);
			}
		});
		findViewById(R.id.imgDailing).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses whatever the tel view shows, which is empty until the profile loads;
				// ACTION_DIAL opens the dialer with the number but does not place the call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel_text.getText())));
			}
		});
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void requestCompanyInfo() {
		String mJson = new RequestFactory().ZWJS(companyId);
		String murl = "http://www.jobs-portal.example/android/company-show.php";
		new Thread(new RequestRunnableList(mJson, handler, murl)).start();
	}

	/**
	 * Built on the main thread when the activity is constructed, so handleMessage runs there and
	 * may update views; it is the handler given to RequestRunnableList.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				// The parsed list holds a status at index 0 ("1" means success), a message at
				// index 1 shown on failure, and the GongSiInfo at index 2.
				List<Object> list = JsonToBean.ZWJSFromJson((String) msg.obj, GongSiInfo.class);
				if ("1".equals(list.get(0).toString())) {
					GongSiInfo gongsi = (GongSiInfo) list.get(2);
					companyUid = gongsi.getUid();
					gsmc_text.setText(gongsi.getCompanyname());
					hy_text.setText(gongsi.getTrade_cn());
					xz_text.setText(gongsi.getNature_cn());
					gm_text.setText(gongsi.getScale_cn());
					dq_text.setText(gongsi.getDistrict_cn());
					wz_text.setText(gongsi.getWebsite());
					gsjs_text.setText(gongsi.getContents());
					lxr_text.setText(gongsi.getContact());
					tel_text.setText(gongsi.getTelephone());
					yx_text.setText(gongsi.getEmail());
					dz_text.setText(gongsi.getAddress());
				} else {
					Toast.makeText(CompanyInfoAty.this, list.get(1).toString(), Toast.LENGTH_LONG).show();
				}
				break;
			// msg.obj carries the error text; codes other than 200 and 400 only hide the spinner.
			case 400:
				Toast.makeText(CompanyInfoAty.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
}
