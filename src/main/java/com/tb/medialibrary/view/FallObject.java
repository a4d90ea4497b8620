/*
 * Holds the settings and the per-frame motion of one falling picture. Builder stores the settings,
 * and build returns a template that holds only them. FallingView makes copies through the
 * package-private constructor; each copy renders the drawable once into its own bitmap and picks
 * its own start, speed and tilt in reset. Every draw call moves the copy by one step along its
 * tilt. When the copy leaves the parent, reset places it back just above the top edge.
 */
package com.tb.medialibrary.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * One falling picture (a raindrop, a snowflake) for FallingView. The Builder sets the picture, its
 * fall speed, its size and the wind; FallingView makes its own copies of the built object, each
 * starting at a random place above its top edge.
 */
public class FallObject {

    private static final Random RANDOM = new Random();

    /**
     * Shared by the template and all its copies; only the copies' own fields differ.
     */
    private final Builder builder;
    private Bitmap bitmap;
    private int parentWidth;
    private int parentHeight;
    private float x;
    private float y;
    /**
     * Pixels moved per draw call, split between sideways and downward by angle.
     */
    private float speed;
    /**
     * Drift angle from straight down, in radians; negative drifts left.
     */
    private double angle;

    /**
     * The built template has no bitmap or parent size. FallingView only ever draws the copies made
     * from it.
     */
    private FallObject(Builder builder) {
        this.builder = builder;
    }

    /**
     * A copy of the template that falls inside a parent of the given size.
     */
    FallObject(FallObject template, int parentWidth, int parentHeight) {
        this.builder = template.builder;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        // A random scale lies between 0.5 and 1. For example, a 40 by 40 picture with nextFloat
        // 0.6 gets scale 0.8, giving a 32 by 32 bitmap.
        float scale = builder.isSizeRandom ? 0.5f + RANDOM.nextFloat() / 2 : 1f;
        // The floor of 1 keeps createBitmap valid when the size is 0. It also covers a drawable
        // whose intrinsic size is -1, meaning it has none.
        int width = Math.max(1, (int) (builder.width * scale));
        int height = Math.max(1, (int) (builder.height * scale));
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is shared by all copies, so its bounds are set again before every render
        // into a new bitmap.
        builder.drawable.setBounds(0, 0, width, height);
        builder.drawable.draw(canvas);
        reset(true);
    }

    /**
     * With true, y lies anywhere up to one parent height above the top, so the first copies arrive
     * spread out. For example, parent height 800, bitmap height 30 and nextInt 500 give y = -530.
     * With false, the copy restarts just above the top edge.
     */
    private void reset(boolean anywhereAbove) {
        // The floor of 1 keeps Random.nextInt from getting a bound of 0 when the parent has no
        // width or height.
        x = RANDOM.nextInt(Math.max(1, parentWidth));
        y = anywhereAbove ? -RANDOM.nextInt(Math.max(1, parentHeight)) - bitmap.getHeight() : -bitmap.getHeight();
        // A random speed of 10 lies between 5 and 15.
        speed = builder.isSpeedRandom ? builder.speed * (0.5f + RANDOM.nextFloat()) : builder.speed;
        // Wind level 2 gives 20 degrees, about 0.35 radians. A random wind picks between 0 and
        // that, and a negative level between that and 0.
        double maxAngle = Math.toRadians(builder.windLevel * 10);
        angle = builder.isWindRandom ? maxAngle * RANDOM.nextFloat() : maxAngle;
    }

    void draw(Canvas canvas) {
        if (builder.isWindChange) {
            // A changing wind shifts the tilt by at most half a degree either way each frame.
            angle += Math.toRadians(RANDOM.nextFloat() - 0.5f);
        }
        // With angle 0, sin gives no sideways move and cos gives the full speed downward.
        x += (float) (speed * Math.sin(angle));
        y += (float) (speed * Math.cos(angle));
        // A copy that passes the bottom or either side edge starts again from the top with a new
        // position, speed and tilt.
        if (y > parentHeight || x < -bitmap.getWidth() || x > parentWidth) {
            reset(false);
        }
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static final class Builder {
        private final Drawable drawable;
        /**
         * A speed of 10 pixels per frame applies when setSpeed is never called.
         */
        private int speed = 10;
        private boolean isSpeedRandom;
        private int width;
        private int height;
        private boolean isSizeRandom;
        private int windLevel;
        private boolean isWindRandom;
        private boolean isWindChange;

        public Builder(Drawable drawable) {
            this.drawable = drawable;
            // Without setSize, the drawable's intrinsic size is used.
            this.width = drawable.getIntrinsicWidth();
            this.height = drawable.getIntrinsicHeight();
        }

        /**
         * Pixels moved per frame; a random speed lies between half and one and a half times it.
         */
        public Builder setSpeed(int speed, boolean isRandom) {
            this.speed = speed;
            this.isSpeedRandom = isRandom;
            return this;
        }

        /**
         * Size in pixels; a random size lies between half and the full size.
         */
        public Builder setSize(int width, int height, boolean isRandom) {
            this.width = width;
            this.height = height;
            this.isSizeRandom = isRandom;
            return this;
        }

        /**
         * Each wind level tilts the fall by 10 degrees, negative to the left. A random wind tilts
         * each object by up to that much; a changing wind lets the tilt wander while it falls.
         */
        public Builder setWind(int level, boolean isWindRandom, boolean isWindChange) {
            this.windLevel = level;
            this.isWindRandom = isWindRandom;
            this.isWindChange = isWindChange;
            return this;
        }

        public FallObject build() {
            return new FallObject(this);
        }
    }
}
