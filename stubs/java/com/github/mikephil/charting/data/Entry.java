// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls:
// one data point, its value in y.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
