/*
 * Parses the JSON held in a work item's title into one detail object: a title, remark, agency,
 * related id and genre, plus name/value rows. Everything is a String read through getters.
 */
package com.valvolio.yingchuang.newMember;

import java.util.List;

/**
 * The JSON held in a work item's title: what the item is about.
 */
public class MemberTitleInfo {

    /**
     * Null when the title JSON has no paradetail object, so callers must check it before reading
     * any detail.
     */
    private ParadetailBean paradetail;

    public ParadetailBean getParadetail() {
        return paradetail;
    }

    public static class ParadetailBean {

        private String top;
        private String title;
        private String remark;
        private String agencyid;
        private String releid;
        private String genre;
        /**
         * Ordered name/value pairs kept in the order the data lists them. Null when the list is
         * absent.
         */
        private List<DlistBean> dlist;

        public String getTop() {
            return top;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public String getReleid() {
            return releid;
        }

        public String getGenre() {
            return genre;
        }

        public List<DlistBean> getDlist() {
            return dlist;
        }

        /**
         * Pairs one label with its value, both as plain text, so the value is shown as given and
         * never parsed.
         */
        public static class DlistBean {

            private String name;
            private String val;

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
