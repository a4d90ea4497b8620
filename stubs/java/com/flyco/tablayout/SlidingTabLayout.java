// Stand-in for FlycoTabLayout (com.flyco.tablayout), written from this app's calls:
// setViewPager(ViewPager, String[]), setCurrentTab and setOnTabSelectListener. Child 0 is the
// LinearLayout of tab views, each holding a TextView R.id.tv_tab_title (the app reads it).
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable row of titled tabs tied to a ViewPager: a tap selects the tab, moves the pager and
 * calls the listener; turning the pager selects its tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        strip.removeAllViews();
        // FlycoTabLayout's setViewPager throws IllegalStateException when the pager or its adapter
        // is null, when titles is null or empty, or when the number of titles differs from the
        // page count; this stub checks none of these.
        for (String title : titles) {
            strip.addTab(title, 0, false, new TabStrip.OnTabClick() {
                @Override
                public void onTabClick(int position) {
                    strip.dispatchTap(position, listener);
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                    scrollToTab(position);
                }
            });
        }
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        scrollToTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void scrollToTab(int position) {
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
