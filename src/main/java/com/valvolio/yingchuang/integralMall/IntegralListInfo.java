/*
 * Holds the income and expend totals as text and a list of points records. Each record extends
 * IntegralCashListInfo.IntegralInfo with a gettype field.
 */
package com.valvolio.yingchuang.integralMall;

import java.util.List;

/**
 * The user's points records with the totals earned and spent.
 */
public class IntegralListInfo {

    private String income;
    private String expend;
    private List<IntegralInfo> integrals;

    public String getIncome() {
        return income;
    }

    public String getExpend() {
        return expend;
    }

    public List<IntegralInfo> getIntegrals() {
        return integrals;
    }

    public static class IntegralInfo extends IntegralCashListInfo.IntegralInfo {

        /**
         * The only field added to the inherited record.
         */
        private String gettype;

        public String getGettype() {
            return gettype;
        }
    }
}
