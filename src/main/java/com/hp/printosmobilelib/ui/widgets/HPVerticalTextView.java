/*
 * Bottom-to-top text label built on HPTextView. It measures with the width and height specs
 * swapped and then swaps the result back. It draws by turning the canvas before painting the text
 * layout, so the usual text layout code serves a rotated box.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Text written from bottom to top: an {@link HPTextView} turned 90 degrees counter-clockwise.
 * Its width is the text's height and its height the text's width.
 */
public class HPVerticalTextView extends HPTextView {

    public HPVerticalTextView(Context context) {
        super(context);
    }

    public HPVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPVerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: given at most 50px wide by 300px tall, the text is measured as if 300 wide by
        // 50 tall. If it needs 120 by 20, the view reports 20 wide by 120 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is not called, so the paint colour and drawable state are set here by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moving the origin to the bottom edge and turning by -90 degrees points the text's x axis
        // up the view, so the first character sits at the bottom. The padding translation that
        // follows happens in this turned frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        layout.draw(canvas);
        canvas.restore();
    }
}
