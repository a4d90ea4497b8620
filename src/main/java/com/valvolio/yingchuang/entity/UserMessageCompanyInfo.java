/*
 * Holds one company's profile and contact details as a flat serializable bean of String fields.
 * Several values appear twice, once as an ID and once as a name (industry, nature, development
 * stage), and the class keeps no link between the two; each field changes only through its own
 * setter. No getter formats, parses or defaults a value, so a field that was never set returns
 * null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes all of them without extra
 * handling.
 */
public class UserMessageCompanyInfo implements Serializable{
    private String qyxzname;        //企业性质名称
    private String hangyename;      //所属行业名称
    /**
     * pk_qiyeid and zzjgdm are two separate identifiers. Nothing here derives one from the other
     * or checks either for format or length.
     */
    private String pk_qiyeid;       //企业ID
    private String qiyemingcheng;   //企业名称
    private String zzjgdm;          //企业代码
    /**
     * The date is kept as text in the producer's form. String order matches date order only for
     * fixed-width, year-first formats, so other forms need parsing before comparison.
     */
    private String chengliriqi;     //成立日期
    private String gszcd_city;      //工商注册地-市
    private String gszcd_county;    //工商注册地-县区
    /**
     * The three gszcd_ fields are set one by one and never checked against each other, so any
     * province value can be paired with any city or county value.
     */
    private String gszcd_province;  //工商注册地-省
    /**
     * Capital is held as text, so arithmetic or comparison needs parsing first, and this class
     * fixes no unit.
     */
    private String zhuceziben;      //注册资本
    private String faren;           //法人
    private String dizhi;           //地址
    private String qiyexingzhiid;   //企业性质ID
    /**
     * hangyeid and hangyename sit side by side with no link: setHangyeid leaves hangyename as it
     * was, so a caller that changes one must set both for them to agree. The same holds for
     * qiyexingzhiid with qyxzname and suchujieduanid with scjdname.
     */
    private String hangyeid;        //所属行业ID
    private String suchujieduanid;  //目前发展阶段ID
    private String jingyingfanwei;  //经营范围
    private String qiyejieshao;     //企业介绍
    private String zhuyingyewu;     //主营业务
    private String qiyerenzheng;    //企业认证
    /**
     * The head-count fields are strings with no numeric check. Nothing ensures, for example, that
     * dazhuanrenshu "30" does not exceed yuangongshu "20".
     */
    private String yuangongshu;     //员工数
    private String dazhuanrenshu;   //大专及以上人数
    private String yanfarenshu;     //研发人员数
    /**
     * A ratio held as text, so "0.25" and "25%" both fit. Any reader must parse it in the form its
     * producer used.
     */
    private String bkzglbl;         //博士以上管理人员比例
    private String shangshijihua;   //上市计划
    private String xingming;        //姓名
    private String bumenzhiwu;      //部门+职务
    /**
     * The mobile, fixed-line and email fields are stored as given, with no format check, so empty
     * strings and nulls both pass through.
     */
    private String yidongdianhua;   //移动电话
    private String gudingdianhua;   //固定电话
    private String email;           //邮箱
    private String license;         //营业执照
    private String scjdname;        //目前发展阶段名称
    /**
     * Held as a String rather than a boolean, so whatever values the producer sends are kept as
     * they are, and readers must compare the text themselves.
     */
    private String hasmaster;       // 是否负责人

    public String getHasmaster() {
        return hasmaster;
    }

    public void setHasmaster(String hasmaster) {
        this.hasmaster = hasmaster;
    }

    /**
     * The getter and setter for hangyename are split apart in the class body, but the pair still
     * forms the JavaBeans property hangyename.
     */
    public String getHangyename() {
        return hangyename;
    }

    public String getScjdname() {
        return scjdname;
    }

    public void setScjdname(String scjdname) {
        this.scjdname = scjdname;
    }

    public String getQyxzname() {
        return qyxzname;
    }

    public void setQyxzname(String qyxzname) {
        this.qyxzname = qyxzname;
    }

    public void setHangyename(String hangyename) {
        this.hangyename = hangyename;
    }

    public String getPk_qiyeid() {
        return pk_qiyeid;
    }

    public void setPk_qiyeid(String pk_qiyeid) {
        this.pk_qiyeid = pk_qiyeid;
    }

    public String getQiyemingcheng() {
        return qiyemingcheng;
    }

    public void setQiyemingcheng(String qiyemingcheng) {
        this.qiyemingcheng = qiyemingcheng;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }

    public String getChengliriqi() {
        return chengliriqi;
    }

    public void setChengliriqi(String chengliriqi) {
        this.chengliriqi = chengliriqi;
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

    public String getGszcd_province() {
        return gszcd_province;
    }

    public void setGszcd_province(String gszcd_province) {
        this.gszcd_province = gszcd_province;
    }

    public String getZhuceziben() {
        return zhuceziben;
    }

    public void setZhuceziben(String zhuceziben) {
        this.zhuceziben = zhuceziben;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getQiyexingzhiid() {
        return qiyexingzhiid;
    }

    public void setQiyexingzhiid(String qiyexingzhiid) {
        this.qiyexingzhiid = qiyexingzhiid;
    }

    public String getHangyeid() {
        return hangyeid;
    }

    public void setHangyeid(String hangyeid) {
        this.hangyeid = hangyeid;
    }

    public String getSuchujieduanid() {
        return suchujieduanid;
    }

    public void setSuchujieduanid(String suchujieduanid) {
        this.suchujieduanid = suchujieduanid;
    }

    public String getJingyingfanwei() {
        return jingyingfanwei;
    }

    public void setJingyingfanwei(String jingyingfanwei) {
        this.jingyingfanwei = jingyingfanwei;
    }

    public String getQiyejieshao() {
        return qiyejieshao;
    }

    public void setQiyejieshao(String qiyejieshao) {
        this.qiyejieshao = qiyejieshao;
    }

    public String getZhuyingyewu() {
        return zhuyingyewu;
    }

    public void setZhuyingyewu(String zhuyingyewu) {
        this.zhuyingyewu = zhuyingyewu;
    }

    public String getQiyerenzheng() {
        return qiyerenzheng;
    }

    public void setQiyerenzheng(String qiyerenzheng) {
        this.qiyerenzheng = qiyerenzheng;
    }

    public String getYuangongshu() {
        return yuangongshu;
    }

    public void setYuangongshu(String yuangongshu) {
        this.yuangongshu = yuangongshu;
    }

    public String getDazhuanrenshu() {
        return dazhuanrenshu;
    }

    public void setDazhuanrenshu(String dazhuanrenshu) {
        this.dazhuanrenshu = dazhuanrenshu;
    }

    public String getYanfarenshu() {
        return yanfarenshu;
    }

    public void setYanfarenshu(String yanfarenshu) {
        this.yanfarenshu = yanfarenshu;
    }

    public String getBkzglbl() {
        return bkzglbl;
    }

    public void setBkzglbl(String bkzglbl) {
        this.bkzglbl = bkzglbl;
    }

    public String getShangshijihua() {
        return shangshijihua;
    }

    public void setShangshijihua(String shangshijihua) {
        this.shangshijihua = shangshijihua;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
