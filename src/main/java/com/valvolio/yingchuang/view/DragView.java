/*
 * A floating button dragged with translation only. The touch handler offsets the view from the
 * down point. On release, slideToEdge computes a target against the parent's size, animates there
 * and reports the start and end on EventBus. This class never changes the layout position (left
 * and top). After the end event, translation returns to zero. Clicks reach the registered listener
 * only when the finger stayed within the touch slop.
 */
package com.valvolio.yingchuang.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.valvolio.yingchuang.eventBus.EventBusInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Floating button that can be dragged around its parent. On release it slides to the nearer side
 * edge and stays inside the parent. A touch that does not move is a click.
 * <p>
 * The slide is reported on EventBus with flag "DragView": eventType "AnimationStart" when it
 * begins, and "onAnimationEnd" with the new "left" and "top" when it ends; the screen then makes
 * those its margins, which is what keeps the button at the new place.
 */
public class DragView extends LinearLayout {

    /**
     * Told when the view is tapped without being dragged.
     */
    public interface onDragViewClickListener {
        void onClick();
    }

    private AppCompatImageView imageView;
    /**
     * The system distance in pixels a finger may travel before a touch counts as a drag.
     */
    private final int touchSlop;
    private onDragViewClickListener listener;
    /**
     * Raw screen coordinates keep the offsets from being affected by the view moving under the
     * finger.
     */
    private float downRawX;
    private float downRawY;
    private boolean dragged;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows the image after (to the right of) the children the view already has.
     */
    public void setDrawableRightResource(int resId) {
        if (imageView == null) {
            imageView = new AppCompatImageView(getContext());
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        imageView.setImageResource(resId);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running slide. Its listener sees the cancel and posts no end event.
                animate().cancel();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragged = false;
                // Returning true claims the gesture, so MOVE and UP come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once past the slop, the drag stays on for the rest of the gesture, even if the
                // finger returns near the start.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // The offset from the down point becomes the translation. A finger moved 40
                    // right and 10 up gives translation (40, -10).
                    setTranslationX(dx);
                    setTranslationY(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    slideToEdge();
                } else if (listener != null) {
                    listener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    slideToEdge();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The view's visual position: its layout position plus the drag's translation.
        float left = getLeft() + getTranslationX();
        float top = getTop() + getTranslationY();
        // Compares the view's centre with the parent's centre. In a 1080-wide parent, a 200-wide
        // view at left 400 has centre 500, which is below 540, so it goes to 0. At left 500
        // (centre 600) it goes to 880.
        final int targetLeft = left + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Top is clamped between 0 and parent height minus view height, so a view dragged above
        // the parent stops at 0.
        final int targetTop = (int) Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
        post("AnimationStart", null);
        // The layout position is unchanged, so the target is reached by translating by its
        // difference from left and top.
        animate().translationX(targetLeft - getLeft()).translationY(targetTop - getTop())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the listener, because animate() returns the same animator and
                        // would otherwise fire this callback again on a later slide.
                        animate().setListener(null);
                        // A slide cancelled by a new touch posts nothing and leaves the
                        // translation to the new drag.
                        if (cancelled) {
                            return;
                        }
                        Bundle position = new Bundle();
                        position.putInt("left", targetLeft);
                        position.putInt("top", targetTop);
                        post("onAnimationEnd", position);
                        // The new margins now hold the view at the edge.
                        setTranslationX(0);
                        setTranslationY(0);
                    }
                })
                .start();
    }

    private void post(String eventType, Bundle extra) {
        // When a position bundle is given, that same bundle is sent, with flag and eventType added
        // to it.
        Bundle bundle = extra == null ? new Bundle() : extra;
        bundle.putString("flag", "DragView");
        bundle.putString("eventType", eventType);
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }
}
