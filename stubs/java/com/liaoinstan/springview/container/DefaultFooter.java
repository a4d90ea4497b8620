// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls
// (new DefaultFooter(Context) passed to setFooter): a text and spinner shown while pulling up.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseFooter {
    private final DragLabel label;

    public DefaultFooter(Context context) {
        super(context);
        label = new DragLabel(this, "上拉加载更多", "松开加载", "正在加载...");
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
