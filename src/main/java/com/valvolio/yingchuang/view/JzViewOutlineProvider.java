/*
 * Supplies an outline that is a rounded rectangle covering the view from its origin to its current
 * width and height.
 */
package com.valvolio.yingchuang.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a view a rounded-rectangle outline with the given corner radius in pixels; together with
 * setClipToOutline(true) it rounds the view's corners.
 */
public class JzViewOutlineProvider extends ViewOutlineProvider {

    /**
     * Corner radius in pixels, kept as a float for Outline.setRoundRect; with 0 the corners stay
     * square.
     */
    private final float radius;

    public JzViewOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
