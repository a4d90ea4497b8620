/*
 * Holds a Serializable list of IntegralInfo records, each a flat set of string fields with getters
 * and setters plus two boolean flags; no method does more than read or write a field, apart from
 * the two toString methods, which print a subset of the fields.
 */
package com.valvolio.yingchuang.integralMall;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its nested record implement Serializable, which Java serialization needs for
 * the list's elements as well as for the holder.
 */
public class IntegralCashListInfo implements Serializable{
    /**
     * Stays null until setIntegrals is called, and toString then prints integrals=null.
     */
    private List<IntegralInfo> integrals;

    public List<IntegralInfo> getIntegrals() {
        return integrals;
    }

    public void setIntegrals(List<IntegralInfo> integrals) {
        this.integrals = integrals;
    }

    @Override
    public String toString() {
        return "IntegralCashListInfo{" +
                "integrals=" + integrals +
                '}';
    }

    /**
     * Static, so a record holds no reference to an outer IntegralCashListInfo and can be created
     * and serialized on its own.
     */
    public static class IntegralInfo implements Serializable {
        /**
         * Every value is kept as text, including amount and inputtime, so callers must parse them
         * before doing arithmetic or comparing times.
         */
        private String iscollect;

        private String commoditygenre;
        private String relename;
        private String amount;
        private String chstatus;
        private String inputtime;
        private String picture;
        private String cdkey;
        private String releid;
        private String reletable;
        private String coursenotes;
        private String commodityreleid;
        private String commodityreletable;
        private String sourcetype;
        /**
         * The only non-string fields; they default to false and change only through setFirst and
         * setOnlyOne.
         */
        private boolean isFirst;
        private boolean onlyOne;

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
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

        /**
         * The field isFirst is exposed as isFirst() and setFirst(), so a tool that derives
         * property names from accessors sees a property named first.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public boolean isOnlyOne() {
            return onlyOne;
        }

        public void setOnlyOne(boolean onlyOne) {
            this.onlyOne = onlyOne;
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

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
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


        /**
         * Prints eleven of the fourteen string fields; iscollect, commoditygenre, coursenotes and
         * both flags are left out, so two records that differ only there print the same.
         */
        @Override
        public String toString() {
            return "IntegralInfo{" +
                    "relename='" + relename + '\'' +
                    ", amount='" + amount + '\'' +
                    ", chstatus='" + chstatus + '\'' +
                    ", inputtime='" + inputtime + '\'' +
                    ", picture='" + picture + '\'' +
                    ", cdkey='" + cdkey + '\'' +
                    ", releid='" + releid + '\'' +
                    ", reletable='" + reletable + '\'' +
                    ", commodityreleid='" + commodityreleid + '\'' +
                    ", commodityreletable='" + commodityreletable + '\'' +
                    ", sourcetype='" + sourcetype + '\'' +
                    '}';
        }
    }
}
