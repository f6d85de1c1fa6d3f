/*
 * Shows the job tag categories from the server as a multi-choice list and hands the chosen tags
 * back to the calling screen. requestData fetches the categories on a background thread. handler
 * then builds PostJobAdapter over them, and the adapter's mCBFlag holds each row's checked state,
 * which row taps toggle. The confirm button reads mCBFlag by position against zhiWeiInfos, accepts
 * one to five tags, and returns them as two strings when the caller passed from_where "biaoqian".
 */
package com.aa123.activity.gongsi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.adapter.PostJobAdapter;
import com.aa123.beans.CategoryBean;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class PostJobItemAty extends BaseAty {

	private ListView mbiaoqian_listView;
	private Button mqueding_button;
	private ImageButton mfanhui_imageButton;
	private String biaoqian;
	private String biaoqianid;
	/**
	 * Replaced by the parsed list on success. The confirm loop indexes it with adapter positions,
	 * so it must be the same list the adapter was built from.
	 */
	private List<CategoryBean> zhiWeiInfos = new ArrayList<CategoryBean>();
	CategoryBean info;

	PostJobAdapter postJobAdapter;

	List<Integer> listItemID = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_job_aty_list);
		mProgressDialog = new ProgressDialog(this);
		initView();
		requestData();
		mqueding_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> isCheckedCount = new ArrayList<Integer>();
				int Count = 0;
				StringBuffer biaoqian = new StringBuffer();
				StringBuffer biaoqianid = new StringBuffer();
				// Before the categories arrive there is no adapter, so Count is 0 and the user is
				// told nothing was chosen.
				Count = postJobAdapter == null ? 0 : postJobAdapter.getCount();
				for (int i = 0; i < Count; i++) {
					String biaoqianzhi = zhiWeiInfos.get(i).getCategoryname();
					String biaoqianID = zhiWeiInfos.get(i).getId();
					if (postJobAdapter.mCBFlag.get(i)) {
						biaoqian.append(biaoqianzhi + ",");
						// Builds "id,name_" for each tag; for example, tags 3 Sales and 7 Finance
						// give "3,Sales_7,Finance_" here and "Sales,Finance," in biaoqian.
						biaoqianid.append(biaoqianID + "," + biaoqianzhi + "_");
						isCheckedCount.add(i);
					}
				}
				if (isCheckedCount.size() == 0) {
					showInfo("亲，你还没有选择哦~");
				} else if (isCheckedCount.size() > 6
						|| isCheckedCount.size() == 6) {
					showInfo("亲，最多选5项哦");
				} else {
					Intent intent = new Intent();
					// Only a caller that passed from_where "biaoqian" gets a result; any other
					// caller leaves the screen open.
					if (("biaoqian").equals(getIntent().getStringExtra(
							"from_where"))) {
						// Drops the trailing underscore, turning "3,Sales_7,Finance_" into
						// "3,Sales_7,Finance"; biaoqian keeps its trailing comma.
						biaoqianid.deleteCharAt(biaoqianid.length() - 1);
						intent.putExtra("biaoqianid+biaoqian", biaoqianid.toString());
						intent.putExtra("biaoqianlist", biaoqian.toString());
						// The layout id serves as the result code, so the caller has to match on
						// R.layout.post_job_aty_item.
						setResult(R.layout.post_job_aty_item, intent);
						finish();
					}

				}

			}
		});
		mfanhui_imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Row children cannot take focus, so taps reach the item click listener that toggles the
		// selection.
		mbiaoqian_listView.setItemsCanFocus(false);
		mbiaoqian_listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mbiaoqian_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						PostJobAdapter.ViewHolder vHollder = (PostJobAdapter.ViewHolder) view
								.getTag();

						// The flag is flipped from what the row's checkbox currently shows, and
						// then the adapter is told to redraw.
						if (vHollder.mcheckBox.isChecked()) {
							postJobAdapter.mCBFlag.put(position, false);
						} else {
							postJobAdapter.mCBFlag.put(position, true);
						}
						postJobAdapter.notifyDataSetChanged();
					}
				});
	}

	private void requestData() {
		showProgressBar(true, "正在加载，请稍候...");
		// The request body comes from HangYeSouSuo, and the query string of the URL picks the tag
		// category type.
		String requestJson = new RequestFactory().HangYeSouSuo();
		String requestUrl = "http://www.jobsite.example/android/classify.php?categorytype=QS_jobtag";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * Receives the background request's result: what 200 carries the reply body, and what 400
	 * carries an error text that is shown as a toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:

				String responseJson = (String) msg.obj;
				List<Object> jsons = JsonToBean.DiQuFromJson(responseJson,
						CategoryBean.class);
				// A first element of "1" means success, with the categories at index 2; otherwise
				// index 1 is the server's message.
				String flag = jsons.get(0).toString();
				if ("1".equals(flag)) {
					zhiWeiInfos = (List<CategoryBean>) jsons.get(2);
					postJobAdapter = new PostJobAdapter(zhiWeiInfos,
							PostJobItemAty.this);
					mbiaoqian_listView.setAdapter(postJobAdapter);

				} else {
					String msgInfo = jsons.get(1).toString();
					Toast.makeText(PostJobItemAty.this, msgInfo, 3000).show();
				}
				break;

			case 400:
				Toast.makeText(PostJobItemAty.this, msg.obj.toString(), 3000)
						.show();
				break;

			}
		}
	};

	private void initView() {
		mbiaoqian_listView = (ListView) findViewById(R.id.post_list);
		mqueding_button = (Button) findViewById(R.id.post_item_queding);
		mfanhui_imageButton = (ImageButton) findViewById(R.id.post_item_fanhui);
	}

	/**
	 * Shows msg in a dialog whose single button only closes it.
	 */
	public void showInfo(String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("提示信息");
		dialog.setMessage(msg);
		dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
