/*
 * Holds one list of banner entries under the field banner1, each BannerBean being a static
 * Serializable set of nine String fields with getters and setters.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class CreditBannerInfo implements Serializable{


    /**
     * The list is stored and returned as given, and is null until setBanner1 is called.
     */
    private List<BannerBean> banner1;

    public List<BannerBean> getBanner1() {
        return banner1;
    }

    public void setBanner1(List<BannerBean> banner1) {
        this.banner1 = banner1;
    }

    public static class BannerBean implements Serializable {

        /**
         * Every field starts null, and the setters accept any value, including null.
         */
        private String id;
        private String title;
        private String imgurl;
        /**
         * jumptype and datatype are text; nothing here restricts them to fixed values or ties them
         * to link.
         */
        private String jumptype;
        /**
         * link and imgurl are stored without any check that they are well-formed or non-empty.
         */
        private String link;
        private String datatype;
        private String appid;
        private String intro;
        /**
         * releid is an independent string; nothing checks it against id or appid.
         */
        private String releid;

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

    }
}
