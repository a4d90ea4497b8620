/*
 * Carries the details of one activity as plain Serializable fields with getters and setters, plus
 * a nested list of AppuserBean entries; no method does more than read or write its own field.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks the whole object graph, so AppuserBean also implements Serializable and
 * the List assigned to appuser must itself be serializable at runtime.
 */
public class ActiveDetailInfo implements Serializable {

    private String id;
    private String activities_name;
    private String activities_theme;
    /**
     * begintime, endtime and stoptime are kept as raw text; nothing here parses, orders or
     * compares them.
     */
    private String begintime;
    private String endtime;
    private String activities_image;
    private String activities_address;
    private String stoptime;
    /**
     * intStatus and chstatus are set independently, and the int stays 0 until a value is assigned.
     */
    private int intStatus;
    private String chstatus;
    /**
     * Neither appusercount nor appucount is derived from appuser; each holds only what was last
     * set, so they can disagree with the list size.
     */
    private int appusercount;
    private String appucount;
    private List<AppuserBean> appuser;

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

    public String getActivities_image() {
        return activities_image;
    }

    public void setActivities_image(String activities_image) {
        this.activities_image = activities_image;
    }

    public String getActivities_address() {
        return activities_address;
    }

    public void setActivities_address(String activities_address) {
        this.activities_address = activities_address;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public String getChstatus() {
        return chstatus;
    }

    public void setChstatus(String chstatus) {
        this.chstatus = chstatus;
    }

    public int getAppusercount() {
        return appusercount;
    }

    public void setAppusercount(int appusercount) {
        this.appusercount = appusercount;
    }

    public String getAppucount() {
        return appucount;
    }

    public void setAppucount(String appucount) {
        this.appucount = appucount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object; it
     * is null until set.
     */
    public List<AppuserBean> getAppuser() {
        return appuser;
    }

    public void setAppuser(List<AppuserBean> appuser) {
        this.appuser = appuser;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing ActiveDetailInfo.
     */
    public static class AppuserBean implements Serializable{

        private String userid;
        private String headimg;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
