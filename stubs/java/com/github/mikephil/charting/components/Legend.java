// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls
// (getLegend().setEnabled(false)): the row of colour keys with entry labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
