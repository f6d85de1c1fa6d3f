/*
 * Binds a list of resume-search results to rows of the ssjl_list_item layout. getCount reports the
 * list size, and getView fills five text fields from the entry at the given position: name, sex,
 * age, education and trade. The constructor keeps the caller's list by reference and creates the
 * inflater from the given context. The list must therefore be non-null before the view first asks
 * for the count.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.SSJLInfo;

import java.util.List;

public class SearchResumesAdapter extends BaseAdapter
{
	private List<SSJLInfo> list;
	private LayoutInflater inflater;

	public void setList(List<SSJLInfo> resumesList)
	{

	}

	public SearchResumesAdapter(List<SSJLInfo> resumeList, Context context)
	{
		this.list = resumeList;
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
		// As in the job search adapter, every call inflates a fresh row and a new holder, whatever
		// convertView holds.
		convertView = inflater.inflate(R.layout.ssjl_list_item, null);
		holder.jlname_textView = (TextView) convertView
				.findViewById(R.id.jianliname);
		holder.jlsex_textView = (TextView) convertView
				.findViewById(R.id.jianlisex);
		holder.jlage_textView = (TextView) convertView
				.findViewById(R.id.jianliage);
		holder.jlxueli_textView = (TextView) convertView
				.findViewById(R.id.jianlixueli);
		holder.jlyx_textView = (TextView) convertView
				.findViewById(R.id.qiuzhiyixiang);

		holder.jlname_textView.setText(list.get(position).getFullname());
		holder.jlsex_textView.setText(list.get(position).getSex_cn());
		holder.jlage_textView.setText(list.get(position).getAge());
		holder.jlxueli_textView.setText(list.get(position).getEducation_cn());
		holder.jlyx_textView.setText(list.get(position).getTrade_cn());
		// The holder is stored as the row's tag so the text views can be reached from the row
		// later.
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView jlname_textView;// 简历名称
		public TextView jlsex_textView;// 简历性别
		public TextView jlage_textView;// 简历年龄
		public TextView jlxueli_textView;// 简历学历
		public TextView jlyx_textView;// 简历意向
		public TextView jljy_textView;// 简历经验

	}
}
