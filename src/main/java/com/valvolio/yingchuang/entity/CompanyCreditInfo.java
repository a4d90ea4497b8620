/*
 * Bundles four lists about a company, one per nested type, each a static Serializable holder of
 * String fields with getters and setters. FinancInfo declares no fields, so its elements carry no
 * data of their own. Nothing here filters, sorts or cross-checks entries, and each getter returns
 * the stored list itself, null until its setter runs.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyCreditInfo implements Serializable {

    private List<FinancInfo> financinfo;
    /**
     * Inside this class the simple name HotInfo means the nested CompanyCreditInfo.HotInfo, which
     * shadows the top-level entity.HotInfo in the same package; outside code must qualify it, as
     * entity.HotInfo does for its list.
     */
    private List<HotInfo> hotinfo;
    private List<JobInfo> jobinfo;
    private List<NewsInfo> newsinfo;

    /**
     * getJobinfo returns the stored list, so adding or removing elements through it changes this
     * object's contents.
     */
    public List<JobInfo> getJobinfo() {
        return jobinfo;
    }

    public void setJobinfo(List<JobInfo> jobinfo) {
        this.jobinfo = jobinfo;
    }

    public List<NewsInfo> getNewsinfo() {
        return newsinfo;
    }

    public void setNewsinfo(List<NewsInfo> newsinfo) {
        this.newsinfo = newsinfo;
    }

    public List<FinancInfo> getFinancinfo() {
        return financinfo;
    }

    /**
     * Each setter replaces the reference outright; passing null clears the list.
     */
    public void setFinancinfo(List<FinancInfo> financinfo) {
        this.financinfo = financinfo;
    }

    public List<HotInfo> getHotinfo() {
        return hotinfo;
    }

    public void setHotinfo(List<HotInfo> hotinfo) {
        this.hotinfo = hotinfo;
    }

    /**
     * Has no fields, so a serialized list of these carries no per-element data beyond the class
     * itself.
     */
    public static class FinancInfo implements Serializable {

    }

    /**
     * Holds idno, two name strings and num, all raw text; num is not parsed, so any numeric use
     * needs a conversion the caller supplies.
     */
    public static class HotInfo implements Serializable {

        private String idno;
        /**
         * company_name here is not tied to BasicInfo.company_name in CompanyBasicInfo.
         */
        private String company_name;
        /**
         * The field and its accessors share the spelling company_shotname, and bean tools pair
         * them by that exact name.
         */
        private String company_shotname;
        private String num;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCompany_shotname() {
            return company_shotname;
        }

        public void setCompany_shotname(String company_shotname) {
            this.company_shotname = company_shotname;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }
    }

    /**
     * The largest record type: 22 text fields, none parsed or validated, so salary bounds, counts
     * and times stay strings until a caller converts them.
     */
    public static class JobInfo implements Serializable {

        private String idno;
        private String company_name;
        private String company_scale;
        private String post_name;
        private String job_city;
        /**
         * salary_upper and salary_lowest are independent strings; nothing ensures the lower does
         * not exceed the upper or that either is numeric.
         */
        private String salary_upper;
        private String salary_lowest;
        /**
         * job_num is text, so a count such as 3 arrives as the string "3" and must be parsed
         * before any numeric comparison.
         */
        private String job_num;
        private String company_site;
        private String company_logo;
        private String job_edu;
        private String id;
        private String job_sec;
        /**
         * input_time and update_time are separate text fields, with no ordering between them
         * enforced.
         */
        private String input_time;
        /**
         * The field starts with a capital letter while its accessors are getIsActive and
         * setIsActive, so bean introspection reports the property as isActive and field-based
         * mappers see IsActive.
         */
        private String IsActive;
        private String job_exp;
        /**
         * detail_url, company_site and company_logo are plain strings; nothing here checks that
         * they are well-formed.
         */
        private String detail_url;
        private String company_type;
        private String company_trade;
        private String content;
        /**
         * info_source appears in both JobInfo and NewsInfo as unrelated fields of the same name.
         */
        private String info_source;
        private String update_time;

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getJob_edu() {
            return job_edu;
        }

        public void setJob_edu(String job_edu) {
            this.job_edu = job_edu;
        }

        public String getInput_time() {
            return input_time;
        }

        public void setInput_time(String input_time) {
            this.input_time = input_time;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String IsActive) {
            this.IsActive = IsActive;
        }

        public String getJob_exp() {
            return job_exp;
        }

        public void setJob_exp(String job_exp) {
            this.job_exp = job_exp;
        }

        public String getCompany_trade() {
            return company_trade;
        }

        public void setCompany_trade(String company_trade) {
            this.company_trade = company_trade;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getInfo_source() {
            return info_source;
        }

        public void setInfo_source(String info_source) {
            this.info_source = info_source;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getSalary_upper() {
            return salary_upper;
        }

        public void setSalary_upper(String salary_upper) {
            this.salary_upper = salary_upper;
        }

        public String getCompany_site() {
            return company_site;
        }

        public void setCompany_site(String company_site) {
            this.company_site = company_site;
        }

        public String getSalary_lowest() {
            return salary_lowest;
        }

        public void setSalary_lowest(String salary_lowest) {
            this.salary_lowest = salary_lowest;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getJob_city() {
            return job_city;
        }

        public void setJob_city(String job_city) {
            this.job_city = job_city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompany_scale() {
            return company_scale;
        }

        public void setCompany_scale(String company_scale) {
            this.company_scale = company_scale;
        }

        public String getJob_sec() {
            return job_sec;
        }

        public void setJob_sec(String job_sec) {
            this.job_sec = job_sec;
        }
    }

    /**
     * Per-item record for newsinfo: ten text fields with no parsing, and publishtime stays a
     * string, so sorting by date needs a caller-side conversion.
     */
    public static class NewsInfo implements Serializable {

        private String company_name;
        private String publishtime;
        /**
         * id and idno are distinct fields here; nothing links idno to the idno of HotInfo or
         * JobInfo entries.
         */
        private String id;
        private String title;
        private String idno;
        private String content;
        /**
         * summary and content are stored separately; summary is not derived from content here.
         */
        private String summary;
        private String info_source;
        /**
         * img_url is stored as given and may be null or empty.
         */
        private String img_url;
        /**
         * sentiment is free text; no set of allowed values is enforced.
         */
        private String sentiment;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSentiment() {
            return sentiment;
        }

        public void setSentiment(String sentiment) {
            this.sentiment = sentiment;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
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

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getInfo_source() {
            return info_source;
        }

        public void setInfo_source(String info_source) {
            this.info_source = info_source;
        }
    }
}
