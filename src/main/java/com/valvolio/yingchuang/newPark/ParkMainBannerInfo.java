/*
 * Extends CreditBannerInfo with a banner2 list for the park home. Its items have exactly the
 * fields of CreditBannerInfo.BannerBean and add none.
 */
package com.valvolio.yingchuang.newPark;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * The park home banners: banner1 on top, banner2 in the carousel.
 */
public class ParkMainBannerInfo extends CreditBannerInfo {

    private List<Banner2Bean> banner2;

    public List<Banner2Bean> getBanner2() {
        return banner2;
    }

    public static class Banner2Bean extends CreditBannerInfo.BannerBean {
    }
}
