/*
 * Footer for SpringView that passes its drag and animation callbacks to a PullHint. The PullHint
 * shows the spinner and the pull-up, release and loading texts.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.liaoinstan.springview.container.BaseFooter;
import com.valvolio.yingchuang.R;

/**
 * Pull-up-to-load footer with dark grey text on a light grey band, matching MyCustomHeaderGrey.
 */
public class MyCustomFooterGrey extends BaseFooter {

    private final PullHint hint;

    public MyCustomFooterGrey(Context context) {
        super(context);
        // Uses the header's background constant so the footer and header bands match.
        setBackgroundColor(MyCustomHeaderGrey.GREY_BACKGROUND);
        hint = new PullHint(this, ContextCompat.getColor(context, R.color.darkGray), "上拉加载更多", "松开加载", "正在加载...");
    }

    @Override
    public void onDrag(int distance, boolean pastLimit) {
        // The distance is ignored; only crossing the limit changes the text.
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
