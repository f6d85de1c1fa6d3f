/*
 * Backs an expandable list of a company's posted jobs: each group row shows a job name, and its
 * child row shows audit state, add, refresh and deadline times and click count, with buttons to
 * refresh, edit or delete that job. Refresh and delete build a request through RequestFactory,
 * show a progress dialog and run a RequestRunnableList on a new thread. Results come back as
 * messages to handler or delHandler. A successful refresh reloads the job list into
 * handlerrefreshData, which rebuilds both lists. A successful delete removes the entry at the
 * position saved on confirm.
 */
package com.aa123.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aa123.activity.MyApp;
import com.aa123.activity.R;
import com.aa123.activity.gongsi.CompanyCenterAty;
import com.aa123.activity.gongsi.CompanyPublishJobAty;
import com.aa123.beans.JsonToBean;
import com.aa123.beans.SouSuoInfo;
import com.aa123.utils.RequestFactory;
import com.aa123.utils.RequestRunnableList;

import java.util.ArrayList;
import java.util.List;

public class ZWGLAdapter extends BaseExpandableListAdapter 
{
	/**
	 * Group titles, one job name per group; this is the list object passed to the constructor, so
	 * clears and removals here also change the caller's list.
	 */
	List<String> grouplist ;
	/**
	 * Child rows, indexed like grouplist; after a reload each inner list holds exactly one job.
	 */
	List<List<SouSuoInfo>> childrenlist ;
	/**
	 * Static, so every instance shares it; set to 1 whenever a refresh is started.
	 */
	public static int flag=0;
	/**
	 * Overwritten on every group bind, so it reflects whichever group was drawn last.
	 */
	public boolean isExpanded = false;
	LayoutInflater layoutInflater = null;
	private Context context = null;
	/**
	 * Shared by refresh and delete: each request replaces it, and every handler dismisses it when
	 * a message arrives.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Index of the job whose deletion is pending, recorded on confirm so delHandler knows which
	 * entry to drop.
	 */
	private int groupPosition = 0;
	private int childPosition = 0;
	public ZWGLAdapter(List<String> glist,List<List<SouSuoInfo>> clist,Context context,Handler handler) {
		this.context = context;
		this.grouplist = glist;
		this.childrenlist = clist;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		// A new row is inflated on every call and convertView is not reused, so the listeners
		// below always capture the positions being bound.
		View view = layoutInflater.inflate(R.layout.qyhy_list_item_2, null);
		TextView qyglsh= (TextView) view.findViewById(R.id.qyglsh);
		TextView qygltjsj= (TextView) view.findViewById(R.id.qygltjsj);
		TextView qyglsxsj= (TextView) view.findViewById(R.id.qyglsxsj);
		TextView qygldqsj= (TextView) view.findViewById(R.id.qygldqsj);
		TextView qyglllcs= (TextView) view.findViewById(R.id.qyglllcs);
		Button btn_shuaxin = (Button) view.findViewById(R.id.btn_refresh);
		//刷新事件
		btn_shuaxin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends this row's job id together with the stored user name and password; the
				// reply goes to handler, whose success branch reloads the list.
				progressDialog = ProgressDialog.show(context, "", "正在刷新，请稍候...");
				progressDialog.setCanceledOnTouchOutside(true);
				progressDialog.setCanceledOnTouchOutside(true);
				RequestFactory rf = new RequestFactory();
				String TASK_PATH = "";
				String jsonBuffer=rf.shuaxin(CompanyCenterAty.qiye_Uid,MyApp.sUserMap.get("username"),
						MyApp.sUserMap.get("userpwd"),childrenlist.get(groupPosition).get(childPosition).getId());
				TASK_PATH="https://www.aa123.com/android/company/company_jobs_refresh.php";
				RequestRunnableList mRequestThreadList =new RequestRunnableList(jsonBuffer, handler,TASK_PATH);
				new Thread(mRequestThreadList).start();
				// Message code 0 matches no case in handler, so only the dismiss it runs for every
				// message takes effect.
				handler.sendEmptyMessage(0);
				flag=1;
			}
		});
		Button but_xiugai= (Button) view.findViewById(R.id.xiugaibut);
		but_xiugai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the publish screen with the editjobs marker under from_where and this
				// row's job id under zhiweiID.
				Intent intent=new Intent(context, CompanyPublishJobAty.class);
				intent.putExtra("from_where", "editjobs");
				intent.putExtra("zhiweiID",childrenlist.get(groupPosition).get(childPosition).getId());
				context.startActivity(intent);
			}
		});
		Button but_delete= (Button) view.findViewById(R.id.but_delete);
		but_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion only starts after the positive button; the negative button just closes
				// the dialog.
				new AlertDialog.Builder(context).setTitle("确认删除该职位吗").setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					RequestFactory rf = new RequestFactory();
					// Built with the same shuaxin request builder as refresh; only the target path
					// and the receiving handler differ.
					String jsonBuffer=rf.shuaxin(CompanyCenterAty.qiye_Uid,MyApp.sUserMap.get("username"),
							MyApp.sUserMap.get("userpwd"),childrenlist.get(groupPosition).get(childPosition).getId());
					progressDialog = ProgressDialog.show(context, "", "正在删除，请稍候...");
					progressDialog.setCanceledOnTouchOutside(true);
					progressDialog.setCanceledOnTouchOutside(true);
					String TASK_PATH="https://www.aa123.com/android/company/company_jobs_del.php";
					RequestRunnableList mRequestThreadList =
					new RequestRunnableList(jsonBuffer, delHandler,TASK_PATH);
					// Kept in fields because delHandler runs later without access to the
					// listener's positions; a second confirmed delete before the first reply
					// overwrites them.
					ZWGLAdapter.this.groupPosition=groupPosition;
					ZWGLAdapter.this.childPosition=childPosition;
					new Thread(mRequestThreadList).start();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();					
				}
			}).show();}
		});
		qyglsh.setText(childrenlist.get(groupPosition).get(childPosition).getAudit());
		qygltjsj.setText(childrenlist.get(groupPosition).get(childPosition).getAddtime());
		qyglsxsj.setText(childrenlist.get(groupPosition).get(childPosition).getRefreshtime());
		qygldqsj.setText(childrenlist.get(groupPosition).get(childPosition).getDeadline());
		qyglllcs.setText(childrenlist.get(groupPosition).get(childPosition).getClick());
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes childrenlist has an entry for every group index; a shorter childrenlist would
		// throw here.
		return childrenlist.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return grouplist.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		this.isExpanded = isExpanded;
		View view = layoutInflater.inflate(
		R.layout.qyhy_center_item, null);
		TextView qyglzwmc= (TextView) view.findViewById(R.id.qyglzwmc);
		RelativeLayout rl_qyglzw= (RelativeLayout) view.findViewById(R.id.rl_qyglzw);
		qyglzwmc.setText(grouplist.get(groupPosition).toString());
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		// Expanded groups get the down icon and log_in_top background, collapsed ones the next
		// icon and single-item selector background.
		if(isExpanded){
			imageView.setImageResource(R.drawable.list_item_down_icon);
			rl_qyglzw.setBackgroundResource(R.drawable.log_in_top);
		}else{
			imageView.setImageResource(R.drawable.list_item_next_icon);
			rl_qyglzw.setBackgroundResource(R.drawable.bg_list_single_n_selector);
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows cannot be selected, but their buttons still receive clicks through their own
		// listeners.
		return false;
	}

	public void setList( List<SouSuoInfo> jobsList) {
		}
	
	@SuppressWarnings("unchecked")
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			progressDialog.dismiss();
			switch(msg.what)
			{
				case 200:
					String responseJson = (String) msg.obj;	
					List<Object> refelist = JsonToBean.shuaxin(responseJson);
						if("1".equals(refelist.get(0).toString()))
						{
							Toast.makeText(context, refelist.get(2).toString(), Toast.LENGTH_LONG).show();
							refreshData();
						}else{
							Toast.makeText(context, refelist.get(1).toString(), Toast.LENGTH_LONG).show();
						}
					break;
				default:
					break;
			}
		}

		// Passes 0 and grouplist.size() with the credentials, so a list showing 5 jobs sends 0 and
		// 5; the reply goes to handlerrefreshData.
		private void refreshData() {
			RequestFactory rf1 = new RequestFactory();
			String jsonBuffer=rf1.YHDL(CompanyCenterAty.qiye_Uid,
					MyApp.sUserMap.get("username"),MyApp.sUserMap.get("userpwd"),0,grouplist.size());
			String TASK_PATH = "https://www.aa123.com/android/company/company_jobs.php";
			RequestRunnableList mRequestThreadList =
				new RequestRunnableList(jsonBuffer, handlerrefreshData,TASK_PATH);
			new Thread(mRequestThreadList).start();
		};};
		/**
		 * Receives the reloaded job list; on success, element 2 of the parsed list holds the jobs.
		 */
		Handler handlerrefreshData=new Handler(){
			@SuppressWarnings("unchecked")
			public void handleMessage(android.os.Message msg)
			{
				super.handleMessage(msg);
				progressDialog.dismiss();
				switch(msg.what)
				{
				case 200:
						String responseJson =(String) msg.obj;	
						List<Object> refelist=JsonToBean.ZWSSFromJson(responseJson, SouSuoInfo.class);
						if("1".equals(refelist.get(0).toString())){
							List<SouSuoInfo> list = (List<SouSuoInfo>) refelist.get(2);
							// A missing or empty list leaves the current rows untouched.
							if(list!=null&&list.size()!=0){
								grouplist.clear();
								childrenlist.clear();
								List<String> group = new ArrayList<String>();
								List<List<SouSuoInfo>> Child =new ArrayList<List<SouSuoInfo>>();
								// Each pass appends one title and one single-item child list, then
								// clears the temporaries so the next addAll adds only the next
								// job; 3 jobs give 3 groups with 1 child each.
								for(int i=0;i<list.size();i++){
									List<SouSuoInfo> infoList=new ArrayList<SouSuoInfo>();
									SouSuoInfo ssif=list.get(i);
									String jobname=ssif.getJobs_name();
									group.add(jobname);
									infoList.add(0, ssif);
									Child.add(infoList);
									grouplist.addAll(group);
									childrenlist.addAll(Child);
									group.clear();
									Child.clear();
					}notifyDataSetChanged();
							break;
						}
				}
					break;
				// Code 400 carries a message in obj, shown as is.
				case 400:
					Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
				}
			}
		};
		/**
		 * Receives delete results, parsed the same way as in handler.
		 */
		Handler delHandler = new Handler() {
			public void handleMessage(android.os.Message msg)
			{
				super.handleMessage(msg);
				progressDialog.dismiss();
				switch(msg.what)
				{
					case 200:
						String responseJson = (String) msg.obj;	
						List<Object> refelist = JsonToBean.shuaxin(responseJson);
							if("1".equals(refelist.get(0).toString()))
							{
								Toast.makeText(context, refelist.get(2).toString(), Toast.LENGTH_LONG).show();
								// Removes the group at the index saved when the delete was
								// confirmed.
								grouplist.remove(groupPosition);
								// each group owns exactly one child list, indexed like the group
								childrenlist.remove(groupPosition);
								notifyDataSetChanged();
							}else{
								Toast.makeText(context, refelist.get(1).toString(), Toast.LENGTH_LONG).show();
							}
						break;
					case 400:
						Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
						break;
					default:
						break;
				}
			}
		};
}
