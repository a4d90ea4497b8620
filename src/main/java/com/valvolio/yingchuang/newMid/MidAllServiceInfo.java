/*
 * Holds the all-services page payload: banners and service groups. Each group has a code, a name
 * and a wrapper object that holds its child sub-types. MidRightListAdapter reads these groups to
 * build its sticky-header grid.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.entity.CreditBannerInfo;
import java.util.List;

/**
 * All service types, grouped, with the page's banners.
 */
public class MidAllServiceInfo {

    private List<BannerBean> banner;
    private List<IncredateBean> incredate;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<IncredateBean> getIncredate() {
        return incredate;
    }

    public static class BannerBean extends CreditBannerInfo.BannerBean {
    }

    /**
     * The code must be a decimal number in text form, because MidRightListAdapter.getHeaderId
     * parses it with Long.valueOf. A non-numeric or null code makes that call throw.
     */
    public static class IncredateBean {

        private String code;
        private String name;
        /**
         * An object wrapping the child list, not the list itself. Either level may be null, which
         * is why the adapter checks both before use.
         */
        private ListBean list;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<ChildsBean> childs;

            public List<ChildsBean> getChilds() {
                return childs;
            }

            /**
             * Its id is sent as the "subclass" extra when a sub-type is tapped, and its name is
             * what the grid cell shows.
             */
            public static class ChildsBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
