/*
 * Adds nothing to VerticalScrollView, which intercepts only drags that pass the touch slop and are
 * mostly vertical. It is a separate type for layouts.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outer scroll view of the screens that hold a RecyclerView with nested scrolling turned off; it
 * scrolls the whole page up and down and leaves sideways swipes to its children.
 */
public class RecylerScrollView extends VerticalScrollView {

    public RecylerScrollView(Context context) {
        super(context);
    }

    public RecylerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
