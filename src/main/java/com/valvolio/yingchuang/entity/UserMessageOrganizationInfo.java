/*
 * Holds one organization's profile, investment preferences and contact details as a flat
 * serializable bean of String fields. Values enter only through setters and leave unchanged
 * through getters. No field is derived from another, validated or defaulted, so fields that were
 * never set read as null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers all of them without custom
 * handling.
 */
public class UserMessageOrganizationInfo implements Serializable {


    /**
     * wangzhi: 机构网址
     * businesscard: 名片
     * hasmaster: 判断机构负责人
     * hangyename:  所属行业名称
     */

    private String name;
    /**
     * name and id sit beside jigoumingcheng and zzjgdm with no link between them; setting any of
     * these four leaves the others unchanged.
     */
    private String id;
    private String jigoumingcheng;
    private String zzjgdm;
    /**
     * Kept as text in the producer's format, so parse it before comparing or ordering dates.
     */
    private String zhuceshijian;
    private String zhuceziben;
    private String businessscope;
    /**
     * The three gszcd_ fields are independent strings and are never checked against each other.
     */
    private String gszcd_province;
    private String gszcd_city;
    private String gszcd_county;
    private String bangongdizhi;
    private String jigoujianjie;
    private String wangzhi;
    /**
     * The four tz_ fields are plain strings with no numeric or range check, so any that hold
     * numbers must be parsed before arithmetic.
     */
    private String tz_glzbj;
    private String tz_touzihangye;
    private String tz_touzijieduanid;
    private String tz_touziedu;
    private String xingming;
    private String bumenzhiwu;
    /**
     * The mobile, fixed-line and email fields are stored exactly as given, with no format check,
     * so empty strings and null both pass through.
     */
    private String yidongdianhua;
    private String gudingdianhua;
    private String email;
    /**
     * Only a String; whatever reference or content the producer puts here is kept unchanged.
     */
    private String businesscard;
    /**
     * Text rather than a boolean, so readers must compare the string value themselves, and the
     * class sets no default.
     */
    private String hasmaster;
    private String hangyename;


    /**
     * Accessors follow the JavaBeans pattern, so each property name matches its field, including
     * underscore names such as gszcd_city from getGszcd_city.
     */
    public String getHasmaster() {
        return hasmaster;
    }

    public void setHasmaster(String hasmaster) {
        this.hasmaster = hasmaster;
    }

    public String getHangyename() {
        return hangyename;
    }

    public void setHangyename(String hangyename) {
        this.hangyename = hangyename;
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

    public String getJigoumingcheng() {
        return jigoumingcheng;
    }

    public void setJigoumingcheng(String jigoumingcheng) {
        this.jigoumingcheng = jigoumingcheng;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }

    public String getZhuceshijian() {
        return zhuceshijian;
    }

    public void setZhuceshijian(String zhuceshijian) {
        this.zhuceshijian = zhuceshijian;
    }

    public String getZhuceziben() {
        return zhuceziben;
    }

    public void setZhuceziben(String zhuceziben) {
        this.zhuceziben = zhuceziben;
    }

    public String getBusinessscope() {
        return businessscope;
    }

    public void setBusinessscope(String businessscope) {
        this.businessscope = businessscope;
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

    public String getBangongdizhi() {
        return bangongdizhi;
    }

    public void setBangongdizhi(String bangongdizhi) {
        this.bangongdizhi = bangongdizhi;
    }

    public String getJigoujianjie() {
        return jigoujianjie;
    }

    public void setJigoujianjie(String jigoujianjie) {
        this.jigoujianjie = jigoujianjie;
    }

    public String getWangzhi() {
        return wangzhi;
    }

    public void setWangzhi(String wangzhi) {
        this.wangzhi = wangzhi;
    }

    public String getTz_glzbj() {
        return tz_glzbj;
    }

    public void setTz_glzbj(String tz_glzbj) {
        this.tz_glzbj = tz_glzbj;
    }

    public String getTz_touzihangye() {
        return tz_touzihangye;
    }

    public void setTz_touzihangye(String tz_touzihangye) {
        this.tz_touzihangye = tz_touzihangye;
    }

    public String getTz_touzijieduanid() {
        return tz_touzijieduanid;
    }

    public void setTz_touzijieduanid(String tz_touzijieduanid) {
        this.tz_touzijieduanid = tz_touzijieduanid;
    }

    public String getTz_touziedu() {
        return tz_touziedu;
    }

    public void setTz_touziedu(String tz_touziedu) {
        this.tz_touziedu = tz_touziedu;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getBumenzhiwu() {
        return bumenzhiwu;
    }

    public void setBumenzhiwu(String bumenzhiwu) {
        this.bumenzhiwu = bumenzhiwu;
    }

    public String getYidongdianhua() {
        return yidongdianhua;
    }

    public void setYidongdianhua(String yidongdianhua) {
        this.yidongdianhua = yidongdianhua;
    }

    public String getGudingdianhua() {
        return gudingdianhua;
    }

    public void setGudingdianhua(String gudingdianhua) {
        this.gudingdianhua = gudingdianhua;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBusinesscard() {
        return businesscard;
    }

    public void setBusinesscard(String businesscard) {
        this.businesscard = businesscard;
    }
}
