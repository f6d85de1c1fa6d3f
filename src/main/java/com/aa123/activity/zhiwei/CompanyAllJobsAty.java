/*
 * Lists every job posting of one company. onCreate reads company_uid from the intent, shows the
 * loading dialog and starts requestCompanyJobs on a worker thread. The handler fills lists from
 * index 2 of the parsed response and sets the adapter. gsmc_text gets the company name from the
 * first posting, or a no-openings notice when the list is empty. Tapping a row opens JobsInfoAty
 * with that job's id and from_where "all_jobs".
 */
package com.aa123.activity.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.adapter.GSSYZWAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SouSuoInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 该公司所有职位
 */
public class CompanyAllJobsAty extends BaseAty {

	private ListView zhiwei_listView;
	/**
	 * Replaced by the server result; row clicks index into it, so it has to stay the same list the
	 * adapter was built from.
	 */
	private List<SouSuoInfo> lists = new ArrayList<SouSuoInfo>();
	private ImageButton fanhui_button;
	/**
	 * 标题栏
	 */
	private  TextView title_TextView;
	/**
	 * 显示公司名
	 */
	private  TextView gsmc_text;
	public String xszwmc;
	/**
	 * 公司的uid
	 */
	public String gongsi_uid;

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseStr = (String) msg.obj;
				List<Object> GSlists = JsonToBean.ZWSSFromJson(responseStr, SouSuoInfo.class);
				// 响应状况识别码
				String status = GSlists.get(0).toString();
				// Only status "1" is handled here; any other status only closes the dialog and
				// shows no message.
				if ("1".equals(status)) {// 进程如果等于1，则有数据。
					lists = (List<SouSuoInfo>) GSlists.get(2);
					// The response holds postings only, so the company name is read from the first
					// one; with no postings, a notice takes its place.
					if(lists != null && lists.size() > 0){
						gsmc_text.setText(lists.get(0).getCompanyname());
					}else{
						gsmc_text.setText("该公司目前没有招聘需求哦！");
					}
					GSSYZWAdapter mGSSYZWAdapter = new GSSYZWAdapter(lists, CompanyAllJobsAty.this);
					zhiwei_listView.setAdapter(mGSSYZWAdapter);
				}
				break;
			case 400:
				// For what 400, the request's error text is shown in the company-name line.
				gsmc_text.setText(msg.obj.toString());
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//zhiwei_job.xml 复用。
		setContentView(R.layout.zhiwei_job);
		
		gsmc_text = (TextView) findViewById(R.id.allgongsimingcheng);
		gsmc_text.setVisibility(View.VISIBLE);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("该公司所有职位");
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候..");

		/**
		 * 接收传过来的公司用户的userid.
		 */
		gongsi_uid = getIntent().getStringExtra("company_uid");

		// Started before zhiwei_listView is looked up. This works because handler runs on the main
		// thread and cannot handle a reply until onCreate has returned.
		requestCompanyJobs();

		zhiwei_listView = (ListView) findViewById(R.id.zhiwei_list);
		zhiwei_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(CompanyAllJobsAty.this,
						JobsInfoAty.class);
				/**
				 * 从该公司的所有招聘信息列表页面 跳转到 招聘信息详情页面 的标识。
				 */
				intent.putExtra("from_where", "all_jobs");
				// lists is the list the adapter was built from, so arg2 picks the posting shown in
				// the tapped row.
				intent.putExtra("job_id", lists.get(arg2).getId());
				startActivity(intent);

			}

		});

		fanhui_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void requestCompanyJobs() {

		String url = "http://www.jobs-portal.example/android/jobs.php";
		RequestFactory mRequestFactory = new RequestFactory();
		String params = mRequestFactory.GSall(gongsi_uid);
		RequestRunnableList mRequestRunnable = new RequestRunnableList(params,
				handler, url);
		Thread mThread = new Thread(mRequestRunnable);
		mThread.start();

	}

}
