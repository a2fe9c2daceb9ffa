/*
 * Container that turns its first child by a fixed angle, read once from attributes and snapped to
 * 0, 90, 180 or 270. For the sideways angles, measuring swaps the specs and the results. Layout
 * centres the child at its measured size, and dispatchDraw turns the canvas about the container's
 * centre. dispatchTouchEvent turns touch points the opposite way, so hit testing matches what is
 * drawn. Only the first child is measured and laid out.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hp.printosmobilelib.ui.R;

/**
 * Shows its single child turned by the angle attribute, a multiple of 90 degrees clockwise (0 by
 * default). At 90 and 270 degrees the child is measured with width and height swapped. Touches
 * are turned back into the child's coordinates.
 */
public class RotatedLayout extends ViewGroup {

    /**
     * Always 0, 90, 180 or 270 once the constructor has run.
     */
    private int angle;

    public RotatedLayout(Context context) {
        this(context, null);
    }

    public RotatedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotatedLayout);
            angle = a.getInt(R.styleable.RotatedLayout_angle, 0);
            a.recycle();
        }
        // Brings any integer into 0..359, then rounds down to a multiple of 90. Example: -90 gives
        // ((-90 % 360) + 360) % 360 = 270, which stays 270. 100 gives 100, then 100 / 90 * 90 =
        // 90.
        angle = ((angle % 360) + 360) % 360 / 90 * 90;
        setWillNotDraw(false);
    }

    private boolean isSideways() {
        return angle == 90 || angle == 270;
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChild();
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (isSideways()) {
            // For 90 and 270 degrees the child gets the height spec as its width limit and the
            // reverse, and its size is swapped back for the container. Example: a child measured
            // 300 wide by 40 tall gives a container 40 wide by 300 tall, each clamped by
            // resolveSize to its spec.
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                    resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChild();
        if (child == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // The child is laid out centred; drawing turns it about the centre.
        int left = (width - childWidth) / 2;
        // When sideways, the child's box does not match the container, so left or top can go
        // negative; once turned about the shared centre, it lines up. Example: a 40x300 container
        // with a 300x40 child gives left = -130 and top = 130.
        int top = (height - childHeight) / 2;
        child.layout(left, top, left + childWidth, top + childHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The container's centre is also the centred child's centre, so turning about it keeps the
        // child in place.
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // At 0 degrees nothing needs turning, so the event goes on unchanged.
        if (angle == 0) {
            return super.dispatchTouchEvent(event);
        }
        // A copy is transformed so the caller's event keeps its coordinates. The copy is recycled
        // after dispatch.
        MotionEvent turned = MotionEvent.obtain(event);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The inverse turn, -angle about the same centre, maps a screen point back into the
        // child's unturned layout.
        matrix.setRotate(-angle, getWidth() / 2f, getHeight() / 2f);
        turned.transform(matrix);
        boolean handled = super.dispatchTouchEvent(turned);
        turned.recycle();
        return handled;
    }
}
