/*
 * Header for SpringView that passes its drag and animation callbacks to a PullHint. The PullHint
 * shows the spinner and the pull, release and refreshing texts in the base colour.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.liaoinstan.springview.container.BaseHeader;
import com.valvolio.yingchuang.R;

/**
 * Pull-to-refresh header in the app's base colour on a transparent background, for screens whose
 * own background shows above the content.
 */
public class MyCustomHeader extends BaseHeader {

    private final PullHint hint;

    public MyCustomHeader(Context context) {
        super(context);
        // No background is set here, so the header stays transparent.
        hint = new PullHint(this, ContextCompat.getColor(context, R.color.baseColor), "下拉刷新", "松开刷新", "正在刷新...");
    }

    @Override
    public void onDrag(int distance, boolean pastLimit) {
        // Only whether the pull is past the limit matters; the distance is ignored.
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
