/*
 * Edits the job-intention section of a resume. On creation it sends an "add" request with the
 * user's stored entries and the "pid" extra, then fills five text fields and their ids from the
 * returned ResumeBean. Tapping a row opens a picker for result, and onActivityResult writes the
 * chosen label into the field and its id into the matching member. The save button checks that all
 * five labels are filled, then posts the same parameter map with act set to "save" plus every
 * label and id. On status "1" it returns result code 1 with complete=true and finishes; both
 * requests share mParamMap and the progress dialog.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.jianli.SearchResumesExpAty;
import com.aa123.activity.zhiwei.AreaFirstlevelAty;
import com.aa123.activity.zhiwei.JobFirstlevelAty;
import com.aa123.activity.zhiwei.TradeLevelAty;
import com.aa123.beans.ResumeBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

//求职意向
public class JobIntentAty extends Activity {
	
	private TextView mTxtTitle;
	private ImageButton mImgbtnBack;
	
	private TextView mTxtJobProperty;  //工作性质
	private TextView mTxtJobArea;	   //期望工作地区
	private TextView mTxtJobPosition;  //期望职位
	private TextView mTxtJobIndustry;  //期望行业
	private TextView mTxtJobWage;      //期望月薪
	
	private String mJobPropertyId;      //工作性质
	private String mCityId;           //城市
	private String mSubCityId;         //市区
	private String mPositionId;      //期望职位
	private String mSubPositionId;    //期望职位
	private String mJobIndustryId;    //期望行业  ---> 行业
	private String mJobWageId;        //期望月薪
	
	private HttpRequesterTask mHttpRequesterTask;
	
	/**
	 * Set in onCreate from the "pid" extra. It is static, so it is shared by every instance of
	 * this activity.
	 */
	private static String sPid;
	
	//期望职位id，格式为“一级.二级.三级”，未选的级别为0
	private String intention_jobs_id;
	/**
	 * Created in initComponent; showProgressBar depends on it, so no request may start before that
	 * call.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Callback for the save request. Element 0 of the result list is the status, and only the
	 * string "1" counts as success.
	 */
	private HttpCallBack<Object> mHttpCallback = new HttpCallBack<Object>() {
		@Override
		public void OnStart() {
			showProgressBar(true, "正在操作...");
		}

		@Override
		public void onDoing() {
			
		}

		@Override
		public Object OnComplete(List<Object> resultList) {
			showProgressBar(false, "操作完成...");
			if (resultList == null || resultList.size() == 0
					|| !resultList.get(0).toString().equals("1")) {
				showProgressBar(false, "");
				Toast.makeText(JobIntentAty.this, "请求失败", Toast.LENGTH_SHORT).show();
				return null;
			}
			// Index 2 is read only after status "1", so a successful response must carry at least
			// three elements.
			JSON.parseObject(resultList.get(2).toString());
			Toast.makeText(JobIntentAty.this, "保存成功", Toast.LENGTH_SHORT).show(); 
			
			Intent intent = new Intent();
			intent.putExtra("complete", "true");
			// Result code 1 with the "complete" extra tells the calling screen that the intention
			// was saved.
			setResult(1, intent);
			finish();
			
			return null;
		}

		@Override
		public void OnException(Exception e) {
			// Every exception type ends the same way: the dialog is closed and the timeout toast
			// is shown.
			showProgressBar(false, "" + e.getMessage());
			Toast.makeText(JobIntentAty.this, "请求超时，请重试 ", Toast.LENGTH_SHORT).show();
		}
	};

	// 请求参数集合
	private Map<String, String> mParamMap;

	/**
	 * 添加标题栏按钮点击事件监听器、添加按钮点击事件监听器
	 */
	private View.OnClickListener  MyClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					// Each picker is started with the clicked row's view id as request code, so
					// onActivityResult can route the reply by that same id.
					switch (v.getId()) {
					case R.id.imgBtnBack: // 返回按钮
						finish();
						break;
					case R.id.rlJobProperty: // 工作性质
						// Job property and wage both open SearchResumesExpAty; only the from_where
						// value differs between the two.
						intent.putExtra("from_where", "JobProperty");
						intent.setClass(JobIntentAty.this, SearchResumesExpAty.class);
						startActivityForResult(intent, R.id.rlJobProperty);
						break;
					case R.id.rlJobArea: // 期望工作地区
						intent.putExtra("from_where", "JobIntent");
						intent.setClass(JobIntentAty.this, AreaFirstlevelAty.class);
						startActivityForResult(intent, R.id.rlJobArea);
						break;
					case R.id.rlJobPosition: // 期望职位
						intent.putExtra("from_where", "JobIntent");
						intent.setClass(JobIntentAty.this, JobFirstlevelAty.class);
						startActivityForResult(intent, R.id.rlJobPosition);
						break;
					case R.id.rlJobIndustry: // 期望行业
						intent.putExtra("from_where", "JobIntent");
						intent.setClass(JobIntentAty.this, TradeLevelAty.class);
						startActivityForResult(intent, R.id.rlJobIndustry);
						break;
					case R.id.rlJobWage: // 期望月薪
						intent.putExtra("from_where", "JobWage");
						intent.setClass(JobIntentAty.this, SearchResumesExpAty.class);
						startActivityForResult(intent, R.id.rlJobWage);
						break;
					case R.id.btnSaveJobIntent: // 保存按钮
						// Validation runs first, then the connectivity check; if either fails, no
						// request is sent.
						if (checkItems()) {
							if (MyApp.getInstance().isNetConnected()) {
								String url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_intension.php";
								
								// Writes onto the map that requestData already filled, so the user
								// entries and pid from the load request stay in place and only
								// "act" changes to "save".
								getParamsMap("save");
								mHttpRequesterTask = new HttpRequesterTask(
										mHttpCallback, mParamMap);
								mHttpRequesterTask.execute(url);
						
							} else
								Toast.makeText(JobIntentAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
						}
						break;					
					 }
					}			
				
			};

			/**
			 * Checks labels in the order property, area, position, industry, wage, and stops at
			 * the first empty one with a toast naming it. Only the displayed texts are checked,
			 * not the stored ids.
			 */
			protected boolean checkItems() {
				boolean isComplete = false;
				if (mTxtJobProperty.getText() == null
						|| mTxtJobProperty.getText().toString().equals("")) {
					Toast.makeText(JobIntentAty.this, "工作性质不能为空！", Toast.LENGTH_SHORT).show();
					return isComplete;
				}
				if (mTxtJobArea.getText() == null
						|| mTxtJobArea.getText().toString().equals("")) {
					Toast.makeText(JobIntentAty.this, "期望地区不能为空！", Toast.LENGTH_SHORT).show();
					return isComplete;
				}
				if (mTxtJobPosition.getText() == null
						|| mTxtJobPosition.getText().toString().equals("")) {
					Toast.makeText(JobIntentAty.this, "期望职位不能为空！", Toast.LENGTH_SHORT).show();
					return isComplete;
				}
				if (mTxtJobIndustry.getText() == null
						|| mTxtJobIndustry.getText().toString().equals("")) {
					Toast.makeText(JobIntentAty.this, "期望行业不能为空！", Toast.LENGTH_SHORT).show();
					return isComplete;
				}
				if (mTxtJobWage.getText() == null
						|| mTxtJobWage.getText().toString().equals("")) {
					Toast.makeText(JobIntentAty.this, "期望月薪不能为空！", Toast.LENGTH_SHORT).show();
					return isComplete;
				}
				isComplete = true;
				return isComplete;
			}

			protected void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				// resultCode is never examined, so any reply that carries data is applied.
				if (data == null) {
				} else {
					Bundle mBundle = data.getExtras();
					switch (requestCode) {
					case R.id.rlJobProperty: // 工作性质
						if (data != null) {
							mTxtJobProperty.setText(data.getStringExtra("item_select"));
							mJobPropertyId = data.getStringExtra("item_select_id");
						}
						break;
					case R.id.rlJobArea: // 期望工作地区
						if (mBundle != null) {
							// With first_cn "A" and second_cn "B" the field shows "A/B"; an empty
							// second_cn shows just "A". An empty second_id is stored as "0".
							if ("".equals(mBundle.getString("second_cn")))
								mTxtJobArea.setText(mBundle.getString("first_cn"));
							else
								mTxtJobArea.setText(mBundle.getString("first_cn")
										+ "/" + mBundle.getString("second_cn"));
							mCityId = mBundle.getString("first_id");
							mSubCityId = "".equals(mBundle.getString("second_id")) ? "0"
									: mBundle.getString("second_id");
						}
						
						break;
					case R.id.rlJobPosition: // 期望职位
						if (mBundle != null) {
							// Builds the dotted three-level id, padding unselected levels with 0.
							// For example, first 5, second 12 and third empty give "5.12.0", while
							// first only gives "5.0.0".
							this.intention_jobs_id = mBundle.getString("first_id");
							if ("".equals(mBundle.getString("third_id"))) {
								if ("".equals(mBundle.getString("second_id"))){// 选的是一级
									this.intention_jobs_id += ".0.0";
									mTxtJobPosition.setText(mBundle.getString("first_cn"));
								}								
								else {// 选的是二级
									this.intention_jobs_id += "."
											+ mBundle.getString("second_id")
											+ ".0";									
									mTxtJobPosition.setText(mBundle.getString("second_cn"));
								}
							} else {// 选的是三级
								this.intention_jobs_id += "." + mBundle.getString("second_id") + "." + mBundle.getString("third_id");							
								mTxtJobPosition.setText(mBundle.getString("third_cn"));
							}
						}
						break;
					case R.id.rlJobIndustry: // 期望行业
						if (mBundle != null) {
							// Only the first level is taken for industry, so this field has no
							// sub-level id.
							mTxtJobIndustry.setText(mBundle.getString("first_cn"));
							mJobIndustryId = mBundle.getString("first_id");
						}
						break;
					case R.id.rlJobWage: // 期望月薪
						if (data != null) {
							mTxtJobWage.setText(data.getStringExtra("item_select"));
							mJobWageId = data.getStringExtra("item_select_id");
						}
						break;
					}
				}
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				this.setContentView(R.layout.resume_job_intent_aty);
				// 获取传递的参数
				Intent intent = getIntent();
				// Read before requestData, which sends it as the "pid" parameter.
				sPid = intent.getStringExtra("pid");
				// Created before requestData so both getParamsMap overloads can write into it.
				mParamMap = new HashMap<String, String>();

				initComponent();	
				// Runs after initComponent because its callback needs the progress dialog and the
				// text fields.
				requestData();
			}
			
			public void requestData() {
				HttpCallBack<Object> httpCallBack = new HttpCallBack<Object>() {
					@Override
					public void OnStart() {
						showProgressBar(true, "正在加载数据，请稍候...");
					}

					@Override
					public void onDoing() {

					}

					@Override
					public Object OnComplete(List<Object> resultList) {
						showProgressBar(false, "操作完成...");
						if (resultList == null || resultList.size() == 0) {
							Toast.makeText(JobIntentAty.this, "操作失败",
									Toast.LENGTH_SHORT).show();
							return null;
						}

						// On status "1", element 2 is parsed as a ResumeBean; otherwise element 1
						// is shown as the server's message.
						if (resultList.get(0).toString().equals("1")) { // 表示返回为成功的，存在数据.

							ResumeBean baseInfo = JSON.parseObject(resultList.get(2).toString(),ResumeBean.class);

							if (baseInfo != null) {
								fillData(baseInfo);
							}
						} else {// 如果返回失败
							Toast.makeText(JobIntentAty.this, resultList.get(1).toString(), Toast.LENGTH_SHORT).show();
						}
						return null;
					}

					@Override
					public void OnException(Exception e) {
						showProgressBar(false, "" + e.getMessage());
						Toast.makeText(JobIntentAty.this, "操作异常", 1000).show();
					}
				};

				// 执行异步请求，并获取信息
				if (MyApp.getInstance().isNetConnected()) {
					String url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_intension.php";
					getParamsMap(sPid,"add");
					mHttpRequesterTask = new HttpRequesterTask(httpCallBack,mParamMap);
					mHttpRequesterTask.execute(url);
				} else
					Toast.makeText(JobIntentAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
			}

			/**
			 * Ids are copied unconditionally, but a label is set only when it is not the empty
			 * string. An empty label leaves its field blank, so checkItems blocks saving until
			 * that item is picked.
			 */
			private void fillData(ResumeBean baseInfo) {
		

				mJobPropertyId = baseInfo.getNature();
				mCityId = baseInfo.getDistrict();
				mSubCityId = baseInfo.getSdistrict();
				mJobIndustryId = baseInfo.getTrade();
				mJobWageId = baseInfo.getWage();
				intention_jobs_id = baseInfo.getIntention_jobs_id();

				if (!"".equals(baseInfo.getNature_cn()))
					mTxtJobProperty.setText(baseInfo.getNature_cn());
				if (!"".equals(baseInfo.getDistrict_cn()))
					mTxtJobArea.setText(baseInfo.getDistrict_cn());
				if (!"".equals(baseInfo.getIntention_jobs()))
					mTxtJobPosition.setText(baseInfo.getIntention_jobs());
				if (!"".equals(baseInfo.getTrade_cn()))
					mTxtJobIndustry.setText(baseInfo.getTrade_cn());
				if (!"".equals(baseInfo.getWage_cn()))
					mTxtJobWage.setText(baseInfo.getWage_cn());
				
			}

			public void getParamsMap(String pid, String type) {
				// Copies every entry of MyApp.sUserMap into mParamMap. Keys named "pid" or "act"
				// are then overwritten by the two puts below.
				Map<String, String> map = MyApp.sUserMap;
				Iterator<Entry<String, String>> iter = map.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					mParamMap.put(entry.getKey(), entry.getValue());
				}
				mParamMap.put("pid", pid);
				mParamMap.put("act", type);
			}

			/**
			 * Each field adds both its label and its id. An id that was neither loaded nor picked
			 * stays null and is put into the map as null.
			 */
			public void getParamsMap(String type) {
				mParamMap.put("act", type);
				mParamMap.put("nature_cn", mTxtJobProperty.getText().toString()); // 工作性质
				mParamMap.put("nature", mJobPropertyId);
				mParamMap.put("district_cn", mTxtJobArea.getText().toString()); // 期望地区
				mParamMap.put("district", mCityId);
				mParamMap.put("sdistrict", mSubCityId);
				mParamMap.put("intention_jobs", mTxtJobPosition.getText().toString()); // 期望职位
				mParamMap.put("intention_jobs_id", intention_jobs_id);
				
				mParamMap.put("trade_cn", mTxtJobIndustry.getText().toString()); // 期望行业
				mParamMap.put("trade", mJobIndustryId);
				mParamMap.put("wage_cn", mTxtJobWage.getText().toString()); // 期望月薪
				mParamMap.put("wage", mJobWageId);
			}

			public void initComponent() {
				mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
				mTxtTitle.setText("求职意向");
				mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
				mImgbtnBack.setOnClickListener(MyClickListener);

				// Created before any request starts, since requestData runs only after this method
				// returns.
				progressDialog = new ProgressDialog(this);

				// txt
				mTxtJobProperty = (TextView) findViewById(R.id.txtJobProperty);
				mTxtJobArea = (TextView) findViewById(R.id.txtJobArea);
				mTxtJobPosition = (TextView) findViewById(R.id.txtJobPosition);
				mTxtJobIndustry = (TextView) findViewById(R.id.txtJobIndustry);
				mTxtJobWage = (TextView) findViewById(R.id.txtJobWage);

				// 绑定点击更换相应处理资源事件
				findViewById(R.id.rlJobProperty).setOnClickListener(
						MyClickListener);
				findViewById(R.id.rlJobArea).setOnClickListener(MyClickListener);
				findViewById(R.id.rlJobPosition).setOnClickListener(
						MyClickListener);
				findViewById(R.id.rlJobIndustry).setOnClickListener(
						MyClickListener);
				findViewById(R.id.rlJobWage).setOnClickListener(MyClickListener);

				// 绑定保存
				findViewById(R.id.btnSaveJobIntent).setOnClickListener(
						MyClickListener);
			}
			
			/**
			 * True shows an indeterminate, cancelable dialog with the message. False cancels and
			 * dismisses it, and the message is ignored.
			 */
			private void showProgressBar(boolean flag, String message) {
				if (flag) {
					progressDialog.setMessage(message);
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(true);
					progressDialog.show();
				} else {
					progressDialog.cancel();
					progressDialog.dismiss();
				}
			}
		}
