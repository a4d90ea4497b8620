/*
 * Groups three parts of a company record: one BasicInfo object, a list of GuDong entries and a
 * list of GaoGuan entries. Each nested type is static and Serializable, a flat set of String
 * fields with getters and setters, so the whole record can be serialized as one graph. No method
 * computes, validates or links values across the parts.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyBasicInfo implements Serializable {

    /**
     * The field shares the enclosing class's name but holds the nested BasicInfo, and stays null
     * until set.
     */
    private BasicInfo companyBasicInfo;
    /**
     * Both lists are stored and returned as the same objects callers pass in; either can be null
     * or empty, and nothing here substitutes a default.
     */
    private List<GuDong> gudong;
    private List<GaoGuan> gaoguan;

    public BasicInfo getCompanyBasicInfo() {
        return companyBasicInfo;
    }

    public void setCompanyBasicInfo(BasicInfo companyBasicInfo) {
        this.companyBasicInfo = companyBasicInfo;
    }

    public List<GuDong> getGudong() {
        return gudong;
    }

    public void setGudong(List<GuDong> gudong) {
        this.gudong = gudong;
    }

    public List<GaoGuan> getGaoguan() {
        return gaoguan;
    }

    public void setGaoguan(List<GaoGuan> gaoguan) {
        this.gaoguan = gaoguan;
    }

    /**
     * Every field is text, including ones that look numeric or date-like, so a caller doing
     * arithmetic or date math must parse them and handle null or malformed values, where
     * Double.parseDouble, for example, throws.
     */
    public static class BasicInfo implements Serializable {

        private String address;
        private String company_id;
        /**
         * registcapi and registcapiunit are kept apart; nothing here joins the amount text with
         * its unit text.
         */
        private String registcapi;
        private String teamend;
        private String phonenumber;
        /**
         * startdate, termstart and teamend are raw strings with no parsing or ordering checks.
         */
        private String startdate;
        /**
         * idno is also a field of the CompanyCreditInfo nested types, but no code here links the
         * two.
         */
        private String idno;
        private String opername;
        private String scope;
        private String belongorg;
        /**
         * company_name and short_name are stored separately; neither is derived from the other.
         */
        private String company_name;
        private String econkind;
        private String short_name;
        private String registcapiunit;
        private String termstart;
        /**
         * status is free text; nothing here restricts it to a fixed set of values.
         */
        private String status;
        private String pt_sn;

        /**
         * The pt_sn accessors come first although the field is declared last; member order has no
         * effect on behaviour.
         */
        public String getPt_sn() {
            return pt_sn;
        }

        public void setPt_sn(String pt_sn) {
            this.pt_sn = pt_sn;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getRegistcapi() {
            return registcapi;
        }

        public void setRegistcapi(String registcapi) {
            this.registcapi = registcapi;
        }

        public String getTeamend() {
            return teamend;
        }

        public void setTeamend(String teamend) {
            this.teamend = teamend;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getBelongorg() {
            return belongorg;
        }

        public void setBelongorg(String belongorg) {
            this.belongorg = belongorg;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getEconkind() {
            return econkind;
        }

        public void setEconkind(String econkind) {
            this.econkind = econkind;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getRegistcapiunit() {
            return registcapiunit;
        }

        public void setRegistcapiunit(String registcapiunit) {
            this.registcapiunit = registcapiunit;
        }

        public String getTermstart() {
            return termstart;
        }

        public void setTermstart(String termstart) {
            this.termstart = termstart;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Entries of the gudong list; company_name here is independent of BasicInfo.company_name and
     * is not checked against it.
     */
    public static class GuDong implements Serializable {

        private String company_name;
        /**
         * shouldcapi and shouldcapiunit form another amount-and-unit pair held as separate
         * strings.
         */
        private String shouldcapi;
        private String shouldcapiunit;
        private String stocktype;
        /**
         * stockpercent is text, so summing it across entries needs parsing and a plan for null or
         * non-numeric values.
         */
        private String stockpercent;
        private String stockname;

        public String getStockname() {
            return stockname;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }

        public String getShouldcapiunit() {
            return shouldcapiunit;
        }

        public void setShouldcapiunit(String shouldcapiunit) {
            this.shouldcapiunit = shouldcapiunit;
        }

        public String getStocktype() {
            return stocktype;
        }

        public void setStocktype(String stocktype) {
            this.stocktype = stocktype;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getShouldcapi() {
            return shouldcapi;
        }

        public void setShouldcapi(String shouldcapi) {
            this.shouldcapi = shouldcapi;
        }

        public String getStockpercent() {
            return stockpercent;
        }

        public void setStockpercent(String stockpercent) {
            this.stockpercent = stockpercent;
        }
    }

    /**
     * Entries of the gaoguan list, each holding only a name and a job string, both null until set.
     */
    public static class GaoGuan implements Serializable {

        private String name;
        private String job;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
