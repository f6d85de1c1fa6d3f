/*
 * List adapter for one company's jobs: each row is a freshly inflated item showing the job name
 * and the wage text of the SouSuoInfo at that position.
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

/**
 * 公司所有职位的列表
 */
public class GSSYZWAdapter extends BaseAdapter
{
	private List<SouSuoInfo> list;
	private LayoutInflater inflater;

	public GSSYZWAdapter(List<SouSuoInfo> jobList, Context context)
	{
		this.list = jobList;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		// A null list counts as empty, so the adapter can be set before data arrives.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position)
	{
		// getItem returns null and getItemId returns 0, so callers must index the list they passed
		// in rather than ask the adapter.
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call and convertView is not reused; the holder is stored
		// as the tag but not read back here.
		convertView = inflater.inflate(R.layout.sszw_all_list_item, null);
		holder.zwmc_textView = (TextView) convertView.findViewById(R.id.zwmc1);
		holder.gzdy_textView = (TextView) convertView.findViewById(R.id.gzdy1);

		holder.zwmc_textView.setText(list.get(position).getJobs_name());
		holder.gzdy_textView.setText(list.get(position).getWage_cn());

		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView zwmc_textView;// 职位名称
		public TextView gzdy_textView;// 工资待遇
	}
}
