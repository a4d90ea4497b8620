/*
 * Holds one flat record of thirty-two string properties and a list of BannerBean entries, each
 * reached through a matching getter and setter. The class carries no logic: values are stored and
 * returned as given, so every value arrives as text, and any parsing or checking happens in the
 * code that reads it. The banner list is held by reference in both directions. Both classes
 * implement Serializable, so the nested beans travel with the record when it is serialized.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The implicit no-argument constructor leaves all fields null. With no declared serialVersionUID,
 * Java derives one from the field layout, so changing the fields breaks deserialization of bytes
 * written before the change.
 */
public class MemberInfo implements Serializable {

    /**
     * managelogin, authority and authstatus are independent Strings; the class does not derive one
     * from another or restrict their values, so any combination, including all null, can be
     * stored.
     */
    private String managelogin;
    private String authority;
    private String authstatus;
    private String integral;
    private String tenactivity;
    /**
     * alcount also appears in ManageIndexInfo, but the two classes share no code, so copying a
     * value between them is up to the caller.
     */
    private String alcount;
    private String headmsg;
    private String qiyecount;
    private String zzcount;
    private String remark;
    private String qiyename;
    private String usertype;
    private String headimg;
    /**
     * Field and accessor names keep the underscore, as in getF_id and getMain_user_stat, so
     * bean-style mapping sees the properties f_id and main_user_stat with the underscore intact.
     */
    private String f_id;
    /**
     * Spelled nikename, as in the LenderBean of LoanDetailNeedSupplyInfo, while ManageIndexInfo
     * uses nickname; a value only moves between them when code copies it.
     */
    private String nikename;
    private String main_user_stat;
    /**
     * status and main_user_stat are separate fields with no rule linking them, so setting one
     * never changes the other.
     */
    private String status;
    private String id;
    /**
     * forbidend is stored as text with no format applied, so any comparison or parsing happens
     * outside this class.
     */
    private String forbidend;
    private String mobile;
    private String isrelecomplete;
    private String ispercomplete;
    private String likeproject;
    private String likeproduct;
    /**
     * The fields ending in count, from here to otcount, are Strings. As a result, 0, an empty
     * string and null are three different stored values, and adding two of them requires parsing
     * first.
     */
    private String zqcount;
    private String gqcount;
    private String zjcount;
    private String atcount;
    private String qycount;
    private String tzcount;
    private String sbcount;
    private String otcount;
    /**
     * Null until setBanner runs; the list and its element order are kept exactly as the caller
     * supplied them.
     */
    private List<BannerBean> banner;

    public String getManagelogin() {
        return managelogin;
    }

    public void setManagelogin(String managelogin) {
        this.managelogin = managelogin;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(String authstatus) {
        this.authstatus = authstatus;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTenactivity() {
        return tenactivity;
    }

    public void setTenactivity(String tenactivity) {
        this.tenactivity = tenactivity;
    }

    public String getAlcount() {
        return alcount;
    }

    public void setAlcount(String alcount) {
        this.alcount = alcount;
    }

    public String getHeadmsg() {
        return headmsg;
    }

    public void setHeadmsg(String headmsg) {
        this.headmsg = headmsg;
    }

    public String getQiyecount() {
        return qiyecount;
    }

    public void setQiyecount(String qiyecount) {
        this.qiyecount = qiyecount;
    }

    public String getZzcount() {
        return zzcount;
    }

    public void setZzcount(String zzcount) {
        this.zzcount = zzcount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQiyename() {
        return qiyename;
    }

    public void setQiyename(String qiyename) {
        this.qiyename = qiyename;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getMain_user_stat() {
        return main_user_stat;
    }

    public void setMain_user_stat(String main_user_stat) {
        this.main_user_stat = main_user_stat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForbidend() {
        return forbidend;
    }

    public void setForbidend(String forbidend) {
        this.forbidend = forbidend;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsrelecomplete() {
        return isrelecomplete;
    }

    public void setIsrelecomplete(String isrelecomplete) {
        this.isrelecomplete = isrelecomplete;
    }

    public String getIspercomplete() {
        return ispercomplete;
    }

    public void setIspercomplete(String ispercomplete) {
        this.ispercomplete = ispercomplete;
    }

    public String getLikeproject() {
        return likeproject;
    }

    public void setLikeproject(String likeproject) {
        this.likeproject = likeproject;
    }

    public String getLikeproduct() {
        return likeproduct;
    }

    public void setLikeproduct(String likeproduct) {
        this.likeproduct = likeproduct;
    }

    public String getZqcount() {
        return zqcount;
    }

    public void setZqcount(String zqcount) {
        this.zqcount = zqcount;
    }

    public String getGqcount() {
        return gqcount;
    }

    public void setGqcount(String gqcount) {
        this.gqcount = gqcount;
    }

    public String getZjcount() {
        return zjcount;
    }

    public void setZjcount(String zjcount) {
        this.zjcount = zjcount;
    }

    public String getAtcount() {
        return atcount;
    }

    public void setAtcount(String atcount) {
        this.atcount = atcount;
    }

    public String getQycount() {
        return qycount;
    }

    public void setQycount(String qycount) {
        this.qycount = qycount;
    }

    public String getTzcount() {
        return tzcount;
    }

    public void setTzcount(String tzcount) {
        this.tzcount = tzcount;
    }

    public String getSbcount() {
        return sbcount;
    }

    public void setSbcount(String sbcount) {
        this.sbcount = sbcount;
    }

    public String getOtcount() {
        return otcount;
    }

    public void setOtcount(String otcount) {
        this.otcount = otcount;
    }

    /**
     * Returns the stored list itself, so callers that add or remove banners change this object's
     * contents.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }


    /**
     * Static and Serializable because the outer class holds these objects in a list field; a
     * non-serializable element would make Java serialization throw NotSerializableException.
     */
    public static class BannerBean implements Serializable {

        private String id;
        private String title;
        private String imgurl;
        private String link;
        /**
         * jumptype and datatype are plain strings with no set of allowed values enforced here, and
         * nothing checks them against link, appid or releid.
         */
        private String jumptype;
        private String datatype;
        private String appid;
        /**
         * releid also appears in the entries of MessageCenterInfo; the classes share no code, so
         * any matching between them happens in callers.
         */
        private String releid;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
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

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }
    }
}
