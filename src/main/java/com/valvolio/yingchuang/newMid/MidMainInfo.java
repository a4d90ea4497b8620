/*
 * Holds the service home's top and bottom banner lists. Both use one banner type that adds nothing
 * to the credit page's banner.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * The banners of the service home.
 */
public class MidMainInfo {

    /**
     * The top list uses the type named for the bottom list; the two lists share one row type.
     */
    private List<BannerbottomBean> bannertop;
    private List<BannerbottomBean> bannerbottom;

    public List<BannerbottomBean> getBannertop() {
        return bannertop;
    }

    public List<BannerbottomBean> getBannerbottom() {
        return bannerbottom;
    }

    public static class BannerbottomBean extends CreditBannerInfo.BannerBean {
    }
}
