/*
 * Loan product detail, Serializable so a whole product can travel as one object;
 * LoanDetailLookInfo extends it. Most fields are read-only strings. The three cost figures have
 * setters, and a second constructor fills only the amount, rate, term and cost fields.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a loan product.
 */
public class LoanDetailInfo implements Serializable {

    private String id;
    private String prodname;
    private String productdetail;
    private String servicer_mobile;
    private String servicer_remark;
    private String servicer_name;
    private String prodtype;
    /**
     * Amount and term each come as a min/max pair of strings; nothing here parses them or checks
     * that min is not above max.
     */
    private String loanamt;
    private String loanamtmax;
    private String loanrate;
    private String loanterm;
    private String loantermmax;
    private String guaranteefee;
    private String servicecharge;
    private String totalcost;
    private String applyperno;
    private String agencyname;
    private String agencyid;
    private String picurl;
    private String readtimes;
    private List<String> biaoqians;
    private String commentcount;
    private String loancondition;
    private String banliliuc;

    /**
     * Declared explicitly because Java stops supplying the no-argument constructor once another
     * constructor exists; every field stays null.
     */
    public LoanDetailInfo() {
    }

    /**
     * Cost-only instance: the arguments are eight positional strings in the order amount, max
     * amount, rate, term, max term, guarantee fee, service charge, total cost, so swapping two
     * still compiles. Id, names, agency and the other fields stay null, so getProdname and the
     * like return null.
     */
    public LoanDetailInfo(String loanamt, String loanamtmax, String loanrate, String loanterm, String loantermmax, String guaranteefee, String servicecharge, String totalcost) {
        this.loanamt = loanamt;
        this.loanamtmax = loanamtmax;
        this.loanrate = loanrate;
        this.loanterm = loanterm;
        this.loantermmax = loantermmax;
        this.guaranteefee = guaranteefee;
        this.servicecharge = servicecharge;
        this.totalcost = totalcost;
    }

    public String getId() {
        return id;
    }

    public String getProdname() {
        return prodname;
    }

    public String getProductdetail() {
        return productdetail;
    }

    public String getServicer_mobile() {
        return servicer_mobile;
    }

    public String getServicer_remark() {
        return servicer_remark;
    }

    public String getServicer_name() {
        return servicer_name;
    }

    public String getProdtype() {
        return prodtype;
    }

    public String getLoanamt() {
        return loanamt;
    }

    public String getLoanamtmax() {
        return loanamtmax;
    }

    public String getLoanrate() {
        return loanrate;
    }

    public String getLoanterm() {
        return loanterm;
    }

    public String getLoantermmax() {
        return loantermmax;
    }

    public String getGuaranteefee() {
        return guaranteefee;
    }

    /**
     * The cost setters replace each string on its own; nothing recomputes totalcost when the
     * guarantee fee or service charge changes.
     */
    public void setGuaranteefee(String guaranteefee) {
        this.guaranteefee = guaranteefee;
    }

    public String getServicecharge() {
        return servicecharge;
    }

    public void setServicecharge(String servicecharge) {
        this.servicecharge = servicecharge;
    }

    public String getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
    }

    public String getApplyperno() {
        return applyperno;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public String getAgencyid() {
        return agencyid;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getReadtimes() {
        return readtimes;
    }

    public List<String> getBiaoqians() {
        return biaoqians;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public String getLoancondition() {
        return loancondition;
    }

    public String getBanliliuc() {
        return banliliuc;
    }
}
