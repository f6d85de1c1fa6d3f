/*
 * Adapter that shows one row per education entry, with school, speciality and time text. It
 * recycles row views through a ViewHolder kept as each view's tag, so the child lookups run only
 * when a row is first inflated.
 */
package com.aa123.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aa123.activity.R;
import com.aa123.beans.JLJSEDUInfo;

import java.util.List;

/**
 * 教育经历列表适配器
 * 
 */
public class EduExpListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference, so entries the caller changes appear once notifyDataSetChanged is called.
	 */
	List<JLJSEDUInfo> mEduInfoBeans;
	private ListView mListView;

	public EduExpListAdapter(Context mContext, List<JLJSEDUInfo> eduInfoBeans, ListView lv) {
		this.mContext = mContext;
		this.mEduInfoBeans = eduInfoBeans;
		this.mListView = lv;
	}

	public void setmListView(ListView mListView) {
		this.mListView = mListView;
	}

	@Override
	public int getCount() {
		return mEduInfoBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mEduInfoBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids shift when entries are added or removed.
		return position;
	}

	static class ViewHolder {
		TextView txtOrgItem;
		TextView txtMajorItem;
		TextView txtTimeItem;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		// A recycled view without a tag has no holder, so it is inflated afresh just like a null
		// one.
		if (convertView == null || convertView.getTag() == null) {
			Log.d("devlog", "getView() position = " + position);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.resume_add_list_item, null);
			viewHolder = new ViewHolder();

			viewHolder.txtOrgItem = (TextView) convertView.findViewById(R.id.txtOrgItem);
			viewHolder.txtMajorItem = (TextView) convertView.findViewById(R.id.txtMajorItem);
			viewHolder.txtTimeItem = (TextView) convertView.findViewById(R.id.txtTimeItem);

			// Storing the holder lets later calls for a recycled row skip the findViewById
			// lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Every bound field is reset on each call, so a recycled row never keeps text from its
		// previous entry.
		JLJSEDUInfo bean = mEduInfoBeans.get(position);
		viewHolder.txtOrgItem.setText(bean.getSchool());
		viewHolder.txtMajorItem.setText(bean.getSpeciality());
		viewHolder.txtTimeItem.setText(bean.getStrTime());

		return convertView;
	}
}
