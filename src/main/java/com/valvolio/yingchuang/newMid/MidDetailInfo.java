/*
 * Holds one service offer's detail: title, price, image addresses, provider, update time and
 * counters, plus whether the user has collected it. It is Serializable, so it can travel in Intent
 * extras.
 */
package com.valvolio.yingchuang.newMid;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a service offer.
 */
public class MidDetailInfo implements Serializable {

    private String id;
    private String title;
    private String price;
    private List<String> imgurl;
    private String substation;
    private String qiyename;
    private String lastchgtime;
    /**
     * The sale, collect and review counts are ints, defaulting to 0 when missing, while
     * browsecount stays a String. Each must be handled by its own type.
     */
    private int sellno;
    private int collectno;
    private String browsecount;
    private int reviewsno;
    /**
     * The only mutable field. A screen can flip the collected state locally after a collect or
     * uncollect call without reloading the detail.
     */
    private String iscollect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public String getSubstation() {
        return substation;
    }

    public String getQiyename() {
        return qiyename;
    }

    public String getLastchgtime() {
        return lastchgtime;
    }

    public int getSellno() {
        return sellno;
    }

    public int getCollectno() {
        return collectno;
    }

    public String getBrowsecount() {
        return browsecount;
    }

    public int getReviewsno() {
        return reviewsno;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }
}
