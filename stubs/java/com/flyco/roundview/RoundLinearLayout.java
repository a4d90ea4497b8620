// Stand-in for FlycoRoundView (com.flyco.roundview), written from this app's use (bound from
// layouts only): a LinearLayout whose plain background colour is drawn with rounded ends.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub ignores attrs and takes only a plain android:background colour, while
        // FlycoRoundView reads its rv_* attributes, such as rv_backgroundColor.
        new RoundViewDelegate(this);
    }
}
