/*
 * Adapter that shows one row per interview invitation, with company name, job name, wage,
 * invitation time and district. Each getView call inflates a new row and fills it from the
 * YQMSInfo entry at that position.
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

public class SDYQMSAdapter extends BaseAdapter {
	/**
	 * Kept as the reference passed in. getCount reads its size, so it must not be null.
	 */
	private List<YQMSInfo> list;
	private LayoutInflater inflater;

	public SDYQMSAdapter(List<YQMSInfo> list, Context mContext) {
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

	public void setList(List<YQMSInfo> list) {

	}

	public final class ViewHolder {
		public TextView yqms_gongsimc;// 公司名称
		public TextView yqms_mszw;// 面试职位
		public TextView yqms_msyx;// 面试月薪
		public TextView yqms_mssj;// 邀请时间
		public TextView yqms_msdz;// 面试地址
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored: every call inflates a fresh row, so scrolling creates new views
		// rather than recycling them.
		ViewHolder holder = new ViewHolder();
		View view = inflater.inflate(R.layout.sdms_center_item, null);
		holder.yqms_gongsimc = (TextView) view.findViewById(R.id.yqms_gsmc);
		holder.yqms_mszw = (TextView) view.findViewById(R.id.yqms_mszw);
		holder.yqms_msyx = (TextView) view.findViewById(R.id.yqms_msyx);
		holder.yqms_mssj = (TextView) view.findViewById(R.id.yqms_yqsj);
		holder.yqms_msdz = (TextView) view.findViewById(R.id.yqms_gsdz);
		holder.yqms_gongsimc.setText(list.get(position).getCompanyname());
		holder.yqms_mszw.setText(list.get(position).getJobs_name());
		holder.yqms_msyx.setText(list.get(position).getWage_cn());
		holder.yqms_mssj.setText(list.get(position).getInterview_addtime());
		// The address field shows the entry's district text.
		holder.yqms_msdz.setText(list.get(position).getDistrict_cn());
		view.setTag(holder);
		return view;
	}
}
