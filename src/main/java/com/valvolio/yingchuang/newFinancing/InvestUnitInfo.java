/*
 * Gson target for one page of the investment unit list. The JSON reply is parsed into
 * InvestUnitInfo, and the list activity appends the PagemodelBean entries in pagemodel to its
 * adapter's data. Field names have to equal the JSON keys, because Gson maps them by name by
 * default; a key missing from the JSON leaves its field null.
 */
package com.valvolio.yingchuang.newFinancing;

import java.io.Serializable;
import java.util.List;

public class InvestUnitInfo implements Serializable {

    /**
     * If page 1 returns an empty array here, the activity's list stays empty, and the activity
     * then hides the list and shows its empty layout.
     */
    private List<PagemodelBean> pagemodel;

    public List<PagemodelBean> getPagemodel() {
        return pagemodel;
    }

    public void setPagemodel(List<PagemodelBean> pagemodel) {
        this.pagemodel = pagemodel;
    }

    /**
     * Static so that Gson can build entries without an enclosing InvestUnitInfo instance, and
     * Serializable like its holder. A tap on a list item reads getId to open the detail screen.
     */
    public static class PagemodelBean implements Serializable {

        private String id;
        private String jigoulogo;
        private String tz_touzihangye;
        private String tz_touzijieduanid;
        private String tz_glzbj;
        private String jigoumingcheng;
        private String hangyename;
        private String sift;
        private List<String> hangyestr;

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

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        public List<String> getHangyestr() {
            return hangyestr;
        }

        public void setHangyestr(List<String> hangyestr) {
            this.hangyestr = hangyestr;
        }
    }
}
