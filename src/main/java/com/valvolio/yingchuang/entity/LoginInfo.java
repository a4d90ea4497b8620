/*
 * Account data returned on sign-in: ids, token, mobile, types, statuses, head image, nickname and
 * authority, all read-only strings with no setters and no validation here.
 */
package com.valvolio.yingchuang.entity;

/**
 * The user returned by a login, registration or phone binding.
 */
public class LoginInfo {

    /**
     * id and userid are separate fields; nothing here ties one to the other.
     */
    private String id;
    private String userid;
    /**
     * Kept as received; nothing here stores or refreshes it.
     */
    private String token;
    private String mobile;
    private String usertype;
    private String persontype;
    private String main_user_stat;
    /**
     * The status-like fields are strings with no meaning fixed here, so compare them as text.
     */
    private String status;
    private String f_id;
    private String headimg;
    private String forbidend;
    private String nikename;
    private String authority;
    private String authstatus;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getPersontype() {
        return persontype;
    }

    public String getMain_user_stat() {
        return main_user_stat;
    }

    public String getStatus() {
        return status;
    }

    public String getF_id() {
        return f_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getForbidend() {
        return forbidend;
    }

    public String getNikename() {
        return nikename;
    }

    public String getAuthority() {
        return authority;
    }

    public String getAuthstatus() {
        return authstatus;
    }
}
