/*
 * Models a page of company products: the outer object holds a list of records, and each describes
 * one product with its company, name, description, price, status, image and owner ids. It has the
 * same outer shape as the activity page class but only a single level. Every value is a String,
 * price included, so nothing is parsed or validated here. Fields that are never set stay null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also needs the List assigned to pagemodel to be a Serializable implementation. No
 * serialVersionUID is declared, so changing the fields changes the serialized form.
 */
public class UserInnerCompanyInfo implements Serializable{


    /**
     * This is null until set, so callers need a null check before iterating the records.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    public static class PagemodelBean implements Serializable{
        private String pcid;
        private String cmplogo;
        /**
         * This is the display text for chstatus. The two are set separately and can disagree.
         */
        private String statusname;
        private String username;
        private String cmpname;//;公司名
        private String proname;//;产品名
        private String bewrite;//;产品描述
        /**
         * The price is kept as text, so sums or sorting need parsing first. A plain string
         * compare, for example, orders "100" before "20".
         */
        private String price;//;产品金额
        private String chstatus;//;产品状态
        /**
         * The field shares its name with the datagener constants in MyEnumInfo, but nothing here
         * limits it to those values.
         */
        private String datagener;
        private String remark;
        private String imgurl;
        private String chno;
        private String pkid;
        private String userid;
        /**
         * The field shares its name with the genre01 to genre03 constants in MyEnumInfo, but it
         * accepts any string.
         */
        private String genre;

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getChno() {
            return chno;
        }

        public void setChno(String chno) {
            this.chno = chno;
        }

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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCmplogo() {
            return cmplogo;
        }

        public void setCmplogo(String cmplogo) {
            this.cmplogo = cmplogo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCmpname() {
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public String getProname() {
            return proname;
        }

        public void setProname(String proname) {
            this.proname = proname;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getChstatus() {
            return chstatus;
        }

        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDatagener() {
            return datagener;
        }

        public void setDatagener(String datagener) {
            this.datagener = datagener;
        }

        public String getPcid() {
            return pcid;
        }

        public void setPcid(String pcid) {
            this.pcid = pcid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
