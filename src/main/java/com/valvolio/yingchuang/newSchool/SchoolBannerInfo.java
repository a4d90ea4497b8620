/*
 * Extends CreditBannerInfo with a banner2 list for the school home. Its items carry exactly the
 * fields of CreditBannerInfo.BannerBean.
 */
package com.valvolio.yingchuang.newSchool;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * The school home banners: banner1 on top, banner2 in the carousel.
 */
public class SchoolBannerInfo extends CreditBannerInfo {

    private List<Banner2Bean> banner2;

    public List<Banner2Bean> getBanner2() {
        return banner2;
    }

    public static class Banner2Bean extends CreditBannerInfo.BannerBean {
    }
}
