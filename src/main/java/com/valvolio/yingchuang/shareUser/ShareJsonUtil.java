/*
 * Reads and writes string values under caller-chosen keys, through a SharePrefHelper built with
 * the name "SHARE_JSON" rather than the user-info name.
 */
package com.valvolio.yingchuang.shareUser;

import android.content.Context;

public class ShareJsonUtil {
    private SharePrefHelper shareHelper ;



    public ShareJsonUtil(Context context){
        shareHelper = new SharePrefHelper(context,"SHARE_JSON") ;
    }

    public String getJsonString(String key, String defValue){
        return shareHelper.getSharePre(key,defValue) ;
    }

    public void setJsonString(String key ,String value){
        shareHelper.setSharePre(key,value);
    }

}
