/*
 * Wraps a list of PagemodelBean entries, each a set of string properties plus one int status, with
 * getters and setters and no logic of its own. The list is held by reference: setPagemodel keeps
 * the caller's list and getPagemodel hands the same list back, so adding to it changes this
 * object. Serializing the wrapper also requires the list implementation and its elements to be
 * serializable.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class MainActiveInfo implements Serializable {


    /**
     * Null until it is set; an absent list and an empty list are different states, so callers
     * iterating it must handle both.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    /**
     * Static and Serializable so list elements can be serialized along with the wrapper; without
     * this, a non-empty list would make serialization throw NotSerializableException.
     */
    public static class PagemodelBean implements Serializable{

        private String id;
        private String activities_name;
        private String activities_theme;
        /**
         * The three time fields are plain Strings; nothing parses them or checks that begintime
         * comes before endtime or stoptime.
         */
        private String begintime;
        private String endtime;
        private String stoptime;
        private String activities_image;
        /**
         * The only primitive field: it defaults to 0 rather than null, so an entry whose status
         * was never set cannot be told apart from one explicitly set to 0.
         */
        private int intStatus;
        private String genre;
        private String genrename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivities_name() {
            return activities_name;
        }

        public void setActivities_name(String activities_name) {
            this.activities_name = activities_name;
        }

        public String getActivities_theme() {
            return activities_theme;
        }

        public void setActivities_theme(String activities_theme) {
            this.activities_theme = activities_theme;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getActivities_image() {
            return activities_image;
        }

        public void setActivities_image(String activities_image) {
            this.activities_image = activities_image;
        }

        public int getIntStatus() {
            return intStatus;
        }

        public void setIntStatus(int intStatus) {
            this.intStatus = intStatus;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getGenrename() {
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }
    }
}
