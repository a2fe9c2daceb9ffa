// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {

    /**
     * Only two positions exist here; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and
     * BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /** The chart data's x labels (the same list). */
    public List<String> mValues = new ArrayList<>();

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private XAxisValueFormatter mValueFormatter;
    private int mLabelsToSkip = -1;

    public List<String> getValues() {
        return mValues;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public XAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * Draw a label, then skip this many; negative lets the chart choose.
     */
    public void setLabelsToSkip(int count) {
        mLabelsToSkip = Math.max(0, count);
    }

    public int getLabelsToSkip() {
        return mLabelsToSkip;
    }
}
