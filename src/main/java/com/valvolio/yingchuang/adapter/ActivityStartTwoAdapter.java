/*
 * Shows dataList as a grid of checkable chips whose items are either CustmanageBean objects or
 * strings. sparseArray holds the checked state per position and checkData the checked items;
 * initArray rebuilds both from a list of chosen items, and each click updates both, reports
 * checkData to checkDataChangeListener and redraws. Every position needs an entry in sparseArray
 * before getView runs, since its value is unboxed there.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.ActivityStartTwoInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityStartTwoAdapter<T> extends GridCheckAdapter {
	private ViewHolder viewHolder;

	public ActivityStartTwoAdapter(List list, Context context, String flag) {
		super(list, context, flag);
	}

	@Override
	public void initArray(List list) {
		/**初始化数据*/
		checkData = new ArrayList<>();
		sparseArray = new SparseArray();
		if (list != null) {
			for (int i = 0; i < dataList.size(); i++) {
				sparseArray.put(i, false);
				for (int j = 0; j < list.size(); j++) {
					if (dataList.get(i) instanceof ActivityStartTwoInfo.CustmanageBean) {//如果是服务需求
						// Entries of list are cast the same way, so list must hold the same item
						// type as dataList.
						if (((ActivityStartTwoInfo.CustmanageBean) dataList.get(i)).getName().equals(((ActivityStartTwoInfo.CustmanageBean) list.get(j)).getName())) {
							sparseArray.put(i, true);
							checkData.add(dataList.get(i));
						}
					} else {//如果是经营方向
						if (dataList.get(i).equals(list.get(j))) {
							sparseArray.put(i, true);
							checkData.add(dataList.get(i));
						}
					}
				}
			}
			notifyDataSetChanged();

		} else if (list == null) {
			// With no chosen items every position starts unchecked and checkData stays empty.
			for (int i = 0; i < dataList.size(); i++) {
				sparseArray.put(i, false);
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_view_model, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Size, text style and visibility are set on every call because convertView may come from
		// another row.
		viewHolder.checkBox.setMinWidth(DimensUtil.getDimensValue(R.dimen.x150));
		viewHolder.checkBox.setButtonDrawable(null);
		viewHolder.checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size28));
		viewHolder.imgAndTextL.setVisibility(View.GONE);
		viewHolder.checkBox.setVisibility(View.VISIBLE);

		if (dataList.get(position) instanceof ActivityStartTwoInfo.CustmanageBean) {//如果是服务需求
			ActivityStartTwoInfo.CustmanageBean custmanageBean = (ActivityStartTwoInfo.CustmanageBean) dataList.get(position);
			viewHolder.checkBox.setText(custmanageBean.getName());
			viewHolder.checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.select_activity_start_two_02));
			viewHolder.checkBox.setTextColor(context.getResources().getColorStateList(R.color.bg_activity_start_two_02));
		} else {
			viewHolder.checkBox.setText((String) dataList.get(position));
			viewHolder.checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.select_activity_start_two_01));
			viewHolder.checkBox.setTextColor(context.getResources().getColorStateList(R.color.bg_activity_start_two_01));
		}

		// The checked state comes from sparseArray, not from the recycled view.
		viewHolder.checkBox.setChecked((Boolean) sparseArray.get(position));
		convertView.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
		final CheckBox checkBox = viewHolder.checkBox;

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (flag.equals("1")) {//多选
					// isChecked still shows the state bound from sparseArray, so a click flips it.
					if (checkBox.isChecked()) {
						sparseArray.put(position, false);
						checkData.remove(dataList.get(position));
					} else {
						sparseArray.put(position, true);
						checkData.add(dataList.get(position));
					}
				}

				if (flag.equals("2")) {//单选
					// Single choice clears all states first, so clicking the selected chip keeps
					// it selected.
					for (int i = 0; i < dataList.size(); i++) {
						sparseArray.put(i, false);
						checkData.clear();
					}
					sparseArray.put(position, true);
					checkData.add(dataList.get(position));
				}

				if (checkDataChangeListener != null) {
					checkDataChangeListener.checkChange(checkData);
				}
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

}
