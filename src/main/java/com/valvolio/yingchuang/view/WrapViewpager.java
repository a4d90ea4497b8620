/*
 * Sizes the pager to one registered page: onMeasure measures the view stored for the current
 * position at the pager's width with no height limit, then fixes the pager's own height to that
 * measurement plus its padding. setObjectForPosition and resetHeight only change the map and the
 * index, so the height changes on the next layout pass.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of the page shown, so pages of different heights can sit in a
 * scrolling parent. Pages register their root view with setObjectForPosition, and resetHeight
 * picks the page whose height is used.
 */
public class WrapViewpager extends ViewPager {

    /**
     * Keyed by position, so registering a second view for the same position replaces the first.
     */
    private final Map<Integer, View> pages = new HashMap<>();
    private int current = 0;

    public WrapViewpager(Context context) {
        super(context);
    }

    public WrapViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no view is registered for current, the incoming height spec passes through unchanged.
        // This includes the start, when current is 0.
        View page = pages.get(current);
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height. For example, a page
            // needing 900 px is measured at 900 even when the parent offers 600.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
