/*
 * Single-text adapter shared by the category pickers: each row is a freshly inflated item showing
 * the CategoryBean's name, while its id stays off screen. Screens keep their own list and look up
 * a tapped row by position.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.CategoryBean;

import java.util.List;

/**
 * 分类选择（职位类别、地区、行业、发布日期等）的列表
 */
public class JobsCategoryAdapter extends BaseAdapter
{
	private List<CategoryBean> list;
	private LayoutInflater inflater;

	public JobsCategoryAdapter(List<CategoryBean> categoryList, Context context)
	{
		this.list = categoryList;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		// A null list gives zero rows instead of failing.
		return list == null ? 0 : list.size();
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
		// Inflated anew on each call, ignoring convertView, so no earlier row's text can carry
		// over.
		convertView = inflater.inflate(R.layout.job_guide_item, null);
		holder.lbmc_textView = (TextView) convertView.findViewById(R.id.mlisttext);

		holder.lbmc_textView.setText(list.get(position).getCategoryname());

		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView lbmc_textView;// 类别名称
	}
}
