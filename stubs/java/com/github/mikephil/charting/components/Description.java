// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls
// (getDescription().setEnabled(false)): the chart's description. It has no text setter in this
// stand-in, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
