/*
 * Wraps one page of other records. Each row has ids, a type given as a code and a typename,
 * content, remark, creation date, and a status code with its statusname. Unlike the loan and mid
 * rows, these rows are not Serializable.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of other records handled inside an institution.
 */
public class UserInnerOtherInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean {

        private String pkid;
        private String chno;
        private String userid;
        private String type;
        private String typename;
        private String content;
        private String remark;
        private String createdate;
        private String chstatus;
        private String statusname;

        public String getPkid() {
            return pkid;
        }

        public String getChno() {
            return chno;
        }

        public String getUserid() {
            return userid;
        }

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getChstatus() {
            return chstatus;
        }

        /**
         * Only the code changes and statusname stays as received, so the caller must keep the two
         * in step.
         */
        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getStatusname() {
            return statusname;
        }
    }
}
