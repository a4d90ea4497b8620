/*
 * Holds one page of work item rows plus the counts shown on the item tabs. Rows extend the shared
 * work item row with a task id.
 */
package com.valvolio.yingchuang.newMember;

import java.util.List;

/**
 * A page of work items with the counts of the item tabs.
 */
public class MemberLeftListInfo {

    private List<RowsBean> rows;
    private CountnumBean countnum;

    public List<RowsBean> getRows() {
        return rows;
    }

    public CountnumBean getCountnum() {
        return countnum;
    }

    /**
     * Inherits every work item field and adds taskid. A list typed as the base row can hold these
     * rows, but taskid is reachable only through this type.
     */
    public static class RowsBean extends MemberListInfo.RowsBean {

        private String taskid;

        public String getTaskid() {
            return taskid;
        }
    }

    /**
     * The counts are ints, so a count missing from the data reads as 0, not null.
     */
    public static class CountnumBean {

        private int todonum;
        private int hastodonum;
        private int pinglunnum;

        public int getTodonum() {
            return todonum;
        }

        public int getHastodonum() {
            return hastodonum;
        }

        public int getPinglunnum() {
            return pinglunnum;
        }
    }
}
