/*
 * Shows one news article. onCreate binds the five text views, opens the loading dialog and starts
 * a background request for the article id taken from NewsAty.xinwenid. The runnable is given
 * handler, which closes the dialog and, for msg.what 200 with status "1", fills the views from the
 * NewsBean at index 2 of the parsed list. In every other 200 or 400 case it shows the server's or
 * the request's message in a toast.
 */
package com.aa123.activity.zhidao;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.NewsBean;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

public class NewsShowAty extends BaseAty {
	
	private TextView xwlbmc_text;
	private TextView xwmc_text;
	private TextView xwrq_text;
	private TextView xwnr_text;
	private TextView xwcs_text;
	
	/**
	 * Copied from the static NewsAty.xinwenid once, when the activity object is constructed, so
	 * later changes to that static do not affect an article already open.
	 */
	private String xinwen_id = NewsAty.xinwenid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xwzxnr);
		xwlbmc_text = (TextView) findViewById(R.id.xwlbmc);
		xwmc_text = (TextView) findViewById(R.id.xwmc);
		xwrq_text = (TextView) findViewById(R.id.xwrq);
		xwcs_text = (TextView) findViewById(R.id.xwcs);
		xwnr_text = (TextView) findViewById(R.id.xwnr);
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		requestData();
	}
	
	/**
	 * Builds the request body from the article id with RequestFactory.ZWJS and runs
	 * RequestRunnableList on a new thread, so the network call happens off the UI thread; results
	 * come back only through handler.
	 */
	private void requestData() {
		RequestFactory mRequestFactory = new RequestFactory();
		String params = mRequestFactory.ZWJS(xinwen_id);
		String url = "http://www.jobs-portal.example/android/news-show.php";
		RequestRunnableList mRequestRunnable = new RequestRunnableList(params, handler, url);
		Thread mThread = new Thread(mRequestRunnable);
		mThread.start();
	}
	
	
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the main
	 * thread and may touch the views directly.
	 */
	Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				String responseStr = (String)msg.obj;
				// The parsed list is read by position: index 0 is the status code, index 1 the
				// server message, index 2 the NewsBean.
				List<Object> lists = JsonToBean.ZWJSFromJson(responseStr, NewsBean.class);
				// 响应状况识别码
				String status = lists.get(0).toString();
				if("1".equals(status)){
					
					NewsBean xwnr = (NewsBean) lists.get(2);
					xwlbmc_text.setText(xwnr.getCategoryname());
					xwmc_text.setText(xwnr.getTitle());
					xwrq_text.setText(xwnr.getAddtime());
					
                    // The body is passed through Html.fromHtml so markup in the content is
                    // displayed formatted rather than as raw tags.
                    xwnr_text.setText(Html.fromHtml(xwnr.getContent()));
                    xwcs_text.setText(xwnr.getClick());
				}else{
					// 服务器相应不成功，给出提示。
					Toast.makeText(NewsShowAty.this, lists.get(1).toString(), Toast.LENGTH_LONG).show();
				}
				break;
			case 400:
				// For what 400, msg.obj carries the error text, which is shown as a toast.
				Toast.makeText(NewsShowAty.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		};
	};
	
}
