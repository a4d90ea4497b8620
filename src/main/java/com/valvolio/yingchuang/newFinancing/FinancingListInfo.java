/*
 * Holds one page of equity road show rows from a parsed response. Each row reuses the home page's
 * road show type with no added fields.
 */
package com.valvolio.yingchuang.newFinancing;

import com.valvolio.yingchuang.entity.NewHomeInfo;
import java.util.List;

/**
 * A page of equity road shows / projects.
 */
public class FinancingListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.Guquanroadshow {
    }
}
