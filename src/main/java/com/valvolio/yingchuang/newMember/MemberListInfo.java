/*
 * Serves only as a namespace for the shared work item row type. It has no fields of its own; the
 * row and its nested button type are filled by a parser and read through getters.
 */
package com.valvolio.yingchuang.newMember;

import java.util.List;

/**
 * Holder of the work item row type.
 */
public class MemberListInfo {

    /**
     * Carries the display fields (title, status name, creator) and the ids that locate the item:
     * app key and table, instance, node and flow. The title is itself JSON, which MemberTitleInfo
     * describes.
     */
    public static class RowsBean {

        private String title;
        private String statusname;
        private String creator;
        private String app_key;
        private String app_table;
        private String instanceid;
        private String nodeid;
        private String flowid;
        /**
         * Null when the data has no buttons, so a screen building action buttons must check before
         * iterating. Each entry carries an id, a display name and a type string.
         */
        private List<ButtonsBean> buttons;

        public String getTitle() {
            return title;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getCreator() {
            return creator;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_table() {
            return app_table;
        }

        public String getInstanceid() {
            return instanceid;
        }

        public String getNodeid() {
            return nodeid;
        }

        public String getFlowid() {
            return flowid;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        /**
         * Holds one action offered on a work item. All three fields are Strings with no setters,
         * so their meaning is carried only by the values the data supplies.
         */
        public static class ButtonsBean {

            private String id;
            private String name;
            private String type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
