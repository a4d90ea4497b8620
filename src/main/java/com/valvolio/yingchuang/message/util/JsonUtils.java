/*
 * Pulls single string fields out of JSON object text, with one static method per key, and each
 * method parses the whole string again with org.json. Every method starts from an empty string and
 * replaces it when its key is read. On a JSONException, from malformed text or an absent key, it
 * prints the stack trace and returns the empty string. A caller that needs several fields parses
 * the text once per field.
 */
package com.valvolio.yingchuang.message.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static final String CONTENT = "content";
    /**
     * The nickname keys are spelled "nikename"; the incoming JSON must use this exact key, or the
     * lookup finds nothing.
     */
    public static final String NICKNAME = "nikename";
    public static final String OTHER_NICKNAME = "othernikename";
    public static final String USERID = "userid";
    public static final String OTHER_USERID = "otheruserid";
    public static final String HEADIMG = "headimg";
    public static final String OTHER_HEADIMG = "otherheadimg";

    public static String jsonContent(String json) {
        String pl_content = "";

        try {
            JSONObject jsonObject = new JSONObject(json);
            // On Android, getString throws JSONException for an absent key, so that case ends in
            // the catch block below. A present non-string value is coerced, so 42 comes back as
            // "42".
            if (jsonObject.getString(CONTENT) != null)
                pl_content = jsonObject.getString(CONTENT);
        } catch (JSONException e) {
            // Failures are only logged, and the method still returns normally with the empty
            // default.
            e.printStackTrace();
        }
        return pl_content;
    }

    public static String jsonNickName(String json) {
        String pl_nickname = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(NICKNAME) != null)
                pl_nickname = jsonObject.getString(NICKNAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pl_nickname;
    }

    public static String jsonOtherNickName(String json) {
        String pl_other_nickname = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(OTHER_NICKNAME) != null)
                pl_other_nickname = jsonObject.getString(OTHER_NICKNAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pl_other_nickname;
    }

    public static String jsonUserID(String json) {
        String pl_userid = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(USERID) != null)
                pl_userid = jsonObject.getString(USERID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pl_userid;
    }

    /**
     * Reads the key "otheruserid", so a payload such as {"otheruserid":7} yields "7".
     */
    public static String jsonOtheUserID(String json) {
        String pl_other_userid = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(OTHER_USERID) != null)
                pl_other_userid = jsonObject.getString(OTHER_USERID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pl_other_userid;
    }

    /**
     * 从json中获取头像
     *
     * @return 获取一个图片数据，没有返回空字符串
     */
    public static String jsonHeadImg(String json) {
        // An empty string is the "no image" value, returned both when the key is absent and when
        // the text cannot be parsed.
        String headimg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(HEADIMG) != null)
                headimg = jsonObject.getString(HEADIMG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headimg;
    }

    /**
     * @return 获取一个图片数据，没有返回空字符串
     */
    public static String jsonOtherHeadImg(String json) {
        // Same flow as jsonHeadImg, but it reads the other party's image key, "otherheadimg".
        String headimg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString(OTHER_HEADIMG) != null)
                headimg = jsonObject.getString(OTHER_HEADIMG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headimg;
    }

}
