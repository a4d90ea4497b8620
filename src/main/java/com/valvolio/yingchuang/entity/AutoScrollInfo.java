/*
 * Wraps a list of NewMainInfo.DynamicBean items in a Serializable holder, storing and returning
 * the list as given.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class AutoScrollInfo implements Serializable {

    List<NewMainInfo.DynamicBean> beanList;

    public List<NewMainInfo.DynamicBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<NewMainInfo.DynamicBean> beanList) {
        this.beanList = beanList;
    }
}
