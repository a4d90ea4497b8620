/*
 * Holds a list of JustExpandableChildInfo with a getter and setter; the nested child type has no
 * fields or behaviour.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

public class JustExpandableInfo {
    private List<JustExpandableChildInfo> childInfos;

    public List<JustExpandableChildInfo> getChildInfos() {
        return childInfos;
    }

    public void setChildInfos(List<JustExpandableChildInfo> childInfos) {
        this.childInfos = childInfos;
    }

    public static class JustExpandableChildInfo {

    }
}
