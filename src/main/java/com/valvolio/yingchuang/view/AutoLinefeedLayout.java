/*
 * Gives the keyword layout its own name. All measuring and placing of children comes from
 * SearchFlowLayout, and only the two constructors are passed through.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row layout for search keywords; it wraps the same way as SearchFlowLayout.
 */
public class AutoLinefeedLayout extends SearchFlowLayout {

    public AutoLinefeedLayout(Context context) {
        super(context);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
