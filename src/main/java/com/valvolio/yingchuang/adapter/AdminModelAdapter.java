/*
 * Fills each admin menu row with a fixed title, icon and hint chosen by position. The set of
 * entries depends on the value given to setCurrentSubstation: "高新区" gives nine entries at
 * positions 0 to 8, any other value gives seven, leaving out the 投资机构入库 and 企业走访 entries so later
 * positions shift down by two.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

/**
 * 管理模块数据适配器
 */

public class AdminModelAdapter extends MyBaseAdapter {
	/**
	 * Holder of the row bound last; getView reassigns it on every call.
	 */
	private ViewHolder viewHolder;
	/**
	 * Starts empty so the equals check in getView works before setCurrentSubstation, and an empty
	 * value takes the seven-entry layout.
	 */
	private String Substation = "";

	public AdminModelAdapter(List list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row view is inflated only when none is offered for reuse; its holder is kept
			// in the tag for later calls.
			convertView = inflater.inflate(R.layout.admin_model_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Every row hides the divider and description, so only icon, name and hint show.
		viewHolder.viewLine.setVisibility(View.GONE);
		viewHolder.activeDescribe.setVisibility(View.GONE);

		// E.g. position 1 is the 投资机构入库 entry here but the 线下活动 entry in the other layout.
		if (Substation.equals("高新区")) {
			switch (position) {
				case 0:
					viewHolder.name.setText("业务处理");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_01);
					viewHolder.note.setHint("通过业务列表查看所有业务信息和进程");
					break;
				case 1:
					viewHolder.name.setText("投资机构入库");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_02);
					viewHolder.note.setHint("所有站点投资机构名录");
					break;
				case 2:
					viewHolder.name.setText("企业走访");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_03);
					viewHolder.note.setHint("查看并更新外出拜访企业信息");
					break;
				case 3:
					viewHolder.name.setText("线下活动");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_04);
					viewHolder.note.setHint("站点培训活动报名人数统计");
					break;

				case 4:
					viewHolder.name.setText("产品情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_05);
					viewHolder.note.setHint("站点产品数据展示");
					break;
				case 5:
					viewHolder.name.setText("业务情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_06);
					viewHolder.note.setHint("平台业务情况数据展示");
					break;
				case 6:
					viewHolder.name.setText("业务办理情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_07);
					viewHolder.note.setHint("平台管理员业务处理进度展示");
					break;
				case 7:
					viewHolder.name.setText("融资金额");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_08);
					viewHolder.note.setHint("贷款产品融资金额展示");
					break;
				case 8:
					viewHolder.name.setText("数据查询");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_09);
					viewHolder.note.setHint("企业业务信息查询");
					break;

			}
		} else {
			// Same entries as above without positions 1 and 2 there, so position 3 here matches
			// position 5 above.
			switch (position) {
				case 0:
					viewHolder.name.setText("业务处理");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_01);
					viewHolder.note.setHint("通过业务列表查看所有业务信息和进程");
					break;
				case 1:
					viewHolder.name.setText("线下活动");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_04);
					viewHolder.note.setHint("站点培训活动报名人数统计");
					break;
				case 2:
					viewHolder.name.setText("产品情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_05);
					viewHolder.note.setHint("站点产品数据展示");
					break;
				case 3:
					viewHolder.name.setText("业务情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_06);
					viewHolder.note.setHint("平台业务情况数据展示");
					break;
				case 4:
					viewHolder.name.setText("业务办理情况");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_07);
					viewHolder.note.setHint("平台管理员业务处理进度展示");
					break;
				case 5:
					viewHolder.name.setText("融资金额");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_08);
					viewHolder.note.setHint("贷款产品融资金额展示");
					break;
				case 6:
					viewHolder.name.setText("数据查询");
					viewHolder.icon.setImageResource(R.drawable.ic_admin_mode_09);
					viewHolder.note.setHint("企业业务信息查询");
					break;

			}
		}


		return convertView;
	}

	/**
	 * Fields are filled by ButterKnife from admin_model_item when a new row view is inflated.
	 */
	class ViewHolder {
		@Bind(R.id.icon)
		AppCompatImageView icon;
		@Bind(R.id.name)
		BGABadgeTextView name;
		@Bind(R.id.activeDescribe)
		TextView activeDescribe;
		@Bind(R.id.viewLine)
		View viewLine;
		@Bind(R.id.note)
		TextView note;
		@Bind(R.id.layout)
		RelativeLayout layout;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Does not redraw; rows pick up the new value on their next getView. A null value makes the
	 * equals check in getView throw.
	 */
	public void setCurrentSubstation(String substation){
		Substation=substation;
	}
}
