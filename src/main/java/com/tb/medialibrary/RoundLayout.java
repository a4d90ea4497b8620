/*
 * Rounds the layout's corners through a view outline rather than by redrawing. The outline is a
 * rounded rectangle over the view's current bounds, and clipToOutline cuts every child to that
 * shape.
 */
package com.tb.medialibrary;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose corners are rounded (radius x20), clipping its children to match.
 */
public class RoundLayout extends RelativeLayout {

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is read once, at construction. The outline uses the view's width and height
        // each time it is asked, so it follows later resizing.
        final float radius = getResources().getDimensionPixelSize(R.dimen.x20);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, children would still draw into the rounded-off corners.
        setClipToOutline(true);
    }
}
