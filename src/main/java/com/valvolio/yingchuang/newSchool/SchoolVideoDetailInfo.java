/*
 * Holds one video course detail record and its list of related items as plain properties, with
 * getter/setter pairs and no logic of its own. Every scalar value, including counts, prices and
 * times, is kept as a String, so callers must parse it before doing arithmetic. The three list
 * fields start as null and stay null until a setter assigns them. Both this class and its nested
 * RelelistBean implement Serializable, so the whole object, related items included, can go through
 * Java serialization.
 */
package com.valvolio.yingchuang.newSchool;

import java.io.Serializable;
import java.util.List;

public class SchoolVideoDetailInfo implements Serializable {

    private String poster;
    private String actiprice;
    private String exchange;
    /**
     * Held as a String like every other scalar here. A value that was never set reads back as
     * null, not "0", so parsing it needs a null check first.
     */
    private String commentcount;
    private String downtimes;
    private String message;
    private String favotimes;
    /**
     * iscollect is a String, not a boolean, and this class gives its values no meaning. Compare it
     * against what the data source actually sends.
     */
    private String iscollect;
    private String pkid;
    private String title;
    private String username;
    private String qiyename;
    private String imgurl;
    /**
     * price and actiprice are independent strings. Nothing here keeps them consistent with each
     * other or checks that they are numeric.
     */
    private String price;
    private String rele;
    private String genre;
    private String genrename;
    private String sourcetype;
    private String sourcetypename;
    /**
     * The three source URLs are stored separately and any of them may be null. The class does not
     * choose between them or fall back from one to another, so the caller must pick one and handle
     * a missing one.
     */
    private String sourceurl_stand;
    private String sourceurl_high;
    private String sourceurl_super;
    private String sourcetime;
    private String bewrite;
    private String playtimes;
    private String lurushijian;
    /**
     * label, coursenotes and relelist default to null rather than to empty lists. Callers should
     * guard against null before iterating them.
     */
    private List<String> label;
    private List<String> coursenotes;
    private List<RelelistBean> relelist;

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getActiprice() {
        return actiprice;
    }

    public void setActiprice(String actiprice) {
        this.actiprice = actiprice;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getDowntimes() {
        return downtimes;
    }

    public void setDowntimes(String downtimes) {
        this.downtimes = downtimes;
    }

    public String getFavotimes() {
        return favotimes;
    }

    public void setFavotimes(String favotimes) {
        this.favotimes = favotimes;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRele() {
        return rele;
    }

    public void setRele(String rele) {
        this.rele = rele;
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

    public String getSourceurl_stand() {
        return sourceurl_stand;
    }

    public void setSourceurl_stand(String sourceurl_stand) {
        this.sourceurl_stand = sourceurl_stand;
    }

    public String getSourceurl_high() {
        return sourceurl_high;
    }

    public void setSourceurl_high(String sourceurl_high) {
        this.sourceurl_high = sourceurl_high;
    }

    public String getSourceurl_super() {
        return sourceurl_super;
    }

    public void setSourceurl_super(String sourceurl_super) {
        this.sourceurl_super = sourceurl_super;
    }

    public String getSourcetime() {
        return sourcetime;
    }

    public void setSourcetime(String sourcetime) {
        this.sourcetime = sourcetime;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public void setPlaytimes(String playtimes) {
        this.playtimes = playtimes;
    }

    public String getLurushijian() {
        return lurushijian;
    }

    public void setLurushijian(String lurushijian) {
        this.lurushijian = lurushijian;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getCoursenotes() {
        return coursenotes;
    }

    public void setCoursenotes(List<String> coursenotes) {
        this.coursenotes = coursenotes;
    }

    public List<RelelistBean> getRelelist() {
        return relelist;
    }

    /**
     * Stores the given list reference itself. getRelelist returns that same list, so later edits
     * made through either reference show up in this object.
     */
    public void setRelelist(List<RelelistBean> relelist) {
        this.relelist = relelist;
    }

    /**
     * One entry of relelist: a smaller record with its own pkid, title, image, source type and
     * time, plus isthis. It must stay Serializable, because serializing the outer object also
     * writes every element of relelist. A non-serializable element would make that fail with
     * NotSerializableException.
     */
    public static class RelelistBean implements Serializable{

        private String imgurl;
        private String pkid;
        private String title;
        private String sourcetype;
        private String sourcetime;
        /**
         * isthis is another String flag whose values this class does not interpret.
         */
        private String isthis;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourcetime() {
            return sourcetime;
        }

        public void setSourcetime(String sourcetime) {
            this.sourcetime = sourcetime;
        }

        public String getIsthis() {
            return isthis;
        }

        public void setIsthis(String isthis) {
            this.isthis = isthis;
        }
    }
}
