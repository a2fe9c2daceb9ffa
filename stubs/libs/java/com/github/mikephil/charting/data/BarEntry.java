// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.data;

/**
 * A bar's value, or the values of a stacked bar (its value is then their sum).
 */
public class BarEntry extends Entry {

    private final float[] mVals;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
        mVals = null;
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        mVals = vals;
    }

    /**
     * The stacked values, or null for a plain bar.
     */
    public float[] getVals() {
        return mVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
