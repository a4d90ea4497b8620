/*
 * Activity applicant list: each applicant reuses the fields of ActiveJoinPersonInfo.AttendsBean
 * and adds a head image string.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Applicants of an activity; each entry is a partner row with the applicant's head image.
 */
public class ActiveApplyPersonInfo {

    /**
     * Stays null unless filled, so check it before iterating.
     */
    private List<AttendsBean> attends;

    public List<AttendsBean> getAttends() {
        return attends;
    }

    public static class AttendsBean extends ActiveJoinPersonInfo.AttendsBean {

        private String headimg;

        public String getHeadimg() {
            return headimg;
        }
    }
}
