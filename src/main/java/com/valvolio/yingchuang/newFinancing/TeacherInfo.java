/*
 * Holds one page of teacher rows. Each row carries identity, avatar, organisation text, a read
 * count and a list of labels, all filled by a parser and exposed through getters only.
 */
package com.valvolio.yingchuang.newFinancing;

import java.util.List;

/**
 * A page of financing teachers.
 */
public class TeacherInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    /**
     * Has no setters, so a row's values can come only from something that writes the private
     * fields directly, such as a reflective JSON parser.
     */
    public static class PagemodelBean {

        private String id;
        private String username;
        private String headimg;
        private String org;
        private String sift;
        /**
         * Kept as a String, so showing it needs no conversion, but any numeric comparison needs
         * parsing first.
         */
        private String readtimes;
        /**
         * Stays null when the data has no label array, so callers must check before iterating.
         */
        private List<String> label;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getOrg() {
            return org;
        }

        public String getSift() {
            return sift;
        }

        public String getReadtimes() {
            return readtimes;
        }

        public List<String> getLabel() {
            return label;
        }
    }
}
