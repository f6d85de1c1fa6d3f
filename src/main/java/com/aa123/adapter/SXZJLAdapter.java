/*
 * Adapter that shows one row per SXZJLInfo entry, with company name, trade, district, company
 * nature and download time. Each getView call inflates a new row and fills it from the list entry
 * at that position.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.SXZJLInfo;

import java.util.List;

public class SXZJLAdapter extends BaseAdapter {
	/**
	 * Kept as the reference passed in. getCount reads its size, so it must not be null.
	 */
	private List<SXZJLInfo> list;
	private LayoutInflater inflater;

	public SXZJLAdapter(List<SXZJLInfo> list, Context mContext) {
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

	public void setList(List<SXZJLInfo> list) {

	}

	public final class ViewHolder {
		public TextView xzjl_gongsimc;// 公司名称
		public TextView xzjl_sshy;// 所属行业
		public TextView xzjl_ssdq;// 所在地区
		public TextView xzjl_qyxz;// 企业性质
		public TextView xzjl_xzrq;// 下载时间
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored: each call inflates a fresh row and tags it with a new holder.
		ViewHolder holder = new ViewHolder();
		View view = inflater.inflate(R.layout.sxzljl_center_item, null);
		holder.xzjl_gongsimc = (TextView) view.findViewById(R.id.sxzjl_gsmc);
		holder.xzjl_sshy = (TextView) view.findViewById(R.id.sxzjl_sshy);
		holder.xzjl_ssdq = (TextView) view.findViewById(R.id.sxzjl_szdq);
		holder.xzjl_qyxz = (TextView) view.findViewById(R.id.sxzjl_qyxz);
		holder.xzjl_xzrq = (TextView) view.findViewById(R.id.sxzjl_xzrq);
		// All five fields come from the entry at this position, so position must be below the list
		// size.
		holder.xzjl_gongsimc.setText(list.get(position).getCompanyname());
		holder.xzjl_sshy.setText(list.get(position).getTrade_cn());
		holder.xzjl_ssdq.setText(list.get(position).getDistrict_cn());
		holder.xzjl_qyxz.setText(list.get(position).getNature_cn());
		holder.xzjl_xzrq.setText(list.get(position).getDown_addtime());
		view.setTag(holder);
		return view;
	}
}
