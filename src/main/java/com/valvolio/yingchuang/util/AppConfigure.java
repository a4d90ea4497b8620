/*
 * A single shared holder of app settings. Some flags and counts live only in memory and reset when
 * the process restarts. The open-information flags, saved edge positions, window height and per-id
 * chat manager info are read from and written to SharedPreferences on every call. Server and
 * websocket addresses come from ShareUserInfoUtil, and isTest only chooses which built-in default
 * is used when nothing is stored.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class AppConfigure {
    /**
     * Affects only the fallback addresses in getWsURI, getServer1 and getServer2, never a stored
     * value.
     */
    private boolean isTest = false;
    private String wsURI;
    private int msgCount;
    private String server1;
    private String server2;
    private boolean isReceiver = true;
    private boolean isMore = false;
    /**
     * Caches of the clickClose preference values. The getters overwrite them, and the setters
     * write only to preferences.
     */
    private int pTop, pLeft, pRight, pBottom, windowsHeight;
    private boolean isRefresh = false;
    private boolean doubleClick = false;
    /**
     * This flag and isOpenInformation share the openInformation preference file, under a per-token
     * key and a fixed key respectively.
     */
    private boolean openInformation = false;
    private boolean isOpenInformation;

    /**
     * Reused by every getManageInfo call, so a list returned earlier is cleared and refilled by
     * the next call.
     */
    private List<String> ManageInfo = new ArrayList<>();

    private static AppConfigure appConfigure;

    /**
     * Created on the first call and then kept for the life of the process.
     */
    public static AppConfigure getInstens() {
        if (appConfigure == null) appConfigure = new AppConfigure();
        return appConfigure;
    }

    public boolean getIsOpenInformation(Context context) {
        SharedPreferences get = context.getSharedPreferences("openInformation", Context.MODE_PRIVATE);
        // Fixed key, so one value is shared by every user; false if never saved.
        isOpenInformation = get.getBoolean("isOpenInformation", false);
        return isOpenInformation;
    }

    public void setIsOpenInformation(boolean isOpenInformation, Context context) {
        SharedPreferences ps = context.getSharedPreferences("openInformation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putBoolean("isOpenInformation", isOpenInformation);
        editor.apply();
    }

    public boolean getOpenInformation(Context context) {
        SharedPreferences get = context.getSharedPreferences("openInformation", Context.MODE_PRIVATE);
        // Keyed by the current token, so each token has its own flag. A null token becomes the key
        // "null" through string concatenation.
        openInformation = get.getBoolean("" + StringUtil.getToken(context), false);
        return openInformation;
    }

    public void setOpenInformation(boolean openInformation, Context context) {
        SharedPreferences ps = context.getSharedPreferences("openInformation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putBoolean("" + StringUtil.getToken(context), openInformation);
        editor.apply();
    }

    public boolean getTest() {
        return isTest;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public String getWsURI() {
        // A stored WS_URI value wins, and isTest only chooses the default. The field is reassigned
        // on every call, so the result always comes from preferences or that default.
        if (isTest) wsURI = ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.WS_URI, "ws://10.0.154.201:10000/websocket/socketServer.do?token=");
        else wsURI = ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.WS_URI, "wss://wss.company.example/websocket/socketServer.do?token=");
        return wsURI;
    }

    public void setWsURI(String wsURI) {
        this.wsURI = wsURI;
    }

    public String getServer1() {
        // Same rule as getWsURI: a stored PBLIC_HOME1 value wins, and isTest only picks the
        // fallback.
        if (isTest) server1 =  ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.PBLIC_HOME1,"http://appit.company.example/app/");
        else server1 = ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.PBLIC_HOME1,"https://apps.company.example/app/");
        return server1;
    }

    public void setServer1(String server1) {
        this.server1 = server1;
    }

    public String getServer2() {
        // Same rule for PBLIC_HOME2. Each default differs from the matching server1 default only
        // by lacking the trailing app/ segment.
        if (isTest) server2 = ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.PBLIC_HOME2,"http://appit.company.example/");
        else server2 = ShareUserInfoUtil.getInstance(x.app().getBaseContext()).getString(ShareUserInfoUtil.PBLIC_HOME2,"https://apps.company.example/");
        return server2;
    }

    public void setServer2(String server2) {
        this.server2 = server2;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public boolean getMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getpTop(Context context) {
        SharedPreferences get = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        // The clickClose file holds the top, bottom, left, right and height integers, each 0 until
        // saved.
        pTop = get.getInt("top", 0);
        return pTop;
    }

    public void setpTop(int pTop, Context context) {
        SharedPreferences ps = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putInt("top", pTop);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value for later reads in this process.
        editor.apply();
    }

    public int getpBottom(Context context) {
        SharedPreferences get = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        pBottom = get.getInt("bottom", 0);
        return pBottom;
    }

    public void setpBottom(int pBottom, Context context) {
        SharedPreferences ps = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putInt("bottom", pBottom);
        editor.apply();
    }

    public int getpLeft(Context context) {
        SharedPreferences get = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        pLeft = get.getInt("left", 0);
        return pLeft;
    }

    public void setpLeft(int pLeft, Context context) {
        SharedPreferences ps = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putInt("left", pLeft);
        editor.apply();
    }

    public int getpRight(Context context) {
        SharedPreferences get = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        pRight = get.getInt("right", 0);
        return pRight;
    }

    public void setpRight(int pRight, Context context) {
        SharedPreferences ps = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putInt("right", pRight);
        editor.apply();
    }

    public boolean getReceiver() {
        return isReceiver;
    }

    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }

    public boolean getRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getWindowsHeight(Context context) {
        SharedPreferences get = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        windowsHeight = get.getInt("height", 0);
        return windowsHeight;
    }

    public void setWindowsHeight(int windowsHeight, Context context) {
        SharedPreferences ps = context.getSharedPreferences("clickClose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        editor.putInt("height", windowsHeight);
        editor.apply();
    }

    public boolean getDoubleClick() {
        return doubleClick;
    }

    public void setDoubleClick(boolean doubleClick) {
        this.doubleClick = doubleClick;
    }


    public List<String> getManageInfo(String id, Context context) {
        ManageInfo.clear();
        SharedPreferences sp = context.getSharedPreferences("ChatManageInfo", Context.MODE_PRIVATE);
        // Returns a three-entry list, in the order image, name, phone, for this id, with an empty
        // string for any field never saved.
        ManageInfo.add(sp.getString("img" + id, ""));
        ManageInfo.add(sp.getString("name" + id, ""));
        ManageInfo.add(sp.getString("phone" + id, ""));

        return ManageInfo;
    }

    public void setManageInfo(List<String> manageInfo, Context context) {
        SharedPreferences ps = context.getSharedPreferences("ChatManageInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ps.edit();
        // Expects at least four entries: the id at index 0, then image, name and phone. A shorter
        // list throws IndexOutOfBoundsException before apply is reached, so nothing is written.
        editor.putString("img" + manageInfo.get(0), manageInfo.get(1));
        editor.putString("name" + manageInfo.get(0), manageInfo.get(2));
        editor.putString("phone" + manageInfo.get(0), manageInfo.get(3));
        editor.apply();
    }
}
