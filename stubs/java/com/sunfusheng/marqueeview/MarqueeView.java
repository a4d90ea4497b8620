// Stand-in for MarqueeView (com.sunfusheng.marqueeview), written from this app's calls:
// startWithList(List) and the private field "gravity" that the app sets by reflection.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line at a time and, with more than one line, slides the next one up every few
 * seconds. Each line is a single-line TextView placed by gravity.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private static final int TEXT_COLOR = 0xFF333333;
    private static final float TEXT_SIZE_SP = 14;

    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs reach only ViewFlipper. The flip interval, animation, text size, colour and
        // gravity are fixed here, and XML cannot change them, whereas the library reads these from
        // its own styleable attributes.
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** Replaces the lines with texts and starts flipping them when there are two or more. */
    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (CharSequence text : texts) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setGravity(gravity);
            line.setTextColor(TEXT_COLOR);
            line.setTextSize(TEXT_SIZE_SP);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
