/*
 * A customer's account managers under accountmanager; each row gives the agency name and logo plus
 * the manager's user name and mobile, all read-only strings.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * The account managers serving a customer.
 */
public class CustomerInfo {

    private List<AccountmanagerBean> accountmanager;

    public List<AccountmanagerBean> getAccountmanager() {
        return accountmanager;
    }

    public static class AccountmanagerBean {

        private String agencyname;
        private String mobile;
        private String username;
        private String agencylogo;

        public String getAgencyname() {
            return agencyname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getAgencylogo() {
            return agencylogo;
        }
    }
}
