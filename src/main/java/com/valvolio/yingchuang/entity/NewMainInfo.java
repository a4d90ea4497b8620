/*
 * Home page payload for one substation: two banner lists of CreditBannerInfo-shaped banners,
 * activity cards, a block of counts and news items. Only DynamicBean is Serializable; the other
 * nested types are plain holders, and all values are read-only strings except that CountBean is
 * built through its constructor.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home page: banners, activities, statistics and news of a substation.
 */
public class NewMainInfo {

    private String substation;
    private List<BannerBean> banner;
    /**
     * A second banner list of the same type as banner.
     */
    private List<BannerBean> bannermed;
    private List<ActivitiesBean> activities;
    private CountBean count;
    private List<NewsBean> news;

    public String getSubstation() {
        return substation;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getBannermed() {
        return bannermed;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public CountBean getCount() {
        return count;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public static class BannerBean extends CreditBannerInfo.BannerBean {
    }

    public static class ActivitiesBean {

        private String id;
        private String activities_name;
        private String activities_image;
        private String begintime;
        /**
         * intstatus and chstatus are separate status strings; nothing here derives one from the
         * other.
         */
        private String intstatus;
        private String chstatus;
        private String genername;

        public String getId() {
            return id;
        }

        public String getActivities_name() {
            return activities_name;
        }

        public String getActivities_image() {
            return activities_image;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getIntstatus() {
            return intstatus;
        }

        public String getChstatus() {
            return chstatus;
        }

        public String getGenername() {
            return genername;
        }
    }

    public static class CountBean {

        private String servicecmpno;
        /**
         * The paired no and count fields are separate strings; nothing here derives one from the
         * other.
         */
        private String equityno;
        private String bondsno;
        private String cooperatecmpno;
        private String bondscount;
        private String equitycount;

        /**
         * The only nested type here with a constructor, so Java supplies no no-argument one. It
         * takes all six values as positional strings in the order servicecmpno, equityno, bondsno,
         * cooperatecmpno, bondscount, equitycount, and a swapped argument still compiles.
         */
        public CountBean(String servicecmpno, String equityno, String bondsno, String cooperatecmpno, String bondscount, String equitycount) {
            this.servicecmpno = servicecmpno;
            this.equityno = equityno;
            this.bondsno = bondsno;
            this.cooperatecmpno = cooperatecmpno;
            this.bondscount = bondscount;
            this.equitycount = equitycount;
        }

        public String getServicecmpno() {
            return servicecmpno;
        }

        public String getEquityno() {
            return equityno;
        }

        public String getBondsno() {
            return bondsno;
        }

        public String getCooperatecmpno() {
            return cooperatecmpno;
        }

        public String getBondscount() {
            return bondscount;
        }

        public String getEquitycount() {
            return equitycount;
        }
    }

    /**
     * Serializable, so an entry can be passed as one object.
     */
    public static class DynamicBean implements Serializable {

        private String time;
        private String content;
        private String tag;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class NewsBean {

        private String id;
        private String content;
        private String hits;
        /**
         * lurushijian and times are separate strings; nothing here converts or compares them.
         */
        private String lurushijian;
        private String times;
        /**
         * Stored as received, with no check that it is a well-formed address.
         */
        private String url;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getHits() {
            return hits;
        }

        public String getLurushijian() {
            return lurushijian;
        }

        public String getTimes() {
            return times;
        }

        public String getUrl() {
            return url;
        }
    }
}
