/*
 * Holds a result with an integer code, a text message and a payload whose only content is a list
 * of entries, each entry keeping every value, amounts and times included, as a String.
 * MyOtherExchangeAdapter renders one entry per row: it loads picture into an image view, appends a
 * unit suffix to amount, shows relename as the name, and uses cdkey and chstatus to decide which
 * status and code views appear. Nothing here validates or converts values, and any field left
 * unset stays null.
 */
package com.valvolio.yingchuang.newBean;

import java.util.List;

public class ExchangeOther {

    /**
     * A plain int, so it reads 0 rather than null when it was never set.
     */
    private int code;
    /**
     * Null until set; reaching the entries takes getData().getIntegrals(), so both steps may need
     * a null check.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The getter hands back this same list reference, so adding or removing through it changes
         * the bean.
         */
        private List<IntegralsBean> integrals;

        public List<IntegralsBean> getIntegrals() {
            return integrals;
        }

        public void setIntegrals(List<IntegralsBean> integrals) {
            this.integrals = integrals;
        }

        public static class IntegralsBean {

            /**
             * Kept as text and concatenated directly by the adapter, so "100" displays as "100盈点"
             * and a null value displays as "null盈点".
             */
            private String amount;
            /**
             * The adapter calls equals on this field against a fixed code, so it must be non-null
             * whenever cdkey is non-empty.
             */
            private String chstatus;
            /**
             * In the adapter a null or empty value here takes priority over chstatus; only a
             * non-empty key lets the status check run at all.
             */
            private String cdkey;
            private String inputtime;
            /**
             * Passed unchanged to LoaderBitmap.loadImage as the image source for the row.
             */
            private String picture;
            private String relename;
            private String releid;
            private String reletable;
            private String sourcetype;
            private String iscollect;
            private String commodityreleid;
            private String commodityreletable;
            private String commoditygenre;
            private String coursenotes;

            public String getRelename() {
                return relename;
            }

            public void setRelename(String relename) {
                this.relename = relename;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getChstatus() {
                return chstatus;
            }

            public void setChstatus(String chstatus) {
                this.chstatus = chstatus;
            }

            public String getInputtime() {
                return inputtime;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getCdkey() {
                return cdkey;
            }

            public void setCdkey(String cdkey) {
                this.cdkey = cdkey;
            }

            public String getReleid() {
                return releid;
            }

            public void setReleid(String releid) {
                this.releid = releid;
            }

            public String getReletable() {
                return reletable;
            }

            public void setReletable(String reletable) {
                this.reletable = reletable;
            }

            public String getCommodityreleid() {
                return commodityreleid;
            }

            public void setCommodityreleid(String commodityreleid) {
                this.commodityreleid = commodityreleid;
            }

            public String getCommodityreletable() {
                return commodityreletable;
            }

            public void setCommodityreletable(String commodityreletable) {
                this.commodityreletable = commodityreletable;
            }

            public String getCommoditygenre() {
                return commoditygenre;
            }

            public void setCommoditygenre(String commoditygenre) {
                this.commoditygenre = commoditygenre;
            }

            public String getCoursenotes() {
                return coursenotes;
            }

            public void setCoursenotes(String coursenotes) {
                this.coursenotes = coursenotes;
            }

            public String getSourcetype() {
                return sourcetype;
            }

            public void setSourcetype(String sourcetype) {
                this.sourcetype = sourcetype;
            }

            public String getIscollect() {
                return iscollect;
            }

            public void setIscollect(String iscollect) {
                this.iscollect = iscollect;
            }
        }
    }
}
