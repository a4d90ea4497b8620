/*
 * Wraps a list of CompanyCreditInfo.JobInfo entries under the field list and has no fields of its
 * own.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A company's job postings.
 */
public class CompanyCreditJob {

    private List<CompanyCreditInfo.JobInfo> list;

    public List<CompanyCreditInfo.JobInfo> getList() {
        return list;
    }
}
