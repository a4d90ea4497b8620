/*
 * Holds the list of users recommended to follow. Each row extends the follow list's row with a
 * user id and an attention string.
 */
package com.valvolio.yingchuang.newMsg;

import com.valvolio.yingchuang.message.bean.MessageFollowList;
import java.util.List;

/**
 * Users recommended to follow.
 */
public class RecommendedListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Extending FollowBean lets UserFollowListAdapterT hand these rows to the follow list adapter
     * unchanged.
     */
    public static class ListBean extends MessageFollowList.FollowBean {

        private String userid;
        private String attention;

        public String getUserid() {
            return userid;
        }

        public String getAttention() {
            return attention;
        }
    }
}
