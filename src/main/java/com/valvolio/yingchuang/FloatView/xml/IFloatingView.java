/*
 * Fluent float-view manager: every call returns FloatViewService so calls can chain. customView
 * picks a view or a layout. Property calls set params, listener, icon, titles and progress. add
 * and remove create and destroy the view. attach and detach place it into, or take it out of, a
 * FrameLayout or an activity. isVisible toggles it.
 */
package com.valvolio.yingchuang.FloatView.xml;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvolio.yingchuang.FloatView.FloatViewService;

/**
 * 用于被外部调用，并且设置显示的接口
 */
public interface IFloatingView {

    /**
     * 设置显示的view
     */
    FloatViewService customView(FloatingMagnetView view);

    FloatViewService customView(@LayoutRes int layoutId);

    FloatingMagnetView getView();

    /**
     * 一些属性
     */
    FloatViewService layoutParams(ViewGroup.LayoutParams params);

    FloatViewService listener(MagnetViewListener magnetViewListener);

    FloatViewService icon(String url);

    FloatViewService ftitle(String title);

    FloatViewService ftitle1(String title);

    /**
     * Progress value for the loading ring.
     */
    FloatViewService lodding(int progress);

    /**
     * 开启
     */
    FloatViewService add();

    /**
     * 销毁
     */
    FloatViewService remove();

    FloatViewService attach(FrameLayout container);

    FloatViewService attach(Activity activity);

    FloatViewService detach(FrameLayout container);

    FloatViewService detach(Activity activity);

    FloatViewService isVisible(boolean isVisibling);

}
