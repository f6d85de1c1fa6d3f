/*
 * Loads the news categories once, in a single request with no paging, and lists them. A tap stores
 * the category's id and name in public static fields, which NewsAty reads when it is created, and
 * then starts NewsAty. The back key is intercepted to ask whether to quit the whole app.
 */
package com.aa123.activity.zhidao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.adapter.NewsCategoryAdapter;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.XWZXInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯列表的分类
 */
public class NewsCategoryAty extends Activity {
	private ListView zwzx_listView;
	private List<XWZXInfo> lists = new ArrayList<XWZXInfo>();
	/**
	 * Written on each tap before NewsAty starts; NewsAty copies them into its own fields when it
	 * is created.
	 */
	public static String xwzx_type_ID, zwzx_type_mc;
	private TextView title_TextView, mTxtTips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiwei_job);
		zwzx_listView = (ListView) findViewById(R.id.zhiwei_list);
		title_TextView = (TextView) findViewById(R.id.title_text);
		title_TextView.setText("新闻资讯");
		mTxtTips = (TextView) findViewById(R.id.null_xinwen);
		// The back button is hidden, and the back key is handled by onKeyDown instead.
		findViewById(R.id.fanhui).setVisibility(android.view.View.GONE);
		requestData();
		/**
		 * ListView的Item的点击事件
		 */
		zwzx_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Positions index lists directly; lists is replaced whenever a successful response
				// arrives.
				XWZXInfo leibie = lists.get(arg2);
				xwzx_type_ID = leibie.getType_id();// 将新闻类别ID保存在xwzx_type_ID中
				zwzx_type_mc = leibie.getCategoryname();
				Intent intent = new Intent(NewsCategoryAty.this, NewsAty.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * 加载数据
	 */
	private void requestData() {
		// One request with an empty argument fetches every category; unlike the news list, no
		// progress bar is shown.
		String requestJson = new RequestFactory().ZhiWeiSouSuo("");
		String requestUrl = "https://www.jobsite.example/android/news-category.php";
		RequestRunnableList runnable = new RequestRunnableList(requestJson,
				handler, requestUrl);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				String responseJson = (String) msg.obj;
				List<Object> objects = JsonToBean.ZhiWeiFromJson(responseJson,
						XWZXInfo.class);
				// On success a new adapter is built over the whole parsed list, at index 2;
				// otherwise the message at index 1 is shown.
				if ("1".equals(objects.get(0).toString())) {
					lists = (List<XWZXInfo>) objects.get(2);
					NewsCategoryAdapter adapter = new NewsCategoryAdapter(
							lists, NewsCategoryAty.this);// 初始化适配器
					zwzx_listView.setAdapter(adapter);
				} else {
					mTxtTips.setText(objects.get(1).toString());
					mTxtTips.setVisibility(View.VISIBLE);
				}
				break;
			case 400:
				mTxtTips.setText(msg.obj.toString());
				mTxtTips.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so it never closes the activity directly; the
		// dialog decides.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showtuichu();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private void showtuichu() {
		// The dialog uses getParent() as its context, which Android returns when this activity is
		// embedded in another activity.
		new AlertDialog.Builder(getParent())
				.setTitle("确认退出软件吗")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						// finish() closes this screen, and System.exit(0) then ends the whole app
						// process.
						System.exit(0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
