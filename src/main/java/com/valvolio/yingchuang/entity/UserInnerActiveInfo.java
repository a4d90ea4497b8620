/*
 * Models a page of activities as a two-level tree: the outer object holds a list of activity
 * records, and each record holds its own list of attendee entries. Both nested classes are static,
 * so they can be created without an outer instance. Codes and their display names travel as
 * separate String pairs, chstatus with chstatusname and stat with statname, and nothing ties a
 * code to its name. Start, end and creation times are Strings as well, with no parsing here.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the whole tree works only if the List assigned to pagemodel, and every activitiesapp
 * list, is itself a Serializable implementation such as ArrayList. The declared type List does not
 * guarantee that.
 */
public class UserInnerActiveInfo implements Serializable {


    /**
     * This is null until set, so callers see a page that was never filled differently from an
     * empty list.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    public static class PagemodelBean implements Serializable{
        private String activities_name;//;	活动名称
        private String activities_detail;//;	活动详情
        private String remark;
        private String id;
        private String chstatus;
        /**
         * The two codes cited here are the values of messageStatus01 and messageStatus02 in
         * MyEnumInfo.
         */
        private String chstatusname;//;	审核状态   12101:	未审核   12102:	已审核
        private String begintime;//;	活动开始时间
        private String endtime;//;	活动结束时间
        private String agenciesname;//;	承办机构名
        private String activitiesguests;//;	参会嘉宾
        private String pkid;
        private String userid;
        private String chno;
        private String createdate;//;创建时间

        /**
         * These are the attendees of this activity. The list is null when never supplied, so check
         * for null before iterating.
         */
        private List<ActivitiesAppBean> activitiesapp;

        public String getChstatusname() {
            return chstatusname;
        }

        public void setChstatusname(String chstatusname) {
            this.chstatusname = chstatusname;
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

        public String getChno() {
            return chno;
        }

        public void setChno(String chno) {
            this.chno = chno;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        /**
         * The accessors keep the underscore, so JavaBeans introspection names the property
         * activities_name, the same as the field.
         */
        public String getActivities_name() {
            return activities_name;
        }

        public void setActivities_name(String activities_name) {
            this.activities_name = activities_name;
        }

        public String getActivities_detail() {
            return activities_detail;
        }

        public void setActivities_detail(String activities_detail) {
            this.activities_detail = activities_detail;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChstatus() {
            return chstatus;
        }

        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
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

        public String getAgenciesname() {
            return agenciesname;
        }

        public void setAgenciesname(String agenciesname) {
            this.agenciesname = agenciesname;
        }

        public String getActivitiesguests() {
            return activitiesguests;
        }

        public void setActivitiesguests(String activitiesguests) {
            this.activitiesguests = activitiesguests;
        }

        public List<ActivitiesAppBean> getActivitiesapp() {
            return activitiesapp;
        }

        public void setActivitiesapp(List<ActivitiesAppBean> activitiesapp) {
            this.activitiesapp = activitiesapp;
        }

        /**
         * This class is nested two levels deep, so outside code refers to it as
         * UserInnerActiveInfo.PagemodelBean.ActivitiesAppBean.
         */
        public static class ActivitiesAppBean implements Serializable{
            private String stat;//12121:	未签到12122:	已签到
            /**
             * This is the display text for stat. It is set on its own and is not derived from the
             * code.
             */
            private String statname;
            /**
             * Each entry carries the attendee's name and phone as text, with no format check.
             */
            private String attendname;
            private String attendcell;

            public String getStatname() {
                return statname;
            }

            public void setStatname(String statname) {
                this.statname = statname;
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

            public String getStat() {
                return stat;
            }

            public void setStat(String stat) {
                this.stat = stat;
            }
        }

    }
}
