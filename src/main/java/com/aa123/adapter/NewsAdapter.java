/*
 * Fills a ListView with news rows that show each NewsBean's title and add time. Each getView call
 * inflates a fresh row, ignores convertView, and only attaches the holder as a tag. setList swaps
 * the backing list without notifying the view, so the caller has to call notifyDataSetChanged.
 */
package com.aa123.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseAdapter
{
	private List<NewsBean> list;
	private LayoutInflater inflater;

	public void setList(List<NewsBean> newsList)
	{
		this.list = newsList;
	}

	public NewsAdapter(List<NewsBean> newsList, Context context)
	{
		this.list = newsList;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		// A null list counts as zero rows, so the adapter can exist before any data arrives.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position)
	{
		// No item is exposed here, so a caller that needs a row's bean reads it from its own list
		// by position.
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.xinwenliebiao, null);
		holder.xwbt_textView = (TextView) convertView.findViewById(R.id.xinwenbiaoti1);
		holder.xwrq_textView = (TextView) convertView.findViewById(R.id.xinwenmeirong1);

		holder.xwbt_textView.setText(list.get(position).getTitle());
		holder.xwrq_textView.setText(list.get(position).getAddtime());

		convertView.setTag(holder);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView xwbt_textView;// 新闻标题
		public TextView xwrq_textView;// 发布日期
	}
}
