/*
 * Wraps a list of CompanyCreditInfo.HotInfo entries; the qualified name is required because
 * HotInfo alone here means this class.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class HotInfo implements Serializable {


    private List<CompanyCreditInfo.HotInfo> list;

    public List<CompanyCreditInfo.HotInfo> getList() {
        return list;
    }

    public void setList(List<CompanyCreditInfo.HotInfo> list) {
        this.list = list;
    }

}
