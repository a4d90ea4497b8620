/*
 * Wraps one page of service needs and offers. Each Serializable row links a user (userid), a pcid
 * and a provider (provider_id). It also holds product and company names, genre, datagener,
 * bewrite, price, remark and a status code with its name. imgurl here is a single string, unlike
 * the list of images in ServiceCompanyDetailInfo.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of service needs and offers handled inside an institution.
 */
public class UserInnerMidInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    /**
     * Only the rows are Serializable; the page wrapper is not.
     */
    public static class PagemodelBean implements Serializable {

        private String pkid;
        private String chno;
        private String userid;
        private String pcid;
        private String provider_id;
        private String proname;
        private String cmpname;
        private String genre;
        private String datagener;
        private String bewrite;
        private String price;
        private String imgurl;
        private String remark;
        private String chstatus;
        /**
         * The label field is named statusname here, not chstatusname as in the loan and investment
         * rows, so code that handles several row types must call the matching getter.
         */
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

        public String getPcid() {
            return pcid;
        }

        public String getProvider_id() {
            return provider_id;
        }

        public String getProname() {
            return proname;
        }

        public String getCmpname() {
            return cmpname;
        }

        public String getGenre() {
            return genre;
        }

        public String getDatagener() {
            return datagener;
        }

        public String getBewrite() {
            return bewrite;
        }

        public String getPrice() {
            return price;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getRemark() {
            return remark;
        }

        public String getChstatus() {
            return chstatus;
        }

        /**
         * Updates the code only; statusname keeps the old label.
         */
        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getStatusname() {
            return statusname;
        }
    }
}
