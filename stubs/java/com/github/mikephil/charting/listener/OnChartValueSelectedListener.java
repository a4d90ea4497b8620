// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls:
// a tap selected a slice (onValueSelected) or cleared the selection (onNothingSelected).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
