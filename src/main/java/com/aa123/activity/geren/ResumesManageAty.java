/*
 * Lists the user's resumes. requestData shows progress, sends the stored credentials to the resume
 * endpoint on a background thread, and binds an adapter over the current list straight away. The
 * handler hides the progress indicator on every message. On a 200 reply with status "1" it rebinds
 * a new adapter; otherwise it shows a message in textView. Returning from a screen with request
 * code R.id.gr_xiugaibut reloads the list.
 */
package com.aa123.activity.geren;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.JLGLAdapter;
import com.aa123.beans.JLGLInfo;
import com.aa123.beans.JsonToBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class ResumesManageAty extends BaseAty {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grhy_center);
		mProgressDialog = new ProgressDialog(this);
		jlgl_listView = (ListView) findViewById(R.id.grjlgl_list);
		textView = (TextView) findViewById(R.id.null_text_gr);
		imageButton = (ImageButton) findViewById(R.id.grjlgl_img);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ResumesManageAty.this.finish();
			}
		});

		// Called once here; later loads happen only from onActivityResult.
		requestData();

	}

	private JLGLAdapter adapter;

	private ListView jlgl_listView;

	private List<JLGLInfo> lists = new ArrayList<JLGLInfo>();

	private ImageButton imageButton;

	TextView textView;

	public void requestData() {
		showProgressBar(true, "正在加载，请稍候...");

		String requestJson = new RequestFactory().Mobilegr(
				MyApp.sUserMap.get("username"), MyApp.sUserMap.get("userpwd"));

		String requestUrl = "https://www.jobsite.example/android/personal/personal_resume.php";

		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();

		// Binding before the reply arrives means an adapter always exists for case 1. Until the
		// reply comes, it shows the current lists contents, which are empty on the first load.
		adapter = new JLGLAdapter(lists, ResumesManageAty.this);
		jlgl_listView.setAdapter(adapter);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Runs before the switch, so progress is hidden even for reply codes that are not
			// handled.
			showProgressBar(false, "加载完毕");

			switch (msg.what) {
			case 200:

				String responseJson = (String) msg.obj;

				List<Object> list;

				list = JsonToBean.ZhiWeiFromJson(responseJson, JLGLInfo.class);

				if ("1".equals(list.get(0).toString())) {

					// Index 2 of the parsed list holds the resume list; it replaces the field, so
					// the new adapter wraps the fresh list.
					lists = (List<JLGLInfo>) list.get(2);
					if (null != lists && lists.size() > 0) {

						adapter = new JLGLAdapter(lists, ResumesManageAty.this);
						jlgl_listView.setAdapter(adapter);

					} else {
						// A null or empty list with status "1" means the user has no resumes yet.
						textView.setText("您还没有创建简历哦！");
						textView.setVisibility(View.VISIBLE);
					}

				} else {
					// For any other status, the server message at index 1 is shown instead.
					textView.setText(list.get(1).toString());
					textView.setVisibility(View.VISIBLE);
				}

				break;

			case 400:

				// Code 400 shows the text carried in msg.obj.
				textView.setText(msg.obj.toString());
				textView.setVisibility(View.VISIBLE);

				break;
			case 1:
				// Refreshes the adapter that is currently bound, without making a new request.
				adapter.notifyDataSetChanged();
				break;

			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result code is not checked, so any return from that request code reloads the list.
		if (requestCode == R.id.gr_xiugaibut) {
			requestData();
		}

	}
}
