/*
 * Holds one page of school albums from a parsed response. Each row reuses every field of the
 * school main list's row type unchanged.
 */
package com.valvolio.yingchuang.newBean;

import com.valvolio.yingchuang.newSchool.SchoolMainListInfo;
import java.util.List;

/**
 * A page of albums of the school.
 */
public class SchoolAlbumBean {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends SchoolMainListInfo.PagemodelBean {
    }
}
