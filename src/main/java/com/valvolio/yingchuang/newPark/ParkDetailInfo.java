/*
 * Holds one park's detail as read-only data: text fields, plus lists of labels, contacts, detail
 * pictures and question-answer pairs. There are no setters and no constructor, so every field
 * stays null until something fills it from outside by field access. Readers should therefore
 * expect null for any value, lists included.
 */
package com.valvolio.yingchuang.newPark;

import com.valvolio.yingchuang.entity.NewHomeInfo;
import java.util.List;

/**
 * Detail of a park.
 */
public class ParkDetailInfo {

    private String title;
    private String imgurl;
    private String address;
    private String area;
    private String price;
    private String acreage;
    private String buildtime;
    private String bewrite;
    private String mappic;
    private List<String> label;
    /**
     * Each contact has exactly the fields of NewHomeInfo.Venice.User, through LinkmanBean, which
     * adds nothing.
     */
    private List<LinkmanBean> linkman;
    private List<DetailpicBean> detailpic;
    private List<FaqsBean> faqs;

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getPrice() {
        return price;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getBuildtime() {
        return buildtime;
    }

    public String getBewrite() {
        return bewrite;
    }

    public String getMappic() {
        return mappic;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<LinkmanBean> getLinkman() {
        return linkman;
    }

    public List<DetailpicBean> getDetailpic() {
        return detailpic;
    }

    public List<FaqsBean> getFaqs() {
        return faqs;
    }

    public static class LinkmanBean extends NewHomeInfo.Venice.User {
    }

    /**
     * One detail picture: a name plus two image values, small and big, returned exactly as stored.
     */
    public static class DetailpicBean {

        private String name;
        private String small;
        private String big;

        public String getName() {
            return name;
        }

        public String getSmall() {
            return small;
        }

        public String getBig() {
            return big;
        }
    }

    /**
     * One question in ask, paired with its reply in answer.
     */
    public static class FaqsBean {

        private String ask;
        private String answer;

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
