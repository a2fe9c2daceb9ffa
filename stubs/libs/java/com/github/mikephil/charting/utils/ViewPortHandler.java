// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.utils;

/**
 * The visible window of a chart along x, as a zoom factor (1 = everything visible) and how far
 * the window's left edge is along the data, as a fraction of the whole x range. The zoom is kept
 * within its minimum and maximum, and the window within the data.
 */
public class ViewPortHandler {

    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mLeftFraction = 0f;

    public float getScaleX() {
        return mScaleX;
    }

    public void setMaximumScaleX(float xScale) {
        if (xScale == 0f) {
            xScale = Float.MAX_VALUE;
        }
        mMaxScaleX = xScale;
        limitTransAndScale();
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        limitTransAndScale();
    }

    public float getMinScaleX() {
        return mMinScaleX;
    }

    public float getMaxScaleX() {
        return mMaxScaleX;
    }

    /**
     * The left edge of the window as a fraction of the whole x range.
     */
    public float getLeftFraction() {
        return mLeftFraction;
    }

    public void setScaleAndLeft(float scaleX, float leftFraction) {
        mScaleX = scaleX;
        mLeftFraction = leftFraction;
        limitTransAndScale();
    }

    /**
     * Shows everything: zoom 1, minimum zoom back to 1.
     */
    public void fitScreen() {
        mMinScaleX = 1f;
        mScaleX = 1f;
        mLeftFraction = 0f;
        limitTransAndScale();
    }

    private void limitTransAndScale() {
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX), mMaxScaleX);
        float maxLeft = mScaleX > 0f ? Math.max(0f, 1f - 1f / mScaleX) : 0f;
        mLeftFraction = Math.min(Math.max(0f, mLeftFraction), maxLeft);
    }
}
