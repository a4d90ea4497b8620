/*
 * Holds one page of policy results. The company values (qiyename, industry, location, yuangongshu)
 * appear once at the top, and datalist carries the rows. Every value is kept as a String, counts
 * and flags included, so callers parse totalcount, istop, visitfrequency or applynum themselves
 * and must expect null or non-numeric text.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of policies, with the company the matching was made for.
 */
public class PolicyListInfo {

    /**
     * Kept as text; parse it before using it as a count, for example for paging.
     */
    private String totalcount;
    private String qiyename;
    private String industry;
    private String location;
    private String yuangongshu;
    private List<DatalistBean> datalist;

    public String getTotalcount() {
        return totalcount;
    }

    public String getQiyename() {
        return qiyename;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLocation() {
        return location;
    }

    public String getYuangongshu() {
        return yuangongshu;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {

        private String pkid;
        private String title;
        /**
         * Flag text, not a boolean; its values come from the server and nothing here checks them.
         */
        private String istop;
        private String visitfrequency;
        private String applynum;
        private String location;
        /**
         * Already formatted time text; no Date is built from it here.
         */
        private String publishtime_format;
        private String industry;
        private String classify;

        public String getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public String getIstop() {
            return istop;
        }

        public String getVisitfrequency() {
            return visitfrequency;
        }

        public String getApplynum() {
            return applynum;
        }

        public String getLocation() {
            return location;
        }

        public String getPublishtime_format() {
            return publishtime_format;
        }

        public String getIndustry() {
            return industry;
        }

        public String getClassify() {
            return classify;
        }
    }
}
