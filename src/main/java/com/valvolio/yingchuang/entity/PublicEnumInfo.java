/*
 * Wraps a list of id-name entries. Only the entry class is Serializable, so a single entry can be
 * serialized but the wrapper cannot.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A public enumeration: its entries (id and name).
 */
public class PublicEnumInfo {

    private List<ChildsBean> childs;

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public static class ChildsBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
