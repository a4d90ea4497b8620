/*
 * Carries four string values, each with a plain getter and setter and no other logic, and
 * implements Serializable; anything numeric in them stays text and must be parsed by the caller.
 */
package com.valvolio.yingchuang.integralMall;

import java.io.Serializable;

public class IntegralSigninInfo implements Serializable {
    /**
     * All four fields are null until set.
     */
    private String continues;
    private String remainday;
    private String todaynum;
    private String tomorrownum;

    public String getContinues() {
        return continues;
    }

    public void setContinues(String continues) {
        this.continues = continues;
    }

    public String getRemainday() {
        return remainday;
    }

    public void setRemainday(String remainday) {
        this.remainday = remainday;
    }

    public String getTodaynum() {
        return todaynum;
    }

    public void setTodaynum(String todaynum) {
        this.todaynum = todaynum;
    }

    public String getTomorrownum() {
        return tomorrownum;
    }

    public void setTomorrownum(String tomorrownum) {
        this.tomorrownum = tomorrownum;
    }
}
