/*
 * Release date picker: it builds five fixed rows from DAYS and NAMES, shows them with
 * JobsCategoryAdapter, and on a tap returns that row's day count as first_id and its label as
 * first_cn with result code 1. The back button closes without setting a result.
 */
package com.aa123.activity.zhiwei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aa123.activity.BaseAty;
import com.aa123.activity.R;
import com.aa123.adapter.JobsCategoryAdapter;
import com.aa123.beans.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布日期选择：返回 first_id（几天内，不限为 ""）和 first_cn
 */
public class ReleaseDateAty extends BaseAty {
	/**
	 * Paired by index with NAMES, so both arrays must keep the same length; the empty first entry
	 * is the no-limit choice.
	 */
	private static final String[] DAYS = { "", "3", "7", "15", "30" };
	private static final String[] NAMES = { "不限", "三天内", "一周内", "半个月内", "一个月内" };
	private List<CategoryBean> lists = new ArrayList<CategoryBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fbrq);
		// The rows are built once per creation; the list field starts empty, so they are not added
		// twice.
		for (int i = 0; i < DAYS.length; i++) {
			CategoryBean bean = new CategoryBean();
			bean.setId(DAYS[i]);
			bean.setCategoryname(NAMES[i]);
			lists.add(bean);
		}
		ListView listView = (ListView) findViewById(R.id.fbri_list);
		listView.setAdapter(new JobsCategoryAdapter(lists, this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Bundle mTimeTerm = new Bundle();
				// For example the third row returns first_id "7" and first_cn 一周内.
				mTimeTerm.putString("first_id", lists.get(arg2).getId());
				mTimeTerm.putString("first_cn", lists.get(arg2).getCategoryname());
				Intent data = new Intent();
				data.putExtras(mTimeTerm);
				setResult(1, data);
				finish();
			}
		});
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
