/*
 * Loan product page under pagemodel; each row is a NewHomeInfo.Product10101 plus a split string.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of loan products.
 */
public class LoanInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean extends NewHomeInfo.Product10101 {

        private String split;

        public String getSplit() {
            return split;
        }
    }
}
