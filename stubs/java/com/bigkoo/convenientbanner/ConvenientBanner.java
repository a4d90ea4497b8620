// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls: setPages, setPageIndicator, setPageIndicatorAlign, setOnItemClickListener,
// setOnPageChangeListener, startTurning, stopTurning, setCanLoop, setPointViewVisible,
// setScrollDuration, getViewPager, notifyDataSetChanged and the PageIndicatorAlign enum.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A banner: a ViewPager of pages built by holders, a row of indicator dots, and an optional timer
 * that turns to the next page. Positions given to the listeners are indexes in the data list.
 */
public class ConvenientBanner<T> extends LinearLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBPageAdapter<T> pageAdapter;
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean canLoop = true;
    private boolean canTurn;
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            if (pageAdapter != null && pageAdapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < pageAdapter.getCount() ? next : 0);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager = new CBLoopViewPager(context);
        frame.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicatorBar = new LinearLayout(context);
        int margin = dp(10);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        barParams.setMargins(margin, margin, margin, margin);
        frame.addView(indicatorBar, barParams);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows the pages for datas, each built by a holder from holderCreator. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        pageAdapter = new CBPageAdapter<T>(holderCreator, datas);
        pageAdapter.setCanLoop(canLoop);
        pageAdapter.setViewPager(viewPager);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(viewPager.getFristItem(), false);
        buildIndicator();
        return this;
    }

    /** The data changed in place: the pages and dots are rebuilt. */
    public void notifyDataSetChanged() {
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
            if (canLoop && viewPager.getCurrentItem() < viewPager.getFristItem()) {
                viewPager.setCurrentItem(viewPager.getFristItem(), false);
            }
        }
        buildIndicator();
    }

    /** Dot drawables: ids[0] for the other pages, ids[1] for the current page. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorBar.getLayoutParams();
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        indicatorBar.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorBar.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        viewPager.setOnItemClickListener(onItemClickListener);
        return this;
    }

    /** The listener gets data indexes, not pager positions. */
    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
        return this;
    }

    /** Turns to the next page every autoTurningTime ms until stopTurning. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        handler.removeCallbacks(turnTask);
        canTurn = true;
        turning = true;
        turningTime = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        canTurn = false;
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /** Looping repeats the pages so the banner can be swiped on past either end. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pageAdapter != null) {
            int real = realPosition(viewPager.getCurrentItem());
            pageAdapter.setCanLoop(canLoop);
            pageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(viewPager.getFristItem() + real, false);
        }
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    /** Sets how long, in ms, the pager takes to slide from one page to the next. */
    public void setScrollDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer pauses while the banner is touched and resumes on release.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && canTurn) {
            turning = false;
            handler.removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && canTurn) {
            startTurning(turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    private int realPosition(int position) {
        return pageAdapter == null ? position : pageAdapter.toRealPosition(position);
    }

    private void buildIndicator() {
        indicatorBar.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2 || pageAdapter == null) {
            return;
        }
        for (int i = 0; i < pageAdapter.getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            indicatorBar.addView(dot);
        }
        showIndicator(realPosition(viewPager.getCurrentItem()));
    }

    private void showIndicator(int current) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < indicatorBar.getChildCount(); i++) {
            ((ImageView) indicatorBar.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
