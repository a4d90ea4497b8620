/*
 * Profile reply read by the user page: image address, nickname, phone and follow flag, all text
 * with getters only.
 */
package com.valvolio.yingchuang.message.bean;

/**
 * The chat partner's profile.
 */
public class MessageUserInfo {

    private String headimg;
    private String nickname;
    /**
     * Displayed only when the page is opened for a manager.
     */
    private String cellphone;
    /**
     * "10001" when the viewer follows this user, as in the recommended-users list.
     */
    private String attention;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAttention() {
        return attention;
    }
}
