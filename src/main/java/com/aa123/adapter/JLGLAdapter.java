/*
 * Binds a user's resumes to list rows and handles each row's refresh, edit and delete buttons.
 * Refresh posts the row id with the user parameters through HttpRequesterTask; on success
 * refreshData fetches the whole list again and replaces lists. Delete asks for confirmation, saves
 * the row in the position field and posts the request on a new thread, and delHandler removes that
 * row when the server reports status "1". Edit opens CompleteResumeAty for a result. One
 * ProgressDialog, built in the constructor, is shared by the refresh callbacks.
 */
package com.aa123.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MemberCenterActivity;
import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.geren.CompleteResumeAty;
import com.aa123.beans.JLGLInfo;
import com.aa123.beans.JsonToBean;
import com.aa123.net.HttpCallBack;
import com.aa123.net.HttpRequesterTask;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JLGLAdapter extends BaseAdapter {
	/**
	 * Backing data. refreshData replaces it and delHandler removes entries from it, and row
	 * positions always index into whichever list is current.
	 */
	private List<JLGLInfo> lists;
	private ProgressDialog progressDialog;
	private LayoutInflater inflater;
	private Context context = null;
	/**
	 * Row chosen for deletion. It is saved before the request starts so delHandler knows which
	 * entry to remove; a second delete started before the first reply arrives overwrites it.
	 */
	private int position = 0;

	/**
	 * The context must be an Activity, because the edit button casts it to start an activity for a
	 * result.
	 */
	public JLGLAdapter(List<JLGLInfo> list, Context mContext) {
		this.lists = list;
		this.context = mContext;
		progressDialog = new ProgressDialog(mContext);
		mParamMap = new HashMap<String, String>();
		inflater = LayoutInflater.from(mContext);
	}


	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int p) {
		return lists.get(p);
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	public final class ViewHolder {
		public TextView jlgl_jlmc;// 简历名称
		public TextView jlgl_name;// 姓名
		public TextView jlgl_shenhe;// 审核状态
		public TextView jlgl_sxsj;// 刷新时间
		public TextView jlgl_tjsj;// 添加时间
		public TextView jlgl_wzzs;// 完整度展示
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call and convertView is ignored, so holders are
		// never reused.
		ViewHolder holder = new ViewHolder();
		View view = inflater.inflate(R.layout.grhy_center_item, null);
		holder.jlgl_jlmc = (TextView) view.findViewById(R.id.jlgljlmc);
		holder.jlgl_name = (TextView) view.findViewById(R.id.jlgl_name);
		holder.jlgl_shenhe = (TextView) view.findViewById(R.id.jlglypjlgs);
		holder.jlgl_sxsj = (TextView) view.findViewById(R.id.jlglsxsj);
		holder.jlgl_tjsj = (TextView) view.findViewById(R.id.jlgltjsj);
		holder.jlgl_wzzs = (TextView) view.findViewById(R.id.jlglwzd);
		Button btn_shuaxin = (Button) view.findViewById(R.id.gr_btn_refresh);
		btn_shuaxin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reads the id of the entry at this position in the list that is current when the
				// button is clicked.
				requestRefresh(lists.get(position).getId());
			}
		});
		Button but_xiugai = (Button) view.findViewById(R.id.gr_xiugaibut);
		but_xiugai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context,CompleteResumeAty.class);
				intent.putExtra("from_where", "update_resume");
				// The request code is the button's resource id, and the activity receives it back
				// in onActivityResult.
				intent.putExtra("pid", lists.get(position).getId());
				((Activity) context).startActivityForResult(intent, R.id.gr_xiugaibut);
			}
		});
		Button but_delete = (Button) view.findViewById(R.id.gr_but_delete);
		but_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(context).setTitle("您确定要删除该简历吗?")
				.setPositiveButton("确定",new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						RequestFactory requestFactory = new RequestFactory();
						// The body is built from the trimmed text of MemberCenterActivity's
						// username and password fields, plus this row's id.
						String jsonString = requestFactory.shuaxinjianli(
								MemberCenterActivity.username.getText().toString()
										.trim(),MemberCenterActivity.password.getText().toString()
										.trim(), lists.get(position).getId());
						String posturl="https://www.jobsite.example/android/personal/personal_resume_del.php";
						RequestRunnableList m = new RequestRunnableList(
								jsonString, delHandler, posturl);
						// Set before the thread starts, so the field already names the row when
						// the reply is handled.
						JLGLAdapter.this.position = position;
						new Thread(m).start();
						delHandler.sendEmptyMessage(1);
				}}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				}).show();
			}
		});
		String strWzzs[] = lists.get(position).getComplete_percent().split(",");
		holder.jlgl_jlmc.setText(lists.get(position).getTitle());
		holder.jlgl_name.setText(lists.get(position).getFullname());
		holder.jlgl_shenhe.setText(lists.get(position).getAudit());
		holder.jlgl_sxsj.setText(lists.get(position).getRefreshtime());
		holder.jlgl_tjsj.setText(lists.get(position).getAddtime());
		holder.jlgl_wzzs.setText(lists.get(position).getComplete_percent());

		view.setTag(holder);

		return view;
	}

	private HttpRequesterTask mHttpRequesterTask;
	private Map<String, String> mParamMap;

	/**
	 * Runs only when MyApp reports a network connection; otherwise a toast asks the user to check
	 * it. The callback opens the progress dialog on start and closes it on exception or
	 * completion. When index 0 of the result is "1" it reloads the list; any other status shows
	 * index 1 as a toast, and a null or empty result shows a failure toast.
	 */
	protected void requestRefresh(String pid) {
		HttpCallBack<Object> httpCallback = new HttpCallBack<Object>() {

			@Override
			public void OnStart() {
				showProgressBar(true, "正在加载数据，请稍候");
			}

			@Override
			public void OnException(Exception e) {
				showProgressBar(false, "" + e.getMessage());
				Toast.makeText(context, "操作异常", 1000).show();

			}

			@Override
			public void onDoing() {
			}

			@Override
			public Object OnComplete(List<Object> alist) {
				showProgressBar(false, "操作完成");
				if (alist != null && alist.size() != 0) {
					if (alist.get(0).toString().equals("1")) {
						refreshData();
					} else {
						Toast.makeText(context, alist.get(1).toString(),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
				}
				return null;
			}
		};
		if (MyApp.getInstance().isNetConnected()) {
			String url = "https://www.jobsite.example/android1_1/personal/personal_resume_refresh.php";
			Log.d("devlog", "pid---->" + pid);
			getParamsMap(pid);
			mHttpRequesterTask = new HttpRequesterTask(httpCallback, mParamMap);
			mHttpRequesterTask.execute(new String[] { url });
		} else {
			Toast.makeText(context, "请检查网络连接！",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * Copies every entry of MyApp.sUserMap into the shared mParamMap and then sets pid, so pid
	 * wins over a user key of the same name. The map is reused across calls: keys are overwritten
	 * but never removed.
	 */
	public void getParamsMap(String pid) {
		for (Map.Entry<String, String> set : MyApp.sUserMap.entrySet()) {
			mParamMap.put(set.getKey(), set.getValue());
		}
		mParamMap.put("pid", pid);
	}

	/**
	 * Fetches the full resume list on a new thread. The handler, made on the calling thread,
	 * replaces lists with index 2 of the parsed reply when index 0 is "1", and calls
	 * notifyDataSetChanged only when the new list is non-empty.
	 */
	protected void refreshData() {
		Handler refresh_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 200:
					String refreshJson = (String) msg.obj;
					List<Object> relist = JsonToBean.ZhiWeiFromJson(
							refreshJson, JLGLInfo.class);
					if ("1".equals(relist.get(0).toString())) {
						lists = (List<JLGLInfo>) relist.get(2);
						if (lists != null && lists.size() > 0)
							notifyDataSetChanged();
					}
				break;
				}
			}
		};
		RequestFactory requestFactory = new RequestFactory();
		String jsonString = requestFactory.Mobilegr(
				MemberCenterActivity.username.getText().toString().trim(),
				MemberCenterActivity.password.getText().toString().trim());
		String posturl="https://www.jobsite.example/android/personal/personal_resume.php";
		RequestRunnableList m = new RequestRunnableList(jsonString,
				refresh_handler, posturl);
		Thread thread = new Thread(m);
		thread.start();
	}

	// 删除handler
	Handler delHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// On status "1" it shows index 2 of the parsed reply as a toast and removes the saved
			// row; on any other status it shows index 1. Messages with other codes are ignored.
			switch (msg.what) {
			case 200:
				String data = (String) msg.obj;
				List<Object> resultList = JsonToBean.shuaxin(data);
				if ("1".equals(resultList.get(0).toString())) {
					Toast.makeText(context, resultList.get(2).toString(),
							Toast.LENGTH_LONG).show();
					// remove(int) drops by index. For example, deleting the third row removes
					// index 2, and the later rows move up by one.
					lists.remove(position);
					JLGLAdapter.this.notifyDataSetChanged();
				} else {
					Toast.makeText(context, resultList.get(1).toString(),
							Toast.LENGTH_LONG).show();
				}
				
				break;
			default:
				break;
			}
		}
	};

	/**
	 * true sets the message and shows a cancelable indeterminate dialog; false closes the dialog
	 * and ignores str.
	 */
	private void showProgressBar(boolean flag, String str) {
		if (flag) {
			progressDialog.setMessage(str);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} else {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}
}
