/*
 * Wraps the matches as a list of entries, each pairing a company name with its credit code, both
 * kept as text.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Company names matching the typed words.
 */
public class SearchWordsInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String company_name;
        private String credit_code;

        public String getCompany_name() {
            return company_name;
        }

        public String getCredit_code() {
            return credit_code;
        }
    }
}
