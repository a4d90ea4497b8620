/*
 * Holds the content of one home screen as a tree of plain Serializable beans: a top-level holder
 * keeps lists and single instances of its nested static classes, and each nested class keeps
 * string fields, string lists or a further nested list. Data enters only through the setters and
 * leaves through the getters, and no method calls another, so no call order is required beyond
 * setting a value before reading it. The only logic is null handling in some getters, which
 * differs from class to class. Some return "" in place of a null string, one stores that "" back
 * into its field, one creates and keeps an empty list, and one hands out a fresh empty object each
 * time. Several classes share an identical field set yet differ in which getters default, so code
 * that reads one type cannot assume the null behaviour of its look-alike.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Among the top-level getters only getVenice substitutes a default; every other one returns the
 * stored reference, which is null until its setter is called. Java serialization of an instance
 * needs every non-transient field's runtime object to be serializable, which is why each nested
 * type implements Serializable and why any list assigned here must be a serializable
 * implementation such as ArrayList.
 */
public class NewHomeInfo implements Serializable {
    /**
     * bannermed and bannerbottom share the element type BannermedBean, so one rendering path can
     * take either list, but they are separate references and setting one leaves the other as it
     * was.
     */
    private List<BannermedBean> bannermed;
    private List<BannermedBean> bannerbottom;
    /**
     * Elements are RzdsBanner, whose getImgurl returns the raw value, unlike the getImgurl of the
     * other three banner types, which return "" for null.
     */
    private List<RzdsBanner> bannerrzds;
    /**
     * A flat list of DynamicBean entries; no ordering or size limit is enforced here, so entries
     * come back in whatever order the assigned list holds them.
     */
    private List<DynamicBean> dynamics;
    /**
     * A single object rather than a list; read it through getVenice, which substitutes an empty
     * Venice when this field is null.
     */
    private Venice venice;
    /**
     * The three product fields use three distinct classes with the same fields and the same null
     * defaults, so an object of one cannot be assigned to another field even though their contents
     * match.
     */
    private Product10101 product10101;
    private Product10102 product10102;
    private Product10103 product10103;
    /**
     * Guquanroadshow and Guquanproject share one field set but not their null handling: the first
     * returns "" for six string fields, the second for only two.
     */
    private Guquanroadshow guquanroadshow;
    private Guquanproject guquanproject;
    /**
     * The three Incre fields use near-identical classes; only Incre12501 writes a default back
     * into its price field when read.
     */
    private Incre12501 incre12501;
    private Incre12502 incre12502;
    private Incre12504 incre12504;
    /**
     * A single Activities object, null until set, since getActivities adds no default.
     */
    private Activities activities;
    /**
     * Both school lists hold classes whose getters all return raw values, so each element's fields
     * may be null.
     */
    private List<School14201> school14201;
    private List<School14202> school14202;
    /**
     * policy holds Policy items and spider holds flat Spider items; their banner lists are kept
     * separately in policybanner and spiderbanner.
     */
    private List<Policy> policy;
    private List<Spider> spider;
    private List<PolicyBanner> policybanner;
    private List<SpiderBanner> spiderbanner;
    /**
     * The three park fields use classes with identical fields and identical defaults for imgurl,
     * bewrite and title.
     */
    private Parkshare parkshare;
    private Parkindustrial parkindustrial;
    private Parkbuild parkbuild;
    /**
     * News entries use camelCase field names and a single string label, unlike the list-valued
     * labels elsewhere in this file.
     */
    private List<News> newsList;
    /**
     * Two levels deep, unlike spider: each NewsInfo carries its own infodetail list, so reading
     * every item needs a nested loop and a null check at each level.
     */
    private List<NewsInfo> spiderinfo;

    /**
     * Returns the stored list itself, or null if setBannerrzds has not been called, so callers
     * must check for null before iterating.
     */
    public List<RzdsBanner> getBannerrzds() {
        return bannerrzds;
    }

    /**
     * Stores the reference passed in without copying it, so later changes the caller makes to that
     * list show up through getBannerrzds; passing null clears the field.
     */
    public void setBannerrzds(List<RzdsBanner> bannerrzds) {
        this.bannerrzds = bannerrzds;
    }

    /**
     * Returns null until setSpiderinfo is called; an empty list and an unset field are different
     * states here.
     */
    public List<NewsInfo> getSpiderinfo() {
        return spiderinfo;
    }

    public void setSpiderinfo(List<NewsInfo> spiderinfo) {
        this.spiderinfo = spiderinfo;
    }

    /**
     * Independent of getBannermed even though both return List<BannermedBean>.
     */
    public List<BannermedBean> getBannerbottom() {
        return bannerbottom;
    }

    public void setBannerbottom(List<BannermedBean> bannerbottom) {
        this.bannerbottom = bannerbottom;
    }

    /**
     * Returns the stored reference or null; no empty list is substituted.
     */
    public List<PolicyBanner> getPolicybanner() {
        return policybanner;
    }

