/*
 * Lists the users of the current user's company as rows of ids, status flags, a display name,
 * avatar, phone and company name. Every row field is a String set only by a parser.
 */
package com.valvolio.yingchuang.newMember;

import java.util.List;

/**
 * The colleagues of the user's company.
 */
public class ColleagueInfo {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Every field starts null and the class has no setters. A row missing a field in the data
     * therefore returns null from that getter.
     */
    public static class UsersBean {

        private String id;
        private String userid;
        /**
         * Stored beside userid as a separate String. The two are not derived from each other here,
         * so each must be read from the data.
         */
        private String useridformat;
        private String usertype;
        /**
         * Status-like fields such as this, main_user_stat and delbotton stay as raw text. Any
         * decision made on them compares strings, so null must be handled.
         */
        private String status;
        private String main_user_stat;
        private String delbotton;
        private String nikename;
        private String headimg;
        private String cellphone;
        private String qiyename;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getUseridformat() {
            return useridformat;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getStatus() {
            return status;
        }

        public String getMain_user_stat() {
            return main_user_stat;
        }

        public String getDelbotton() {
            return delbotton;
        }

        public String getNikename() {
            return nikename;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getQiyename() {
            return qiyename;
        }
    }
}
