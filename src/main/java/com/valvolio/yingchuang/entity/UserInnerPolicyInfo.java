/*
 * Carries a list of policy rows plus a redirect string, all in serializable beans made of String
 * fields. Each value goes in through a setter and comes back unchanged from the matching getter;
 * the class computes, validates and converts nothing.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class UserInnerPolicyInfo implements Serializable{

    /**
     * Stored independently of pagemodel, so nothing here requires one to be set when the other is,
     * and both start as null.
     */
    private String redirect;
    private List<PagemodelBean> pagemodel;

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    /**
     * A distinct type from UserInnerFinancingInfo.PagemodelBean despite the same simple name. It
     * must stay Serializable because the outer class serializes its list of rows.
     */
    public static class PagemodelBean implements Serializable{

        private String pkid; //主键pk
        private String type; //申报/融资
        private String userid; //用户id
        private String status; //状态
        /**
         * sqje and xtjsje are both free text, so comparing the two amounts means parsing them
         * first; nothing here checks that either is numeric.
         */
        private String sqje; //申请金额
        private String xtjsje; //系统匹配金额
        private String lurushijian; //录入时间
        private String poid; //政策id
        /**
         * Under JavaBeans naming, getPolicy_name and setPolicy_name form the property policy_name,
         * which matches the field name. Mapping by property or by field therefore sees the same
         * key, and renaming only the field or only the accessors would make the two differ.
         */
        private String policy_name; //政策名称
        private String sub_describe; //政策描述
        private String remark; //备注
        /**
         * Kept apart from status: setting status does not change statusname, or the reverse.
         */
        private String statusname; // 状态名

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSqje() {
            return sqje;
        }

        public void setSqje(String sqje) {
            this.sqje = sqje;
        }

        public String getXtjsje() {
            return xtjsje;
        }

        public void setXtjsje(String xtjsje) {
            this.xtjsje = xtjsje;
        }

        public String getLurushijian() {
            return lurushijian;
        }

        public void setLurushijian(String lurushijian) {
            this.lurushijian = lurushijian;
        }

        public String getPoid() {
            return poid;
        }

        public void setPoid(String poid) {
            this.poid = poid;
        }

        public String getPolicy_name() {
            return policy_name;
        }

        public void setPolicy_name(String policy_name) {
            this.policy_name = policy_name;
        }

        public String getSub_describe() {
            return sub_describe;
        }

        public void setSub_describe(String sub_describe) {
            this.sub_describe = sub_describe;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
