/*
 * Holds only a banner1 list, each item a CreditBannerInfo.BannerBean with nothing added. Unlike
 * the park and school banner types, it does not extend CreditBannerInfo.
 */
package com.valvolio.yingchuang.newPolicy;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * The policy home banners.
 */
public class PolicyMainBannerInfo {

    private List<Banner1Bean> banner1;

    public List<Banner1Bean> getBanner1() {
        return banner1;
    }

    public static class Banner1Bean extends CreditBannerInfo.BannerBean {
    }
}
