/*
 * One page of hot items under pagemodel; each carries nikename, content, time and a single tag
 * string.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A page of hot news items.
 */
public class HotListInfo {

    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public static class PagemodelBean {

        private String nikename;
        private String content;
        private String time;
        /**
         * A single string, not a List as in EvaluationInfo, so tag-list handling cannot be reused
         * here.
         */
        private String tag;

        public String getNikename() {
            return nikename;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getTag() {
            return tag;
        }
    }
}
