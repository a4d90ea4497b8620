/*
 * Wraps one album record: a payload of descriptive strings, a list of labels and a list of related
 * items, each item carrying its own identifier, title, image and other values as Strings. The
 * wrapper, the payload and the item class each implement Serializable, so the whole object graph
 * can be written with Java serialization, provided the list implementations stored in label and
 * relelist are serializable as well. No field is validated or converted, and unset fields stay
 * null.
 */
package com.valvolio.yingchuang.newBean;

import java.io.Serializable;
import java.util.List;

public class SchoolAlbumInfoListBean implements Serializable{

    /**
     * The only field at this level; every value sits one step down, so readers go through
     * getData() and must handle a null payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable together with RelelistBean; a non-serializable nested object reached
     * from the wrapper makes serialization throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String intro;
        private String imgurl;
        private String pkid;
        private String sourcetypename;
        private String preference;
        private String title;
        private String tutorintro;
        private String username;
        private String sourcetype;
        private String qiyename;
        private String tutorpic;
        /**
         * Plain strings; the getter returns the same list reference the setter received, so edits
         * through it change this bean.
         */
        private List<String> label;
        /**
         * Each element is a RelelistBean, and the stored list itself is exposed by the getter, so
         * changes to it are shared with every holder of that reference.
         */
        private List<RelelistBean> relelist;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImgurl() {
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

        public String getSourcetypename() {
            return sourcetypename;
        }

        public void setSourcetypename(String sourcetypename) {
            this.sourcetypename = sourcetypename;
        }

        public String getPreference() {
            return preference;
        }

        public void setPreference(String preference) {
            this.preference = preference;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTutorintro() {
            return tutorintro;
        }

        public void setTutorintro(String tutorintro) {
            this.tutorintro = tutorintro;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(String sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getQiyename() {
            return qiyename;
        }

        public void setQiyename(String qiyename) {
            this.qiyename = qiyename;
        }

        public String getTutorpic() {
            return tutorpic;
        }

        public void setTutorpic(String tutorpic) {
            this.tutorpic = tutorpic;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<RelelistBean> getRelelist() {
            return relelist;
        }

        public void setRelelist(List<RelelistBean> relelist) {
            this.relelist = relelist;
        }

        /**
         * Every value is kept as a String, so any numeric use needs parsing first, and a null or
         * non-numeric string makes Integer.parseInt throw NumberFormatException.
         */
        public static class RelelistBean implements Serializable {

            private String imgurl;
            private String pkid;
            private String title;
            private String sourcetime;
            private String playedtimepercent;
            private String playedtimesecond;
            private String usercount;
            private String lastlearn;
            /**
             * Separate from the payload's own sourcetype; each item carries its value
             * independently and nothing here keeps the two in step.
             */
            private String sourcetype;

            public String getImgurl() {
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSourcetime() {
                return sourcetime;
            }

            public void setSourcetime(String sourcetime) {
                this.sourcetime = sourcetime;
            }

            public String getPlayedtimepercent() {
                return playedtimepercent;
            }

            public void setPlayedtimepercent(String playedtimepercent) {
                this.playedtimepercent = playedtimepercent;
            }

            public String getPlayedtimesecond() {
                return playedtimesecond;
            }

            public void setPlayedtimesecond(String playedtimesecond) {
                this.playedtimesecond = playedtimesecond;
            }

            public String getUsercount() {
                return usercount;
            }

            public void setUsercount(String usercount) {
                this.usercount = usercount;
            }

            public String getSourcetype() {
                return sourcetype;
            }

            public void setSourcetype(String sourcetype) {
                this.sourcetype = sourcetype;
            }

            public String getLastlearn() {
                return lastlearn;
            }

            public void setLastlearn(String lastlearn) {
                this.lastlearn = lastlearn;
            }
        }
    }
}
