/*
 * Two-step job category picker. The list first shows top categories; tapping one records it in
 * mJobTerm, sets mSecondlevel and reloads the same list with that category's subcategories.
 * Tapping a subcategory copies the term, adds second_id and second_cn, and starts JobThirdlevelAty
 * for a result, which onActivityResult passes straight back to this screen's caller. Both loads
 * share requestData and one handler, which replaces the list and adapter on each reply; the 不限 row
 * returns the levels chosen so far with result code 1.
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
import com.aa123.adapter.JobsCategoryAdapter;
import com.aa123.beans.CategoryBean;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位类别选择――先选大类，再选中类，然后到小类（JobThirdlevelAty）。
 * 返回 first_id/first_cn/second_id/second_cn/third_id/third_cn，没有选的一级为 ""
 */
public class JobFirstlevelAty extends BaseAty {
	private ListView mLvJobs;
	private ImageButton mImgbtnBack;
	private TextView mTxtTitle, mTxtTips, mTxtUnlimited;
	/**
	 * Six keys, first_id through third_cn, filled level by level as the user picks.
	 */
	private Bundle mJobTerm;
	private List<CategoryBean> mListJobs = new ArrayList<CategoryBean>();
	/** 正在显示中类 */
	private boolean mSecondlevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		mLvJobs = (ListView) findViewById(R.id.zhiwei_list);
		mImgbtnBack = (ImageButton) findViewById(R.id.fanhui);
		mTxtTitle = (TextView) findViewById(R.id.title_text);
		mTxtTitle.setText("请选择职位大类");
		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		mTxtUnlimited = (TextView) findViewById(R.id.unlimited);
		mProgressDialog = new ProgressDialog(this);

		// Every key is pre-set to "" so the caller gets "" rather than null for each level not
		// chosen.
		mJobTerm = new Bundle();
		for (String key : new String[] { "first_id", "first_cn", "second_id", "second_cn", "third_id", "third_cn" }) {
			mJobTerm.putString(key, "");
		}
		// 求职意向、发布职位时必须选一个类别，不显示“不限”
		if ("JobIntent".equals(getIntent().getStringExtra("from_where"))) {
			mTxtUnlimited.setVisibility(View.GONE);
		} else {
			mTxtUnlimited.setVisibility(View.VISIBLE);
		}
		requestData(new RequestFactory().ZhiWeiSouSuo(""));

		mLvJobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				CategoryBean job = mListJobs.get(arg2);
				if (!mSecondlevel) {
					// 选中大类，列出它的中类
					mJobTerm.putString("first_id", job.getId());
					mJobTerm.putString("first_cn", job.getCategoryname());
					mSecondlevel = true;
					mTxtTitle.setText("请选择职位中类");
					// Once a top category is chosen 不限 is shown even in the JobIntent flow, so the
					// user may stop at the first level.
					mTxtUnlimited.setVisibility(View.VISIBLE);
					requestData(new RequestFactory().ZiZhiWeiSouSuo(job.getId()));
				} else {
					// 选中中类，到小类
					Bundle term = new Bundle(mJobTerm);
					term.putString("second_id", job.getId());
					term.putString("second_cn", job.getCategoryname());
					Intent intent = new Intent(JobFirstlevelAty.this, JobThirdlevelAty.class);
					intent.putExtras(term);
					// Request code 3 is not checked in onActivityResult; any returned data is
					// forwarded.
					startActivityForResult(intent, 3);
				}
			}
		});
		mTxtUnlimited.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtras(mJobTerm);
				// Result code 1 with the current term; tapped before any row, all six values come
				// back as "".
				setResult(1, data);
				finish();
			}
		});
		mImgbtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void requestData(String params) {
		showProgressBar(true, "正在加载，请稍候...");
		String url = "http://www.jobs-portal.example/android/classify.php?categorytype=jobs";
		RequestRunnableList mRequestRunnable = new RequestRunnableList(params, handler, url);
		Thread mThread = new Thread(mRequestRunnable);
		mThread.start();
	}

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				// Same layout as other replies: status at index 0, message at 1, category list at
				// 2.
				List<Object> lists = JsonToBean.ZhiWeiFromJson((String) msg.obj, CategoryBean.class);
				if ("1".equals(lists.get(0).toString())) {
					// Replacing mListJobs together with the adapter keeps onItemClick's position
					// pointing at the row actually shown.
					mListJobs = (List<CategoryBean>) lists.get(2);
					mLvJobs.setAdapter(new JobsCategoryAdapter(mListJobs, JobFirstlevelAty.this));
				} else {
					// On a failure the previous list stays on screen and the message appears in
					// the tips view.
					mTxtTips.setText(lists.get(1).toString());
					mTxtTips.setVisibility(View.VISIBLE);
				}
				break;
			case 400:
				mTxtTips.setText(msg.obj.toString());
				mTxtTips.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 小类选好了，连同大类、中类一起交回
		if (data != null) {
			setResult(resultCode, data);
			finish();
		}
	}
}
