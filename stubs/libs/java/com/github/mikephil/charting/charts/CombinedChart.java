// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Bars and lines over the same x labels: bars first, lines over them. With bars, each x label
 * has a slot one unit wide, so the x extent runs from -0.5 to count - 0.5.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        BarData barData = getBarData();
        if (barData != null && barData.getYValCount() > 0) {
            mXChartMin = -0.5f;
            mXChartMax = mData.getXValCount() - 0.5f;
            mDeltaX = Math.max(1f, Math.abs(mXChartMax - mXChartMin));
        }
    }

    /**
     * Value text is drawn only for line sets that are DataSet instances. Bar values are not drawn,
     * whereas MPAndroidChart's bar renderer draws them too.
     */
    @Override
    protected void drawChartValues(Canvas canvas) {
        BarData barData = getBarData();
        if (barData != null) {
            drawBars(canvas, barData);
        }
        LineData lineData = getLineData();
        if (lineData != null) {
            for (ILineDataSet set : lineData.getDataSets()) {
                drawLine(canvas, set);
            }
        }
    }

    private YAxis axisOf(com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    private void drawBars(Canvas canvas, BarData barData) {
        int setCount = barData.getDataSetCount();
        if (setCount == 0) {
            return;
        }
        float groupWidth = 0.85f;
        float barWidth = groupWidth / setCount;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < setCount; s++) {
            IBarDataSet set = barData.getDataSetByIndex(s);
            YAxis axis = axisOf(set);
            int colorIndex = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = entry.getXIndex() - groupWidth / 2f + (s + 0.5f) * barWidth;
                float left = toPixelX(center - barWidth * 0.45f);
                float right = toPixelX(center + barWidth * 0.45f);
                float[] stack = entry.getVals();
                if (stack == null) {
                    mRenderPaint.setColor(set.getColor(colorIndex++));
                    drawBar(canvas, left, right, 0f, entry.getVal(), axis);
                } else {
                    float base = 0f;
                    for (float part : stack) {
                        mRenderPaint.setColor(set.getColor(colorIndex++));
                        drawBar(canvas, left, right, base, base + part, axis);
                        base += part;
                    }
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float from, float to, YAxis axis) {
        float top = toPixelY(Math.max(from, to), axis);
        float bottom = toPixelY(Math.min(from, to), axis);
        canvas.drawRect(left, top, right, bottom, mRenderPaint);
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        YAxis axis = axisOf(set);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = toPixelX(entry.getXIndex());
            float y = toPixelY(entry.getVal(), axis);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            float baseY = toPixelY(Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)), axis);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getXIndex()), baseY);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getXIndex()), baseY);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mRenderPaint);

        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = toPixelX(entry.getXIndex());
            float y = toPixelY(entry.getVal(), axis);
            // Circles are drawn solid in the circle colour, and the circle hole colour and setting
            // are not used. MPAndroidChart draws an inner hole in the circle hole colour when that
            // setting is on.
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
            }
            if (set.isDrawValuesEnabled() && set instanceof DataSet) {
                DataSet<?> values = (DataSet<?>) set;
                mValuePaint.setTextSize(dp(values.getValueTextSize()));
                mValuePaint.setColor(values.getValueTextColor());
                mValuePaint.setTypeface(values.getValueTypeface());
                canvas.drawText(mDefaultFormat.format(entry.getVal()), x, y - dp(set.getCircleRadius()) - dp(3f), mValuePaint);
            }
        }
    }
}
