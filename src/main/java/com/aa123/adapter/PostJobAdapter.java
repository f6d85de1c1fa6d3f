package com.aa123.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.aa123.beans.CategoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 占位：职位标签的多选列表（issue 9 补上）。此处只让引用它的会员中心编译。
 */
public class PostJobAdapter extends BaseAdapter {
	public Map<Integer, Boolean> mCBFlag = new HashMap<Integer, Boolean>();

	public class ViewHolder {
		public CheckBox mcheckBox;
	}

	public PostJobAdapter(List<CategoryBean> list, Context context) {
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
