// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.listener;

/**
 * Holds the kinds of chart gesture named in {@link OnChartGestureListener} callbacks.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
