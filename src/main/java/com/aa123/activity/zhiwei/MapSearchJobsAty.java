/*
 * Job map: onCreate requests up to row of the newest jobs on a background thread, and the handler
 * places a marker for each job whose coordinates are both non-zero, centring on the first such
 * job. Tapping a marker stores that job's id in mJobId and shows the popup under the marker with
 * the company name; tapping the name opens JobsInfoAty for the stored id. One popup and one id
 * field serve all markers, so the last marker tapped decides which job opens.
 */
package com.aa123.activity.zhiwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.ZWJSInfo;
import com.aa123.map.MapView;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.List;

/**
 * 地图找职位：有坐标的最新职位标在地图上，点标注显示公司，点公司看职位详情
 */
public class MapSearchJobsAty extends BaseAty {
	/** 地图上最多标注的职位数 */
	private int row = 100;
	private MapView mMapView;
	private PopupWindow mPopupWindow;
	private TextView mTxtCompany;
	/** 弹出框所指的职位 */
	private String mJobId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mMapView = (MapView) findViewById(R.id.map_View);
		initPopupWindow();
		mProgressDialog = new ProgressDialog(this);
		showProgressBar(true, "正在加载，请稍候...");
		// Asks for row (100) jobs from offset 0 with the order string rtime>desc; the handler
		// treats the first returned job as the newest.
		String mJson = new RequestFactory().GXZPZW("rtime>desc", 0, row);
		String murl = "http://www.jobboard.example/android/jobs.php";
		new Thread(new RequestRunnableList(mJson, handler, murl)).start();
	}

	/**
	 * 初始化标注的弹出框：显示公司，点它打开职位详情
	 */
	private void initPopupWindow() {
		View popView = LayoutInflater.from(this).inflate(R.layout.map_search_popview, null);
		mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable with a background drawable, so a touch outside the popup or the back key
		// closes it.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mTxtCompany = (TextView) popView.findViewById(R.id.txtCompany);
		mTxtCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(MapSearchJobsAty.this, JobsInfoAty.class);
				intent.putExtra("job_id", mJobId);
				startActivity(intent);
			}
		});
	}

	/** 给职位加一个标注 */
	private void addMarker(final ZWJSInfo job) {
		// MapView takes latitude first, so map_y is passed as latitude and map_x as longitude, the
		// same order setCenter uses in the handler.
		mMapView.addMarker(job.getMap_y(), job.getMap_x(), job.getJobs_name(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mJobId = job.getId();
				mTxtCompany.setText(job.getCompanyname());
				// showAsDropDown does nothing while the popup is already showing, so it is
				// dismissed first to reattach it under the newly tapped marker.
				mPopupWindow.dismiss();
				mPopupWindow.showAsDropDown(v);
			}
		});
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressBar(false, "加载完毕");
			switch (msg.what) {
			case 200:
				List<Object> list = JsonToBean.ZWSSFromJson((String) msg.obj, ZWJSInfo.class);
				if ("1".equals(list.get(0).toString())) {
					boolean centered = false;
					// Index 2 of the parsed list holds the jobs in reply order; index 0 is the
					// status and index 1 the failure message.
					for (Object o : (List<?>) list.get(2)) {
						ZWJSInfo job = (ZWJSInfo) o;
						// A zero on either axis counts as having no location: the job gets no
						// marker and cannot become the centre, and if every job is skipped the map
						// keeps its default view.
						if (job.getMap_y() == 0.0 || job.getMap_x() == 0.0)
							continue;
						// 以最新的职位为中心
						if (!centered) {
							mMapView.setCenter(job.getMap_y(), job.getMap_x());
							centered = true;
						}
						addMarker(job);
					}
				} else {
					Toast.makeText(MapSearchJobsAty.this, list.get(1).toString(), 3000).show();
				}
				break;
			case 400:
				Toast.makeText(MapSearchJobsAty.this, msg.obj.toString(), 3000).show();
				break;
			}
		}
	};
}
