/*
 * Wraps a list of AttendsBean records, each a flat set of text fields with getters and setters and
 * no other logic.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class ActiveJoinPersonInfo implements Serializable {

    private List<AttendsBean> attends;

    /**
     * Hands back the stored list itself, or null if setAttends was never called, so iterating it
     * while unset throws NullPointerException.
     */
    public List<AttendsBean> getAttends() {
        return attends;
    }

    public void setAttends(List<AttendsBean> attends) {
        this.attends = attends;
    }

    /**
     * Declared static and Serializable, so elements need no outer instance and the whole list can
     * be serialized along with the wrapper.
     */
    public static class AttendsBean implements Serializable{
        /**
         * Every field starts null and accepts any string, including an empty one, with no
         * validation.
         */
        private String id;
        private String userid;
        private String username;
        private String attendname;
        private String attendcell;
        private String attendduty;
        /**
         * isgo is text like the rest; nothing here maps it to a boolean.
         */
        private String isgo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAttendname() {
            return attendname;
        }

        public void setAttendname(String attendname) {
            this.attendname = attendname;
        }

        public String getAttendcell() {
            return attendcell;
        }

        public void setAttendcell(String attendcell) {
            this.attendcell = attendcell;
        }

        public String getAttendduty() {
            return attendduty;
        }

        public void setAttendduty(String attendduty) {
            this.attendduty = attendduty;
        }

        public String getIsgo() {
            return isgo;
        }

        public void setIsgo(String isgo) {
            this.isgo = isgo;
        }
    }
}
