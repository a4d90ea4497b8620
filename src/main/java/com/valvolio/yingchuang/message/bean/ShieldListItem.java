/*
 * Mutable row model for the block list, filled through setters and read by UserShieldListAdapter.
 */
package com.valvolio.yingchuang.message.bean;

/**
 * A row of the blocked-users list.
 */
public class ShieldListItem {

    /**
     * A drawable resource id, not an image address; it is 0 until set and goes straight to
     * setImageResource.
     */
    private int headImg;
    private String accountName;
    private String produce;

    public int getHeadImg() {
        return headImg;
    }

    public void setHeadImg(int headImg) {
        this.headImg = headImg;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getProduce() {
        return produce;
    }

    public void setProduce(String produce) {
        this.produce = produce;
    }
}
