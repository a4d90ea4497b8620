/*
 * Wraps one page of news entries, each entry taking every field of NewHomeInfo.News and adding
 * none.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of news.
 */
public class NewsListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.News {
    }
}
