// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls (getFristItem, getLastItem, and the pager ConvenientBanner.getViewPager returns).
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * The banner's ViewPager. It also turns a tap (a touch that barely moved) into an item click with
 * the data index of the current page.
 */
public class CBLoopViewPager extends ViewPager {
    private OnItemClickListener onItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CBLoopViewPager(Context context) {
        this(context, null);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first position that shows data item 0 away from the start of the repeated range. */
    public int getFristItem() {
        CBPageAdapter adapter = pageAdapter();
        if (adapter == null || !loops(adapter)) {
            return 0;
        }
        return adapter.getRealCount();
    }

    /** The last position that shows the last data item away from the end of the repeated range. */
    public int getLastItem() {
        CBPageAdapter adapter = pageAdapter();
        if (adapter == null) {
            return 0;
        }
        if (!loops(adapter)) {
            return Math.max(0, adapter.getCount() - 1);
        }
        return adapter.getCount() - adapter.getRealCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                CBPageAdapter adapter = pageAdapter();
                if (onItemClickListener != null && adapter != null && adapter.getRealCount() > 0
                        && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    onItemClickListener.onItemClick(adapter.toRealPosition(getCurrentItem()));
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private CBPageAdapter pageAdapter() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof CBPageAdapter ? (CBPageAdapter) adapter : null;
    }

    private static boolean loops(CBPageAdapter adapter) {
        return adapter.getCount() > adapter.getRealCount();
    }
}
