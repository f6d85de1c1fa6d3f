/*
 * Binds a list of job-search results to list rows. getCount reports the list size, and getView
 * builds a row from the sszw_list_item layout and fills four text fields from the entry at that
 * position. The constructor keeps the caller's list by reference, so the row count follows
 * whatever that list holds when the view asks.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.SouSuoInfo;

import java.util.List;

public class SearchJobsAdapter extends BaseAdapter
{
	private List<SouSuoInfo> list;
	private LayoutInflater inflater;
	
	public void setList(List<SouSuoInfo> jobsList)
	{
			
	}

	public SearchJobsAdapter(List<SouSuoInfo> jobList, Context context)
	{
		this.list = jobList;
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
		// Each call inflates a fresh row with no parent and creates a fresh holder, whatever
		// convertView holds.
		convertView = inflater.inflate(R.layout.sszw_list_item, null);
		holder.zwmc_textView = (TextView) convertView.findViewById(R.id.zwmc);
		holder.gzdq_textView = (TextView) convertView.findViewById(R.id.gzdq);
		holder.gsmc_textView = (TextView) convertView.findViewById(R.id.gsmc);
		holder.sxsj_textView = (TextView) convertView.findViewById(R.id.sxsj);
		
		holder.zwmc_textView.setText(list.get(position).getJobs_name());
		holder.gzdq_textView.setText(list.get(position).getWage_cn());
		holder.gsmc_textView.setText(list.get(position).getCompanyname());
		holder.sxsj_textView.setText(list.get(position).getRefreshtime());
		
		// The holder is attached as the tag so that later code can reach the four text views
		// through the row.
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView zwmc_textView;// 职位名称
		public TextView gzdq_textView;// 工作地区
		public TextView gsmc_textView;// 公司名称
		public TextView sxsj_textView;// 刷新时间

	}
}
