/*
 * Map screen for one job: it reads latOfJob, lonOfJob and companyName from the intent, centres the
 * MapView there and adds one marker labelled with the company name and no click action.
 */
package com.aa123.activity.zhiwei;

import android.os.Bundle;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.map.MapView;

/**
 * 职位所在地：地图以职位为中心，标注公司名称
 */
public class JobDetailsMapAty extends BaseAty {
	private MapView mMapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_details_map_aty);
		// A missing coordinate extra defaults to 0.0, which puts that axis at latitude or
		// longitude zero.
		double latOfJob = getIntent().getDoubleExtra("latOfJob", 0.0);
		double lonOfJob = getIntent().getDoubleExtra("lonOfJob", 0.0);
		String companyName = getIntent().getStringExtra("companyName");
		mMapView = (MapView) findViewById(R.id.map_View);
		mMapView.setCenter(latOfJob, lonOfJob);
		mMapView.addMarker(latOfJob, lonOfJob, companyName, null);
	}
}
