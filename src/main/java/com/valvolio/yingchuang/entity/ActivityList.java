/*
 * Holds one page of activity records as a list of PageModel objects, each a flat set of text
 * fields reached through getters and setters.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityList implements Serializable {

    /**
     * The field is spelled pagemodel while its accessors are getPageModel and setPageModel, so
     * field-based mappers see the name pagemodel and bean-based ones see pageModel.
     */
    private List<PageModel> pagemodel;

    /**
     * Returns the stored list itself, null until setPageModel runs.
     */
    public List<PageModel> getPageModel() {
        return pagemodel;
    }

    public void setPageModel(List<PageModel> pageModel) {
        this.pagemodel = pageModel;
    }

    /**
     * Unlike the nested types in the sibling classes, this one is an inner, non-static class: each
     * instance holds a hidden reference to an enclosing ActivityList, must be created through one
     * (outer.new PageModel()), and serializing a PageModel also serializes that outer object.
     */
    public class PageModel implements Serializable
    {
        private String appid;
        private String activitiid;
        private String activities_name;
        private String userid;
        private String username;
        private String attendname;
        private String attendcell;
        private String attendduty;
        /**
         * lurushijian, like checktime, is stored as raw text and never parsed here.
         */
        private String lurushijian;
        /**
         * stat and statname are separate fields; nothing here derives one from the other.
         */
        private String stat;
        private String statname;
        /**
         * checked is a String, not a boolean, so its value is whatever text was set.
         */
        private String checked;
        private String checktime;
        /**
         * The field is named QRcode with accessors getQRcode and setQRcode, so bean introspection
         * keeps the property name QRcode because its first two letters are capitals.
         */
        private String QRcode;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getActivitiid() {
            return activitiid;
        }

        public void setActivitiid(String activitiid) {
            this.activitiid = activitiid;
        }

        public String getActivities_name() {
            return activities_name;
        }

        public void setActivities_name(String activities_name) {
            this.activities_name = activities_name;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAttendname() {
            return attendname;
        }

        public void setAttendname(String attendname) {
            this.attendname = attendname;
        }

        public String getAttendcell() {
            return attendcell;
        }

        public void setAttendcell(String attendcell) {
            this.attendcell = attendcell;
        }

        public String getAttendduty() {
            return attendduty;
        }

        public void setAttendduty(String attendduty) {
            this.attendduty = attendduty;
        }

        public String getLurushijian() {
            return lurushijian;
        }

        public void setLurushijian(String lurushijian) {
            this.lurushijian = lurushijian;
        }

        public String getStat() {
            return stat;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }

        public String getStatname() {
            return statname;
        }

        public void setStatname(String statname) {
            this.statname = statname;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getQRcode() {
            return QRcode;
        }

        public void setQRcode(String QRcode) {
            this.QRcode = QRcode;
        }
    }

}
