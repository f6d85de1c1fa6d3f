/*
 * Shows a résumé's list of education records, fetched from a web endpoint and bound to a ListView.
 * It also lets the user add, edit or delete records. onCreate reads the résumé "pid", wires the
 * views and calls requestData. Tapping "add" or a row opens AddEduExpAty for a result, and a
 * result code of 1 with data triggers a fresh requestData. A long press confirms and then calls
 * deleteItem, which posts to the same endpoint through the shared parameter map. The static
 * mComplete flag tracks whether any records exist, and onDestroy hands it back to the caller.
 */
package com.aa123.activity.geren;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.adapter.EduExpListAdapter;
import com.aa123.beans.JLJSEDUInfo;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EduExperienceAty extends Activity {
	private LinearLayout mLlAddEduList;
	private ListView mListEduExperience;

	/**
	 * Set once from the "pid" intent extra in onCreate. It is forwarded to the editor and sent as
	 * the "pid" parameter. Being static, it is shared by every instance of this screen.
	 */
	private static String sPid;
	/**
	 * One map is reused by both requests. requestData fills it through getParamsMap, and
	 * deleteItem only adds "eid" and "act" on top of it. A delete therefore carries whatever user
	 * entries and pid the last load put there.
	 */
	private Map<String, String> mParamMap;
	private ProgressDialog progressDialog;
	private HttpRequesterTask mHttpRequesterTask;

	private EduExpListAdapter mEduExpListAdp;

	/**
	 * Holds the string "true" or "false" rather than a boolean. It becomes "true" only when a load
	 * returns at least one record. It becomes "false" on an empty or failed load, or when a delete
	 * empties the list.
	 */
	public static String mComplete = "false";

	private ImageButton mImgbtnBack;
	private TextView mTxtTitle, mTxtAddEduTitle;
	/**
	 * Row positions in the ListView index straight into this list, because fillData binds this
	 * same list object. requestData replaces it with each freshly parsed list.
	 */
	private List<JLJSEDUInfo> mEduInfoList;

	private View.OnClickListener MyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// An eid of "0" tells the editor this is a new record. The view id doubles as the
			// request code.
			if (v.getId() == R.id.llAddListItem) {// 添加一个新的教育经历
				Intent intent = new Intent(EduExperienceAty.this,
						AddEduExpAty.class);
				intent.putExtra("from_where", "add_new");
				intent.putExtra("pid", sPid);
				intent.putExtra("eid", "0");
				startActivityForResult(intent, R.id.llAddListItem);
			} else if (v.getId() == R.id.imgBtnBack) {
				EduExperienceAty.this.finish();
			}
		}
	};

	private AdapterView.OnItemClickListener MyItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(EduExperienceAty.this,
					AddEduExpAty.class);
			intent.putExtra("pid", sPid);

			// The row position is used as a direct index, so the list must be the one currently
			// bound to the adapter.
			JLJSEDUInfo eduInfo = mEduInfoList.get(position);
			if (eduInfo != null) {
				intent.putExtra("from_where", "update_old");
				intent.putExtra("eid", eduInfo.getId());
				intent.putExtra("school", eduInfo.getSchool());
				intent.putExtra("speciality", eduInfo.getSpeciality());
				intent.putExtra("education_cn", eduInfo.getEducation_cn());
				intent.putExtra("education", eduInfo.getEducation());
				intent.putExtra("startyear", eduInfo.getStartyear());
				intent.putExtra("startmonth", eduInfo.getStartmonth());
				intent.putExtra("endyear", eduInfo.getEndyear());
				intent.putExtra("endmonth", eduInfo.getEndmonth());
			} else {
				intent.putExtra("from_where", "add_new");
				intent.putExtra("id", "0");
			}

			// The row position is the request code, but onActivityResult does not check request
			// codes.
			startActivityForResult(intent, position);
		}
	};

	private AdapterView.OnItemLongClickListener MyItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				final int position, long id) {
			Log.d("kui", "OnItemLongClickListener" + position);
			// Only the positive button acts: it deletes the record id found at the long-pressed
			// position. The negative button simply closes the dialog.
			Dialog dialog = new AlertDialog.Builder(EduExperienceAty.this)
					.setTitle("提示").setMessage("确定要删除该记录吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									deleteItem(position,
											mEduInfoList.get(position).getId(),
											"delete");
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							})
					.create();
			dialog.show();
			// Returning true consumes the long press, so the item-click listener does not also
			// open the editor.
			return true;
		}
	};

	public void deleteItem(final int pos, String eid, String type) {
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}

			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成...");
				if (alist != null && alist.size() != 0) {
					// Response element 0 is the status, and "1" means success. On any other
					// status, element 1 holds the server's message, which is shown as a toast.
					if ("1".equals(alist.get(0).toString())) {
						Toast.makeText(EduExperienceAty.this, "删除成功！", Toast.LENGTH_SHORT)
								.show();
						// The row is removed locally instead of reloading from the server.
						// fillData then rebinds the shortened list.
						mEduInfoList.remove(pos);
						fillData(mEduInfoList);
						if(mEduInfoList.size() == 0) {
							mComplete = "false";
						}
					} else {
						Toast.makeText(EduExperienceAty.this,
								alist.get(1).toString(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(EduExperienceAty.this,
							"操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}

			public void onDoing() {
			}

			public void OnException(Exception e) {
				showProgressBar(false, "" + e.getMessage());
				Log.d("kui", "Exception--->" + e);
				e.printStackTrace();
				Toast.makeText(EduExperienceAty.this, "操作异常", 1000).show();
			}
		};
		// When offline, only a toast is shown and no callback runs, so the progress dialog never
		// appears.
		if (MyApp.getInstance().isNetConnected()) {
			String url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_education.php";
			mParamMap.put("eid", eid);
			// This overwrites the "act" value left by getParamsMap, for example "add" becomes
			// "delete".
			mParamMap.put("act", type);
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(new String[] { url });
		} else {
			Toast.makeText(EduExperienceAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.resume_add_list_aty);
		sPid = getIntent().getStringExtra("pid");
		mParamMap = new HashMap<String, String>();
		mEduInfoList = new ArrayList<JLJSEDUInfo>();
		initComponent();

		requestData();

	}

	public void requestData() {
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候...");
			}

			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成...");
				if (alist != null && alist.size() != 0) {
					if (alist.get(0).toString().equals("1")) {
						// Element 2 is JSON array text parsed into beans. For example, ["1", msg,
						// "[{...},{...}]"] yields two records and sets mComplete to "true".
						mEduInfoList = JSON.parseArray(alist.get(2).toString(),
								JLJSEDUInfo.class);
						if (mEduInfoList != null && mEduInfoList.size() > 0) {
							mComplete = "true";
							fillData(mEduInfoList);
						} else {
							mComplete = "false";
						}
					} else {
						mComplete = "false";
						Toast.makeText(EduExperienceAty.this,
								alist.get(1).toString(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(EduExperienceAty.this,
							"操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}

			public void onDoing() {
			}

			public void OnException(Exception e) {
				showProgressBar(false, "" + e.getMessage());
				// This callback may run on a thread without a Looper, and Toast needs one there,
				// so one is prepared first.
				if (Looper.myLooper() == null) Looper.prepare();
				Toast.makeText(EduExperienceAty.this, "操作异常", 1000).show();
			}
		};

		if (MyApp.getInstance().isNetConnected()) {
			String url = "https://www.jobsite.example/android1_1/personal/personal_resume_add_education.php";
			// Fetching the list sends act "add" together with the current pid.
			getParamsMap(sPid, "add");
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(new String[] { url });
		} else {
			Toast.makeText(EduExperienceAty.this, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}

	private void fillData(List<JLJSEDUInfo> eduInfoList) {
		// Each call builds a new adapter over the given list rather than notifying an existing
		// one.
		mEduExpListAdp = new EduExpListAdapter(EduExperienceAty.this,
				eduInfoList, mListEduExperience);
		mListEduExperience.setAdapter(mEduExpListAdp);
	}

	public void getParamsMap(String pid, String type) {
		// Every stored user entry is copied in first. Then pid and act are put in, overriding any
		// user entries with the same keys.
		for (Map.Entry<String, String> entry : MyApp.sUserMap
				.entrySet()) {
			mParamMap.put(entry.getKey(), entry.getValue());
		}
		mParamMap.put("pid", pid);
		mParamMap.put("act", type);
	}

	public void initComponent() {
		// 设置Title
		mTxtTitle = (TextView) findViewById(R.id.txtTitleBar);
		mTxtTitle.setText("教育经历");
		// 设置返回按钮
		mImgbtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
		mImgbtnBack.setOnClickListener(MyClickListener);

		progressDialog = new ProgressDialog(EduExperienceAty.this);

		// 添加教育经历按钮
		mLlAddEduList = (LinearLayout) findViewById(R.id.llAddListItem);
		mLlAddEduList.setOnClickListener(MyClickListener);
		mTxtAddEduTitle = (TextView) findViewById(R.id.txtAddListTitle);
		mTxtAddEduTitle.setText("添加更多教育经历");
		// 显示教育经历列表
		mListEduExperience = (ListView) findViewById(R.id.listResumeInfo);
		mListEduExperience.setOnItemClickListener(MyItemClickListener);
		mListEduExperience.setOnItemLongClickListener(MyItemLongClickListener);
	}

	// 编辑页面返回成功结果后刷新列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Add and edit results are treated alike. Any result code of 1 with a non-null intent
		// reloads the whole list.
		if (data != null && resultCode == 1) {
			requestData();
		}
	}

	private void showProgressBar(boolean b, String msg) {
		if (b) {
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			// Both cancel and dismiss are called to close the dialog.
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent();
		// The caller receives result code 1 with "complete" set to the current flag value.
		intent.putExtra("complete", mComplete);
		setResult(1, intent);
		finish();
	}

}
