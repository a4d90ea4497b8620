/*
 * The outer class has no fields; it only namespaces CustmanageBean, a row that carries a single
 * name.
 */
package com.valvolio.yingchuang.entity;

/**
 * Holder of the customer-manager rows offered when an activity is started.
 */
public class ActivityStartTwoInfo {

    public static class CustmanageBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
