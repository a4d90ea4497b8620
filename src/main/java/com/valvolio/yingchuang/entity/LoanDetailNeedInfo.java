/*
 * A loan need with an allotcount string and its allotted bank list; the bank rows reuse
 * LoanDetailLookInfo.AllotbanksBean unchanged.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A loan need with the banks it was allotted to.
 */
public class LoanDetailNeedInfo extends LoanDetailNeedSupplyInfo {

    /**
     * A separate string, not derived from the list size, so the two can differ.
     */
    private String allotcount;
    private List<AllotbanksBean> allotbanks;

    public String getAllotcount() {
        return allotcount;
    }

    public List<AllotbanksBean> getAllotbanks() {
        return allotbanks;
    }

    public static class AllotbanksBean extends LoanDetailLookInfo.AllotbanksBean {
    }
}
