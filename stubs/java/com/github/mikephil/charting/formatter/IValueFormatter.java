// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls:
// turns a slice value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry);
}
