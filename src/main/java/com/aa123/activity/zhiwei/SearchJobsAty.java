/*
 * Shows a job search form whose four condition rows each open a picker screen, and collects the
 * picks into bundles that a search button turns into extras for SearchJobsResultAty. Pickers are
 * started through getParent(), so their results go to the parent activity. onSearchJobsResult
 * takes the same view-id request codes, stores each returned bundle and shows the deepest chosen
 * level's name. Three shortcut labels open the result screen with only a from_where mode. A small
 * popup menu under the advanced-search icon leads to the shake and map screens.
 */
package com.aa123.activity.zhiwei;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.activity.ShakeActivity;

/**
 * 职位搜索界面
 */

public class SearchJobsAty extends BaseAty {
	/** 职位名称 */
	private TextView mTxtJob;
	/** 工作地区 */
	private TextView mTxtDistrict;
	/** 搜索关键字 */
	private EditText mEdtKey;
	/** 所属行业 */
	private TextView mTxtTrade;
	/** 发布日期 */
	private TextView mTxtTime;
	/** 搜索按钮 */
	private ImageButton mImgBtnSearchJobs;
	private RelativeLayout mRlJob;
	private RelativeLayout mRlDistrict;
	private RelativeLayout mRlTrade;
	private RelativeLayout mRlTime;
	/** 最新职位 */
	private TextView mTxtLatestJobs;
	/** 紧急职位 */
	private TextView mTxtEmergencyJobs;
	/** 高薪职位 */
	private TextView mTxtHighSalaryJobs;
	private ImageView mImgAdvSearch;
	/** 传值数据 */
	private Bundle mSearchTerms;
    private PopupWindow mPopupWindow;
    private Bundle mJobTerm;
    private Bundle mAreaTerm;
    private Bundle mTradeTerm;
    private Bundle mTimeTerm;
    /**
     * Label shown on every condition row until a level is picked, and again when a picker returns
     * all ids empty.
     */
    private final String noLimit = "不限";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_jobs);
        initViews();
        // Built once here so the icon's click handler can call isShowing() on a non-null window.
        initPopupWindow();
    }

    private void initViews() {
    	mTxtJob = (TextView)findViewById(R.id.buxian1);
    	mTxtJob.setText(noLimit);
    	mTxtDistrict = (TextView)findViewById(R.id.buxian2);
    	mTxtDistrict.setText(noLimit);
    	mTxtTrade = (TextView)findViewById(R.id.buxian3);
    	mTxtTrade.setText(noLimit);
    	mTxtTime = (TextView)findViewById(R.id.buxian4);
    	mTxtTime.setText(noLimit);
    	mImgAdvSearch = (ImageView)findViewById(R.id.imgAdvSearch);
    	mImgAdvSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A second tap on the icon closes the open popup instead of stacking another.
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				} else {
					getPopupWindow();
					mPopupWindow.showAsDropDown(mImgAdvSearch, 0, 12);
				}
			}
		});
    	
    	mRlJob = (RelativeLayout)findViewById(R.id.zhiweimingcheng);
    	mRlJob.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, JobFirstlevelAty.class);
				// The row's view id doubles as the request code, so onSearchJobsResult can tell
				// which picker answered.
				getParent().startActivityForResult(intent, R.id.zhiweimingcheng);
			}
		});
    	
    	mRlDistrict = (RelativeLayout)findViewById(R.id.gongzuodiqu);
    	mRlDistrict.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, AreaFirstlevelAty.class);
				getParent().startActivityForResult(intent, R.id.gongzuodiqu);
			}
		});
    	
    	mRlTrade = (RelativeLayout)findViewById(R.id.hangyemingcheng);
    	mRlTrade.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, TradeLevelAty.class);
				getParent().startActivityForResult(intent, R.id.hangyemingcheng);
			}
		});
    	
    	mRlTime = (RelativeLayout)findViewById(R.id.faburiqi);
    	mRlTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, ReleaseDateAty.class);
				getParent().startActivityForResult(intent, R.id.faburiqi);
			}
		});
    	
    	mEdtKey = (EditText)findViewById(R.id.sousuozhiwei);
    	mImgBtnSearchJobs = (ImageButton)findViewById(R.id.zhiwei_sousuo);
    	mImgBtnSearchJobs.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				// A fresh bundle on every tap keeps a condition cleared since the last search from
				// leaking into this one.
				mSearchTerms = new Bundle();
				Intent intent = new Intent(SearchJobsAty.this, SearchJobsResultAty.class);
				// An empty or never-set term adds no keys at all; the result screen then reads the
				// missing ids as empty strings.
				if ((mJobTerm != null) && (! mJobTerm.isEmpty())) {
					mSearchTerms.putString("job_first_id", mJobTerm.getString("first_id"));
					mSearchTerms.putString("job_second_id", mJobTerm.getString("second_id"));
					mSearchTerms.putString("job_third_id", mJobTerm.getString("third_id"));
				}
				if ((mAreaTerm != null) && (! mAreaTerm.isEmpty())) {
					mSearchTerms.putString("area_first_id", mAreaTerm.getString("first_id"));
					mSearchTerms.putString("area_second_id", mAreaTerm.getString("second_id"));
				}
				if ((mTradeTerm != null) && (! mTradeTerm.isEmpty())) {
					mSearchTerms.putString("trade_first_id", mTradeTerm.getString("first_id"));
				}
				if ((mTimeTerm != null) && (! mTimeTerm.isEmpty())) {
					mSearchTerms.putString("time_first_id", mTimeTerm.getString("first_id"));
				}
				// Whitespace-only input trims to an empty string and is left out rather than sent
				// as a key.
				String strKey = mEdtKey.getText().toString().trim();
				if (! ("".equals(strKey))) {
					mSearchTerms.putString("key", strKey);
				}
				intent.putExtras(mSearchTerms);
				startActivity(intent);
			}
		});
    	
    	mTxtEmergencyJobs = (TextView)findViewById(R.id.jjzpzw);
    	mTxtEmergencyJobs.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, SearchJobsResultAty.class);
				// from_where alone selects the query on the result screen; no search terms go with
				// it.
				intent.putExtra("from_where", "emergency");
				startActivity(intent);
			}
		});
    	
    	mTxtHighSalaryJobs = (TextView)findViewById(R.id.gxzpzw);
    	mTxtHighSalaryJobs.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, SearchJobsResultAty.class);
				intent.putExtra("from_where", "highsalary");
				startActivity(intent);
			}
		});
    	
    	mTxtLatestJobs = (TextView)findViewById(R.id.zxzpzw);
    	mTxtLatestJobs.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, SearchJobsResultAty.class);
				intent.putExtra("from_where", "latest");
				startActivity(intent);
			}
		});
    }

    /**
     * 获取PopUpWindow对象
     */
    public void getPopupWindow() {
        // The window always exists once onCreate has run, so this only closes it; the else branch
        // rebuilds it if it is null.
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化PopUpWindow
     */
    public void initPopupWindow() {
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow, null);
        // PopupWindow takes these sizes in pixels, so the menu is 160 by 140 pixels at every
        // screen density.
        int width = 160;
        int height = 140;
        mPopupWindow = new PopupWindow(contentView, width, height);
        mPopupWindow.setFocusable(true);
        // A non-null background, together with focusability, lets outside touches and the back key
        // close the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        TextView txtShake = (TextView)contentView.findViewById(R.id.txtShake);
        txtShake.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(SearchJobsAty.this, ShakeActivity.class);
				startActivity(intent);
			}
		});
        
        TextView txtMap = (TextView)contentView.findViewById(R.id.txtMap);
        txtMap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchJobsAty.this, MapSearchJobsAty.class);
				startActivity(intent);
				mPopupWindow.dismiss();
			}
		});
    }
    
    /**
     * 处理ActivityResult
     * @param requestCode 请求编码
     * @param resultCode 结果编码
     * @param data 携带的数据
     */
    public void onSearchJobsResult(int requestCode, int resultCode, Intent data) {
    	// Each case replaces its stored bundle, so a later search uses only the latest pick for
    	// that row.
    	switch (requestCode) {
		case R.id.zhiweimingcheng:
			mJobTerm = data.getExtras();
			if (mJobTerm != null) {
				// The label follows the deepest level whose id is not empty; for example third_id
				// "" and second_id "12" shows second_cn. A missing key reads as null, which is not
				// equal to "", so it counts as chosen.
				if ("".equals(mJobTerm.getString("third_id"))) {
                    if ("".equals(mJobTerm.getString("second_id"))) {
                        if ("".equals(mJobTerm.getString("first_id"))) {
                            mTxtJob.setText(noLimit);
                        } else {
                        	mTxtJob.setText(mJobTerm.getString("first_cn"));
                        }
                    } else {
                    	mTxtJob.setText(mJobTerm.getString("second_cn"));
                    }
				} else {
					mTxtJob.setText(mJobTerm.getString("third_cn"));
				}
			}
			break;
			
		case R.id.gongzuodiqu:
			mAreaTerm = data.getExtras();
			if (mAreaTerm != null) {
				// Area has two levels, so the same deepest-first rule stops at second_id.
				if ("".equals(mAreaTerm.getString("second_id"))) {
					if ("".equals(mAreaTerm.getString("first_id"))) {
						mTxtDistrict.setText(noLimit);
					} else {
						mTxtDistrict.setText(mAreaTerm.getString("first_cn"));
					}
				} else {
					mTxtDistrict.setText(mAreaTerm.getString("second_cn"));
				}
			}
			break;
			
		case R.id.hangyemingcheng:
			mTradeTerm = data.getExtras();
			if (mTradeTerm != null) {
				if ("".equals(mTradeTerm.getString("first_id"))) {
					mTxtTrade.setText(noLimit);
				} else {
					mTxtTrade.setText(mTradeTerm.getString("first_cn"));
				}
			}
			break;
			
		case R.id.faburiqi:
			mTimeTerm = data.getExtras();
			if (mTimeTerm != null) {
				if ("".equals(mTimeTerm.getString("first_id"))) {
					mTxtTime.setText(noLimit);
				} else {
					mTxtTime.setText(mTimeTerm.getString("first_cn"));
				}
			}
			break;

		default:
			break;
		}
    }
    
}
