/*
 * Wraps a list of MemberAuditRecordInfo.RowsBean as one Serializable object; the setter keeps the
 * given list itself rather than a copy, and getBeans returns null until it is set.
 */
package com.valvolio.yingchuang.newMember;

import java.io.Serializable;
import java.util.List;

public class MemberAuditRecordGroupInfo implements Serializable{


    private List<MemberAuditRecordInfo.RowsBean> beans;

    public List<MemberAuditRecordInfo.RowsBean> getBeans() {
        return beans;
    }

    public void setBeans(List<MemberAuditRecordInfo.RowsBean> beans) {
        this.beans = beans;
    }
}
