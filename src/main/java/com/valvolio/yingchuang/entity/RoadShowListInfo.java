/*
 * Wraps one page of road show entries, each inheriting every field of NewHomeInfo.Guquanroadshow
 * without additions.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of road shows.
 */
public class RoadShowListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.Guquanroadshow {
    }
}
