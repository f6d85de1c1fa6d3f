/*
 * Shows a resume's training entries as rows of the resume_add_list_item layout, filling
 * organisation, course and time from each entry. getView reuses a passed-in row when it carries a
 * tag. Otherwise it inflates one and stores a ViewHolder as its tag, then binds the entry at the
 * position. The list is held by reference, so the count and items follow the caller's list.
 */
package com.aa123.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.JLJSTRAInfo;

import java.util.List;

public class TrainExpListAdapter extends BaseAdapter
{
	private Context mContext;
	List<JLJSTRAInfo> mTrainInfoBeans;
	private ListView mListView;

	public TrainExpListAdapter(Context mContext,
			List<JLJSTRAInfo> trainInfoBeans, ListView mListView)
	{
		super();
		this.mContext = mContext;
		this.mTrainInfoBeans = trainInfoBeans;
		this.mListView = mListView;
	}

	public void setmListView(ListView mListView)
	{
		this.mListView = mListView;
	}

	@Override
	public int getCount()
	{
		return mTrainInfoBeans.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mTrainInfoBeans.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A row without a tag cannot give back a holder, so it is handled like a missing row and
		// inflated anew.
		if (convertView == null || convertView.getTag() == null)
		{
			Log.d("kui", "getView() position = "+position);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.resume_add_list_item, null);
			holder = new ViewHolder();
			holder.txtOrgItem = (TextView) convertView
					.findViewById(R.id.txtOrgItem);
			holder.txtMajorItem = (TextView) convertView
					.findViewById(R.id.txtMajorItem);
			holder.txtTimeItem = (TextView) convertView
					.findViewById(R.id.txtTimeItem);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		
		// Binding runs for both fresh and reused rows, so every field is overwritten and no text
		// from an earlier position remains.
		JLJSTRAInfo info = mTrainInfoBeans.get(position);
		holder.txtOrgItem.setText(info.getAgency());
		holder.txtMajorItem.setText(info.getCourse());
		holder.txtTimeItem.setText(info.getStrTime());
		return convertView;
	}

	static class ViewHolder
	{
		TextView txtOrgItem;// 机构
		TextView txtMajorItem;// 专业
		TextView txtTimeItem;// 时间
	}
}
