/*
 * Shows job details in a plain list, one row per ZWJSInfo. Each getView call inflates the
 * zhiweijieshao layout, collects its text views into a ViewHolder and fills them from that item's
 * getters: job and company name, amount, date, wage, education, experience, district, description
 * and contact fields.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.ZWJSInfo;

import java.util.List;

public class ZWJSAdapter extends BaseAdapter {
	/**
	 * Held by reference, so getCount always reports the size of the caller's current list.
	 */
	private List<ZWJSInfo> list;
	private LayoutInflater inflater;
	
	public ZWJSAdapter(List<ZWJSInfo>list,Context context)
	{
		this.list=list;
		inflater=LayoutInflater.from(context);
	}

	public int getCount() {

		return list.size();
	}

	
	/**
	 * No item or id is exposed; getView reads the list by position instead.
	 */
	public Object getItem(int position) {
		
		return null;
	}

	
	public long getItemId(int position) {

		return 0;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view and holder are made on every call and the incoming convertView is replaced,
		// so no row view is reused; the holder is set as the tag but not read back in this class.
		ViewHolder holder=new ViewHolder();
		convertView=inflater.inflate(R.layout.zhiweijieshao,null);
		holder.zhiweimingcheng=(TextView) convertView.findViewById(R.id.zhiweimingcheng);
		holder.gongsimingcheng=(TextView) convertView.findViewById(R.id.gongsimingcheng);
		holder.renshu=(TextView) convertView.findViewById(R.id.gongsirenshu);
		holder.riqi=(TextView) convertView.findViewById(R.id.zhiweiriqi);
		holder.yuexin=(TextView) convertView.findViewById(R.id.yuexin);
		holder.xueli=(TextView) convertView.findViewById(R.id.xueli);
		holder.jingyan=(TextView) convertView.findViewById(R.id.gongzuojingyan);
		holder.diqu=(TextView) convertView.findViewById(R.id.gongzuodiqu);
		holder.zhiweimiaoshu=(TextView) convertView.findViewById(R.id.zhiweimiaoshu);
		holder.lianxiren=(TextView) convertView.findViewById(R.id.lianxi_pop);
		holder.lianxidianhua=(TextView) convertView.findViewById(R.id.lianxi_tel);
		holder.lianxiyouxiang=(TextView) convertView.findViewById(R.id.lianxi_email);
		holder.lianxidizhi=(TextView) convertView.findViewById(R.id.lianxi_add);
		holder.zhiweimingcheng.setText(list.get(position).getJobs_name());
		holder.gongsimingcheng.setText(list.get(position).getCompanyname());
		holder.renshu.setText(list.get(position).getAmount());
		holder.riqi.setText(list.get(position).getAddtime());
		holder.yuexin.setText(list.get(position).getWage());
		holder.xueli.setText(list.get(position).getEducation_cn());
		holder.jingyan.setText(list.get(position).getExperience_cn());
		holder.diqu.setText(list.get(position).getDistrict_cn());
		holder.zhiweimiaoshu.setText(list.get(position).getContents());
		holder.lianxiren.setText(list.get(position).getContact());
		holder.lianxidianhua.setText(list.get(position).getTelephone());
		holder.lianxiyouxiang.setText(list.get(position).getEmail());
		holder.lianxidizhi.setText(list.get(position).getAddress());
		convertView.setTag(holder);
		return convertView;
	}
	/**
	 * Holds the text views looked up for one row, one field per displayed value.
	 */
	public final class ViewHolder {
		public TextView zhiweimingcheng;
		public TextView gongsimingcheng;
		public TextView renshu;
		public TextView riqi;
		public TextView yuexin;
		public TextView xueli;
		public TextView jingyan;
		public TextView diqu;
		public TextView zhiweimiaoshu;
		public TextView lianxiren;
		public TextView lianxidianhua;
		public TextView lianxiyouxiang;
		public TextView lianxidizhi;
	 }
}
