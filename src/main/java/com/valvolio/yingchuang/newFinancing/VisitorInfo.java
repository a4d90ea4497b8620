/*
 * Holds the fields of one teacher application: approval state, profile, contact, organisation,
 * education and investment text. Every value is a String, read only through getters. The class has
 * no setters, so the values come only from a parser writing the private fields.
 */
package com.valvolio.yingchuang.newFinancing;

/**
 * The teacher application a user has made.
 */
public class VisitorInfo {

    /**
     * Kept as the raw String from the data. Any check on the approval state compares text, so a
     * missing value is null rather than a default.
     */
    private String approve;
    private String headimg;
    private String sex;
    private String attention;
    private String attentionname;
    private String contact;
    private String username;
    /**
     * A String, not a date type, so nothing here validates or parses its format.
     */
    private String birthday;
    /**
     * Comes paired with org. The id and the display text are stored separately and are not checked
     * against each other.
     */
    private String orgid;
    private String org;
    private String address;
    private String education;
    private String graduate;
    private String introduce;
    private String investment;

    public String getApprove() {
        return approve;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getSex() {
        return sex;
    }

    public String getAttention() {
        return attention;
    }

    public String getAttentionname() {
        return attentionname;
    }

    public String getContact() {
        return contact;
    }

    public String getUsername() {
        return username;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getOrg() {
        return org;
    }

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    public String getGraduate() {
        return graduate;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getInvestment() {
        return investment;
    }
}
