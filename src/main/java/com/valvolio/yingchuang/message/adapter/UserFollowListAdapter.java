/*
 * Binds one followed account per row: the nickname, or "匿名" when empty; the company line, shown
 * only when a company name exists; the avatar; and the signature, or a placeholder when none is
 * set.
 */
package com.valvolio.yingchuang.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.message.bean.MessageFollowList;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class UserFollowListAdapter extends BaseQuickAdapter<MessageFollowList.FollowBean, BaseViewHolder> {
	
	
	public UserFollowListAdapter(int layoutResId, @Nullable List<MessageFollowList.FollowBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, MessageFollowList.FollowBean item) {
		// The header, message and follow views are registered as child click targets, so the
		// list's item-child click listener can tell which one was tapped.
		helper.addOnClickListener(R.id.header).addOnClickListener(R.id.item_message).addOnClickListener(R.id.follow);
		if (!StringUtil.isNullOrEmpty(item.getNikename())){
			helper.setText(R.id.account_name,item.getNikename());
		}else {
			helper.setText(R.id.account_name,"匿名");
		}
		if (!StringUtil.isNullOrEmpty(item.getQiyename())){
			helper.setVisible(R.id.company,true);
			helper.setText(R.id.company,item.getQiyename());
		}else {
			helper.setVisible(R.id.company,false);
		}
		LoaderBitmap.loadImage((ImageView)helper.getView(R.id.header),item.getHeadimg(), ImageView.ScaleType.CENTER_CROP);
		if (!StringUtil.isNullOrEmpty(item.getSignature())){
			helper.setText(R.id.produce,item.getSignature());
		}else {
			helper.setText(R.id.produce,"该用户未设置个性签名～");
		}
	}
}