    public void setPolicybanner(List<PolicyBanner> policybanner) {
        this.policybanner = policybanner;
    }

    /**
     * Returns the stored reference or null, like the other top-level list getters apart from
     * getVenice's object default.
     */
    public List<SpiderBanner> getSpiderbanner() {
        return spiderbanner;
    }

    public void setSpiderbanner(List<SpiderBanner> spiderbanner) {
        this.spiderbanner = spiderbanner;
    }

    /**
     * When no Venice has been set, returns a new empty Venice on each call without storing it, so
     * two calls give two distinct objects and anything written to the returned one, for example
     * through setRemark, is gone on the next call. Once setVenice has stored a non-null value,
     * that same object is returned every time; setVenice(null) brings back the fresh-object
     * behaviour.
     */
    public Venice getVenice() {
        if (venice == null) {
            return new Venice();
        }
        return venice;
    }

    /**
     * Storing an object here is the only way to make changes made through getVenice stick.
     */
    public void setVenice(Venice venice) {
        this.venice = venice;
    }

    /**
     * Returns null when unset; no default list.
     */
    public List<DynamicBean> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<DynamicBean> dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Same contract as getBannerbottom: stored reference or null.
     */
    public List<BannermedBean> getBannermed() {
        return bannermed;
    }

    public void setBannermed(List<BannermedBean> bannermed) {
        this.bannermed = bannermed;
    }

    /**
     * Returns null when unset; unlike getVenice, no empty Product10101 is created.
     */
    public Product10101 getProduct10101() {
        return product10101;
    }

    public void setProduct10101(Product10101 product10101) {
        this.product10101 = product10101;
    }

    public Product10102 getProduct10102() {
        return product10102;
    }

    public void setProduct10102(Product10102 product10102) {
        this.product10102 = product10102;
    }

    public Product10103 getProduct10103() {
        return product10103;
    }

    public void setProduct10103(Product10103 product10103) {
        this.product10103 = product10103;
    }

    /**
     * Returns null when unset; the string defaults inside Guquanroadshow apply only once an object
     * exists.
     */
    public Guquanroadshow getGuquanroadshow() {
        return guquanroadshow;
    }

    public void setGuquanroadshow(Guquanroadshow guquanroadshow) {
        this.guquanroadshow = guquanroadshow;
    }

    public Guquanproject getGuquanproject() {
        return guquanproject;
    }

    public void setGuquanproject(Guquanproject guquanproject) {
        this.guquanproject = guquanproject;
    }

    /**
     * Returns null when unset; the Incre12501 price default only runs on a non-null object.
     */
    public Incre12501 getIncre12501() {
        return incre12501;
    }

    public void setIncre12501(Incre12501 incre12501) {
        this.incre12501 = incre12501;
    }

    public Incre12502 getIncre12502() {
        return incre12502;
    }

    public void setIncre12502(Incre12502 incre12502) {
        this.incre12502 = incre12502;
    }

    public Incre12504 getIncre12504() {
        return incre12504;
    }

    public void setIncre12504(Incre12504 incre12504) {
        this.incre12504 = incre12504;
    }

    /**
     * Returns null when unset, so getActivities().getActivities_name() throws NullPointerException
     * until setActivities is called.
     */
    public Activities getActivities() {
        return activities;
    }

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    /**
     * Returns the stored list or null.
     */
    public List<School14201> getSchool14201() {
        return school14201;
    }

    public void setSchool14201(List<School14201> school14201) {
        this.school14201 = school14201;
    }

    public List<School14202> getSchool14202() {
        return school14202;
    }

    public void setSchool14202(List<School14202> school14202) {
        this.school14202 = school14202;
    }

    /**
     * Returns the stored list or null.
     */
    public List<Policy> getPolicy() {
        return policy;
    }

    public void setPolicy(List<Policy> policy) {
        this.policy = policy;
    }

    /**
     * Returns the stored list or null.
     */
    public List<Spider> getSpider() {
        return spider;
    }

    public void setSpider(List<Spider> spider) {
        this.spider = spider;
    }

    /**
     * Returns null when unset; the three park getters behave alike.
     */
    public Parkshare getParkshare() {
        return parkshare;
    }

    public void setParkshare(Parkshare parkshare) {
        this.parkshare = parkshare;
    }

    public Parkindustrial getParkindustrial() {
        return parkindustrial;
    }

    public void setParkindustrial(Parkindustrial parkindustrial) {
        this.parkindustrial = parkindustrial;
    }

    public Parkbuild getParkbuild() {
        return parkbuild;
    }

    public void setParkbuild(Parkbuild parkbuild) {
        this.parkbuild = parkbuild;
    }

    /**
     * Returns the stored list or null.
     */
    public List<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    /**
     * A banner entry with eight string fields; only getImgurl substitutes a default, and every
     * other getter returns null for an unset field.
     */
    public static class BannermedBean implements Serializable {

        private String id;
        private String title;
        private String intro;
        private String imgurl;
        private String link;
        private String datatype;
        private String appid;
        private String jumptype;

