/*
 * Holds eight string properties with a getter and setter each and no other behaviour; every field
 * starts null, setters store what they are given, and getters return it unchanged.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

public class ManageIndexInfo implements Serializable {

    private String headimg;
    private String username;
    private String nickname;
    private String cellphonenum;
    /**
     * substation and substationname are set independently, and nothing keeps them matching.
     */
    private String substation;
    private String substationname;
    private String rid;
    /**
     * Kept as a String although the name ends in count, so it is never summed or compared
     * numerically here; a value such as 007 stays 007.
     */
    private String alcount;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCellphonenum() {
        return cellphonenum;
    }

    public void setCellphonenum(String cellphonenum) {
        this.cellphonenum = cellphonenum;
    }

    public String getSubstation() {
        return substation;
    }

    public void setSubstation(String substation) {
        this.substation = substation;
    }

    public String getSubstationname() {
        return substationname;
    }

    public void setSubstationname(String substationname) {
        this.substationname = substationname;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getAlcount() {
        return alcount;
    }

    public void setAlcount(String alcount) {
        this.alcount = alcount;
    }
}
