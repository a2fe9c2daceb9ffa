package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hp.printosmobilelib.ui.R;

/**
 * TextView that can draw an outline. An outline width of 0, the default, turns off all custom
 * drawing.
 */
public class HPTextView extends AppCompatTextView {

    public static final float DEF_OUTLINE_WIDTH = 0;
    private static final Paint BLACK_BORDER_PAINT = getWhiteBorderPaint();

    private boolean isDrawing = false;

    private int outlineColor;

    private float outlineWidth = DEF_OUTLINE_WIDTH;

    private static Paint getWhiteBorderPaint() {

        Paint p = new Paint();
        p.setColor(Color.WHITE);

        return p;
    }

    static {
        BLACK_BORDER_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public HPTextView(Context context) {
        this(context, null);
    }

    public HPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);

    }

    public HPTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {

        final TypedArray a = attrs != null ? getContext().obtainStyledAttributes(attrs, R.styleable.HPTextView) : null;
        if (a != null) {
            // The outline colour falls back to the current text colour when the attribute is
            // missing.
            outlineColor = a.getColor(R.styleable.HPTextView_outlineColor, getCurrentTextColor());
            outlineWidth = a.getDimension(R.styleable.HPTextView_outlineWidth, DEF_OUTLINE_WIDTH);
        } else {
            outlineColor = getCurrentTextColor();
            outlineWidth = DEF_OUTLINE_WIDTH;
        }

        // in order to avoid issues in the designer - not getting fonts from assets
        if (!isInEditMode()) {
            // The typed array must still be open here, so recycle() has to come after this call. A
            // null array gives the regular HP typeface.
            TypefaceManager.setTypefaceUsingTypedArray(this, context, a);
        }

        if (a != null) {
            a.recycle();
        }

        // using a cache version of text will cause a visual issue because white
        // background -
        // you'll be able to see the white background as a white outline around
        // the text
        if (outlineWidth > 0) {
            setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void invalidate() {

        if (isDrawing) {
            // setTextColor inside onDraw calls invalidate; without this guard, every frame would
            // schedule another one.
            return; // Avoid an invalidation loop caused by setTextColor while drawing

        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineWidth <= 0) {
            super.onDraw(canvas);
            return;
        }

        // Fill pass first, then a stroke pass in the outline colour. The text colour is restored
        // afterwards, which the guard above keeps from redrawing.
        isDrawing = true;

        // draw actual text
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);

        // Draw the stroke
        final int originalColor = this.getCurrentTextColor();
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(outlineWidth);
        setTextColor(outlineColor);
        super.onDraw(canvas);
        setTextColor(originalColor);

        isDrawing = false;
    }

    @Override
    public void draw(Canvas canvas) {

        if (outlineWidth <= 0) {
            super.draw(canvas);
            return;
        }

        // Save the text color
        final int originalColor = this.getCurrentTextColor();
        // Draw the stroke
        setTextColor(outlineColor);
        // Make the canvas use a custom paint
        canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), BLACK_BORDER_PAINT);
        // The translations add up. With w = outlineWidth the copies land at (-w,-w), (w,-w), (w,w)
        // and (-w,w), the four diagonal corners. On restore, the layer's paint uses DST_OUT, so
        // whatever those copies cover is cleared from what was drawn beneath. The translation is
        // undone there as well.
        drawBackground(canvas, -(int) outlineWidth, -(int) outlineWidth);
        drawBackground(canvas, (int) outlineWidth + (int) outlineWidth, 0);
        drawBackground(canvas, 0, (int) outlineWidth + (int) outlineWidth);
        drawBackground(canvas, -(int) outlineWidth - (int) outlineWidth, 0);

        // Restore the text color
        setTextColor(originalColor);
        // Revert the custom paint to default
        canvas.restore();
        // Draw the text
        super.draw(canvas);
    }

    private void drawBackground(final Canvas canvas, final int deltaX, final int deltaY) {
        canvas.translate(deltaX, deltaY);
        super.draw(canvas);
    }
}
