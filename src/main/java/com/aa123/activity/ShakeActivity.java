/*
 * Shake screen: while visible it listens to the accelerometer, and the first reading with any axis
 * beyond the threshold opens SearchJobsResultAty with from_where set to latest. Listening starts
 * in onResume and stops in onPause, and the listener also removes itself on a shake, so one shake
 * opens one result screen.
 */
package com.aa123.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.aa123.activity.zhiwei.SearchJobsResultAty;

/**
 * 摇一摇：摇动手机，打开最新职位
 */
public class ShakeActivity extends BaseAty implements SensorEventListener {
	/** 加速度超过它（m/s²）算摇了一下 */
	private static final float SHAKE_THRESHOLD = 15;
	private SensorManager mSensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_activity);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here rather than in onCreate re-arms detection each time the user returns
		// from the results screen, after onSensorChanged unregistered it.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		// Each axis is tested alone against 15 m/s² in either direction: a reading of (3, -16, 9)
		// triggers, while (10, 10, 10) does not even though its total is larger.
		if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
				|| Math.abs(values[2]) > SHAKE_THRESHOLD) {
			// 一次摇动只打开一次，回到这里再听
			mSensorManager.unregisterListener(this);
			Intent intent = new Intent(ShakeActivity.this, SearchJobsResultAty.class);
			intent.putExtra("from_where", "latest");
			startActivity(intent);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
