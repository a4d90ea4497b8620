/*
 * Tracks one touch gesture at a time in onTouchEvent. ACTION_DOWN records the finger's screen
 * position and the view's start position. ACTION_MOVE moves the view by the finger's offset once
 * that offset exceeds the touch slop. ACTION_UP or ACTION_CANCEL either animates the view to the
 * nearer side edge after a drag, or reports a click on an up with no drag. The listener is
 * optional.
 */
package com.valvolio.yingchuang.FloatView.xml;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Base of the floating window: a FrameLayout that can be dragged inside its container and, when
 * let go, slides to the nearer side edge and stays inside the container. A touch that does not
 * move is reported to the MagnetViewListener as a click.
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;
    /**
     * Distance in pixels the finger must travel before a touch counts as a drag rather than a
     * click.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at the down event; each move is applied relative to it, not to the
     * previous move.
     */
    private float startX;
    private float startY;
    private boolean dragged;

    public FloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running edge slide so the drag starts from where the view actually is.
                animate().cancel();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 8, a move of 5 and 5 is about 7.07 and is not yet a drag, while 6
                // and 6 is about 8.49 and starts one.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // the view moves under the finger.
                    setX(startX + dx);
                    setY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    moveToEdge();
                } else if (event.getAction() == MotionEvent.ACTION_UP && magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Compares the view's centre with the parent's centre. For example, a 200 wide view at x
        // 500 in a 1080 wide parent has centre 600, past 540, so it slides to x 880.
        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // y is clamped between 0 and the parent's height minus the view's. If the view is taller
        // than its parent, the max makes it 0.
        float targetY = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        animate().x(targetX).y(targetY).setDuration(300).start();
    }
}
