/*
 * Holds twelve string properties with a plain getter and setter for each and does nothing else.
 * There are no parsing, defaults or checks, so every field is null until it is set and comes back
 * exactly as stored.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

public class LoanDetailProductInfo implements Serializable {

    private String pkid;
    private String chno;
    private String userid;
    private String username;
    private String proname;
    private String amount;
    /**
     * The accessors follow the field spellings exactly, getGener and getLoanuage. Anything that
     * maps by bean property name therefore sees the properties gener and loanuage, not names that
     * match genrename or loanusagename.
     */
    private String gener;
    private String genrename;
    private String loanuage;
    private String loanusagename;
    /**
     * No format is imposed on deadline; it is free text, so any ordering, comparison or parsing
     * has to happen in the code that reads it.
     */
    private String deadline;
    private String remark;

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getChno() {
        return chno;
    }

    public void setChno(String chno) {
        this.chno = chno;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGener() {
        return gener;
    }

    public void setGener(String gener) {
        this.gener = gener;
    }

    public String getGenrename() {
        return genrename;
    }

    public void setGenrename(String genrename) {
        this.genrename = genrename;
    }

    public String getLoanuage() {
        return loanuage;
    }

    public void setLoanuage(String loanuage) {
        this.loanuage = loanuage;
    }

    public String getLoanusagename() {
        return loanusagename;
    }

    public void setLoanusagename(String loanusagename) {
        this.loanusagename = loanusagename;
    }

    /**
     * remark accepts text of any length, including empty or null, because the setter stores it
     * without checks.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
