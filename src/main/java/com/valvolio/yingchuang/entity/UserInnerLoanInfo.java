/*
 * Wraps one page of loan needs. Each row carries ids (pkid, chno, userid, agencyid, proid), a
 * product name, the genre as code and label, and datagener. It also holds amount, deadline, the
 * usage label, remark, creation date and a status code and label, all as text.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of loan needs handled inside an institution.
 */
public class UserInnerLoanInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    /**
     * Rows are Serializable while the outer page is not, so only single rows can be serialized.
     */
    public static class PagemodelBean implements Serializable {

        private String pkid;
        private String chno;
        private String userid;
        private String username;
        private String agencyid;
        private String proid;
        private String proname;
        private String genre;
        private String genrename;
        private String datagener;
        /**
         * amount and deadline are text as received; parse them before any arithmetic and expect
         * null or non-numeric values.
         */
        private String amount;
        private String deadline;
        private String loanusagename;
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

        public String getAgencyid() {
            return agencyid;
        }

        public String getProid() {
            return proid;
        }

        public String getProname() {
            return proname;
        }

        public String getGenre() {
            return genre;
        }

        public String getGenrename() {
            return genrename;
        }

        public String getDatagener() {
            return datagener;
        }

        public String getAmount() {
            return amount;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getLoanusagename() {
            return loanusagename;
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
         * Only chstatus can change after loading; chstatusname is not updated with it, so the two
         * can disagree until the row is loaded again.
         */
        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getChstatusname() {
            return chstatusname;
        }
    }
}
