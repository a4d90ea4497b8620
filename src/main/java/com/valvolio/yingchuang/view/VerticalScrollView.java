/*
 * Decides per gesture whether to take the touch from its children. On down it records the start
 * point and never intercepts. On move it declines while the drag is short or mostly sideways, and
 * otherwise leaves the choice to ScrollView's own intercept logic.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a touch only once it moves more up or down than sideways, so
 * horizontal pagers and banners inside it keep their sideways swipes.
 */
public class VerticalScrollView extends ScrollView {

    /**
     * Platform distance in pixels that a touch must move before it counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The scroll view still sees the down event, so it can stop a fling.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 16: dx 30 and dy 20 declines as sideways, while dx 5 and
                // dy 40 goes on to ScrollView. Equal dx and dy count as vertical.
                if (dy <= touchSlop || dx > dy) {
                    return false;
                }
                break;
        }
        // Reached for up, cancel and qualifying moves.
        return super.onInterceptTouchEvent(ev);
    }
}
