package com.aa123.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aa123.beans.SouSuoInfo;

import java.util.List;

/**
 * 占位：公司所有职位的列表（issue 4 补上）。此处只让引用它的会员中心编译。
 */
public class GSSYZWAdapter extends BaseAdapter {
	public GSSYZWAdapter(List<SouSuoInfo> list, Context context) {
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
