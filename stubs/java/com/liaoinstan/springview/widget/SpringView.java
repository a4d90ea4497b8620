// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls:
// setGive, setType, setHeader, setFooter, setListener, setMoveTime, setMoveTimeOver, setEnable,
// onFinishFreshAndLoad, the Give/Type enums and OnFreshListener (onRefresh/onLoadmore).
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.liaoinstan.springview.container.BaseDragView;
import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

/**
 * A vertical LinearLayout whose children from the layout XML are its content. Pulling the content
 * down past the header's height and letting go calls onRefresh; pulling it up past the footer's
 * height calls onLoadmore. The header or footer then stays shown until onFinishFreshAndLoad.
 */
public class SpringView extends LinearLayout {

    /** Which pulls are allowed: down (TOP), up (BOTTOM) or both. */
    public enum Give {
        BOTH, TOP, BOTTOM
    }

    /** FOLLOW: the header and footer move with the content. OVERLAP: they stay put under it. */
    public enum Type {
        OVERLAP, FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private Give give = Give.BOTH;
    private Type type = Type.FOLLOW;
    private BaseHeader header;
    private BaseFooter footer;
    private OnFreshListener listener;
    private int moveTime = 300;
    private int moveTimeOver = 300;
    private boolean enable = true;

    private final int touchSlop;
    private final int defaultLimit;
    private float downX;
    private float downY;
    private boolean dragging;
    private int offset;
    private int state = IDLE;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout, so SpringView's own layout attributes such as
        // type and give change nothing in this stub, unlike the library, which reads them.
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultLimit = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setType(Type type) {
        this.type = type;
        moveTo(offset);
    }

    public void setHeader(BaseHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        moveTo(offset);
    }

    public void setFooter(BaseFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        moveTo(offset);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Duration in ms of the spring back to the rest position. */
    public void setMoveTime(int moveTime) {
        this.moveTime = moveTime;
    }

    /** Duration in ms of the move to the header or footer height after a release past it. */
    public void setMoveTimeOver(int moveTimeOver) {
        this.moveTimeOver = moveTimeOver;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Ends a refresh or load: the header or footer resets and the content springs back. */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) {
            header.onFinishAnim();
        } else if (state == LOADING && footer != null) {
            footer.onFinishAnim();
        }
        state = IDLE;
        animateTo(0, moveTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header and footer take their natural height, and a negative margin of the same size
        // keeps them outside the content area: the header above the top, the footer below.
        fitOutside(header, true, widthMeasureSpec);
        fitOutside(footer, false, widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitOutside(View view, boolean top, int widthMeasureSpec) {
        if (view == null) {
            return;
        }
        view.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = height;
        if (top) {
            lp.topMargin = -height;
        } else {
            lp.bottomMargin = -height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (dy > 0 ? canPullDown() : canPullUp())) {
                    dragging = true;
                    downY = ev.getY() - offset / DRAG_RATE;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                    dy = 0;
                }
                if (dragging) {
                    int target = (int) (dy * DRAG_RATE);
                    if (target > 0 && !allows(Give.TOP) || target < 0 && !allows(Give.BOTTOM)) {
                        target = 0;
                    }
                    moveTo(target);
                    if (animator != null) {
                        animator.cancel();
                    }
                    if (target > 0 && header != null) {
                        header.onDrag(target, target >= limit(header));
                    } else if (target < 0 && footer != null) {
                        footer.onDrag(-target, -target >= limit(footer));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset > 0 && offset >= limit(header)) {
            state = REFRESHING;
            animateTo(limit(header), moveTimeOver);
            if (header != null) {
                header.onStartAnim();
            }
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset < 0 && -offset >= limit(footer)) {
            state = LOADING;
            animateTo(-limit(footer), moveTimeOver);
            if (footer != null) {
                footer.onStartAnim();
            }
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            animateTo(0, moveTime);
        }
    }

    private boolean allows(Give side) {
        return give == Give.BOTH || give == side;
    }

    private boolean canPullDown() {
        View first = firstContent();
        return allows(Give.TOP) && (first == null || !first.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View last = lastContent();
        return allows(Give.BOTTOM) && (last == null || !last.canScrollVertically(1));
    }

    private View firstContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private View lastContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private int limit(BaseDragView view) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultLimit;
    }

    private void animateTo(int target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Shifts the content by offset px (down when positive) and places the header and footer. */
    private void moveTo(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(offset);
            }
        }
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(type == Type.FOLLOW ? offset : (offset > 0 ? header.getHeight() : 0));
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(type == Type.FOLLOW ? offset : (offset < 0 ? -footer.getHeight() : 0));
        }
    }
}
