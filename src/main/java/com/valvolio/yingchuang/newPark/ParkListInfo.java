/*
 * Holds one page of parks in pagemodel. Each item has exactly the fields of NewHomeInfo.Parkshare,
 * and the list stays null until it is filled.
 */
package com.valvolio.yingchuang.newPark;

import com.valvolio.yingchuang.entity.NewHomeInfo;
import java.util.List;

/**
 * A page of parks.
 */
public class ParkListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.Parkshare {
    }
}
