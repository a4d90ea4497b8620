/*
 * Holds the detail record of one financing project as a plain Serializable bean: strings, two int
 * counts, loosely typed lists and a list of nested comment beans, each reached through a getter
 * and setter with no logic. The introduce fragment stores an instance in its arguments Bundle with
 * putSerializable and reads it back, so every field and every list element must survive Java
 * serialization. Of all these members, that fragment reads only the pictures list and the jianjie
 * text.
 */
package com.valvolio.yingchuang.newFinancing;

import java.io.Serializable;
import java.util.List;

public class FinancingDetailInfo implements Serializable {

    private String servicer_mobile;
    private String servicer_name;
    private String servicer_remark;
    /**
     * The fragment reads the elements as image URL strings by casting them to String, and the
     * list's size decides how many are shown. The fragment calls size() on it without a null
     * check, so it is expected to be set, even if empty.
     */
    private List<?> picdeatil;
    /**
     * Typed as List<?>, so nothing here checks element types; serializing the bean needs the list
     * and its elements to be serializable.
     */
    private List<?> recmpnolist;
    /**
     * Holds ExpertcommentBean entries, which are themselves Serializable so the list can be
     * written out with the outer bean.
     */
    private List<ExpertcommentBean> expertcomment;

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getTuijianpic() {
        return tuijianpic;
    }

    public void setTuijianpic(String tuijianpic) {
        this.tuijianpic = tuijianpic;
    }

    public String getRongziedu() {
        return rongziedu;
    }

    public void setRongziedu(String rongziedu) {
        this.rongziedu = rongziedu;
    }

    public String getCrgqbl() {
        return crgqbl;
    }

    public void setCrgqbl(String crgqbl) {
        this.crgqbl = crgqbl;
    }

    public String getXmztname() {
        return xmztname;
    }

    public void setXmztname(String xmztname) {
        this.xmztname = xmztname;
    }

    public String getRongzhijieduan() {return rongzhijieduan;}

    public void setRongzhijieduan(String rongzhijieduan) {
        this.rongzhijieduan = rongzhijieduan;
    }

    public String getLurushijian() {
        return lurushijian;
    }

    public void setLurushijian(String lurushijian) {
        this.lurushijian = lurushijian;
    }

    public String getBrowsecoun() {
        return browsecoun;
    }

    public void setBrowsecoun(String browsecoun) {
        this.browsecoun = browsecoun;
    }

    public String getRecmpno() {
        return recmpno;
    }

    public void setRecmpno(String recmpno) {
        this.recmpno = recmpno;
    }

    public int getExcocount() {
        return excocount;
    }

    public void setExcocount(int excocount) {
        this.excocount = excocount;
    }

    /**
     * The returned text is what the fragment puts into its content TextView.
     */
    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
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

    public String getServicer_mobile() {
        return servicer_mobile;
    }

    public void setServicer_mobile(String servicer_mobile) {
        this.servicer_mobile = servicer_mobile;
    }

    public String getServicer_name() {
        return servicer_name;
    }

    public void setServicer_name(String servicer_name) {
        this.servicer_name = servicer_name;
    }

    public String getServicer_remark() {
        return servicer_remark;
    }

    public void setServicer_remark(String servicer_remark) {
        this.servicer_remark = servicer_remark;
    }

    /**
     * Returns the stored list itself; the fragment reads it and takes a subList of it directly,
     * and a list passed to the setter is what the next call returns.
     */
    public List<?> getPicdeatil() {
        return picdeatil;
    }

    public void setPicdeatil(List<?> picdeatil) {
        this.picdeatil = picdeatil;
    }

    public List<?> getRecmpnolist() {
        return recmpnolist;
    }

    public void setRecmpnolist(List<?> recmpnolist) {
        this.recmpnolist = recmpnolist;
    }

    public List<ExpertcommentBean> getExpertcomment() {
        return expertcomment;
    }

    public void setExpertcomment(List<ExpertcommentBean> expertcomment) {
        this.expertcomment = expertcomment;
    }

    /**
     * These fields sit after the accessors, and commentcount and iscollect come at the very end of
     * the class. Placement has no effect in Java: they are the same instance state as the fields
     * at the top.
     */
    private String toppic;
    private String mingcheng;
    private String tuijianpic;
    private String rongziedu;
    private String crgqbl;
    private String xmztname;
    private String rongzhijieduan;
    private String lurushijian;
    private String browsecoun;
    private String recmpno;
    /**
     * Unlike most fields, excocount and commentcount are ints, so an unset value reads as 0 rather
     * than null.
     */
    private int excocount;
    private String jianjie;

    /**
     * One comment entry. It is static, so it can be created and deserialized without an outer
     * FinancingDetailInfo instance, and Serializable so lists of it serialize with the parent.
     */
    public static class ExpertcommentBean implements Serializable {

        private String id;
        private String userid;
        private String create_time;
        private String content;
        private String address;
        private String device;
        private String usernike;
        private String headimg;
        private String cmpname;
        /**
         * Untyped like the outer lists; its elements must also be serializable when the parent is
         * written to a Bundle.
         */
        private List<?> tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getUsernike() {
            return usernike;
        }

        public void setUsernike(String usernike) {
            this.usernike = usernike;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCmpname() {
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public List<?> getTag() {
            return tag;
        }

        public void setTag(List<?> tag) {
            this.tag = tag;
        }
    }

    private int commentcount;
    private String iscollect;
}
