/*
 * Draws the android:text attribute from its XML in white at 14sp, centred over whatever the
 * ImageButton itself draws.
 */
package com.aa123.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 图片按钮的图片缺少时的替代：按钮的底是一块纯色的形状（android:background），
 * 上面写出 android:text 的字（如「返回」），按钮的样子和点法都不变
 */
public class TextImageButton extends ImageButton {
	private final String mText;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mText = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
		mPaint.setColor(Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// Scaled by scaledDensity so the 14 follows the user's font size. For example, a
		// scaledDensity of 2.0 gives 28 px.
		mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Places the baseline so the text's vertical middle meets the view's. ascent is negative,
		// so with height 100, ascent -13 and descent 3 the baseline is (100 + 13 - 3) / 2 = 55.
		canvas.drawText(mText, getWidth() / 2f, (getHeight() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
	}
}
