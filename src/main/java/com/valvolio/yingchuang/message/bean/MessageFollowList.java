/*
 * Parsed shape of a follow list: one list of FollowBean rows with getters and no setters, so
 * values arrive only through reflection-based parsing.
 */
package com.valvolio.yingchuang.message.bean;

import java.util.List;

/**
 * The users one follows.
 */
public class MessageFollowList {

    /**
     * Null until parsing fills it; check before iterating.
     */
    private List<FollowBean> list;

    public List<FollowBean> getList() {
        return list;
    }

    public static class FollowBean {

        /**
         * Field names follow the reply's keys as written.
         */
        private String attentionuser;
        private String nikename;
        private String qiyename;
        private String headimg;
        private String signature;

        public String getAttentionuser() {
            return attentionuser;
        }

        public String getNikename() {
            return nikename;
        }

        public String getQiyename() {
            return qiyename;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getSignature() {
            return signature;
        }
    }
}
