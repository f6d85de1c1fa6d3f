/*
 * Shows a single-level category list loaded from the server and returns the picked item to the
 * caller. The from_where extra picks the category URL and title. When it is absent or unknown, the
 * screen falls back to work experience, shows an extra no-limit entry and answers with a
 * first_id/first_cn Bundle under result code 1. Known sources instead get item_select and
 * item_select_id under a layout id as result code. requestData runs the request on a worker
 * thread, and the handler fills the list that item clicks index into.
 */
package com.aa123.activity.jianli;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.adapter.JobsCategoryAdapter;
import com.aa123.beans.CategoryBean;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class SearchResumesExpAty extends BaseAty {
	private ListView jingyan_listView;
	private TextView title_TextView;
	private ImageButton fanhui_button;
	private String mRequestUrl;
	/**
	 * Item click positions index into this list, so it must be the same list that was given to the
	 * adapter.
	 */
	private List<CategoryBean> lists = new ArrayList<CategoryBean>();
	private String mFromWhere;
	private TextView mTxtTips;
	/**
	 * 表示不限
	 * */
	private TextView mTxtUnlimited;
	/**
	 * Created only in the fallback branch of onCreate, the only branch whose result code is 1.
	 */
	private Bundle mExpTerm;

	/**
	 * Built during activity construction on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs first for every message, so the dialog closes on failure too.
			showProgressBar(false, "加载完毕");

			switch (msg.what) {
			case 200:
				String responseJson = (String) msg.obj;
				List<CategoryBean> lists = new ArrayList<CategoryBean>();
				List<Object> list = JsonToBean.DiQuFromJson(responseJson,
						CategoryBean.class);
				// The parsed list holds a status string at index 0, where "1" means success, a
				// message at index 1 and the category list at index 2.
				if ("1".equals(list.get(0).toString())) {
					// 获取到数据
					lists = (List<CategoryBean>) list.get(2);
					// The local list shadows the field, so it is copied to the field for the item
					// click listener to see.
					SearchResumesExpAty.this.lists = lists;
					JobsCategoryAdapter adapter = new JobsCategoryAdapter(
							lists, SearchResumesExpAty.this);
					jingyan_listView.setAdapter(adapter);
				} else {
					mTxtTips.setText(list.get(1).toString());
					mTxtTips.setVisibility(View.VISIBLE);
				}
				break;
			// For a failed request, the message object carries the text to show.
			case 400:
				// 请求失败，显示返回的消息
				mTxtTips.setText(msg.obj.toString());
				mTxtTips.setVisibility(View.VISIBLE);
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);

		if (getIntent() != null) {
			mFromWhere = getIntent().getStringExtra("from_where");
		}

		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		jingyan_listView = (ListView) findViewById(R.id.zhiwei_list);
		fanhui_button = (ImageButton) findViewById(R.id.fanhui);
		title_TextView = (TextView) findViewById(R.id.title_text);

		// 根据来源决定请求的分类和标题
		if (mFromWhere != null && "education".equals(mFromWhere)) {
			// 学历
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_education";
			title_TextView.setText("请选择学历");
		} else if (mFromWhere != null && "JobProperty".equals(mFromWhere)) {
			// 工作性质
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_jobs_nature";
			title_TextView.setText("请选择工作性质");
		} else if (mFromWhere != null && "JobWage".equals(mFromWhere)) {
			// 求职期望的工资
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_wage";
			title_TextView.setText("请选择期望工资");
		} else if (mFromWhere != null && "qiyexingzhi".equals(mFromWhere)) {
			// 企业性质
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_company_type";
			title_TextView.setText("请选择企业性质");
		} else if (mFromWhere != null && "qiyeguimo".equals(mFromWhere)) {
			// 企业规模
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_scale";
			title_TextView.setText("请选择公司规模");
		} else if (mFromWhere != null && "workexperience".equals(mFromWhere)) {
			// 工作经验
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_experience";
			title_TextView.setText("请选择工作经验");
		} else {

			// Fallback for the resume search screen: the no-limit entry appears only here.
			mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
			mTxtUnlimited.setVisibility(View.VISIBLE);
			mTxtUnlimited.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// An empty first_id makes SearchResumesAty show its placeholder and send an
					// empty exp_first_id.
					mExpTerm.putString("first_id", "");
					Intent data = new Intent();
					data.putExtras(mExpTerm);
					SearchResumesExpAty.this.setResult(1, data);
					SearchResumesExpAty.this.finish();
				}
			});

			mExpTerm = new Bundle();
			// 工作经验
			mRequestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_experience";
			title_TextView.setText("请选择工作经验");
		}

		// Must follow the branch above, which sets mRequestUrl for the worker.
		requestData();

		jingyan_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				CategoryBean bean = lists.get(position);
				String c_name = bean.getCategoryname();
				String c_id = bean.getId();

				Intent data = new Intent();
				// The same six values that chose the URL above; any other source takes the Bundle
				// reply.
				if ("workexperience".equals(mFromWhere)
						|| "education".equals(mFromWhere)
						|| "JobProperty".equals(mFromWhere)
						|| "JobWage".equals(mFromWhere)
						|| "qiyexingzhi".equals(mFromWhere)
						|| "qiyeguimo".equals(mFromWhere)) {
					// 返回所选项的名称和id
					data.putExtra("item_select", c_name);
					data.putExtra("item_select_id", c_id);
					SearchResumesExpAty.this.setResult(
							R.layout.resume_base_info_aty, data);
					SearchResumesExpAty.this.finish();
				} else {
					// 跳转到搜索简历
					mExpTerm.putString("first_id", bean.getId());
					mExpTerm.putString("first_cn", bean.getCategoryname());
					data.putExtras(mExpTerm);
					SearchResumesExpAty.this.setResult(1, data);
					SearchResumesExpAty.this.finish();
				}
			}
		});

		fanhui_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchResumesExpAty.this.finish();
			}
		});

	}

	private void requestData() {
		// The request body is the same for every category; only mRequestUrl differs.
		String requestJson = new RequestFactory().HangYeSouSuo();

		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, mRequestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
