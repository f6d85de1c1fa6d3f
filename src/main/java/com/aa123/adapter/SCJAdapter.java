package com.aa123.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aa123.beans.YQMSInfo;

import java.util.List;

/**
 * 占位：职位收藏夹的列表（issue 8 补上）。此处只让引用它的会员中心编译。
 */
public class SCJAdapter extends BaseAdapter {
	public static View convertView;

	public SCJAdapter(List<YQMSInfo> list, Context context) {
	}

	public void setList(List<YQMSInfo> list) {
	}

	public int getCount() {
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
