// 替身：地图控件（地图的渲染和地图服务）在这里无法获得。这是一个普通的 View，只记住中心点和标注
// （标题、点击监听），朴素地画出来：标注是写着标题的文字，放在它离中心的经纬度差处，下面一个圆点。
// 只有 MapSearchJobsAty 和 JobDetailsMapAty 调用的部分。
package com.aa123.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
	/** 每度经纬度的像素数 */
	private static final int SCALE = 2000;
	private double mCenterLat;
	private double mCenterLon;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE0));
		mPaint.setColor(Color.RED);
	}

	/** 把地图的中心移到 (lat, lon) */
	public void setCenter(double lat, double lon) {
		mCenterLat = lat;
		mCenterLon = lon;
		requestLayout();
		invalidate();
	}

	public double getCenterLat() {
		return mCenterLat;
	}

	public double getCenterLon() {
		return mCenterLon;
	}

	/** 在 (lat, lon) 加一个标注，显示 title；点它调用 listener（可为 null） */
	public View addMarker(double lat, double lon, String title, View.OnClickListener listener) {
		Marker marker = new Marker(getContext(), lat, lon);
		marker.setText(title);
		marker.setTextColor(Color.BLACK);
		if (listener != null) {
			marker.setOnClickListener(listener);
		}
		addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return marker;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			Marker marker = (Marker) getChildAt(i);
			int x = x(marker) - marker.getMeasuredWidth() / 2;
			int y = y(marker) - marker.getMeasuredHeight();
			marker.layout(x, y, x + marker.getMeasuredWidth(), y + marker.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < getChildCount(); i++) {
			Marker marker = (Marker) getChildAt(i);
			canvas.drawCircle(x(marker), y(marker), 6, mPaint);
		}
	}

	private int x(Marker marker) {
		return getWidth() / 2 + (int) ((marker.lon - mCenterLon) * SCALE);
	}

	private int y(Marker marker) {
		return getHeight() / 2 - (int) ((marker.lat - mCenterLat) * SCALE);
	}

	private static class Marker extends TextView {
		final double lat;
		final double lon;

		Marker(Context context, double lat, double lon) {
			super(context);
			this.lat = lat;
			this.lon = lon;
		}
	}
}
