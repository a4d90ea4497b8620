/*
 * Holds the review history of one record as a list of steps. Each step has a date, a reviewer name
 * and a remark, all kept as plain text.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * The review steps of a record.
 */
public class ProcessInfo {

    private List<ReviewersBean> reviewers;

    public List<ReviewersBean> getReviewers() {
        return reviewers;
    }

    public static class ReviewersBean {

        /**
         * Date as text; the steps stay in the order they were received.
         */
        private String review_date;
        private String reviewer_name;
        private String remark;

        public String getReview_date() {
            return review_date;
        }

        public String getReviewer_name() {
            return reviewer_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
