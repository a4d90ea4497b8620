/*
 * Gson-readable and Serializable model of the play-history reply, with one list of entries and
 * every entry field kept as a string.
 */
package com.valvolio.yingchuang.newSchool;

import java.io.Serializable;
import java.util.List;

public class SchoolHistoryInfo implements Serializable{

    /**
     * Gson fills this from the JSON key "schoolhis" and leaves it null when that key is absent.
     * SchoolHistoryFragment appends its contents to the visible list.
     */
    private List<SchoolhisBean> schoolhis;

    public List<SchoolhisBean> getSchoolhis() {
        return schoolhis;
    }

    public void setSchoolhis(List<SchoolhisBean> schoolhis) {
        this.schoolhis = schoolhis;
    }

    /**
     * One history row. The fields are only stored here, and callers decide what each one means.
     */
    public static class SchoolhisBean implements Serializable{
        private String sourcetypename;
        private String username;
        /**
         * SchoolHistoryFragment parses this with Long.valueOf and passes it as the playTime extra,
         * so it has to hold whole digits.
         */
        private String playedtime;
        private String title;
        private String lurushijian;
        /**
         * The key SchoolHistoryFragment collects when it deletes rows, sent as part of a JSON
         * array.
         */
        private String pkid;
        private String qiyename;
        private String lastchgtime;
        private String playedtimepercent;
        private String sourcetime;
        /**
         * Compared with "14202" to choose between the video and music detail screens.
         */
        private String sourcetype;
        private String imgurl;
        /**
         * Passed as the "id" extra to whichever detail screen is opened.
         */
        private String rele_id;
        /**
         * The only list-valued field. Like the others, it is null when the JSON key is missing.
         */
        private List<String> label;

        public String getLastchgtime() {
            return lastchgtime;
        }

        public void setLastchgtime(String lastchgtime) {
            this.lastchgtime = lastchgtime;
        }

        public String getPlayedtimepercent() {
            return playedtimepercent;
        }

        public void setPlayedtimepercent(String playedtimepercent) {
            this.playedtimepercent = playedtimepercent;
        }

        public String getSourcetime() {
            return sourcetime;
        }

        public void setSourcetime(String sourcetime) {
            this.sourcetime = sourcetime;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getRele_id() {
            return rele_id;
        }

        public void setRele_id(String rele_id) {
            this.rele_id = rele_id;
        }

        public String getPlayedtime() {
            return playedtime;
        }

        public void setPlayedtime(String playedtime) {
            this.playedtime = playedtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getQiyename() {
            return qiyename;
        }

        public void setQiyename(String qiyename) {
            this.qiyename = qiyename;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourcetypename() {
            return sourcetypename;
        }

        public void setSourcetypename(String sourcetypename) {
            this.sourcetypename = sourcetypename;
        }

        public String getLurushijian() {
            return lurushijian;
        }

        public void setLurushijian(String lurushijian) {
            this.lurushijian = lurushijian;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
