/*
 * Holds a two-level area tree. Each province entry carries its id, its name and a list of city
 * entries. The city entries use the same proid and proname field names and add subst.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Provinces with their cities, for the area filters.
 */
public class PolicyFilterAddressInfo {

    /**
     * Null when the reply left it out, so check it before iterating.
     */
    private List<AreaBean> area;

    public List<AreaBean> getArea() {
        return area;
    }

    public static class AreaBean {

        private String proid;
        private String proname;
        private List<CitysBean> citys;

        public String getProid() {
            return proid;
        }

        public String getProname() {
            return proname;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * Holds no link back to its province object; the province is known only from the list the
         * entry sits in.
         */
        public static class CitysBean {

            private String proid;
            private String proname;
            private String subst;

            public String getProid() {
                return proid;
            }

            public String getProname() {
                return proname;
            }

            public String getSubst() {
                return subst;
            }
        }
    }
}
