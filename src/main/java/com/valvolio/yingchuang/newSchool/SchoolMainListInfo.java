/*
 * Holds one page of school media as the pagemodel list, where each item has the fields of
 * NewHomeInfo.School14201 plus an actiprice string, all read through getters only.
 */
package com.valvolio.yingchuang.newSchool;

import com.valvolio.yingchuang.entity.NewHomeInfo;
import java.util.List;

/**
 * A page of school media.
 */
public class SchoolMainListInfo {

    private List<PagemodelBean> pagemodel;

    /**
     * Gives null when the list was never filled, since nothing in this class initialises it.
     */
    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.School14201 {

        private String actiprice;

        public String getActiprice() {
            return actiprice;
        }
    }
}
