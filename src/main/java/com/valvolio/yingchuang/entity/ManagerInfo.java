/*
 * Manager view: the current manager and the substation's managers share the SubManagerInfo type,
 * and two int counts sit beside the list. managerCount is stored on its own, so it need not equal
 * the list's size.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Substation managers and the current manager's standing.
 */
public class ManagerInfo {

    private SubManagerInfo curManagerInfo;
    private List<SubManagerInfo> substationManager;
    /**
     * The int counts default to 0 when unset, while the string fields default to null.
     */
    private int managerCount;
    private int userCount;

    public SubManagerInfo getCurManagerInfo() {
        return curManagerInfo;
    }

    public List<SubManagerInfo> getSubstationManager() {
        return substationManager;
    }

    public int getManagerCount() {
        return managerCount;
    }

    public int getUserCount() {
        return userCount;
    }

    /**
     * Serializable, unlike ManagerInfo, so a single manager row can be passed on its own.
     */
    public static class SubManagerInfo implements Serializable {

        private String username;
        private String nickname;
        private String rolename;
        private String createtime;
        private String num;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRolename() {
            return rolename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNum() {
            return num;
        }
    }
}
