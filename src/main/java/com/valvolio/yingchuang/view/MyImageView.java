/*
 * Draws a dark circle with a white cross over the image's top-right corner and uses touch events
 * to tell a tap on that mark from any other tap. The down event decides showPreView; a matching up
 * event on the mark calls the listener. The normal click still fires afterwards, so the click
 * handler must check getShowPreView.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Picked image with a round delete mark in its top-right corner. A tap on the mark tells the
 * RemoveImage listener to remove the image; any other tap is a request to preview it, which the
 * click handler reads from getShowPreView.
 */
public class MyImageView extends AppCompatImageView {

    /**
     * Told when the delete mark is tapped; the position is that of the image, 0 for a single one.
     */
    public interface RemoveImage {
        void onRemoveImage(int position);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RemoveImage removeImage;
    private boolean showPreView = true;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xCC000000);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnRemoveImage(RemoveImage removeImage) {
        this.removeImage = removeImage;
    }

    /**
     * False when the last tap was on the delete mark, so the click should not open a preview.
     */
    public boolean getShowPreView() {
        return showPreView;
    }

    /**
     * One eighth of the shorter side. Example: a 200 by 160 view gives a radius of 20, so the mark
     * fills a 40 by 40 corner.
     */
    private float markRadius() {
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    private boolean onMark(float x, float y) {
        float size = markRadius() * 2;
        // Hit test on the square around the mark's circle, not the circle itself.
        return x >= getWidth() - size && y <= size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Decided on down, so a tap that starts on the image never counts as a delete,
                // even if it ends on the mark.
                showPreView = !onMark(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Removal needs the touch to start and end on the mark; nothing happens without a
                // listener.
                if (!showPreView && onMark(event.getX(), event.getY()) && removeImage != null) {
                    removeImage.onRemoveImage(0);
                }
                break;
        }
        // Always passes to super, so the normal click handling still runs for taps on the mark.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = markRadius();
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Each arm of the cross spans half the radius from the centre, with a stroke a quarter of
        // the radius wide. Example: radius 20 gives arms of 10 and a 5 pixel stroke.
        float arm = radius / 2;
        crossPaint.setStrokeWidth(radius / 4);
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint);
    }
}
