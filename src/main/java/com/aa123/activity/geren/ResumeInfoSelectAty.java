/*
 * Shows a single-choice list whose entries depend on the "from_where" extra. Four keys each select
 * one string array resource. Tapping a row sends that row's text back as the "item_select" extra
 * and closes the screen.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.R;

/**
 * 根据TAG 显示列表，选择结婚情况 或 性别
 * 
 */
public class ResumeInfoSelectAty extends Activity {

	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;

	private ListView mListSelect;
	private ArrayAdapter< String > mAdapter;

	private String mFromWhere;// 标识
	
	/**
	 * The adapter and the item listener share this one array, so a tapped position indexes the
	 * same text that was shown in that row.
	 */
	private String[] mStrSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.resume_info_select_aty );
		initComponent();
		
		// The adapter is built after initComponent because that method fills mStrSelect.
		mAdapter = new ArrayAdapter<String>( this, R.layout.baseinfo_select_item, mStrSelect );
		mListSelect.setAdapter( mAdapter );
	}

	/**
	 * 初始化组件
	 */
	public void initComponent(){
		mTxtTitle = (TextView) findViewById( R.id.txtTitleBar );
		mTxtTitle.setText("选择条件" );

		mImgbtnBack = (ImageButton) findViewById( R.id.imgBtnBack );
		mImgbtnBack.setOnClickListener( MyClickListener );

		mListSelect = (ListView) findViewById( R.id.listBaseInfoSelect );
		mListSelect.setOnItemClickListener( new MyListenner() );

		Intent intent = getIntent();
		mFromWhere = intent.getStringExtra("from_where");
		// "ismarried", "sex", "yingjie" and "personsex" map to IsMarried, postSex, IsYunxu and
		// PersonSex respectively.
		if ( "ismarried".equals( mFromWhere ) ) {
			mStrSelect = getResources().getStringArray( R.array.IsMarried );
		} else if( "sex".equals( mFromWhere ) ){
			mStrSelect = getResources().getStringArray( R.array.postSex );
		}else if( "yingjie".equals( mFromWhere ) ){
			mStrSelect = getResources().getStringArray( R.array.IsYunxu );
		}
		else if( "personsex".equals( mFromWhere ) ){
			mStrSelect = getResources().getStringArray( R.array.PersonSex );
		}
	}

	/**
	 *  事件点击
	 */
	private View.OnClickListener MyClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			int viewId = v.getId();
			// Only the back image button is wired to this listener.
			if (viewId == R.id.imgBtnBack ) {
				finish();
			} 
		}
	};

	/**
	 * 监听列表项的被选择事件
	 *
	 */
	private class MyListenner implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			// 获取选择项内容
			String str = mStrSelect[position];
			Intent intent = new Intent();
			intent.putExtra("item_select", str );
			// The result code is the item layout id, not RESULT_OK, so the caller must match on
			// that value.
			setResult( R.layout.baseinfo_select_item, intent);
			ResumeInfoSelectAty.this.finish();// 结束UI
		}
	}
}
