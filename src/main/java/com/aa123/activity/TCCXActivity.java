/*
 * Full-screen confirm screen that reuses the OK/Cancel dialog layout: OK opens MainActivity and
 * closes this screen, while Cancel only closes it.
 */
package com.aa123.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class TCCXActivity extends Activity {
	private Button ok_button;
	private Button no_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ok_cancle_view);
		ok_button = (Button) findViewById(R.id.dialog_okbtn1);
		no_button = (Button) findViewById(R.id.dialog_canclebtn1);
		ok_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing after the start drops this screen from the back stack, so Back from
				// MainActivity does not return here.
				Intent in = new Intent(TCCXActivity.this, MainActivity.class);
				startActivity(in);
				finish();

			}
		});

		no_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
