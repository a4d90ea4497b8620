/*
 * Holds the data of the points mall home in one object. It has the points total and rmsg, four
 * tasks each given as a value plus a matching num field (completeinfo, releqiye, actisignin,
 * goodcomment), the week's sign-in days and a list of commodities. Everything is text and
 * read-only, and two nested types describe the list entries.
 */
package com.valvolio.yingchuang.integralMall;

import java.util.List;

/**
 * The points mall home: the user's points, the tasks, the week's sign-ins and the commodities.
 */
public class IntegralIndexInfo {

    private String integral;
    private String rmsg;
    /**
     * Each task comes as a pair, for example completeinfo with completeinfonum, so read both
     * getters of a pair together when showing a task.
     */
    private String completeinfo;
    private String completeinfonum;
    private String releqiye;
    private String releqiyenum;
    private String actisignin;
    private String actisigninnum;
    private String goodcomment;
    private String goodcommentnum;
    /**
     * One Week entry per day sent by the server, each with its name, the integral for that day and
     * a signin flag as text.
     */
    private List<Week> weeklist;
    private List<GoodsInfo> commoditys;

    public String getIntegral() {
        return integral;
    }

    public String getRmsg() {
        return rmsg;
    }

    public String getCompleteinfo() {
        return completeinfo;
    }

    public String getCompleteinfonum() {
        return completeinfonum;
    }

    public String getReleqiye() {
        return releqiye;
    }

    public String getReleqiyenum() {
        return releqiyenum;
    }

    public String getActisignin() {
        return actisignin;
    }

    public String getActisigninnum() {
        return actisigninnum;
    }

    public String getGoodcomment() {
        return goodcomment;
    }

    public String getGoodcommentnum() {
        return goodcommentnum;
    }

    public List<Week> getWeeklist() {
        return weeklist;
    }

    public List<GoodsInfo> getCommoditys() {
        return commoditys;
    }

    /**
     * Carries only the fields a list entry needs; CommodityDetailInfo holds the full record and
     * shares these field names.
     */
    public static class GoodsInfo {

        private String pkid;
        private String title;
        private String picture;
        private String amount;
        private String inventory;

        public String getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getAmount() {
            return amount;
        }

        public String getInventory() {
            return inventory;
        }
    }

    /**
     * Kept as text throughout; signin is a flag string, not a boolean, so compare it as text.
     */
    public static class Week {

        private String weekname;
        private String integral;
        private String signin;

        public String getWeekname() {
            return weekname;
        }

        public String getIntegral() {
            return integral;
        }

        public String getSignin() {
            return signin;
        }
    }
}
