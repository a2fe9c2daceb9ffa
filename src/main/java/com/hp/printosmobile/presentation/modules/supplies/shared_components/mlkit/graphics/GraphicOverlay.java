package com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the finder, the rectangle in the middle of the picture in which a
 * barcode has to lie to be read. Its border takes the colour the scanner gives it (idle, success,
 * error).
 */
public class GraphicOverlay extends View {

    /** Part of the width and of the height of the picture that the finder takes, centred. */
    public static final float FINDER_WIDTH_RATIO = 0.8f;
    public static final float FINDER_HEIGHT_RATIO = 0.5f;

    private final Paint finderPaint = new Paint();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        finderPaint.setStyle(Paint.Style.STROKE);
        finderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        finderPaint.setColor(Color.WHITE);
    }

    /** The finder of a picture of this size. */
    public static Rect getFinderRect(int width, int height) {
        int finderWidth = (int) (width * FINDER_WIDTH_RATIO);
        int finderHeight = (int) (height * FINDER_HEIGHT_RATIO);
        int left = (width - finderWidth) / 2;
        int top = (height - finderHeight) / 2;
        return new Rect(left, top, left + finderWidth, top + finderHeight);
    }

    public void setFinderBorderColor(int color) {
        finderPaint.setColor(color);
        postInvalidate();
    }

    public int getFinderBorderColor() {
        return finderPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getFinderRect(getWidth(), getHeight()), finderPaint);
    }
}
