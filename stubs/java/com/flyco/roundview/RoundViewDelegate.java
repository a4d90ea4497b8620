// Stand-in for FlycoRoundView (com.flyco.roundview), written from this app's calls
// (getDelegate().setBackgroundColor(int)): gives its view a rounded background of one colour.
package com.flyco.roundview;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable() {
        @Override
        protected void onBoundsChange(Rect r) {
            super.onBoundsChange(r);
            // Fully rounded ends: the corner radius is half the height.
            setCornerRadius(r.height() / 2f);
        }
    };

    public RoundViewDelegate(View view) {
        this.view = view;
        // A plain colour set as the background in the layout becomes the rounded background.
        if (view.getBackground() instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        background.setColor(backgroundColor);
        view.setBackground(background);
    }
}
