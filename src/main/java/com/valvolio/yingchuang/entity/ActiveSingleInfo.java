/*
 * Single-banner reply: a list under banner1 whose entries are CreditBannerInfo banners plus an
 * endtime string.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * The single pop-up / start-up banner; endtime says until when it is shown.
 */
public class ActiveSingleInfo {

    private List<Banner1Bean> banner1;

    public List<Banner1Bean> getBanner1() {
        return banner1;
    }

    public static class Banner1Bean extends CreditBannerInfo.BannerBean {

        /**
         * Kept as the raw string; nothing here parses or compares it.
         */
        private String endtime;

        public String getEndtime() {
            return endtime;
        }
    }
}
