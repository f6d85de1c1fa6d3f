/*
 * Builds the resume search screen, where job, area and experience rows each open a picker on the
 * parent activity, with a view id as the request code. onSearchResumesResult keeps each returned
 * Bundle and shows the picked name. The search button merges the kept Bundles and the trimmed
 * keyword into one extras Bundle for SearchResumesResultAty. Three shortcut views open the same
 * result screen with only a from_where tag and no conditions. Picks stay in fields between clicks,
 * so each search uses the latest ones.
 */
package com.aa123.activity.jianli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.activity.zhiwei.JobFirstlevelAty;

public class SearchResumesAty extends BaseAty {
	private RelativeLayout mRlJob;
	private RelativeLayout mRlDistrict;
	private RelativeLayout mRlExperience;
	private TextView mTxtJob;
	private TextView mTxtDistrict;
	private TextView mTxtExperience;
	private TextView mTxtLatestResumes;
	private TextView mTxtPhotoResumes;
	private EditText mEdtKey;
	private ImageButton mImgBtnSearchResumes;
	private TextView mTxtTalent;
	
	/**
	 * 用户选择的查询条件:在onSearchResumesResult里赋值给它，在Button的点击监听事件里用到它
	 * */
	private Bundle mJobTerm;
	private Bundle mAreaTerm;
	private Bundle mExpTerm;
	/**
	 * Rebuilt on every search click, so it only ever holds the conditions of the most recent
	 * search.
	 */
	private Bundle mSearchTerms;
	/**
	 * Placeholder shown for any condition that has no chosen id.
	 */
	private final String STR = "不限";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.search_resume);
		
		initViews();
	
	}
	
	private void initViews() {
		mTxtJob = (TextView)findViewById(R.id.buxian11);
		mTxtJob.setText(STR);
		mTxtDistrict = (TextView)findViewById(R.id.buxian22);
		mTxtDistrict.setText(STR);
		mTxtExperience = (TextView)findViewById(R.id.buxian33);
		mTxtExperience.setText(STR);

		mRlJob = (RelativeLayout)findViewById(R.id.zhiweimingcheng1);
		mRlJob.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this, JobFirstlevelAty.class);
				// The picker is started on the parent activity, so the result goes to the parent's
				// onActivityResult, not this one's. The view id serves as request code and matches
				// a case in onSearchResumesResult.
				getParent().startActivityForResult(intent, R.id.zhiweimingcheng1);
			}
		});
		
		mRlDistrict = (RelativeLayout)findViewById(R.id.gongzuodiqu1);
		mRlDistrict.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this, AreaFirstlevelAty.class);
				getParent().startActivityForResult(intent, R.id.gongzuodiqu1);
			}
		});
		
		mRlExperience = (RelativeLayout)findViewById(R.id.gongzuojingyan);
		mRlExperience.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this, SearchResumesExpAty.class);
				getParent().startActivityForResult(intent, R.id.gongzuojingyan);
			}
		});
		mEdtKey = (EditText)findViewById(R.id.jianli_guanjian);
		
		mImgBtnSearchResumes = (ImageButton)findViewById(R.id.jianli_sousuo);
		mImgBtnSearchResumes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A fresh Bundle per click means a keyword erased from the box is not carried into
				// the next search.
				mSearchTerms = new Bundle();
				Intent intent = new Intent(SearchResumesAty.this, 
						SearchResumesResultAty.class);
				
				// Picker keys are renamed with a job_, area_ or exp_ prefix so all three pickers'
				// ids can share one Bundle. Empty ids, meaning no limit, are copied as they are.
				if(mJobTerm != null && !mJobTerm.isEmpty()) {
					mSearchTerms.putString("job_first_id", mJobTerm.getString("first_id"));
					mSearchTerms.putString("job_second_id", mJobTerm.getString("second_id"));
					mSearchTerms.putString("job_third_id", mJobTerm.getString("third_id"));
				}
				if(mAreaTerm != null && !mAreaTerm.isEmpty()) {
					mSearchTerms.putString("area_first_id", mAreaTerm.getString("first_id"));
					mSearchTerms.putString("area_second_id", mAreaTerm.getString("second_id"));
				}
				if(mExpTerm != null && !mExpTerm.isEmpty()) {
					mSearchTerms.putString("exp_first_id", mExpTerm.getString("first_id"));
				}
				// 关键字不为空时才加入查询条件
				String strKey = mEdtKey.getText().toString().trim();
				// Input made only of spaces trims to an empty string and is left out.
				if(!"".equals(strKey)) {
					mSearchTerms.putString("key", strKey);
				}
				intent.putExtras(mSearchTerms);
				
				startActivity(intent);
			}
		});
		
		mTxtTalent = (TextView)findViewById(R.id.gaojirencai);
		mTxtTalent.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this,
						SearchResumesResultAty.class);
				// No conditions are sent; the result screen gets only this tag naming a preset
				// list.
				intent.putExtra("from_where", "talent");
				startActivity(intent);
				
			}
		});
		mTxtLatestResumes = (TextView)findViewById(R.id.zuixinjianli);
		mTxtLatestResumes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this,
						SearchResumesResultAty.class);
				intent.putExtra("from_where", "latest");
				startActivity(intent);
				
			}
		});
		mTxtPhotoResumes = (TextView)findViewById(R.id.zhaopianjianli);
		mTxtPhotoResumes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchResumesAty.this, SearchResumesResultAty.class);
				intent.putExtra("from_where", "photo");
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 处理选择职位、地区、工作经验后返回的结果，并显示所选的名称
	 * */
	public void onSearchResumesResult(int requestCode, int resultCode, Intent data) {
		
		// Each case stores the whole returned Bundle, which the search button reads later, then
		// shows the name of the deepest level whose id is non-empty.
		switch(requestCode) {
			case R.id.zhiweimingcheng1:
				mJobTerm = data.getExtras();
				
				if(mJobTerm != null) {
					// For example, third_id "" with second_id "" and first_id "5" shows first_cn,
					// while all three empty shows the placeholder.
					if(!"".equals(mJobTerm.getString("third_id")) ) {
						mTxtJob.setText(mJobTerm.getString("third_cn"));
					}else if("".equals(mJobTerm.getString("second_id"))) {
						if("".equals(mJobTerm.getString("first_id"))) {
							mTxtJob.setText(STR);
						}else {
							mTxtJob.setText(mJobTerm.getString("first_cn"));
						}
					}else {
						mTxtJob.setText(mJobTerm.getString("second_cn"));
					}
				}
				break;
			case R.id.gongzuodiqu1:
				mAreaTerm = data.getExtras();
				if(mAreaTerm != null) {
					// Same rule with two levels: second_cn if second_id is set, else first_cn,
					// else the placeholder.
					if("".equals(mAreaTerm.getString("second_id"))) {
						if("".equals(mAreaTerm.getString("first_id"))) {
							mTxtDistrict.setText(STR);
						}else {
							mTxtDistrict.setText(mAreaTerm.getString("first_cn"));
						}
		
					}else {
						mTxtDistrict.setText(mAreaTerm.getString("second_cn"));
					}
				}
				break;
			case R.id.gongzuojingyan:
				mExpTerm = data.getExtras();
				if(mExpTerm != null) {
					// An empty first_id is what the picker's no-limit entry returns.
					if("".equals(mExpTerm.getString("first_id"))) {
						mTxtExperience.setText(STR);
					}else {
						mTxtExperience.setText(mExpTerm.getString("first_cn"));
					}
				}
				break;
			default: break;
		}
	}

}
