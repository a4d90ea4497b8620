/*
 * Holds the editable base profile. username, nikename, address, email, signature and
 * persontypename have setters and can be changed locally. persontype and openinfo stay as
 * received.
 */
package com.valvolio.yingchuang.entity;

/**
 * A user's base profile.
 */
public class UserMessageBaseInfo {

    private String username;
    private String nikename;
    private String address;
    private String persontype;
    private String persontypename;
    private String email;
    private String signature;
    private String openinfo;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPersontype() {
        return persontype;
    }

    public String getPersontypename() {
        return persontypename;
    }

    /**
     * Sets the label only; its code, persontype, has no setter, so changing the label leaves the
     * code unchanged.
     */
    public void setPersontypename(String persontypename) {
        this.persontypename = persontypename;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Read-only like persontype; nothing here changes it.
     */
    public String getOpeninfo() {
        return openinfo;
    }
}
