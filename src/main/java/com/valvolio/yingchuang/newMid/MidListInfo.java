/*
 * Holds one page of service offer rows. Each row reuses the home page's offer type and adds one
 * substation field.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.entity.NewHomeInfo;
import java.util.List;

/**
 * A page of service offers.
 */
public class MidListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    /**
     * Inherits every home offer field, so the same row layout code can bind both lists; only
     * getSubstation is specific to this list.
     */
    public static class PagemodelBean extends NewHomeInfo.Incre12501 {

        private String substation;

        public String getSubstation() {
            return substation;
        }
    }
}
