/*
 * Wraps a SharePrefHelper built with the name "SHARE_USERINFO" that holds login state, profile
 * data and recent-item lists, all addressed through the public key constants declared here. The
 * typed getters and setters pass straight through to the helper. The history methods keep short
 * most-recent-first lists, each encoded as one comma-terminated string per key. Callers usually
 * reach this class through getInstance, but the public constructor can still build more instances
 * over the same store name.
 */
package com.valvolio.yingchuang.shareUser;

import android.content.Context;

import com.valvolio.yingchuang.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareUserInfoUtil {
    private SharePrefHelper shareHelper ;

    /**
     * Keys into the store, passed to getString, setString and the other typed accessors. A write
     * and its later read must use the same constant, or the read gets its default value.
     */
    public static String LOGIN_SUCCESS = "login_success";

    public static String PORTRAIT = "portrait";
    public static String SELECTCITY = "selectcity";
    public static String PASSWORD = "password";
    public static String ACCOUNT = "account";
    public static String MOBILE = "mobile";
    public static String IDENTIFY = "identify";
    public static String DETAILADDRESS = "detail_address";
    public static String AREA = "area";
    public static String CITY = "city";
    public static String ADDRESS = "address";
    public static String SEARCH_HISTORY = "search_history";
    public static String APPTOKEN = "appToken";
    public static String PRIVATEKEY = "privateKey";
    public static String LOCATIONCODE = "locationCode";
    public static String ADCODE = "ad_code";
    public static String DLAT = "dlat";
    public static String DLON = "dlon";
    public static String PERSONTYPE = "persontype";
    public static String BROWSE_HISTORY_ID = "browse_history_id";
    public static String BROWSE_HISTORY_NAME = "browse_history_name";
    public static String TOKEN = "token";
    /**
     * Unlike the surrounding constants, these two hold base URLs rather than store keys.
     */
    public static String PBLIC_HOME1 = "http://api.server.example/app/";
    public static String PBLIC_HOME2 = "http://api.server.example/";
    public static String WS_URI = "ws_uri";
    public static String APP_CONFIG_MSG = "app_config_msg";
    public static String APP_CONFIG_STARTTIME = "app_config_starttime";
    public static String APP_CONFIG_ENDTIME = "app_config_endtime";
    public static String REGISTERID = "register_id";
    public static String MAINCOUNT = "maincount";
    public static String JIGUANG_IM_ACCOUNT = "jiguang_im_account";
    public static String JIGUANG_IM_PWD = "jiguang_im_pwd";
    public static String IS_TO_MAIN = "isToMain";
    public static String SHOW_GUIDE = "show_guide";
    public static String SHOW_BIND_PHONE = "show_bind_phone";
    public static String SAVE_ADDRESS_TIME = "save_address_time";
    public static String SHOW_ADDRESS = "show_address";
    public static String VERSONCOE = "versoncoe";
    public static String USER_AUTHORITY = "user_authority";
    public static String SUBSTATION = "substation";
    public static String ADMIN_SUBSTATION = "admin_substation";
    public static String ADMIN_SUBSTATIONNAME = "admin_substation_name";
    public static String CUSTMANAGE = "custmanage";
    public static String USER_AUTHSTATUS = "user_authstatus";
    public static String FINANCING_CLICK = "financing_click";

    public static String USERTYPE = "user_type";
    public static String SELECTUSERTYPE = "select_user_type";
    public static String USERID = "user_id"; //用户id
    public static String USERNAME = "username";
    public static String ABOUTSTATUS = "about_status";
    public static String ABOUTSTATUSID = "about_status_id";
    public static String FORBIDEND = "forbidend";
    public static String LABEL = "label";

    static ShareUserInfoUtil instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards. Only the first
     * caller's Context reaches the helper; contexts passed on later calls are ignored.
     */
    public static ShareUserInfoUtil getInstance(Context context){
        if (instance == null){
            instance = new ShareUserInfoUtil(context);
        }
        return instance;
    }

    public ShareUserInfoUtil(Context context){
        shareHelper = new SharePrefHelper(context,"SHARE_USERINFO") ;
    }

    public String getString(String key, String defValue){
        return shareHelper.getSharePre(key,defValue) ;
    }

    public void setString(String key ,String value){
        shareHelper.setSharePre(key,value);
    }

    /**
     * LOGIN_SUCCESS is read through this boolean accessor, and clearCache resets it to false
     * through setBooble.
     */
    public boolean getBooble(String key, Boolean defValue){
        return shareHelper.getSharePreBoolean(key,defValue);
    }

    public void setBooble(String key ,Boolean value){
        shareHelper.setSharePre(key,value);
    }




    public int getInt(String key, int defValue){
        return shareHelper.getSharePreInt(key,defValue);
    }

    public void setInt(String key, int value){
        shareHelper.setSharePre(key,value);
    }




    //保存搜索记录，最多保留8条
    public void saveSearchHistory(String value){
        // Null or empty input is ignored. Otherwise the stored list is rebuilt: any existing copy
        // of value is removed, value is put first, a ninth entry is dropped, and every entry is
        // written back followed by a comma. Example: stored "a,b,c," saved with "b" becomes
        // "b,a,c,".
        if (StringUtil.isNullOrEmpty(value)) return;
        String s = shareHelper.getSharePre(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so "a,b," yields [a, b]. An empty store yields a
        // single empty string, so the size check always passes.
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() > 0){
            for (int i = 0; i < strings.size(); i++) {
                if (value.equals(strings.get(i))){
                    strings.remove(i);
                    break;
                }
            }
            // On an empty store the list is [""] at this point, so the first save writes "x,,".
            // The next split discards the trailing empties, so that blank entry does not survive.
            strings.add(0,value);
            // Each call adds one entry after removing any duplicate, so dropping a single oldest
            // entry brings a full list back to 8.
            if (strings.size() > 8){
                strings.remove(strings.size()-1);
            }
            StringBuilder sb = new StringBuilder() ;
            for (int i = 0; i < strings.size(); i++) {
                sb.append(strings.get(i)+",");
            }
            shareHelper.setSharePre(SEARCH_HISTORY, sb.toString());
        }else {
            shareHelper.setSharePre(SEARCH_HISTORY,value+",");
        }
    }

    public List<String> getSearchHistory(){
        // Splits the stored string back into entries, newest first. A single empty string is what
        // an empty or cleared store produces, and it becomes an empty list. The list is a fresh
        // copy, so changing it does not change the store.
        String s = shareHelper.getSharePre(SEARCH_HISTORY, "");
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() == 1 && strings.get(0).equals("")){
            strings.clear();
        }
        return  strings;
    }


    //浏览历史缓存
    public void saveBrowseHistoryId(String name,String id){
        // Same algorithm as saveSearchHistory, applied to ids under BROWSE_HISTORY_ID. name is
        // only checked for emptiness here. It is recorded by saveBrowseHistoryName, which must be
        // called with the same pair.
        if (StringUtil.isNullOrEmpty(name) || StringUtil.isNullOrEmpty(id)) return;
        String s = shareHelper.getSharePre(BROWSE_HISTORY_ID, "");
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() > 0){
            for (int i = 0; i < strings.size(); i++) {
                if (id.equals(strings.get(i))){
                    strings.remove(i);
                    break;
                }
            }
            strings.add(0,id);
            if (strings.size() > 8){
                strings.remove(strings.size()-1);
            }
            StringBuilder sb = new StringBuilder() ;
            for (int i = 0; i < strings.size(); i++) {
                sb.append(strings.get(i)+",");
            }
            shareHelper.setSharePre(BROWSE_HISTORY_ID, sb.toString());
        }else {
            shareHelper.setSharePre(BROWSE_HISTORY_ID,id+",");
        }

    }

    public List<String> getBrowseHistoryId(){
        String s = shareHelper.getSharePre(BROWSE_HISTORY_ID, "");
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() == 1 && strings.get(0).equals("")){
            strings.clear();
        }
        return  strings;
    }


    public void saveBrowseHistoryName(String name,String id){
        // Deduplicates by name, independently of the id list. The two lists therefore line up by
        // position only while each name belongs to one id. For example, ids 1 and 2 both named "n"
        // leave two ids but only one name.
        if (StringUtil.isNullOrEmpty(name) || StringUtil.isNullOrEmpty(id)) return;
        String s = shareHelper.getSharePre(BROWSE_HISTORY_NAME, "");
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() > 0){
            for (int i = 0; i < strings.size(); i++) {
                if (name.equals(strings.get(i))){
                    strings.remove(i);
                    break;
                }
            }
            strings.add(0,name);
            if (strings.size() > 8){
                strings.remove(strings.size()-1);
            }
            StringBuilder sb = new StringBuilder() ;
            for (int i = 0; i < strings.size(); i++) {
                sb.append(strings.get(i)+",");
            }
            shareHelper.setSharePre(BROWSE_HISTORY_NAME, sb.toString());
        }else {
            shareHelper.setSharePre(BROWSE_HISTORY_NAME,name+",");

        }

    }

    public void clearSearchCache(){
        // Writing an empty string makes getSearchHistory return an empty list.
        setString(SEARCH_HISTORY,"");
    }

    public void clearBrowseCache(){
        // Both browse lists are cleared together, so their positions stay aligned.
        setString(BROWSE_HISTORY_NAME,"");
        setString(BROWSE_HISTORY_ID,"");
    }

    public List<String> getBrowseHistoryName(){
        String s = shareHelper.getSharePre(BROWSE_HISTORY_NAME, "");
        String[] split = s.split(",");
        List<String> strings = new ArrayList<String>(Arrays.asList(split));
        if (strings.size() == 1 && strings.get(0).equals("")){
            strings.clear();
        }
        return  strings;
    }

    /**
     * 清除用户登录缓存
     */
    public void clearCache(){
        // Resets identity and login keys to empty strings and LOGIN_SUCCESS to false. Keys not
        // listed here are kept, including APPTOKEN, SELECTCITY, SHOW_GUIDE and the search and
        // browse lists, so they survive this call.
        setString(USERID,"");
        setString(USERNAME,"");
        setString(ABOUTSTATUS,"");
        setString(USERTYPE,"");
        setString(SELECTUSERTYPE,"");
        setString(IDENTIFY,"");
        setString(PASSWORD,"");
        setString(PORTRAIT,"");
        setString(ACCOUNT,"");
        setString(TOKEN,"");
        setString(MOBILE,"");
        setString(ADDRESS,"");
        setString(CITY,"");
        setString(VERSONCOE,"");
        setBooble(LOGIN_SUCCESS,false);
        setString(MAINCOUNT,"");
        setString(ABOUTSTATUSID,"");
        setString(FORBIDEND,"");
        setString(PERSONTYPE,"");
        setString(REGISTERID,"");
    }





}
