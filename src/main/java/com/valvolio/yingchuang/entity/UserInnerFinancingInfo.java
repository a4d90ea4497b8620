/*
 * Holds a page of financing rows as a serializable list of nested row beans, each row a flat set
 * of String fields with getters and setters. Values go in only through the setters and come back
 * unchanged through the getters. No method derives one field from another, and no field is
 * checked, trimmed or parsed.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the rows in one list field. Because the class implements Serializable, the list held when
 * it is written must be a serializable List implementation and every element must serialize too,
 * or ObjectOutputStream throws NotSerializableException.
 */
public class UserInnerFinancingInfo implements Serializable{

    private List<PagemodelBean> pagemodel;

    /**
     * Returns the stored reference itself, so adding or removing rows through it changes this
     * object; it is null until setPagemodel is called.
     */
    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    /**
     * Keeps the caller's list without copying it, so changes the caller later makes to that list
     * show up here.
     */
    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    /**
     * Static nested, so rows can be built without an outer instance. It is a separate type from
     * the PagemodelBean nested in UserInnerPolicyInfo, so code that uses both must qualify the
     * name.
     */
    public static class PagemodelBean implements Serializable{
        /**
         * incamt: 原投资额
         */

        private String pkid;
        private String chno;
        /**
         * Kept as a String, so IDs such as "007" and "7" stay distinct rather than being compared
         * as numbers.
         */
        private String userid;
        /**
         * Held as text, so sums or comparisons need parsing first: as strings, "9" sorts after
         * "10".
         */
        private String amount;
        /**
         * Nothing here links chstatus to chstatusname; each changes only through its own setter,
         * so a caller must set both if they are to agree.
         */
        private String chstatus;
        private String chstatusname;
        /**
         * Stored in whatever text form the producer sent, so dates must be parsed before they are
         * ordered or compared.
         */
        private String createdate;
        private String sellshares;
        private String remark;
        private String usertype;
        private String usertypename;
        private String username;
        private String qiyename;
        private String guquanid;
        /**
         * Described in the doc block above pkid rather than here. Like amount, it is a String with
         * no numeric check.
         */
        private String incamt;
        private String title;

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getChno() {
            return chno;
        }

        public void setChno(String chno) {
            this.chno = chno;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getChstatus() {
            return chstatus;
        }

        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getChstatusname() {
            return chstatusname;
        }

        public void setChstatusname(String chstatusname) {
            this.chstatusname = chstatusname;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getSellshares() {
            return sellshares;
        }

        public void setSellshares(String sellshares) {
            this.sellshares = sellshares;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getUsertypename() {
            return usertypename;
        }

        public void setUsertypename(String usertypename) {
            this.usertypename = usertypename;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getQiyename() {
            return qiyename;
        }

        public void setQiyename(String qiyename) {
            this.qiyename = qiyename;
        }

        public String getGuquanid() {
            return guquanid;
        }

        public void setGuquanid(String guquanid) {
            this.guquanid = guquanid;
        }

        public String getIncamt() {
            return incamt;
        }

        public void setIncamt(String incamt) {
            this.incamt = incamt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
