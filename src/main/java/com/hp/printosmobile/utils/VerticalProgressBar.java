/*
 * Draws a vertical bar that fills upward from the bottom edge in proportion to progress over max.
 * Each setter stores its input, clamping max and progress, and then calls invalidate so that
 * onDraw repaints with the new state. onDraw paints the whole track first and then the progress
 * rectangle on top of it.
 */
package com.hp.printosmobile.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that fills from the bottom up: progress out of max, drawn in the progress colour over the
 * track colour.
 */
public class VerticalProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x1F000000);
        progressPaint.setColor(0xFF0096D6);
    }

    public void setMax(int max) {
        // Never below 1, so the division in onDraw can't be by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        // With height 200 and progress 25 of 100, top is 200 - 50 = 150, so the lower quarter is
        // filled.
        float top = height - height * (progress / (float) max);
        canvas.drawRect(0, top, width, height, progressPaint);
    }
}
