// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls
// (new PieData(PieDataSet) and its value text setters): the data a PieChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 13f;
    private int valueTextColor = 0xFF000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /**
     * Kept only on this object here; the library's setters for formatter, text size and colour
     * pass the value to each data set instead.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Value text size in sp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Switches the value texts on or off for the data set. */
    public void setDrawValues(boolean enabled) {
        if (dataSet != null) {
            dataSet.setDrawValues(enabled);
        }
    }
}
