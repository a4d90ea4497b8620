/*
 * A comment page under pagemodel. Each comment carries author, text, time, tags, rating and a
 * nested list of replies, and both comment and reply are Serializable, so a comment with its
 * replies can be passed as one object. Setters let a caller rewrite content, company name, head
 * image, device, address and the reply list after loading.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments, each with its replies.
 */
public class EvaluationInfo {

    /**
     * Only the entries are Serializable, not this wrapper, so pass single comments rather than the
     * whole page.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean implements Serializable {

        private String pkid;
        private String headimg;
        private String usernike;
        private String cmpname;
        private String content;
        private String create_time;
        /**
         * A list of tag strings, null unless filled.
         */
        private List<String> tag;
        private String useridformat;
        /**
         * Kept as a string, so parse it before any numeric use.
         */
        private String stars;
        private String anonymity;
        private String device;
        private String address;
        /**
         * setComments_replys replaces the whole list rather than adding to it.
         */
        private List<CommentsReplysBean> comments_replys;

        public String getPkid() {
            return pkid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsernike() {
            return usernike;
        }

        public String getCmpname() {
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getUseridformat() {
            return useridformat;
        }

        public String getStars() {
            return stars;
        }

        public String getAnonymity() {
            return anonymity;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<CommentsReplysBean> getComments_replys() {
            return comments_replys;
        }

        public void setComments_replys(List<CommentsReplysBean> comments_replys) {
            this.comments_replys = comments_replys;
        }

        /**
         * Must be Serializable because it sits inside a Serializable comment; without it,
         * serializing a comment that has replies would throw NotSerializableException.
         */
        public static class CommentsReplysBean implements Serializable {

            private String content;
            private String userid;
            private String usernike;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsernike() {
                return usernike;
            }

            public void setUsernike(String usernike) {
                this.usernike = usernike;
            }
        }
    }
}
