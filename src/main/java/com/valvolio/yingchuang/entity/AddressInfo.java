/*
 * Three-level address tree: a province name, its cities, and for each city its area names as plain
 * strings.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * A province of the bundled address list, with its cities and each city's areas.
 */
public class AddressInfo {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        /**
         * Areas are bare names with no nested level, so the tree ends here.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
