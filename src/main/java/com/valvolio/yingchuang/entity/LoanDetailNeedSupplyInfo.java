/*
 * Holds a record of string properties plus one nested LenderBean, each reached only through its
 * own getter and setter. Nothing is computed, parsed or validated: every setter stores its
 * argument as given, null included, and every getter returns the stored reference. LenderBean
 * repeats most of the outer property names, but the two copies are independent fields, so filling
 * one never fills the other. Both classes implement Serializable, so the outer object and its
 * lender can be written together with Java serialization.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs. No serialVersionUID is declared either, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class LoanDetailNeedSupplyInfo implements Serializable {

    /**
     * pkid, proid and agencyid are independent strings; nothing here checks them against each
     * other or against the lender's userid.
     */
    private String pkid;
    private String proid;
    private String proname;
    /**
     * Fields come in pairs such as genre and genrename. Each setter writes only its own field, so
     * the class never keeps a pair consistent, and that duty falls to whatever code fills the
     * object.
     */
    private String genre;
    private String genrename;
    private String loanusage;
    private String loanusagename;
    /**
     * Held as a String rather than a number, so it is stored and returned exactly as supplied. An
     * empty or non-numeric value passes through untouched, and any parsing or arithmetic happens
     * elsewhere.
     */
    private String amount;
    private String guaranty;
    private String guarantyname;
    private String scale;
    private String scalename;
    private String jobs;
    private String jobsname;
    private String income;
    private String incomename;
    /**
     * Unlike its neighbours it has no paired name field, and it is a String rather than a boolean,
     * so null, an empty string and any text are all possible stored values.
     */
    private String ishouse;
    private String education;
    private String educationname;
    private String agencyid;
    private String agencyname;
    /**
     * The one non-string member; it stays null until setLender is called, so callers reading
     * lender properties through getLender need a null check first.
     */
    private LenderBean lender;

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenrename() {
        return genrename;
    }

    public void setGenrename(String genrename) {
        this.genrename = genrename;
    }

    public String getLoanusage() {
        return loanusage;
    }

    public void setLoanusage(String loanusage) {
        this.loanusage = loanusage;
    }

    public String getLoanusagename() {
        return loanusagename;
    }

    public void setLoanusagename(String loanusagename) {
        this.loanusagename = loanusagename;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGuaranty() {
        return guaranty;
    }

    public void setGuaranty(String guaranty) {
        this.guaranty = guaranty;
    }

    public String getGuarantyname() {
        return guarantyname;
    }

    public void setGuarantyname(String guarantyname) {
        this.guarantyname = guarantyname;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getScalename() {
        return scalename;
    }

    public void setScalename(String scalename) {
        this.scalename = scalename;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getJobsname() {
        return jobsname;
    }

    public void setJobsname(String jobsname) {
        this.jobsname = jobsname;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncomename() {
        return incomename;
    }

    public void setIncomename(String incomename) {
        this.incomename = incomename;
    }

    public String getIshouse() {
        return ishouse;
    }

    public void setIshouse(String ishouse) {
        this.ishouse = ishouse;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationname() {
        return educationname;
    }

    public void setEducationname(String educationname) {
        this.educationname = educationname;
    }

    public String getAgencyid() {
        return agencyid;
    }

    public void setAgencyid(String agencyid) {
        this.agencyid = agencyid;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    /**
     * Returns the stored LenderBean itself, not a copy, so calling setters on the result changes
     * this object's lender.
     */
    public LenderBean getLender() {
        return lender;
    }

    /**
     * Stores the given reference, null included; passing null later drops the lender, and one
     * LenderBean object can be shared by several outer instances, which then see each other's
     * changes.
     */
    public void setLender(LenderBean lender) {
        this.lender = lender;
    }

    /**
     * Static, so an instance can exist without an outer object. It must implement Serializable
     * because it sits in a field of a Serializable class; otherwise serializing an outer object
     * whose lender is non-null would throw NotSerializableException.
     */
    public static class LenderBean implements Serializable{

        /**
         * The identity-style strings here (userid, username, nikename, mobile) are stored without
         * any format check.
         */
        private String userid;
        private String username;
        private String nikename;
        private String mobile;
        private String usertype;
        private String usertypename;
        private String relename;
        /**
         * From here on the fields share names with the outer class, genre through educationname,
         * but they are separate storage. For example, outer.setGenre(x) leaves
         * getLender().getGenre() as it was, so the two values may disagree.
         */
        private String genre;
        private String genrename;
        private String loanusage;
        private String loanusagename;
        /**
         * Like the outer amount, this is a String kept verbatim, so 1000 and 1000.00 remain two
         * different values and no rounding or conversion happens here.
         */
        private String amount;
        private String guaranty;
        private String guarantyname;
        private String scale;
        private String scalename;
        private String jobs;
        private String jobsname;
        private String income;
        private String incomename;
        private String ishouse;
        private String education;
        private String educationname;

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

        public String getNikename() {
            return nikename;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getUsertypename() {
            return usertypename;
        }

        public void setUsertypename(String usertypename) {
            this.usertypename = usertypename;
        }

        public String getRelename() {
            return relename;
        }

        public void setRelename(String relename) {
            this.relename = relename;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getGenrename() {
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }

        public String getLoanusage() {
            return loanusage;
        }

        public void setLoanusage(String loanusage) {
            this.loanusage = loanusage;
        }

        public String getLoanusagename() {
            return loanusagename;
        }

        public void setLoanusagename(String loanusagename) {
            this.loanusagename = loanusagename;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGuaranty() {
            return guaranty;
        }

        public void setGuaranty(String guaranty) {
            this.guaranty = guaranty;
        }

        public String getGuarantyname() {
            return guarantyname;
        }

        public void setGuarantyname(String guarantyname) {
            this.guarantyname = guarantyname;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getScalename() {
            return scalename;
        }

        public void setScalename(String scalename) {
            this.scalename = scalename;
        }

        public String getJobs() {
            return jobs;
        }

        public void setJobs(String jobs) {
            this.jobs = jobs;
        }

        public String getJobsname() {
            return jobsname;
        }

        public void setJobsname(String jobsname) {
            this.jobsname = jobsname;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIncomename() {
            return incomename;
        }

        public void setIncomename(String incomename) {
            this.incomename = incomename;
        }

        public String getIshouse() {
            return ishouse;
        }

        public void setIshouse(String ishouse) {
            this.ishouse = ishouse;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducationname() {
            return educationname;
        }

        /**
         * Neither class overrides equals or hashCode, so two beans with identical field values
         * still compare unequal under equals, since Object's identity comparison applies.
         */
        public void setEducationname(String educationname) {
            this.educationname = educationname;
        }
    }
}
