/*
 * One page of company-circle entries under pagemodel. Every entry field is a string, including
 * price and comcount, so any numeric use needs parsing by the caller. Price is the only field with
 * a setter, so it alone can be rewritten after the entry exists.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of service offers in the company circle.
 */
public class CompanyCircleInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean {

        private String genre;
        private String pkid;
        private String prologo;
        private String title;
        private String bewrite;
        private String price;
        private String comcount;

        public String getGenre() {
            return genre;
        }

        public String getPkid() {
            return pkid;
        }

        public String getPrologo() {
            return prologo;
        }

        public String getTitle() {
            return title;
        }

        public String getBewrite() {
            return bewrite;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Replaces the price string in place; the other fields stay as received.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getComcount() {
            return comcount;
        }
    }
}
