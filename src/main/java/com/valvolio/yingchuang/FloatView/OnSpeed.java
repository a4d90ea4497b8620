/*
 * Callback that hands a speed setting over as a string tag.
 */
package com.valvolio.yingchuang.FloatView;

/**
 * 设置速度回调
 */

public interface OnSpeed {

    void send(String tag);

}
