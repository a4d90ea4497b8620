/*
 * Nested types for a message list reply: MessageBean itself holds nothing, DataBean wraps the
 * list, and each DatalistBean is one message with every value kept as a string. There are no
 * annotations, so when parsed by field name, as other beans here are with gson, renaming a field
 * breaks the mapping to its key.
 */
package com.valvolio.yingchuang.message.adapter;

import java.io.Serializable;
import java.util.List;

/**
 * Holder of the chat message types.
 */
public class MessageBean {

    /**
     * Static so it can be created without a MessageBean instance, which parsing needs.
     */
    public static class DataBean {

        /**
         * There is no setter, so only reflection-based parsing fills this; otherwise it stays
         * null, and callers should check before iterating.
         */
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * Serializable so a whole message can travel in an Intent or Bundle; all its fields are
         * Strings, which serialize as well.
         */
        public static class DatalistBean implements Serializable {

            /**
             * Every value, including times, types and status, is text: compare with equals and
             * parse before any arithmetic.
             */
            private String pkid;
            private String sender;
            private String sendertype;
            private String recipient;
            private String recipienttype;
            private String msgtype;
            private String message;
            private String msgstatus;
            private String sendtime;
            private String pushgenre;
            private String releid;

            /**
             * Plain accessors; the setters let code fill a message without parsing.
             */
            public String getPkid() {
                return pkid;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public String getSender() {
                return sender;
            }

            public void setSender(String sender) {
                this.sender = sender;
            }

            public String getSendertype() {
                return sendertype;
            }

            public void setSendertype(String sendertype) {
                this.sendertype = sendertype;
            }

            public String getRecipient() {
                return recipient;
            }

            public void setRecipient(String recipient) {
                this.recipient = recipient;
            }

            public String getRecipienttype() {
                return recipienttype;
            }

            public void setRecipienttype(String recipienttype) {
                this.recipienttype = recipienttype;
            }

            public String getMsgtype() {
                return msgtype;
            }

            public void setMsgtype(String msgtype) {
                this.msgtype = msgtype;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMsgstatus() {
                return msgstatus;
            }

            public void setMsgstatus(String msgstatus) {
                this.msgstatus = msgstatus;
            }

            public String getSendtime() {
                return sendtime;
            }

            public void setSendtime(String sendtime) {
                this.sendtime = sendtime;
            }

            public String getPushgenre() {
                return pushgenre;
            }

            public void setPushgenre(String pushgenre) {
                this.pushgenre = pushgenre;
            }

            public String getReleid() {
                return releid;
            }

            public void setReleid(String releid) {
                this.releid = releid;
            }
        }
    }
}
