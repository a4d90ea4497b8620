/*
 * Wraps the list of policy types, each entry reduced to its id string with no name kept.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * The policy types.
 */
public class PolicyTypeInfo {

    private List<PolicyTypeBean> policyType;

    public List<PolicyTypeBean> getPolicyType() {
        return policyType;
    }

    public static class PolicyTypeBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
