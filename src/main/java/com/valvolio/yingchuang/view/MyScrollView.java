/*
 * Adds no behaviour to ScrollView; it is a separate type offering the code and XML constructors.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that AutoScrollViewUtil scrolls step by step with smoothScrollTo.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
