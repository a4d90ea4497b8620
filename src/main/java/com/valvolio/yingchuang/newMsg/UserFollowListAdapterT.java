/*
 * Lets UserFollowListAdapter show recommended or searched users by viewing their row list as
 * FollowBean rows. The list passes through without copying, so later changes by callers show after
 * notifyDataSetChanged.
 */
package com.valvolio.yingchuang.newMsg;

import android.support.annotation.Nullable;

import com.valvolio.yingchuang.message.adapter.UserFollowListAdapter;
import com.valvolio.yingchuang.message.bean.MessageFollowList;

import java.util.List;

/**
 * UserFollowListAdapter for the recommended / searched users, whose rows are
 * RecommendedListBean.ListBean (a MessageFollowList.FollowBean). The list is shared, not copied,
 * so the callers' changes to it show after notifyDataSetChanged.
 */
public class UserFollowListAdapterT extends UserFollowListAdapter {

    @SuppressWarnings("unchecked")
    public UserFollowListAdapterT(int layoutResId, @Nullable List<RecommendedListBean.ListBean> data) {
        // The double cast is unchecked but holds while every element is a ListBean, since ListBean
        // extends FollowBean. If the adapter inserted a plain FollowBean, callers reading the list
        // as ListBean would fail with ClassCastException.
        super(layoutResId, (List<MessageFollowList.FollowBean>) (List<?>) data);
    }
}
