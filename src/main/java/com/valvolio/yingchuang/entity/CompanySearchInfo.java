/*
 * Search result wrapper: list holds SearchInfo rows, each a read-only set of company registration
 * strings.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Result list of the company credit search.
 */
public class CompanySearchInfo {

    private List<SearchInfo> list;

    public List<SearchInfo> getList() {
        return list;
    }

    public static class SearchInfo {

        private String creditcode;
        private String company_name;
        private String opername;
        /**
         * Capital amount and its unit are separate strings; nothing here combines or parses them.
         */
        private String registcapi;
        private String registcapiunit;
        private String startdate;
        private String shortname;
        private String status;
        /**
         * These flags are strings, not booleans, and no meaning is given to their values here, so
         * compare them as text.
         */
        private String isgxqqy;
        private String istfzx;

        public String getCreditcode() {
            return creditcode;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getOpername() {
            return opername;
        }

        public String getRegistcapi() {
            return registcapi;
        }

        public String getRegistcapiunit() {
            return registcapiunit;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getShortname() {
            return shortname;
        }

        public String getStatus() {
            return status;
        }

        public String getIsgxqqy() {
            return isgxqqy;
        }

        public String getIstfzx() {
            return istfzx;
        }
    }
}
