/*
 * Wrapper under flowimgs whose Picture rows hold a key, the picture and picturezip strings, the
 * material name and the user who entered it.
 */
package com.valvolio.yingchuang.entity;

import java.util.List;

/**
 * Holder of the uploaded material pictures.
 */
public class LookPictureInfo {

    /**
     * Same field name as in FlowimgInfo but a different row type, so the two classes are not
     * interchangeable.
     */
    private List<Picture> flowimgs;

    public List<Picture> getFlowimgs() {
        return flowimgs;
    }

    public static class Picture {

        private String pkid;
        private String picture;
        /**
         * A second picture string beside picture; nothing here chooses between them.
         */
        private String picturezip;
        private String materialnoname;
        private String inputuser;

        public String getPkid() {
            return pkid;
        }

        public String getPicture() {
            return picture;
        }

        public String getPicturezip() {
            return picturezip;
        }

        public String getMaterialnoname() {
            return materialnoname;
        }

        public String getInputuser() {
            return inputuser;
        }
    }
}
