/*
 * Holds a user's id, name, mobile, type label and relename as plain text. All are read-only, since
 * there are no setters or constructor arguments.
 */
package com.valvolio.yingchuang.entity;

/**
 * A user's basic data.
 */
public class UserInnerMessageInfo {

    private String userid;
    private String username;
    private String mobile;
    private String usertypename;
    private String relename;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsertypename() {
        return usertypename;
    }

    public String getRelename() {
        return relename;
    }
}
