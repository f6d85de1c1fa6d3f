/*
 * Fills rows of the wfqdmsyq_center_item layout with each invitation's name, job name, invitation
 * time and look status. The constructor keeps the list by reference and getCount follows its size.
 * getView inflates a fresh row and holder on each call, then binds the entry at the given
 * position.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.WFQDMSYQInfo;

import java.util.List;

/**
 * 发起的邀请列表适配器 用于我的主页邀请面试显示
 * 
 */
public class WFQDMSAdapter extends BaseAdapter
{
	private List<WFQDMSYQInfo> list;
	private LayoutInflater inflater;

	public void setList(List<WFQDMSYQInfo> list)
	{

	}

	public WFQDMSAdapter(List<WFQDMSYQInfo> inviteList, Context context)
	{
		this.list = inviteList;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return list.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.wfqdmsyq_center_item, null);
		holder.fqmsname = (TextView) convertView.findViewById(R.id.wfqdmsyq_name);
		holder.fqmsjobname = (TextView) convertView.findViewById(R.id.wfqdmsyq_zw);
		holder.fqmstime = (TextView) convertView.findViewById(R.id.wfqdmsyq_time);
		holder.fqmslook = (TextView) convertView.findViewById(R.id.wfqdmsyq_ck);
		
		// A fullname that is blank after trimming is replaced by the deleted-resume text. For "  "
		// the row shows that text, and for " abc " it shows "abc". The name must be non-null,
		// because trim is called on it.
		holder.fqmsname.setText("".equals(list.get(position).getFullname().trim()) ? "该简历已删除" :list.get(position).getFullname().trim());
		holder.fqmsjobname.setText(list.get(position).getJobs_name());
		holder.fqmstime.setText(list.get(position).getInterview_addtime());
		holder.fqmslook.setText(list.get(position).getPersonal_look());
	
		
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView fqmsjobname;// 职位名称
		public TextView fqmsname;// 简历名称
		public TextView fqmstime;// 邀请时间
		public TextView fqmslook;// 接受 or 拒绝
	}
}
