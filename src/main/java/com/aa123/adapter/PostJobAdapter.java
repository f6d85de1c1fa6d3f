/*
 * Checkbox list for job tags: mCBFlag maps each row position to its checked state and getView sets
 * each box from it, so a caller changes the map and refreshes the list to change what is shown.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.CategoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位标签的多选列表：mCBFlag 记着每一行是否选中
 */
public class PostJobAdapter extends BaseAdapter
{
	private List<CategoryBean> list;
	private LayoutInflater inflater;
	/**
	 * Public so the owning screen can read and flip selections; keys are the positions 0 to
	 * getCount()-1.
	 */
	public Map<Integer, Boolean> mCBFlag = new HashMap<Integer, Boolean>();

	public PostJobAdapter(List<CategoryBean> tagList, Context context)
	{
		this.list = tagList;
		inflater = LayoutInflater.from(context);
		// Each position present at construction starts unchecked; the map is sized from the list
		// as it is at this moment.
		for (int i = 0; i < getCount(); i++)
		{
			mCBFlag.put(i, false);
		}
	}

	public int getCount()
	{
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
		convertView = inflater.inflate(R.layout.post_job_aty_item, null);
		holder.mcheckBox = (CheckBox) convertView.findViewById(R.id.zhiweibiaoqian_check);
		holder.bqmc_textView = (TextView) convertView.findViewById(R.id.zhiweibiaoqian_item_text);

		// The stored Boolean is unboxed here, so every position shown needs an entry in the map.
		holder.mcheckBox.setChecked(mCBFlag.get(position));
		holder.bqmc_textView.setText(list.get(position).getCategoryname());

		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public CheckBox mcheckBox;// 是否选中
		public TextView bqmc_textView;// 标签名称
	}
}
