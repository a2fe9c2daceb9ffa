// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {

    /**
     * The label drawn for the x value at this index.
     *
     * @param original the x value as given in the data
     */
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
