// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie: one entry per slice, coloured in entry order.
 */
public class PieDataSet extends DataSet<Entry> {

    private float mSliceSpace;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Space between slices, in degrees (0 to 20).
     */
    public void setSliceSpace(float degrees) {
        mSliceSpace = Math.max(0f, Math.min(20f, degrees));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }
}
