/*
 * Header for SpringView that paints an opaque grey band and passes its drag and animation
 * callbacks to a PullHint showing the pull, release and refreshing texts.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.liaoinstan.springview.container.BaseHeader;
import com.valvolio.yingchuang.R;

/**
 * Pull-to-refresh header with dark grey text on a light grey band, for list screens.
 */
public class MyCustomHeaderGrey extends BaseHeader {

    /**
     * Fully opaque ARGB colour, also used by MyCustomFooterGrey so both bands match.
     */
    static final int GREY_BACKGROUND = 0xFFF0F0F0;

    private final PullHint hint;

    public MyCustomHeaderGrey(Context context) {
        super(context);
        setBackgroundColor(GREY_BACKGROUND);
        hint = new PullHint(this, ContextCompat.getColor(context, R.color.darkGray), "下拉刷新", "松开刷新", "正在刷新...");
    }

    @Override
    public void onDrag(int distance, boolean pastLimit) {
        // The distance is ignored; only crossing the limit switches between the pull and release
        // texts.
        hint.drag(pastLimit);
    }

    @Override
    public void onStartAnim() {
        hint.start();
    }

    @Override
    public void onFinishAnim() {
        hint.finish();
    }
}
