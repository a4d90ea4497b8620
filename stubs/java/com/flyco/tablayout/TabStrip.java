// Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of tab views that CommonTabLayout
// and SlidingTabLayout share. Each tab holds a TextView with id R.id.tv_tab_title; the selected
// tab gets the selected text colour and a line under it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabStrip extends LinearLayout {
    /**
     * These colours are fixed here, while FlycoTabLayout reads the text and indicator colours from
     * its tl_textSelectColor, tl_textUnselectColor and tl_indicator_color attributes.
     */
    static final int SELECTED_COLOR = 0xFFE5383B;
    static final int UNSELECTED_COLOR = 0xFF666666;

    /** Told which tab the user tapped. */
    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int current;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = dp(2);
    }

    /** Adds a tab showing title and, when icon is not 0, an icon above it. */
    View addTab(String title, int icon, boolean fill, final OnTabClick click) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(10), dp(4), dp(10), dp(4));
        ImageView iconView = new ImageView(getContext());
        iconView.setVisibility(icon == 0 ? GONE : VISIBLE);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        tab.addView(iconView);
        TextView text = new TextView(getContext());
        text.setId(R.id.tv_tab_title);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextColor(UNSELECTED_COLOR);
        tab.addView(text);
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onTabClick(position);
            }
        });
        addView(tab, fill ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tab;
    }

    int getCurrent() {
        return current;
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i).findViewById(R.id.tv_tab_title);
            text.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    /** Tells listener about a tap: a new tab is selected first, then reported. */
    void dispatchTap(int position, OnTabSelectListener listener) {
        if (position != current) {
            select(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
