/*
 * A mutable pair of company id and name; both fields have setters, so a record can be built in
 * code as well as read.
 */
package com.valvolio.yingchuang.entity;

/**
 * A company the user looked up in the credit search.
 */
public class BrowseHistory {

    private String company_id;
    private String company_name;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
