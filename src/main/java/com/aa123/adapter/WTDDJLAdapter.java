/*
 * Fills rows of the wtddjl_center_item layout with the company, job name, resume title and apply
 * time of each entry in the list. Unlike the search adapters, getItem returns the entry itself and
 * getItemId returns its position. getView still inflates a fresh row and holder on each call
 * before binding.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.YQMSInfo;

import java.util.List;

/**
 * 投递简历列表适配器 用于我的主页投递简历显示
 * 
 */
public class WTDDJLAdapter extends BaseAdapter
{
	private List<YQMSInfo> list;
	private LayoutInflater inflater;

	public void setList(List<YQMSInfo> list)
	{

	}

	public WTDDJLAdapter(List<YQMSInfo> jobList, Context context)
	{
		list = jobList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the entry directly, so a position outside 0 to getCount() - 1 throws
		// IndexOutOfBoundsException from the list.
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.wtddjl_center_item, null);
		holder.gongsiname = (TextView) convertView
				.findViewById(R.id.tdjl_gsmc);
		holder.zhiweiname = (TextView) convertView
				.findViewById(R.id.tdjl_zwmc);
		holder.toudijianli = (TextView) convertView
				.findViewById(R.id.tdjl_wdjl);
		holder.touditime = (TextView) convertView
				.findViewById(R.id.tdjl_tdsj);

		holder.gongsiname.setText(list.get(position).getCompanyname());
		holder.zhiweiname.setText(list.get(position).getJobs_name());
		holder.toudijianli.setText(list.get(position).getTitle());
		holder.touditime.setText(list.get(position).getApply_addtime());

		// The holder is kept as the tag so that the four text views can be found from the row.
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView zhiweiname;// 职位名称
		public TextView gongsiname;// 公司名称
		public TextView toudijianli;// 我的简历
		public TextView touditime;// 投递时间
	}
}
