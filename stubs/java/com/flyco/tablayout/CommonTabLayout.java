// Stand-in for FlycoTabLayout (com.flyco.tablayout), written from this app's calls: setTabData,
// setCurrentTab and setOnTabSelectListener on a row of equal-width tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Shows one tab per CustomTabEntity, with its title and its selected or unselected icon. A tap
 * selects the tab and calls the listener; setCurrentTab selects without calling it.
 */
public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // The stub treats null as an empty tab list, while FlycoTabLayout's setTabData throws
        // IllegalStateException when the data is null or empty.
        tabs = tabEntities == null ? new ArrayList<CustomTabEntity>() : tabEntities;
        strip.removeAllViews();
        for (CustomTabEntity tab : tabs) {
            strip.addTab(tab.getTabTitle(), tab.getTabUnselectedIcon(), true, new TabStrip.OnTabClick() {
                @Override
                public void onTabClick(int position) {
                    strip.dispatchTap(position, listener);
                    showIcons();
                }
            });
        }
        setCurrentTab(Math.min(strip.getCurrent(), Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
        showIcons();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void showIcons() {
        for (int i = 0; i < strip.getChildCount() && i < tabs.size(); i++) {
            int icon = i == strip.getCurrent() ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            ImageView iconView = (ImageView) ((LinearLayout) strip.getChildAt(i)).getChildAt(0);
            iconView.setVisibility(icon == 0 ? GONE : VISIBLE);
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
        }
    }
}
