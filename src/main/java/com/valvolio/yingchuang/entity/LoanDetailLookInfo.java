/*
 * Extends LoanDetailInfo with a lender of type LoanDetailNeedSupplyInfo.LenderBean and a list of
 * allotted banks, and is Serializable through its parent. AllotbanksBean implements Serializable
 * itself, because the list lives inside a serialized instance.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A loan need as the institution sees it: the loan data, the lender and the banks it was allotted to.
 */
public class LoanDetailLookInfo extends LoanDetailInfo {

    /**
     * Stays null unless filled.
     */
    private List<AllotbanksBean> allotbanks;
    private LoanDetailNeedSupplyInfo.LenderBean lender;

    public List<AllotbanksBean> getAllotbanks() {
        return allotbanks;
    }

    public LoanDetailNeedSupplyInfo.LenderBean getLender() {
        return lender;
    }

    /**
     * A bank the need was allotted to, with the account manager handling it.
     */
    public static class AllotbanksBean implements Serializable {

        private String agencyname;
        private String agencylogo;
        private String username;
        private String mobile;

        public String getAgencyname() {
            return agencyname;
        }

        public String getAgencylogo() {
            return agencylogo;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
