/*
 * Fits text to a width: on each measure pass with a bounded width, fitText steps the size down
 * from maxTextSize in 1px steps. It stops once the widest newline-separated line fits the space
 * inside the compound paddings, then applies that size. maxTextSize follows sizes set from
 * outside. The resizing flag lets fitText's own size change through without replacing that
 * ceiling.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.hp.printosmobilelib.ui.R;

/**
 * TextView in the app's font (attribute typeface) that shrinks its text size until the longest
 * line fits its width, down to 8sp. The size set in the layout or through setTextSize is the
 * largest size used.
 */
public class ResizeTextView extends AppCompatTextView {

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8;

    /**
     * Ceiling in pixels for fitting. It starts at the size the layout or style gave and is
     * replaced by each outside setTextSize call.
     */
    private float maxTextSize;
    private final float minTextSize;
    private boolean resizing = false;

    public ResizeTextView(Context context) {
        this(context, null);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        // Example: at a scaled density of 2, the 8sp floor becomes 16px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TypedArray a = attrs != null ? context.obtainStyledAttributes(attrs, R.styleable.ResizeTextView) : null;
        if (!isInEditMode()) {
            TypefaceManager.setTypefaceUsingTypedArray(this, context, a);
        }
        if (a != null) {
            a.recycle();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // resizing is true only while fitText applies its computed size, so a shrunk size never
        // becomes the new ceiling.
        if (!resizing) {
            maxTextSize = getTextSize();
            requestLayout();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text may need a different size, so a new measure pass is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // With an unbounded width, or no room left after padding, the current size is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            fitText(available);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int availableWidth) {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // Trial sizes go on a copy of the paint, so the view's own paint is untouched until a size
        // is chosen.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Example: starting at 20px with 100px available, if the widest line measures 130px, the
        // loop tries 19, 18 and so on until it fits or reaches minTextSize. Math.max keeps the
        // last step from going below the floor.
        while (size > minTextSize && widestLine(paint, text) > availableWidth) {
            size = Math.max(minTextSize, size - 1);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            resizing = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            resizing = false;
        }
    }

    private static float widestLine(TextPaint paint, CharSequence text) {
        float widest = 0;
        // Lines are split only at explicit newlines. Word wrapping is not considered, so one long
        // line shrinks rather than wraps.
        for (String line : text.toString().split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }
}
