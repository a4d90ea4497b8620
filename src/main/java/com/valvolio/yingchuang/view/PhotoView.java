/*
 * Wraps the library PhotoView. Both constructors switch zoom off and enable turns it back on.
 * setOnClickListener registers the listener both for plain clicks and as a view-tap listener of
 * the zoom handler.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoomable image page of the big-image viewer. Pinch and double-tap zoom are off until enable is
 * called. While zoom is on the zoom handler takes the touches, so a click listener is also given
 * the taps it reports.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
        setZoomable(false);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        // Passing null clears the tap listener as well. Each tap calls the listener with the
        // tapped view, and the x and y are dropped.
        setOnViewTapListener(listener == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(view);
            }
        });
    }
}
