/*
 * Callbacks that receive the magnet view when it is removed or clicked.
 */
package com.valvolio.yingchuang.FloatView.xml;

/**
 * 该吸附式悬浮窗的监听管理接口
 */
public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
