/*
 * Fills rows of the xzjl_center_item layout from resume entries, with one of two layouts per
 * entry. If the trimmed fullname equals the deleted-resume text, only the name line stays: it gets
 * wrap-content params with 15-pixel margins, and the sex, work and intention rows are hidden.
 * Otherwise the entry's sex, intention, experience, education, add time and birthdate are filled
 * in. The name is set in both cases. getView inflates a new row and holder on each call, so hidden
 * rows never carry over to another position.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.XZJLInfo;

import java.util.List;

public class WXZJLAdapter extends BaseAdapter
{
	private List<XZJLInfo> list;
	private LayoutInflater inflater;
	
	public void setList(List<XZJLInfo> list)
	{
			
	}

	public WXZJLAdapter(List<XZJLInfo> resumeList, Context context)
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
		convertView = inflater.inflate(R.layout.xzjl_center_item, null);
		
		holder.rlFullname = (RelativeLayout) convertView.findViewById(R.id.rlfullname);
		holder.rlSex = (RelativeLayout) convertView.findViewById(R.id.rlSex);
		holder.rlWork = (RelativeLayout) convertView.findViewById(R.id.rlWork);
		holder.rlIntention = (RelativeLayout)convertView.findViewById(R.id.rlIntention);
		
		holder.jianliname = (TextView) convertView.findViewById(R.id.xzjlname);
		holder.jianlisex = (TextView) convertView.findViewById(R.id.xzjlsex);
		holder.jianliyixiang = (TextView) convertView.findViewById(R.id.qiuzyx);
		holder.jianlijingyan = (TextView) convertView.findViewById(R.id.xzjlgzjy_);
		holder.jianlixueli = (TextView) convertView.findViewById(R.id.xzjlxl);
		holder.jianliaddtime = (TextView) convertView.findViewById(R.id.xzjlrq);
		holder.jianliage = (TextView) convertView.findViewById(R.id.xzjlage);
		
		
		// The fullname must be non-null, because trim is called on it. Surrounding spaces are
		// ignored, so the marker text padded with spaces also matches.
		if("该简历已删除".equals(list.get(position).getFullname().trim()))
		{
			// These params replace whatever params the layout gave the name row. Only the bottom,
			// left and right margins are set to 15, and the top margin stays 0.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 15;
			params.leftMargin = 15;
			params.rightMargin = 15;
			holder.rlFullname.setLayoutParams(params);
			holder.rlSex.setVisibility(View.GONE);
			holder.rlWork.setVisibility(View.GONE);
			holder.rlIntention.setVisibility(View.GONE);
		}
		else{
			holder.jianlisex.setText(list.get(position).getSex_cn());
			holder.jianliyixiang.setText(list.get(position).getIntention_jobs());
			holder.jianlijingyan.setText(list.get(position).getExperience_cn());
			holder.jianlixueli.setText(list.get(position).getEducation_cn());
			holder.jianliaddtime.setText(list.get(position).getAddtime());
			// The age view receives the birthdate value as it is; no age is computed here.
			holder.jianliage.setText(list.get(position).getBirthdate());
		}
		
		holder.jianliname.setText(list.get(position).getFullname());
		
		
		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView jianliname;// 简历姓名
		public TextView jianlisex;// 简历性别
		public TextView jianliage;// 简历年龄
		public TextView jianlixueli;// 简历学历
		public TextView jianliyixiang;// 求职意向
		public TextView jianlijingyan;// 工作经验
		public TextView jianliaddtime;// 更新时间
		public RelativeLayout rlFullname,rlSex,rlWork,rlIntention;// 各行布局
		
	}
}
