/*
 * Calls a service exposes to set up, seek, show and hide its float view.
 */
package com.valvolio.yingchuang.FloatView;

/**
 * 服务者向外公开的接口方法集合
 */

public interface IFloatViewServer {
    void callInitView(String icon, String title, String title1);

    void callSeekTime(int nowTime);

    void callShowView();

    void callHideView();


}
