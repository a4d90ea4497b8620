/*
 * Builds an animator that steps a view's width or height between two pixel values over
 * animationTime; the caller must start it.
 */
package com.valvolio.yingchuang.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AnimatorUtil {

    /**
     * Read when each animator is built, so changing it affects only animators created afterwards.
     */
    public static long animationTime = 200;

    /**
     * x[0] equal to "x" animates width and anything else animates height. If no string is passed,
     * x[0] throws on the first frame.
     */
    public static ValueAnimator getValueAnimator(int start, int end, final View view, final String... x) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = Integer.valueOf("" + animation.getAnimatedValue());
                if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                    if (x[0].equals("x")) params1.width = currentHeight;
                    else params1.height = currentHeight;
                    view.setLayoutParams(params1);
                } else {
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    if (x[0].equals("x")) params2.width = currentHeight;
                    else params2.height = currentHeight;
                    view.setLayoutParams(params2);
                }

            }
        });
        va.setTarget(view);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(animationTime);
        return va;
    }
}
