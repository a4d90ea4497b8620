/*
 * An immutable pair of a display label and a code, both fixed at construction because there are no
 * setters.
 */
package com.valvolio.yingchuang.entity;

/**
 * A type choice of the policy filter: its label and code.
 */
public class PolicyFilterTypeInfo {

    private String name;
    private String code;

    public PolicyFilterTypeInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
