/*
 * Manager sign-in result holding only user id, token, mobile and nickname, a smaller set than
 * LoginInfo and not related to it by type.
 */
package com.valvolio.yingchuang.entity;

/**
 * The manager returned by a manager login.
 */
public class LoginManagerInfo {

    private String userid;
    private String token;
    private String mobile;
    private String nikename;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNikename() {
        return nikename;
    }
}
