// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls
// (new DefaultHeader(Context) passed to setHeader): a text and spinner shown while pulling down.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseHeader {
    private final DragLabel label;

    public DefaultHeader(Context context) {
        super(context);
        label = new DragLabel(this, "下拉刷新", "松开刷新", "正在刷新...");
    }

    @Override
    public void onDrag(int distance, boolean pastLimit) {
        label.onDrag(pastLimit);
    }

    @Override
    public void onStartAnim() {
        label.onStart();
    }

    @Override
    public void onFinishAnim() {
        label.onFinish();
    }
}
