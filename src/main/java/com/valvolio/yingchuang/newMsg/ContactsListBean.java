/*
 * Describes the chat contacts payload as nested types. The data holds a list of chat rows, each
 * with the other user's id, name, avatar, last message with its type, a time string and an unread
 * count.
 */
package com.valvolio.yingchuang.newMsg;

import java.util.List;

/**
 * Holder of the chat contacts list.
 */
public class ContactsListBean {

    /**
     * Null-checks fall to the caller: getChatlist returns null when the list is absent.
     */
    public static class DataBean {

        private List<ChatlistBean> chatlist;

        public List<ChatlistBean> getChatlist() {
            return chatlist;
        }

        public static class ChatlistBean {

            private String msguserid;
            private String nikename;
            private String headimg;
            private String msgtype;
            private String message;
            /**
             * Already a display string from the data, so it is shown as is rather than run through
             * TimeFormat.
             */
            private String formattime;
            /**
             * A String, not an int; a screen showing a badge or comparing to zero has to parse it
             * and handle null.
             */
            private String readcount;

            public String getMsguserid() {
                return msguserid;
            }

            public String getNikename() {
                return nikename;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getMsgtype() {
                return msgtype;
            }

            public String getMessage() {
                return message;
            }

            public String getFormattime() {
                return formattime;
            }

            public String getReadcount() {
                return readcount;
            }
        }
    }
}
