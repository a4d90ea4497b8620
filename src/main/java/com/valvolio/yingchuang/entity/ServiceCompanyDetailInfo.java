/*
 * Holds one service offer: its texts, price, pictures, counts and collect flag, the provider's
 * company and contact, and a list of comments. The comments reuse the fields of
 * EvaluationInfo.PagemodelBean. Serializing this object also serializes the comments list, which
 * works only if those entries are Serializable too.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a service offer with its latest comments.
 */
public class ServiceCompanyDetailInfo implements Serializable {

    private String pkid;
    private String title;
    private String bewrite;
    private String price;
    private List<String> imgurl;
    private String genre;
    private String iscollect;
    private String comcount;
    private String sellcount;
    private String qiyename;
    private String servicer_name;
    private String servicer_remark;
    private String servicer_mobile;
    private List<CommentsBean> comments;

    /**
     * The only constructor takes just the price, so every other field stays null until filled
     * directly; an object built here has no comments or images.
     */
    public ServiceCompanyDetailInfo(String price) {
        this.price = price;
    }

    public String getPkid() {
        return pkid;
    }

    public String getTitle() {
        return title;
    }

    public String getBewrite() {
        return bewrite;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Together with setIscollect, the only way to change a loaded detail in place without fetching
     * it again.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public String getGenre() {
        return genre;
    }

    public String getIscollect() {
        return iscollect;
    }

    /**
     * Changes the collect flag on this copy only; nothing here reports the change elsewhere.
     */
    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getComcount() {
        return comcount;
    }

    public String getSellcount() {
        return sellcount;
    }

    public String getQiyename() {
        return qiyename;
    }

    public String getServicer_name() {
        return servicer_name;
    }

    public String getServicer_remark() {
        return servicer_remark;
    }

    public String getServicer_mobile() {
        return servicer_mobile;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean extends EvaluationInfo.PagemodelBean {
    }
}
