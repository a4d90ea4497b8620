/*
 * Wraps one page of investment records. Each row carries ids (pkid, chno, userid), the user's
 * name, content, remark and creation date. It also holds a status twice: as a code in chstatus and
 * as a label in chstatusname. Only chstatus has a setter.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of investment records handled inside an institution.
 */
public class UserInnerInvertInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean {

        private String pkid;
        private String chno;
        private String userid;
        private String username;
        private String content;
        private String remark;
        private String createdate;
        private String chstatus;
        private String chstatusname;

        public String getPkid() {
            return pkid;
        }

        public String getChno() {
            return chno;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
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
         * Changes only the code; chstatusname keeps its old text, so a caller who updates the
         * status locally must handle the label as well.
         */
        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getChstatusname() {
            return chstatusname;
        }
    }
}
