/*
 * Wraps one page of recommended entries, each inheriting all its fields from
 * CreditBannerInfo.BannerBean and adding none.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of recommended entries; each entry jumps like a banner.
 */
public class RecommendInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends CreditBannerInfo.BannerBean {
    }
}
