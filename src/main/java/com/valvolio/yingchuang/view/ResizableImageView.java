/*
 * Measures the view at the full spec width with a height taken from the drawable's aspect ratio.
 * Without a drawable with intrinsic size, it falls back to normal ImageView measuring.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that fills the width it is given and sets its height from the picture's aspect
 * ratio, so a loaded image shows whole without bars or cropping.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as colours, report -1, which would give a zero
        // or negative height.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 and a 400 by 300 picture give 1080 × 300 / 400 = 810. ceil
        // rounds any fraction up.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        // The height spec is ignored, so the view can be taller than its parent allows.
        setMeasuredDimension(width, height);
    }
}
