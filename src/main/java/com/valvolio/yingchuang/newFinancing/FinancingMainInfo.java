/*
 * Holds the financing home payload: a list of banner rows and four count fields. Each value is
 * read through a plain getter once a parser has filled the private fields.
 */
package com.valvolio.yingchuang.newFinancing;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * The financing home: banners and the counts of projects, institutions, teachers and road shows.
 */
public class FinancingMainInfo {

    /**
     * The four count fields stay Strings exactly as delivered. Nothing here parses them, so a
     * caller doing arithmetic must convert them and handle null or non-numeric text.
     */
    private String gqxm;
    private String tzjg;
    private String rzds;
    private String xmdj;
    private List<BannerBean> banner;

    public String getGqxm() {
        return gqxm;
    }

    public String getTzjg() {
        return tzjg;
    }

    public String getRzds() {
        return rzds;
    }

    public String getXmdj() {
        return xmdj;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Adds nothing to the credit page's banner type, so both screens read banner rows through the
     * same getters.
     */
    public static class BannerBean extends CreditBannerInfo.BannerBean {
    }
}
