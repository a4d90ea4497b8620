/*
 * Holds a set of audit records as a Serializable object: rows is a list of RowsBean, each a flat
 * group of text fields for one record with plain getters and setters. Nothing is computed or
 * checked here, so times, ids and status come out exactly as they were set. A field that was never
 * set reads as null.
 */
package com.valvolio.yingchuang.newMember;

import java.io.Serializable;
import java.util.List;

public class MemberAuditRecordInfo implements Serializable{


    /**
     * Holds whatever list setRows receives, not a copy, so changes made through getRows reach this
     * object too.
     */
    private List<RowsBean> rows;


    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested so it can be built and serialized without an outer MemberAuditRecordInfo
     * instance. With no serialVersionUID declared, Java derives one from the class shape, so
     * adding or removing a field stops earlier serialized instances from being read back.
     */
    public static class RowsBean implements Serializable{

        private String comments;
        private String sendusername;
        private String nodename;
        /**
         * sys_id, bus_id and bus_name keep their underscores in both the field and the accessor
         * names, for example getBus_id.
         */
        private String sys_id;
        private String senduserid;
        private String dealusername;
        private String flowname;
        private String bus_id;
        private String dealuserid;
        /**
         * Send and deal times are kept as raw strings, so a caller that orders or compares them
         * has to parse them first.
         */
        private String sendtime;
        private String dealtime;
        private String bus_name;
        private String flowid;
        private String nodeid;
        private String operation;
        private String taskid;
        /**
         * The trailing underscore is part of the name and carries over to getStatus_ and
         * setStatus_.
         */
        private String status_;
        private String username;

        /**
         * Returns the stored value unchanged; like every accessor here it neither trims nor
         * supplies a default.
         */
        public String getDealtime() {
            return dealtime;
        }

        public void setDealtime(String dealtime) {
            this.dealtime = dealtime;
        }

        public String getStatus_() {
            return status_;
        }

        public void setStatus_(String status_) {
            this.status_ = status_;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getSendusername() {
            return sendusername;
        }

        public void setSendusername(String sendusername) {
            this.sendusername = sendusername;
        }

        public String getNodename() {
            return nodename;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public String getSys_id() {
            return sys_id;
        }

        public void setSys_id(String sys_id) {
            this.sys_id = sys_id;
        }

        public String getSenduserid() {
            return senduserid;
        }

        public void setSenduserid(String senduserid) {
            this.senduserid = senduserid;
        }

        public String getDealusername() {
            return dealusername;
        }

        public void setDealusername(String dealusername) {
            this.dealusername = dealusername;
        }

        public String getFlowname() {
            return flowname;
        }

        public void setFlowname(String flowname) {
            this.flowname = flowname;
        }

        public String getBus_id() {
            return bus_id;
        }

        public void setBus_id(String bus_id) {
            this.bus_id = bus_id;
        }

        public String getDealuserid() {
            return dealuserid;
        }

        public void setDealuserid(String dealuserid) {
            this.dealuserid = dealuserid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getBus_name() {
            return bus_name;
        }

        public void setBus_name(String bus_name) {
            this.bus_name = bus_name;
        }

        public String getFlowid() {
            return flowid;
        }

        public void setFlowid(String flowid) {
            this.flowid = flowid;
        }

        public String getNodeid() {
            return nodeid;
        }

        public void setNodeid(String nodeid) {
            this.nodeid = nodeid;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
