/*
 * Forces a single line with marquee ellipsizing and reports itself as focused, so the marquee
 * starts without real focus.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line text that scrolls sideways (marquee) without needing focus, so text longer than the
 * view can be read in full.
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee runs only on a focused view, so the view reports focus at all times.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
