/*
 * Holds an organization's profile and contact details as a flat serializable bean of String
 * fields. Each setter stores its argument as given and each getter returns it, with no parsing,
 * checks or defaults. businessscope is declared after the other fields but is handled the same
 * way.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes all of them, including
 * businessscope, without extra handling.
 */
public class UserMessageOtherOrganizationInfo implements Serializable {


    /**
     * regist_amt: 注册资本
     * license : 营业执照
     *
     * hasmaster
     * orgtypename: 机构性质名称
     */

    private String name;
    /**
     * name, id and the org_ fields are all set separately, and nothing here keeps name in step
     * with org_name.
     */
    private String id;
    private String org_name;
    /**
     * org_type and orgtypename are independent: setOrg_type leaves orgtypename unchanged, so both
     * must be set for them to agree.
     */
    private String org_type;
    private String org_credit_id;
    /**
     * The three gszcd_ fields are independent strings with no cross-check between them.
     */
    private String gszcd_province;
    private String gszcd_city;
    private String gszcd_county;
    /**
     * Held as text, so any arithmetic on the amount needs parsing first: as strings, "900" sorts
     * after "1000".
     */
    private String regist_amt;
    private String org_address;
    private String org_info;
    private String org_linkman;
    private String org_linkduty;
    /**
     * The link contact fields are stored as given, with no format check on the phone or email
     * text.
     */
    private String org_linkcellphone;
    private String org_linkemail;
    private String license;
    private String hasmaster;
    private String orgtypename;


    /**
     * Declared apart from the other fields, but its getter and setter form the JavaBeans property
     * businessscope like any other.
     */
    private String businessscope;
    public String getHasmaster() {
        return hasmaster;
    }

    public void setHasmaster(String hasmaster) {
        this.hasmaster = hasmaster;
    }

    public String getOrgtypename() {
        return orgtypename;
    }

    public void setOrgtypename(String orgtypename) {
        this.orgtypename = orgtypename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_type() {
        return org_type;
    }

    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }

    public String getOrg_credit_id() {
        return org_credit_id;
    }

    public void setOrg_credit_id(String org_credit_id) {
        this.org_credit_id = org_credit_id;
    }

    public String getGszcd_province() {
        return gszcd_province;
    }

    public void setGszcd_province(String gszcd_province) {
        this.gszcd_province = gszcd_province;
    }

    public String getGszcd_city() {
        return gszcd_city;
    }

    public void setGszcd_city(String gszcd_city) {
        this.gszcd_city = gszcd_city;
    }

    public String getGszcd_county() {
        return gszcd_county;
    }

    public void setGszcd_county(String gszcd_county) {
        this.gszcd_county = gszcd_county;
    }

    public String getRegist_amt() {
        return regist_amt;
    }

    public void setRegist_amt(String regist_amt) {
        this.regist_amt = regist_amt;
    }

    public String getOrg_address() {
        return org_address;
    }

    public void setOrg_address(String org_address) {
        this.org_address = org_address;
    }

    public String getOrg_info() {
        return org_info;
    }

    public void setOrg_info(String org_info) {
        this.org_info = org_info;
    }

    public String getOrg_linkman() {
        return org_linkman;
    }

    public void setOrg_linkman(String org_linkman) {
        this.org_linkman = org_linkman;
    }

    public String getOrg_linkduty() {
        return org_linkduty;
    }

    public void setOrg_linkduty(String org_linkduty) {
        this.org_linkduty = org_linkduty;
    }

    public String getOrg_linkcellphone() {
        return org_linkcellphone;
    }

    public void setOrg_linkcellphone(String org_linkcellphone) {
        this.org_linkcellphone = org_linkcellphone;
    }

    public String getOrg_linkemail() {
        return org_linkemail;
    }

    public void setOrg_linkemail(String org_linkemail) {
        this.org_linkemail = org_linkemail;
    }

    public String getBusinessscope() {
        return businessscope;
    }

    public void setBusinessscope(String businessscope) {
        this.businessscope = businessscope;
    }

    /**
     * Returns the stored String as it was set, or null until setLicense is called.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
