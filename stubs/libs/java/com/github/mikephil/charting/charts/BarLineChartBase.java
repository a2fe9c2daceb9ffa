// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Base of charts drawn over an x axis of labels and a left (and right) value axis. Besides the
 * data it keeps a visible window along x: a zoom factor and a position, which zoom, fitScreen,
 * moveViewToX and setVisibleXRangeMaximum change as the library does, and which decides the
 * lowest and highest visible x index. Only the left axis and its data are drawn.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    protected float mXChartMin;
    protected float mXChartMax;
    protected float mDeltaX = 1f;

    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;

    protected final RectF mContentRect = new RectF();
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.#");

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridPaint.setColor(Color.rgb(200, 200, 200));
        mGridPaint.setStrokeWidth(dp(0.5f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        mXAxis.mValues = mData.getXVals();
        mViewPortHandler.setScaleAndLeft(mViewPortHandler.getScaleX(), mViewPortHandler.getLeftFraction());
        invalidate();
    }

    /**
     * Works out the x extent of the data and the axes' ranges.
     */
    protected void calcMinMax() {
        mXChartMin = 0f;
        mXChartMax = Math.max(0, mData.getXValCount() - 1);
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        if (mDeltaX == 0f) {
            mDeltaX = 1f;
        }

        float minLeft = mData.getYMin(YAxis.AxisDependency.LEFT);
        float maxLeft = mData.getYMax(YAxis.AxisDependency.LEFT);
        float minRight = mData.getYMin(YAxis.AxisDependency.RIGHT);
        float maxRight = mData.getYMax(YAxis.AxisDependency.RIGHT);
        boolean hasLeft = minLeft != Float.MAX_VALUE;
        boolean hasRight = minRight != Float.MAX_VALUE;
        if (!hasLeft && !hasRight) {
            minLeft = maxLeft = minRight = maxRight = 0f;
        } else if (!hasLeft) {
            minLeft = minRight;
            maxLeft = maxRight;
        } else if (!hasRight) {
            minRight = minLeft;
            maxRight = maxLeft;
        }
        mAxisLeft.calculate(minLeft, maxLeft);
        mAxisRight.calculate(minRight, maxRight);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    // ---- The visible window -----------------------------------------------------------------

    /**
     * The zoom factor along x (1 = all x values visible).
     */
    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }

    protected float getVisibleXRange() {
        float scale = mViewPortHandler.getScaleX();
        return scale > 0f ? mDeltaX / scale : mDeltaX;
    }

    protected float getLowestVisibleX() {
        return mXChartMin + mViewPortHandler.getLeftFraction() * mDeltaX;
    }

    /**
     * Zooms by these factors around the point (x, y), given in pixels; only x is zoomed.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float range = getVisibleXRange();
        updateContentRect();
        float focus = mContentRect.width() > 0f ? (x - mContentRect.left) / mContentRect.width() : 0.5f;
        focus = Math.max(0f, Math.min(1f, focus));
        float focusValue = getLowestVisibleX() + focus * range;

        mViewPortHandler.setScaleAndLeft(mViewPortHandler.getScaleX() * scaleX, mViewPortHandler.getLeftFraction());
        float newLow = focusValue - focus * getVisibleXRange();
        mViewPortHandler.setScaleAndLeft(mViewPortHandler.getScaleX(), (newLow - mXChartMin) / mDeltaX);
        invalidate();
    }

    /**
     * Zooms out fully.
     */
    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    /**
     * Moves the window so that its left edge is at this x index (as far as the data allows).
     */
    public void moveViewToX(float xIndex) {
        mViewPortHandler.setScaleAndLeft(mViewPortHandler.getScaleX(), (xIndex - mXChartMin) / mDeltaX);
        invalidate();
    }

    /**
     * Limits zooming out so that at most this many x units are visible at once.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mDeltaX / maxXRange);
        invalidate();
    }

    /**
     * Drops custom view port offsets (none are kept here) and redraws.
     */
    public void resetViewPortOffsets() {
        invalidate();
    }

    public int getLowestVisibleXIndex() {
        float low = getLowestVisibleX();
        int count = getXValCount();
        int index = low <= 0f ? 0 : (int) Math.ceil(low);
        return Math.min(index, Math.max(0, count - 1));
    }

    public int getHighestVisibleXIndex() {
        float high = getLowestVisibleX() + getVisibleXRange();
        int count = getXValCount();
        if (high >= count - 1) {
            return count - 1;
        }
        return Math.max(0, (int) Math.floor(high));
    }

    // ---- Drawing ----------------------------------------------------------------------------

    protected void updateContentRect() {
        mAxisLabelPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        // The width kept for the left labels comes from a fixed sample text in this stub, whereas
        // the library measures the axis's longest label.
        float labelWidth = mAxisLeft.isEnabled() ? mAxisLabelPaint.measureText("000,000") + dp(6f) : dp(4f);
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = mXAxis.isEnabled() ? mAxisLabelPaint.getFontSpacing() + dp(4f) : dp(4f);
        mContentRect.set(getPaddingLeft() + labelWidth, getPaddingTop() + dp(8f),
                getWidth() - getPaddingRight() - dp(8f), getHeight() - getPaddingBottom() - labelHeight);
    }

    protected float toPixelX(float x) {
        return mContentRect.left + (x - getLowestVisibleX()) / getVisibleXRange() * mContentRect.width();
    }

    protected float toPixelY(float y, YAxis axis) {
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        updateContentRect();
        if (mContentRect.width() <= 0f || mContentRect.height() <= 0f) {
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(mContentRect);
        drawChartValues(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mAxisLabelPaint.setColor(mAxisLeft.getTextColor());
        mAxisLabelPaint.setTypeface(mAxisLeft.getTypeface());
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        // This stub always draws six labels, evenly spread from the axis minimum to its maximum,
        // whereas the library takes a settable label count and rounds the interval to a tidy
        // number.
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = mAxisLeft.mAxisMinimum + mAxisLeft.mAxisRange * i / steps;
            float y = toPixelY(value, mAxisLeft);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
            }
            String label = mAxisLeft.getValueFormatter() != null
                    ? mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft)
                    : mDefaultFormat.format(value);
            canvas.drawText(label, mContentRect.left - dp(3f), y + mAxisLabelPaint.getTextSize() / 3f, mAxisLabelPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mGridPaint);
        }
        List<String> values = mXAxis.getValues();
        int count = values.size();
        if (count == 0) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        int low = getLowestVisibleXIndex();
        int high = getHighestVisibleXIndex();
        // Without labelsToSkip set, this stub draws about six labels over the visible indices (for
        // example 30 visible gives a step of 5), whereas the library works out the skip from the
        // measured label width.
        int step = mXAxis.getLabelsToSkip() >= 0 ? mXAxis.getLabelsToSkip() + 1 : Math.max(1, (high - low + 1) / 6);
        float baseline = mContentRect.bottom + mAxisLabelPaint.getFontSpacing();
        for (int i = low; i <= high && i < count; i += step) {
            String label = mXAxis.getValueFormatter() != null
                    ? mXAxis.getValueFormatter().getXValue(values.get(i), i, mViewPortHandler)
                    : values.get(i);
            if (label == null) {
                continue;
            }
            float x = toPixelX(i);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                x = Math.max(mContentRect.left + half, Math.min(mContentRect.right - half, x));
            }
            canvas.drawText(label, x, baseline, mAxisLabelPaint);
        }
    }

    /**
     * Draws the data sets inside the content area.
     */
    protected abstract void drawChartValues(Canvas canvas);
}
