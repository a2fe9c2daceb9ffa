// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * A value axis. Its range (mAxisMinimum..mAxisMaximum) is worked out by the chart from the data
 * whenever data is set: the data's extent plus 10% space above and below, from zero when
 * starting at zero, unless a maximum was set.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    private final AxisDependency mAxisDependency;
    private boolean mStartAtZero = true;
    private float mCustomAxisMax = Float.NaN;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private YAxisValueFormatter mValueFormatter;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public float getAxisMaxValue() {
        return mCustomAxisMax;
    }

    public void resetAxisMaxValue() {
        mCustomAxisMax = Float.NaN;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * Works out the axis range for data extending from dataMin to dataMax.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - (mStartAtZero ? 0f : min));
        if (range == 0f) {
            max = max + 1f;
            if (!mStartAtZero) {
                min = min - 1f;
            }
            range = Math.abs(max - (mStartAtZero ? 0f : min));
        }
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? max + range / 100f * mSpacePercentTop : mCustomAxisMax;
        mAxisMinimum = min - range / 100f * mSpacePercentBottom;
        if (mStartAtZero) {
            if (mAxisMinimum < 0f && mAxisMaximum < 0f) {
                mAxisMaximum = 0f;
            } else {
                mAxisMinimum = 0f;
            }
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
