/*
 * Fills rows of the wsddjl_center_item layout with six fields of each received resume: name, sex,
 * experience, education, the job applied for and the apply time. getCount follows the list passed
 * to the constructor, which is kept by reference. getView inflates a new row and a new holder on
 * every call, then binds the entry at the given position, reading each field straight from the
 * list.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.WSDDJLInfo;

import java.util.List;

/**
 * 收到的简历列表适配器
 * 
 */
public class WSDDJLAdapter extends BaseAdapter
{
	private List<WSDDJLInfo> list;
	private LayoutInflater inflater;

	public void setList(List<WSDDJLInfo> list)
	{

	}

	public WSDDJLAdapter(List<WSDDJLInfo> resumeList, Context context)
	{
		this.list = resumeList;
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
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.wsddjl_center_item, null);
		holder.sdjlname = (TextView) convertView.findViewById(R.id.sdjlname);
		holder.sdjlsex = (TextView) convertView.findViewById(R.id.sdjlsex);
		holder.sdjlgzjy = (TextView) convertView.findViewById(R.id.sdjlgzjy);
		holder.sdjlxl = (TextView) convertView.findViewById(R.id.sdjlxl);
		holder.sdjlsqzw = (TextView) convertView.findViewById(R.id.sdjlsqzw);
		// The field name and the view id differ here: the sdjlsqrq field holds the view with id
		// sdjlrq.
		holder.sdjlsqrq = (TextView) convertView.findViewById(R.id.sdjlrq);

		holder.sdjlname.setText(list.get(position).getResume_name());
		holder.sdjlsex.setText(list.get(position).getSex_cn());
		holder.sdjlgzjy.setText(list.get(position).getExperience_cn());
		holder.sdjlxl.setText(list.get(position).getEducation_cn());
		holder.sdjlsqzw.setText(list.get(position).getJobs_name());
		holder.sdjlsqrq.setText(list.get(position).getApply_addtime());

		// The tag lets later code reach the six text views through the row itself.
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView sdjlname;// 简历名称
		public TextView sdjlsex;// 简历性别
		public TextView sdjlgzjy;// 工作经验
		public TextView sdjlxl;// 简历学历
		public TextView sdjlsqzw;// 简历申请职位
		public TextView sdjlsqrq;// 简历申请日期

	}
}
