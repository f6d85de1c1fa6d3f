/*
 * Backs the job favourites list: each row shows the company name, job name and monthly wage from a
 * YQMSInfo. Unlike the news adapters, getItem returns the bean and getItemId returns the position,
 * so click handlers can get the item from the adapter. setList replaces the data without notifying
 * the view.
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
 * 职位收藏夹列表适配器
 */
public class SCJAdapter extends BaseAdapter {
	private List<YQMSInfo> list;
	private LayoutInflater inflater;

	public SCJAdapter(List<YQMSInfo> list, Context mContext) {
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows. getItem and getView still expect a list that is set.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int p) {
		return list.get(p);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setList(List<YQMSInfo> list) {
		this.list = list;
	}

	public final class ViewHolder {
		public TextView scj_gongsimc;// 公司名称
		public TextView scj_zwmc;// 职位名称
		public TextView scj_zwyx;// 职位月薪
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call, and convertView is not used.
		View view = inflater.inflate(R.layout.zwsc_center_item, null);
		holder.scj_gongsimc = (TextView) view.findViewById(R.id.scj_gsmc);
		holder.scj_zwmc = (TextView) view.findViewById(R.id.scj_zwmc);
		holder.scj_zwyx = (TextView) view.findViewById(R.id.scj_zwyx);
		holder.scj_gongsimc.setText(list.get(position).getCompanyname());
		holder.scj_zwmc.setText(list.get(position).getJobs_name());
		holder.scj_zwyx.setText(list.get(position).getWage_cn());
		view.setTag(holder);
		return view;
	}
}
