/*
 * Adapter that shows one row per XZJLInfo entry, with name, sex, intended jobs, experience and
 * education text. Each getView call inflates a new row and fills it from the list entry at that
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
import com.aa123.beans.XZJLInfo;

import java.util.List;

public class RCKAdapter extends BaseAdapter {
	/**
	 * Kept as the reference passed in. getCount reads its size, so it must not be null.
	 */
	private List<XZJLInfo> list;
	private LayoutInflater inflater;

	public RCKAdapter(List<XZJLInfo> list, Context mContext) {
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int p) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setList(List<XZJLInfo> list) {

	}

	public final class ViewHolder {
		public TextView rckname;// 姓名
		public TextView rcksex;// 性别
		public TextView rckjineng;// 技能
		public TextView rckjingyan;// 经验
		public TextView rckxueli;// 学历
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: a fresh row is inflated on every call and its holder is
		// stored as the tag.
		ViewHolder holder = new ViewHolder();
		View view = inflater.inflate(R.layout.rck_center_item, null);
		holder.rckname = (TextView) view.findViewById(R.id.rckname);
		holder.rcksex = (TextView) view.findViewById(R.id.rcksex);
		holder.rckjineng = (TextView) view.findViewById(R.id.rckjntc);
		holder.rckjingyan = (TextView) view.findViewById(R.id.rckgzjy);
		holder.rckxueli = (TextView) view.findViewById(R.id.rckxl);
		// Each field is read from the entry at this position, so position must be below the list
		// size.
		holder.rckname.setText(list.get(position).getFullname());
		holder.rcksex.setText(list.get(position).getSex_cn());
		holder.rckjineng.setText(list.get(position).getIntention_jobs());
		holder.rckjingyan.setText(list.get(position).getExperience_cn());
		holder.rckxueli.setText(list.get(position).getEducation_cn());
		view.setTag(holder);
		return view;
	}
}
