/*
 * Wraps a list of PagemodelBean entries, each holding twelve string properties with a getter and
 * setter apiece, and adds no logic. The list is stored and returned by reference, so callers share
 * it with this object. This PagemodelBean is a separate nested class from the one in
 * MainActiveInfo despite the shared simple name, so code that names both needs the outer class to
 * tell them apart.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class MessageCenterInfo implements Serializable {


    /**
     * Null until setPagemodel runs, so callers must handle both null and an empty list.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    /**
     * Static and Serializable so entries serialize together with the wrapper instead of throwing
     * NotSerializableException.
     */
    public static class PagemodelBean implements Serializable {

        private String pkid;
        private String acceptid;
        private String pushgenre;
        private String chno;
        private String releid;
        private String content;
        /**
         * createdate is plain text; entries are not sorted or compared by it here, so list order
         * is whatever the supplier gave.
         */
        private String createdate;
        private String msggener;
        private String senderid;
        /**
         * msgstatus and msgstatusname are written by separate setters, so changing one leaves the
         * other as before and the two may disagree.
         */
        private String msgstatus;
        private String msgstatusname;
        /**
         * exturl is stored without any format check, so empty, relative or malformed text passes
         * through unchanged.
         */
        private String exturl;

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getAcceptid() {
            return acceptid;
        }

        public void setAcceptid(String acceptid) {
            this.acceptid = acceptid;
        }

        public String getPushgenre() {
            return pushgenre;
        }

        public void setPushgenre(String pushgenre) {
            this.pushgenre = pushgenre;
        }

        public String getChno() {
            return chno;
        }

        public void setChno(String chno) {
            this.chno = chno;
        }

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getMsggener() {
            return msggener;
        }

        public void setMsggener(String msggener) {
            this.msggener = msggener;
        }

        public String getSenderid() {
            return senderid;
        }

        public void setSenderid(String senderid) {
            this.senderid = senderid;
        }

        public String getMsgstatus() {
            return msgstatus;
        }

        public void setMsgstatus(String msgstatus) {
            this.msgstatus = msgstatus;
        }

        public String getMsgstatusname() {
            return msgstatusname;
        }

        public void setMsgstatusname(String msgstatusname) {
            this.msgstatusname = msgstatusname;
        }

        public String getExturl() {
            return exturl;
        }

        public void setExturl(String exturl) {
            this.exturl = exturl;
        }
    }
}
