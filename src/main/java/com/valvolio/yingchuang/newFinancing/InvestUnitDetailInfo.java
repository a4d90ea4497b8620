/*
 * Serializable holder for the detail record of one investment unit: twenty-one private fields,
 * each with a plain getter and setter, and no other logic. The detail fragment takes it from an
 * event bundle through getSerializable and copies nine of its fields into text views. Most values
 * are kept as String, amounts included, so any formatting or numeric handling is left to the
 * caller.
 */
package com.valvolio.yingchuang.newFinancing;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the object travel inside a Bundle. Every field's runtime value
 * must also be serializable; this holds for String and int, while for hangyestr it depends on the
 * List implementation stored there.
 */
public class InvestUnitDetailInfo implements Serializable {

    private String id;
    private String jigoulogo;
    private String tz_touzihangye;
    private String tz_touzijieduanid;
    /**
     * The detail fragment shows this with 万元 appended, and does the same for zhuceziben and
     * tz_touziedu. The value is kept as text, so nothing here parses or rounds it.
     */
    private String tz_glzbj;
    private String jigoumingcheng;
    private String jigoujianjie;
    private String zhuceziben;
    private String zhucediid;
    private String fuwuneirong;
    private String fuwuanli;
    private String bangongdizhi;
    private String wangzhi;
    private String hangyename;
    private String bumenzhiwu;
    /**
     * xingming is the last of the nine fields the fragment shows, written into content8.
     */
    private String xingming;
    private String readtimes;
    /**
     * The only primitive field, so it defaults to 0 rather than null when it is never set.
     */
    private int commentcount;
    private String iscollect;
    /**
     * getHangyestr returns this same list object and setHangyestr stores the caller's list as
     * given, so changes made on either side are shared.
     */
    private List<String> hangyestr;
    private String tz_touziedu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJigoulogo() {
        return jigoulogo;
    }

    public void setJigoulogo(String jigoulogo) {
        this.jigoulogo = jigoulogo;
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

    public String getHangyename() {
        return hangyename;
    }

    public void setHangyename(String hangyename) {
        this.hangyename = hangyename;
    }

    public String getTz_touzijieduanid() {
        return tz_touzijieduanid;
    }

    public void setTz_touzijieduanid(String tz_touzijieduanid) {
        this.tz_touzijieduanid = tz_touzijieduanid;
    }

    public String getJigoumingcheng() {
        return jigoumingcheng;
    }

    public void setJigoumingcheng(String jigoumingcheng) {
        this.jigoumingcheng = jigoumingcheng;
    }

    public String getJigoujianjie() {
        return jigoujianjie;
    }

    public void setJigoujianjie(String jigoujianjie) {
        this.jigoujianjie = jigoujianjie;
    }

    public String getZhuceziben() {
        return zhuceziben;
    }

    public void setZhuceziben(String zhuceziben) {
        this.zhuceziben = zhuceziben;
    }

    public String getZhucediid() {
        return zhucediid;
    }

    public void setZhucediid(String zhucediid) {
        this.zhucediid = zhucediid;
    }

    public String getFuwuneirong() {
        return fuwuneirong;
    }

    public void setFuwuneirong(String fuwuneirong) {
        this.fuwuneirong = fuwuneirong;
    }

    public String getFuwuanli() {
        return fuwuanli;
    }

    public void setFuwuanli(String fuwuanli) {
        this.fuwuanli = fuwuanli;
    }

    public String getBangongdizhi() {
        return bangongdizhi;
    }

    public void setBangongdizhi(String bangongdizhi) {
        this.bangongdizhi = bangongdizhi;
    }

    public String getWangzhi() {
        return wangzhi;
    }

    public void setWangzhi(String wangzhi) {
        this.wangzhi = wangzhi;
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

    public String getReadtimes() {
        return readtimes;
    }

    public void setReadtimes(String readtimes) {
        this.readtimes = readtimes;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public List<String> getHangyestr() {
        return hangyestr;
    }

    public void setHangyestr(List<String> hangyestr) {
        this.hangyestr = hangyestr;
    }
}
