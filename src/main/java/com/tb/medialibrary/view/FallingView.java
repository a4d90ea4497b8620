/*
 * Runs a frame loop that draws falling pictures over whatever lies below. addFallObject records a
 * template and a count, and builds the copies at once if the view already has a size. Otherwise
 * onSizeChanged builds them later. onDraw moves and draws each copy, then schedules the next
 * frame.
 */
package com.tb.medialibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent view that animates falling pictures over what lies below it. addFallObject adds a
 * number of copies of a FallObject; they start once the view has a size and redraw about every
 * 16 ms while the view is shown.
 */
public class FallingView extends View {

    private static final long FRAME_MILLIS = 16;

    /**
     * templates and counts are parallel lists: index i pairs a template with how many copies it
     * gets, so every copy can be rebuilt on a size change.
     */
    private final List<FallObject> templates = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    private final List<FallObject> fallObjects = new ArrayList<>();

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFallObject(FallObject fallObject, int num) {
        templates.add(fallObject);
        counts.add(num);
        // With no size yet, the template is only recorded, and onSizeChanged builds its copies.
        if (getWidth() > 0 && getHeight() > 0) {
            createObjects(fallObject, num);
            // Restarts the frame loop, which stops whenever there are no copies to draw.
            invalidate();
        }
    }

    private void createObjects(FallObject template, int num) {
        for (int i = 0; i < num; i++) {
            fallObjects.add(new FallObject(template, getWidth(), getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All copies are rebuilt so each one takes the new width and height as its bounds and
        // restarts above the top.
        fallObjects.clear();
        if (w > 0 && h > 0) {
            for (int i = 0; i < templates.size(); i++) {
                createObjects(templates.get(i), counts.get(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning before postInvalidateDelayed ends the loop while there is nothing to draw.
        if (fallObjects.isEmpty()) {
            return;
        }
        for (FallObject fallObject : fallObjects) {
            fallObject.draw(canvas);
        }
        // Drawing again about every 16 ms, roughly 60 frames a second, keeps the copies moving for
        // as long as the view is drawn.
        postInvalidateDelayed(FRAME_MILLIS);
    }
}
