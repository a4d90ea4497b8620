/*
 * Fills order list rows and picks which action labels each row shows from the runtime class of its
 * item: FinancingPre, FinancingOn or FinancingComment. getView reuses or inflates a row and hides
 * the four state-specific actions. It then reveals those that fit the item's class and wires
 * lookOrder to open the order detail screen. Row views are reached through a ViewHolder kept as
 * the row's tag.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MyOrderDetailActivity;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.FinancingComment;
import com.valvolio.yingchuang.entity.FinancingOn;
import com.valvolio.yingchuang.entity.FinancingPre;

import java.util.List;

public class MyOrderAdapter extends MyBaseAdapter {

	public MyOrderAdapter(List dataList, Context context) {
		super(dataList, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A local holder, not a field; it is read back from the tag whether the row was just
		// inflated or recycled.
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_my_order_listview, null, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}

		viewHolder = (ViewHolder) convertView.getTag();

		// All four actions start hidden because a recycled row keeps the visibility of its
		// previous item. An item of none of the three classes therefore shows none of them.
		viewHolder.cancelYY.setVisibility(View.GONE);
		viewHolder.stopApply.setVisibility(View.GONE);
		viewHolder.success.setVisibility(View.GONE);
		viewHolder.comment.setVisibility(View.GONE);
		// The branches are exclusive. FinancingPre reveals cancelYY, FinancingOn reveals success
		// and stopApply, and FinancingComment reveals comment.
		if (dataList.get(position) instanceof FinancingPre) {//预约中
			viewHolder.cancelYY.setVisibility(View.VISIBLE);
		} else if (dataList.get(position)instanceof FinancingOn) {//融资中
			viewHolder.success.setVisibility(View.VISIBLE);
			viewHolder.stopApply.setVisibility(View.VISIBLE);

			viewHolder.stopApply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

		}else if (dataList.get(position)instanceof FinancingComment) {//已完成
			viewHolder.comment.setVisibility(View.VISIBLE);

			viewHolder.comment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
		}

		// The listener is replaced on every bind. It starts MyOrderDetailActivity with an intent
		// that carries no data from the row's item.
		viewHolder.lookOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, MyOrderDetailActivity.class));
			}
		});


		return convertView;
	}


	/**
	 * Field names match the ids bound by the ViewBinder class; the constructor binds them at once
	 * from the inflated row.
	 */
	class ViewHolder {
		@Bind(R.id.text1)
		TextView text1;
		@Bind(R.id.productNM)
		TextView productNM;
		@Bind(R.id.yyIng)
		TextView yyIng;
		@Bind(R.id.image)
		AppCompatImageView image;
		@Bind(R.id.companyNM)
		TextView companyNM;
		@Bind(R.id.companyMsg)
		TextView companyMsg;
		@Bind(R.id.text2)
		TextView text2;
		@Bind(R.id.productPrice)
		TextView productPrice;
		@Bind(R.id.lookOrder)
		TextView lookOrder;
		@Bind(R.id.text3)
		TextView text3;
		@Bind(R.id.stopApply)
		TextView stopApply;
		@Bind(R.id.cancelYY)
		TextView cancelYY;
		@Bind(R.id.comment)
		TextView comment;
		@Bind(R.id.success)
		TextView success;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