        /**
         * Returns "" when the field is null but does not store it, so the field itself stays null.
         * For example, unset gives "", setImgurl("a.png") gives "a.png", and setImgurl(null) gives
         * "" again.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }
    }

    /**
     * Two plain strings with no defaults; created is kept as text and is not parsed or checked as
     * a date here.
     */
    public static class DynamicBean implements Serializable {

        private String created;
        private String dymsg;

        public String getDymsg() {
            return dymsg;
        }

        public void setDymsg(String dymsg) {
            this.dymsg = dymsg;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }

    /**
     * Holds a user list and a remark; neither getter returns null, but they default in different
     * ways, as noted on each.
     */
    public static class Venice implements Serializable {
        private List<User> user;
        private String remark;

        /**
         * Returns "" for a null remark without storing it, so the field stays null.
         */
        public String getRemark() {
            if (remark == null) {
                return "";
            }
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Creates an ArrayList and stores it when the field is null, so the default persists: on a
         * new Venice, getUser().add(u) followed by getUser().size() gives 1. Through the holder it
         * differs: if no Venice was set, getVenice().getUser().add(u) is lost, because the next
         * getVenice builds another Venice with another list.
         */
        public List<User> getUser() {
            if (user == null) {
                user = new ArrayList<>();
            }
            return user;
        }

        /**
         * Setting null resets the list; the next getUser creates and keeps a new empty ArrayList.
         */
        public void setUser(List<User> user) {
            this.user = user;
        }

        /**
         * Both getters return "" for null without storing it, so a User read through its getters
         * never yields null strings even when a field is unset.
         */
        public static class User implements Serializable {

            private String name;
            private String mobile;

            /**
             * Unset gives "", so callers cannot tell an unset name from one set to "".
             */
            public String getName() {
                if (name == null) {
                    return "";
                }
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same rule as getName: null becomes "" on read only.
             */
            public String getMobile() {
                if (mobile == null) {
                    return "";
                }
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }

    /**
     * Sixteen fields plus productdetail, which is declared further down. prodname, loanrate,
     * loanamtmax, picurl and productdetail read as "" when null; every other getter, including
     * getLoanamt, returns the raw value, which may be null.
     */
    public static class Product10101 implements Serializable {
        private String substation;
        private String id;
        private String prodid;
        private String prodname;
        private String prodtype;
        private String prodtypename;
        /**
         * Amounts, rates, terms and distance are all kept as strings; nothing here parses or
         * validates them, so any arithmetic must parse them first and handle a null or "" result.
         */
        private String loanamt;
        private String loantermmax;
        private String loanamtmax;
        private String loanrate;
        private String loanterm;
        private String picurl;
        private String distance;
        private String sift;
        /**
         * Both string lists are returned as stored and may be null; no empty list is substituted.
         */
        private List<String> loanarea;
        private List<String> biaoqians;

        /**
         * Returns "" for null without storing it.
         */
        public String getProdname() {
            if (prodname == null) {
                return "";
            }
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public String getProdid() {
            return prodid;
        }

        public void setProdid(String prodid) {
            this.prodid = prodid;
        }

        /**
         * Returns "" for null without storing it, so a caller parsing the rate gets "" rather than
         * null when it is unset.
         */
        public String getLoanrate() {
            if (loanrate == null) {
                return "";
            }
            return loanrate;
        }

        public void setLoanrate(String loanrate) {
            this.loanrate = loanrate;
        }

        /**
         * No default, unlike getLoanamtmax, so this may return null while getLoanamtmax on the
         * same object returns "".
         */
        public String getLoanamt() {
            return loanamt;
        }

        public void setLoanamt(String loanamt) {
            this.loanamt = loanamt;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getLoanamtmax() {
            if (loanamtmax == null) {
                return "";
            }
            return loanamtmax;
        }

        public void setLoanamtmax(String loanamtmax) {
            this.loanamtmax = loanamtmax;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getPicurl() {
            if (picurl == null) {
                return "";
            }
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        public String getSubstation() {
            return substation;
        }

        public void setSubstation(String substation) {
            this.substation = substation;
        }

        public String getProdtype() {
            return prodtype;
        }

        public void setProdtype(String prodtype) {
            this.prodtype = prodtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoantermmax() {
            return loantermmax;
        }

        public void setLoantermmax(String loantermmax) {
            this.loantermmax = loantermmax;
        }

        /**
         * Reads a field declared after this method; Java allows that, and the field starts as null
         * like the others.
         */
        public String getProductdetail() {
            if (productdetail == null) {
                return "";
            }
            return productdetail;
        }

        public void setProductdetail(String productdetail) {
            this.productdetail = productdetail;
        }

        public String getLoanterm() {
            return loanterm;
        }

        public void setLoanterm(String loanterm) {
            this.loanterm = loanterm;
        }

        public String getProdtypename() {
            return prodtypename;
        }

        public void setProdtypename(String prodtypename) {
            this.prodtypename = prodtypename;
        }

        /**
         * An ordinary instance field despite its position; it is absent from the block at the top,
         * so look here when adding to the field list.
         */
        private String productdetail;

        public List<String> getBiaoqians() {
            return biaoqians;
        }

        public void setBiaoqians(List<String> biaoqians) {
            this.biaoqians = biaoqians;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getLoanarea() {
            return loanarea;
        }

        public void setLoanarea(List<String> loanarea) {
            this.loanarea = loanarea;
        }
    }

    /**
     * Same fields and null defaults as Product10101 (prodname, loanrate, loanamtmax, picurl and
     * productdetail read as "" when null). No shared supertype exists, so code that handles all
     * three products must deal with each class separately.
     */
    public static class Product10102 implements Serializable {
        private String substation;
        private String id;
        private String prodid;
        private String prodname;
        private String prodtype;
        private String prodtypename;
        private String loanamt;
        private String loanamtmax;
        private String loantermmax;
        private String loanrate;
        private String loanterm;
        private String picurl;
        private String distance;
        private String sift;
        private List<String> loanarea;
        private List<String> biaoqians;

        public String getProdname() {
            if (prodname == null) {
                return "";
            }
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public String getProdid() {
            return prodid;
        }

        public void setProdid(String prodid) {
            this.prodid = prodid;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getLoanrate() {
            if (loanrate == null) {
                return "";
            }
            return loanrate;
        }

        public void setLoanrate(String loanrate) {
            this.loanrate = loanrate;
        }

        public String getLoanamt() {
            return loanamt;
        }

        public void setLoanamt(String loanamt) {
            this.loanamt = loanamt;
        }

        /**
         * Returns "" for null, while getLoanamt on the same object may return null.
         */
        public String getLoanamtmax() {
            if (loanamtmax == null) {
                return "";
            }
            return loanamtmax;
        }

        public void setLoanamtmax(String loanamtmax) {
            this.loanamtmax = loanamtmax;
        }

        public String getPicurl() {
            if (picurl == null) {
                return "";
            }
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        public String getSubstation() {
            return substation;
        }

        public void setSubstation(String substation) {
            this.substation = substation;
        }

        public String getProdtype() {
            return prodtype;
        }

        public void setProdtype(String prodtype) {
            this.prodtype = prodtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoantermmax() {
            return loantermmax;
        }

        public void setLoantermmax(String loantermmax) {
            this.loantermmax = loantermmax;
        }

        /**
         * Reads productdetail, declared further down; returns "" for null without storing it.
         */
        public String getProductdetail() {
            if (productdetail == null) {
                return "";
            }
            return productdetail;
        }

        public void setProductdetail(String productdetail) {
            this.productdetail = productdetail;
        }

        public String getLoanterm() {
            return loanterm;
        }

        public void setLoanterm(String loanterm) {
            this.loanterm = loanterm;
        }

        public String getProdtypename() {
            return prodtypename;
        }

        public void setProdtypename(String prodtypename) {
            this.prodtypename = prodtypename;
        }

        /**
         * Declared after its accessors, like the matching field in Product10101.
         */
        private String productdetail;

        public List<String> getBiaoqians() {
            return biaoqians;
        }

        public void setBiaoqians(List<String> biaoqians) {
            this.biaoqians = biaoqians;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getLoanarea() {
            return loanarea;
        }

        public void setLoanarea(List<String> loanarea) {
            this.loanarea = loanarea;
        }
    }

    /**
     * Same fields and null defaults as the other two product classes; only the order of accessors
     * differs, which has no effect on behaviour.
     */
    public static class Product10103 implements Serializable {
        private String substation;
        private String id;
        private String prodid;
        private String prodname;
        private String prodtype;
        private String prodtypename;
        private String loanamt;
        private String loantermmax;
        private String loanamtmax;
        private String loanrate;
        private String loanterm;
        private String picurl;
        private String distance;
        private String sift;
        private List<String> loanarea;
        private List<String> biaoqians;

        public String getLoantermmax() {
            return loantermmax;
        }

        public void setLoantermmax(String loantermmax) {
            this.loantermmax = loantermmax;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getProductdetail() {
            if (productdetail == null) {
                return "";
            }
            return productdetail;
        }

        public void setProductdetail(String productdetail) {
            this.productdetail = productdetail;
        }

        public String getLoanterm() {
            return loanterm;
        }

        public void setLoanterm(String loanterm) {
            this.loanterm = loanterm;
        }

        public String getProdtypename() {
            return prodtypename;
        }

        public void setProdtypename(String prodtypename) {
            this.prodtypename = prodtypename;
        }

        /**
         * Declared after its accessors, like the matching field in the other product classes.
         */
        private String productdetail;

        public String getProdname() {
            if (prodname == null) {
                return "";
            }
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public String getProdid() {
            return prodid;
        }

        public void setProdid(String prodid) {
            this.prodid = prodid;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getLoanrate() {
            if (loanrate == null) {
                return "";
            }
            return loanrate;
        }

        public void setLoanrate(String loanrate) {
            this.loanrate = loanrate;
        }

        public String getLoanamt() {
            return loanamt;
        }

        public void setLoanamt(String loanamt) {
            this.loanamt = loanamt;
        }

        public String getLoanamtmax() {
            if (loanamtmax == null) {
                return "";
            }
            return loanamtmax;
        }

        public void setLoanamtmax(String loanamtmax) {
            this.loanamtmax = loanamtmax;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getPicurl() {
            if (picurl == null) {
                return "";
            }
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        public String getSubstation() {
            return substation;
        }

        public void setSubstation(String substation) {
            this.substation = substation;
        }

        public String getProdtype() {
            return prodtype;
        }

        public void setProdtype(String prodtype) {
            this.prodtype = prodtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getBiaoqians() {
            return biaoqians;
        }

        public void setBiaoqians(List<String> biaoqians) {
            this.biaoqians = biaoqians;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getLoanarea() {
            return loanarea;
        }

        public void setLoanarea(List<String> loanarea) {
            this.loanarea = loanarea;
        }
    }

    /**
     * sourceurlsuper, sourceurlstand, sourceurlhigh, picture, jianjie and mingcheng read as ""
     * when null; the other ten getters, including the list getter getBiaoqian, return raw values
     * that may be null.
     */
    public static class Guquanroadshow implements Serializable {
        private String substation;
        private String mingcheng;
        private String id;
        private String newest;
        private String rongziedu;
        private String crgqbl;
        /**
         * The three sourceurl fields are separate strings; all three getters here default to "",
         * so a caller choosing among them can test for "" alone.
         */
        private String sourceurlhigh;
        private String sourceurlstand;
        private String sourceurlsuper;
        private String hot;
        private String picture;
        private String browsecoun;
        private String jianjie;
        private String distance;
        private String proimg;
        /**
         * Returned as stored, so it may be null.
         */
        private List<String> biaoqian;

        /**
         * Returns "" for null without storing it.
         */
        public String getSourceurlsuper() {
            if (sourceurlsuper == null) {
                return "";
            }
            return sourceurlsuper;
        }

        public void setSourceurlsuper(String sourceurlsuper) {
            this.sourceurlsuper = sourceurlsuper;
        }

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getSourceurlstand() {
            if (sourceurlstand == null) {
                return "";
            }
            return sourceurlstand;
        }

        public void setSourceurlstand(String sourceurlstand) {
            this.sourceurlstand = sourceurlstand;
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

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getPicture() {
            if (picture == null) {
                return "";
            }
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getProimg() {
            return proimg;
        }

        public void setProimg(String proimg) {
            this.proimg = proimg;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getJianjie() {
            if (jianjie == null) {
                return "";
            }
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getBrowsecoun() {
            return browsecoun;
        }

        public void setBrowsecoun(String browsecoun) {
            this.browsecoun = browsecoun;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getMingcheng() {
            if (mingcheng == null) {
                return "";
            }
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getSubstation() {
            return substation;
        }

        public void setSubstation(String substation) {
            this.substation = substation;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getSourceurlhigh() {
            if (sourceurlhigh == null) {
                return "";
            }
            return sourceurlhigh;
        }

        public void setSourceurlhigh(String sourceurlhigh) {
            this.sourceurlhigh = sourceurlhigh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewest() {
            return newest;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }
    }

    /**
     * Same sixteen fields as Guquanroadshow, but only picture and mingcheng read as "" when null.
     * The three sourceurl getters and getJianjie return null when unset, so a null check written
     * only for "" would miss them.
     */
    public static class Guquanproject implements Serializable {
        private String substation;
        private String mingcheng;
        private String id;
        private String newest;
        private String rongziedu;
        private String crgqbl;
        private String sourceurlhigh;
        private String sourceurlstand;
        private String sourceurlsuper;
        private String hot;
        private String picture;
        private String browsecoun;
        private String jianjie;
        private String distance;
        private String proimg;
        private List<String> biaoqian;

        /**
         * Returns the raw value, which may be null, unlike the Guquanroadshow getter of the same
         * name.
         */
        public String getSourceurlsuper() {
            return sourceurlsuper;
        }

        public void setSourceurlsuper(String sourceurlsuper) {
            this.sourceurlsuper = sourceurlsuper;
        }

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returns the raw value and may be null.
         */
        public String getSourceurlstand() {
            return sourceurlstand;
        }

        public void setSourceurlstand(String sourceurlstand) {
            this.sourceurlstand = sourceurlstand;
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

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getPicture() {
            if (picture == null) {
                return "";
            }
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getProimg() {
            return proimg;
        }

        public void setProimg(String proimg) {
            this.proimg = proimg;
        }

        /**
         * Returns the raw value and may be null.
         */
        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getBrowsecoun() {
            return browsecoun;
        }

        public void setBrowsecoun(String browsecoun) {
            this.browsecoun = browsecoun;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getMingcheng() {
            if (mingcheng == null) {
                return "";
            }
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getSubstation() {
            return substation;
        }

        public void setSubstation(String substation) {
            this.substation = substation;
        }

        /**
         * Returns the raw value and may be null.
         */
        public String getSourceurlhigh() {
            return sourceurlhigh;
        }

        public void setSourceurlhigh(String sourceurlhigh) {
            this.sourceurlhigh = sourceurlhigh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewest() {
            return newest;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }
    }

    /**
     * title, imgurl, price and cmpname read as "" when null; the rest are returned raw. price
     * alone has its default written back into the field.
     */
    public static class Incre12501 implements Serializable {
        private String issell;
        private String gszcd;
        private String userid;
        private String id;
        private String cretype;
        private String title;
        private String genre;
        private String sift;
        private String distance;
        private String browsecount;
        private String price;
        private String reviewsno;
        private String imgurl;
        private String bewrite;
        private String cmpname;
        /**
         * The label list is returned as stored and may be null.
         */
        private List<String> label;
        private String genrename;
        private String cretypename;

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getBrowsecount() {
            return browsecount;
        }

        public void setBrowsecount(String browsecount) {
            this.browsecount = browsecount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCretype() {
            return cretype;
        }

        public void setCretype(String cretype) {
            this.cretype = cretype;
        }

        public String getIssell() {
            return issell;
        }

        public void setIssell(String issell) {
            this.issell = issell;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getGszcd() {
            return gszcd;
        }

        public void setGszcd(String gszcd) {
            this.gszcd = gszcd;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        /**
         * Unlike the other defaulting getters, this one assigns "" to the field. On a new object,
         * getPrice() returns "" and the field stays "" until setPrice is called, so serializing
         * after that read writes "" where it would otherwise write null. Incre12502 and Incre12504
         * return "" without changing the field.
         */
        public String getPrice() {
            if (price == null) {
                price = "";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGenrename() {
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getCmpname() {
            if (cmpname == null) {
                return "";
            }
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getCretypename() {
            return cretypename;
        }

        public void setCretypename(String cretypename) {
            this.cretypename = cretypename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReviewsno() {
            return reviewsno;
        }

        public void setReviewsno(String reviewsno) {
            this.reviewsno = reviewsno;
        }
    }

    /**
     * Same fields and defaults as Incre12501, except that getPrice returns "" without writing it
     * into the field.
     */
    public static class Incre12502 implements Serializable {
        private String issell;
        private String gszcd;
        private String userid;
        private String id;
        private String cretype;
        private String title;
        private String genre;
        private String sift;
        private String distance;
        private String browsecount;
        private String price;
        private String reviewsno;
        private String imgurl;
        private String bewrite;
        private String cmpname;
        private List<String> label;
        private String genrename;
        private String cretypename;

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getBrowsecount() {
            return browsecount;
        }

        public void setBrowsecount(String browsecount) {
            this.browsecount = browsecount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCretype() {
            return cretype;
        }

        public void setCretype(String cretype) {
            this.cretype = cretype;
        }

        public String getIssell() {
            return issell;
        }

        public void setIssell(String issell) {
            this.issell = issell;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getGszcd() {
            return gszcd;
        }

        public void setGszcd(String gszcd) {
            this.gszcd = gszcd;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        /**
         * Returns "" for null but leaves the field null, so reading does not change the object's
         * state.
         */
        public String getPrice() {
            if (price == null) {
                return "";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGenrename() {
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getCmpname() {
            if (cmpname == null) {
                return "";
            }
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getCretypename() {
            return cretypename;
        }

        public void setCretypename(String cretypename) {
            this.cretypename = cretypename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReviewsno() {
            return reviewsno;
        }

        public void setReviewsno(String reviewsno) {
            this.reviewsno = reviewsno;
        }

    }

    /**
     * Same fields and the same read-only defaults as Incre12502: title, imgurl, price and cmpname
     * read as "" when null.
     */
    public static class Incre12504 implements Serializable {
        private String issell;
        private String gszcd;
        private String userid;
        private String id;
        private String cretype;
        private String title;
        private String genre;
        private String sift;
        private String distance;
        private String browsecount;
        private String price;
        private String reviewsno;
        private String imgurl;
        private String bewrite;
        private String cmpname;
        private List<String> label;
        private String genrename;
        private String cretypename;

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getBrowsecount() {
            return browsecount;
        }

        public void setBrowsecount(String browsecount) {
            this.browsecount = browsecount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCretype() {
            return cretype;
        }

        public void setCretype(String cretype) {
            this.cretype = cretype;
        }

        public String getIssell() {
            return issell;
        }

        public void setIssell(String issell) {
            this.issell = issell;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getGszcd() {
            return gszcd;
        }

        public void setGszcd(String gszcd) {
            this.gszcd = gszcd;
        }

        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSift() {
            return sift;
        }

        public void setSift(String sift) {
            this.sift = sift;
        }

        /**
         * Returns "" for null and leaves the field unchanged.
         */
        public String getPrice() {
            if (price == null) {
                return "";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGenrename() {
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getCmpname() {
            if (cmpname == null) {
                return "";
            }
            return cmpname;
        }

        public void setCmpname(String cmpname) {
            this.cmpname = cmpname;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getCretypename() {
            return cretypename;
        }

        public void setCretypename(String cretypename) {
            this.cretypename = cretypename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReviewsno() {
            return reviewsno;
        }

        public void setReviewsno(String reviewsno) {
            this.reviewsno = reviewsno;
        }

    }

    /**
     * activities_name, genrename, activities_image and begintime read as "" when null; endtime,
     * stoptime, genre, chstatus, activities_theme and id are returned raw. The time fields are
     * unparsed strings.
     */
    public static class Activities implements Serializable {
        private String activities_image;
        private String activities_name;
        private String genre;
        private String endtime;
        private String stoptime;
        private String genrename;
        /**
         * A primitive int, so it starts at 0 and cannot be null; an unset status and an explicit 0
         * read the same.
         */
        private int intStatus;
        private String begintime;
        private String id;
        private String chstatus;
        private String activities_theme;

        public String getActivities_theme() {
            return activities_theme;
        }

        public void setActivities_theme(String activities_theme) {
            this.activities_theme = activities_theme;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getActivities_name() {
            if (activities_name == null) {
                return "";
            }
            return activities_name;
        }

        public void setActivities_name(String activities_name) {
            this.activities_name = activities_name;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getGenrename() {
            if (genrename == null) {
                return "";
            }
            return genrename;
        }

        public void setGenrename(String genrename) {
            this.genrename = genrename;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getActivities_image() {
            if (activities_image == null) {
                return "";
            }
            return activities_image;
        }

        public void setActivities_image(String activities_image) {
            this.activities_image = activities_image;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        /**
         * No default here, so getBegintime may return "" while getEndtime on the same object
         * returns null.
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getIntStatus() {
            return intStatus;
        }

        public void setIntStatus(int intStatus) {
            this.intStatus = intStatus;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getBegintime() {
            if (begintime == null) {
                return "";
            }
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getChstatus() {
            return chstatus;
        }

        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }
    }

    /**
     * Thirteen fields with no defaults: every getter returns the raw value, so any of them,
     * including the label list, may be null.
     */
    public static class School14201 implements Serializable {
        private String pkid;
        private String sourcetime;
        private String playtimes;
        private List<String> label;
        private String title;
        private String hot;
        private String imgurl;
        private String price;
        private String intro;
        private String sourcetype;
        private String sourcetypename;
        private String username;
        private String qiyename;

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getSourcetime() {
            return sourcetime;
        }

        public void setSourcetime(String sourcetime) {
            this.sourcetime = sourcetime;
        }

        public String getPlaytimes() {
            return playtimes;
        }

        public void setPlaytimes(String playtimes) {
            this.playtimes = playtimes;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourcetypename() {
            return sourcetypename;
        }

        public void setSourcetypename(String sourcetypename) {
            this.sourcetypename = sourcetypename;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getQiyename() {
            return qiyename;
        }

        public void setQiyename(String qiyename) {
            this.qiyename = qiyename;
        }
    }

    /**
     * Identical in fields and behaviour to School14201, and every getter returns raw values; kept
     * as a separate type, so the two lists cannot share elements.
     */
    public static class School14202 implements Serializable {
        private String pkid;
        private String sourcetime;
        private String playtimes;
        private List<String> label;
        private String title;
        private String hot;
        private String imgurl;
        private String price;
        private String intro;
        private String sourcetype;
        private String sourcetypename;
        private String username;
        private String qiyename;

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getSourcetime() {
            return sourcetime;
        }

        public void setSourcetime(String sourcetime) {
            this.sourcetime = sourcetime;
        }

        public String getPlaytimes() {
            return playtimes;
        }

        public void setPlaytimes(String playtimes) {
            this.playtimes = playtimes;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourcetypename() {
            return sourcetypename;
        }

        public void setSourcetypename(String sourcetypename) {
            this.sourcetypename = sourcetypename;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getQiyename() {
            return qiyename;
        }

        public void setQiyename(String qiyename) {
            this.qiyename = qiyename;
        }

    }

    /**
     * Three strings with no defaults; each getter may return null.
     */
    public static class Policy implements Serializable {
        private String acceptingdepartment;
        private String policyname;
        private String id;

        public String getAcceptingdepartment() {
            return acceptingdepartment;
        }

        public void setAcceptingdepartment(String acceptingdepartment) {
            this.acceptingdepartment = acceptingdepartment;
        }

        public String getPolicyname() {
            return policyname;
        }

        public void setPolicyname(String policyname) {
            this.policyname = policyname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Seven raw string fields, with no defaults, matching NewsInfoDetail except that it has no
     * subinfotype.
     */
    public static class Spider implements Serializable {
        private String istop;
        private String location;
        private String pkid;
        private String domaintype;
        private String publishtime;
        private String infotypes;
        private String title;

        public String getIstop() {
            return istop;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getDomaintype() {
            return domaintype;
        }

        public void setDomaintype(String domaintype) {
            this.domaintype = domaintype;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getInfotypes() {
            return infotypes;
        }

        public void setInfotypes(String infotypes) {
            this.infotypes = infotypes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Eight string fields; only getImgurl substitutes "" for null. Compared with BannermedBean it
     * adds releid and has no intro.
     */
    public static class SpiderBanner implements Serializable {
        private String id;
        private String title;
        private String imgurl;
        private String link;
        private String datatype;
        private String appid;
        private String releid;
        private String jumptype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }


    }

    /**
     * Same fields and behaviour as SpiderBanner, but a distinct type, so the two banner lists
     * cannot hold each other's elements.
     */
    public static class PolicyBanner implements Serializable {
        private String id;
        private String title;
        private String imgurl;
        private String link;
        private String datatype;
        private String appid;
        private String releid;
        private String jumptype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }


    }

    /**
     * imgurl, bewrite and title read as "" when null; area, price, distance, pkid and the label
     * list are returned raw and may be null.
     */
    public static class Parkshare implements Serializable {
        private String pkid;
        private String area;
        private List<String> label;
        private String title;
        private String bewrite;
        private String imgurl;
        private String price;
        private String distance;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getBewrite() {
            if (bewrite == null) {
                return "";
            }
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same fields and defaults as Parkshare: imgurl, bewrite and title read as "" when null.
     */
    public static class Parkindustrial implements Serializable {
        private String pkid;
        private String area;
        private List<String> label;
        private String title;
        private String bewrite;
        private String imgurl;
        private String price;
        private String distance;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getBewrite() {
            if (bewrite == null) {
                return "";
            }
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same fields and defaults as Parkshare and Parkindustrial.
     */
    public static class Parkbuild implements Serializable {
        private String pkid;
        private String area;
        private List<String> label;
        private String title;
        private String bewrite;
        private String imgurl;
        private String price;
        private String distance;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getImgurl() {
            if (imgurl == null) {
                return "";
            }
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getBewrite() {
            if (bewrite == null) {
                return "";
            }
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Returns "" for null without storing it.
         */
        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Six raw strings with no defaults. label here is a single String, not a List as in most other
     * types, so code written for the list-valued labels does not apply.
     */
    public static class News implements Serializable {
        private String imgUrl;
        private String hits;
        private String newsId;
        private String createdDate;
        private String newsTitle;
        private String label;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

    }

    /**
     * The fields of SpiderBanner plus intro, but getImgurl returns the raw value, so unlike the
     * other banner types this one can yield a null image URL.
     */
    public static class RzdsBanner implements Serializable {
        private String id;
        private String title;
        private String imgurl;
        private String link;
        private String datatype;
        private String appid;
        private String releid;
        private String jumptype;
        private String intro;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * No "" substitution: returns null when unset.
         */
        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getReleid() {
            return releid;
        }

        public void setReleid(String releid) {
            this.releid = releid;
        }
    }


    /**
     * One group with a code, a name and a nested detail list; none of the three getters
     * substitutes a default.
     */
    public static class NewsInfo implements Serializable {
        private String infocode;
        private List<NewsInfoDetail> infodetail;
        private String infoname;

        public String getInfocode() {
            return infocode;
        }

        public void setInfocode(String infocode) {
            this.infocode = infocode;
        }

        public String getInfoname() {
            return infoname;
        }

        public void setInfoname(String infoname) {
            this.infoname = infoname;
        }

        /**
         * Returns the stored list or null, so iterating spiderinfo needs a null check on this list
         * as well as on the outer one.
         */
        public List<NewsInfoDetail> getInfodetail() {
            return infodetail;
        }

        public void setInfodetail(List<NewsInfoDetail> infodetail) {
            this.infodetail = infodetail;
        }

        /**
         * Eight raw string fields: the seven that Spider has plus subinfotype. Every getter may
         * return null.
         */
        public static class NewsInfoDetail implements Serializable {
            private String istop;
            private String pkid;
            private String domaintype;
            private String publishtime;
            private String infotypes;
            private String location;
            private String title;
            private String subinfotype;

            public String getSubinfotype() {
                return subinfotype;
            }

            public void setSubinfotype(String subinfotype) {
                this.subinfotype = subinfotype;
            }

            public String getPkid() {
                return pkid;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public String getDomaintype() {
                return domaintype;
            }

            public void setDomaintype(String domaintype) {
                this.domaintype = domaintype;
            }

            public String getIstop() {
                return istop;
            }

            public void setIstop(String istop) {
                this.istop = istop;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public void setPublishtime(String publishtime) {
                this.publishtime = publishtime;
            }

            public String getInfotypes() {
                return infotypes;
            }

            public void setInfotypes(String infotypes) {
                this.infotypes = infotypes;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }


}
