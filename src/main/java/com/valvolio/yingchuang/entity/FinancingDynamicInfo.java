/*
 * The outer class has no fields; DynamicsBean is one entry holding the read-only strings riqi and
 * shijian.
 */
package com.valvolio.yingchuang.entity;

/**
 * Holder of a financing project's dynamics (date and time of each entry).
 */
public class FinancingDynamicInfo {

    public static class DynamicsBean {

        private String riqi;
        private String shijian;

        public String getRiqi() {
            return riqi;
        }

        public String getShijian() {
            return shijian;
        }
    }
}
