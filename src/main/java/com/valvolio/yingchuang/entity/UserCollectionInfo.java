/*
 * Wraps one page of collected items, each with its own id plus releid, genre, title, bewrite,
 * imgurl and amount, all kept as text.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of the user's collected items.
 */
public class UserCollectionInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean {

        private String id;
        private String releid;
        private String genre;
        private String title;
        private String bewrite;
        private String imgurl;
        private String amount;

        public String getId() {
            return id;
        }

        public String getReleid() {
            return releid;
        }

        public String getGenre() {
            return genre;
        }

        public String getTitle() {
            return title;
        }

        public String getBewrite() {
            return bewrite;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * The only setter, so amount can be rewritten in place on a loaded item while every other
         * field stays as received.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
