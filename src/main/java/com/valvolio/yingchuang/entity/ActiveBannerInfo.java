/*
 * Wrapper for the activity tab's banner list; each banner has exactly the fields of
 * CreditBannerInfo.BannerBean, because the subclass adds none.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Banners of the activity tab.
 */
public class ActiveBannerInfo {

    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class BannerBean extends CreditBannerInfo.BannerBean {
    }
}
