/*
 * Wrapper for flowimgs, a list of FlowimgsBean entries, each naming one material by materialname
 * and materialno.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * The material pictures a process step asks for.
 */
public class FlowimgInfo {

    private List<FlowimgsBean> flowimgs;

    public List<FlowimgsBean> getFlowimgs() {
        return flowimgs;
    }

    public static class FlowimgsBean {

        private String materialname;
        /**
         * Both are read-only strings with no defaults.
         */
        private String materialno;

        public String getMaterialname() {
            return materialname;
        }

        public String getMaterialno() {
            return materialno;
        }
    }
}
