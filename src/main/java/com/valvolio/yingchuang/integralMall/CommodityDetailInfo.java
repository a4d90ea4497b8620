/*
 * Holds one points-mall commodity as text fields: ids, title, picture, amount, inventory,
 * integral, content, addresstel, convertway and genre. iscollect is the only value that can be
 * changed after loading.
 */
package com.valvolio.yingchuang.integralMall;

/**
 * Detail of a commodity of the points mall.
 */
public class CommodityDetailInfo {

    private String pkid;
    private String title;
    private String picture;
    private String amount;
    /**
     * inventory and integral are text; parse them before comparing stock or points, and expect
     * null when absent.
     */
    private String inventory;
    private String integral;
    private String content;
    private String addresstel;
    private String convertway;
    private String genre;
    private String iscollect;

    public String getPkid() {
        return pkid;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getAmount() {
        return amount;
    }

    public String getInventory() {
        return inventory;
    }

    public String getIntegral() {
        return integral;
    }

    public String getContent() {
        return content;
    }

    public String getAddresstel() {
        return addresstel;
    }

    public String getConvertway() {
        return convertway;
    }

    public String getGenre() {
        return genre;
    }

    public String getIscollect() {
        return iscollect;
    }

    /**
     * Changes only this object's collect flag; nothing is sent anywhere from here.
     */
    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }
}
