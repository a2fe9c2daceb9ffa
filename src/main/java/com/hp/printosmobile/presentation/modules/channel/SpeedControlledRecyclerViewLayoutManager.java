/*
 * LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller with a set speed and an
 * optional snap preference. Only the five-argument constructor sets both values. The other
 * constructors keep 75 ms per inch and no preference, and with no preference the scroller's
 * default snapping applies. Each smoothScrollToPosition call builds a fresh scroller that reads
 * the current field values.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedControlledRecyclerViewLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch of travel; a smaller value scrolls faster.
     */
    private static final float MILLISECONDS_PER_INCH = 75f;
    private float timePerInch = MILLISECONDS_PER_INCH;
    /**
     * Integer so that null can mean "not set"; the value is returned as a LinearSmoothScroller
     * snap constant.
     */
    private Integer scrollPreference;

    public SpeedControlledRecyclerViewLayoutManager(Context context) {
        super(context);
    }

    public SpeedControlledRecyclerViewLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedControlledRecyclerViewLayoutManager(Context context, int orientation, boolean reverseLayout, int scrollPreference, float timePerInch) {
        super(context, orientation, reverseLayout);
        this.scrollPreference = scrollPreference;
        this.timePerInch = timePerInch;
    }

    /**
     * Constructor used for XML inflation; speed and preference keep their defaults.
     */
    public SpeedControlledRecyclerViewLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives milliseconds per pixel: 75 / 480 dpi ≈ 0.156, so a 1000-pixel scroll is
                // timed at about 156 ms.
                return timePerInch / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // The same preference applies to both axes, so only the one matching the
                // orientation has an effect.
                if (scrollPreference != null) {
                    return scrollPreference;
                } else {
                    return super.getHorizontalSnapPreference();
                }
            }

            @Override
            protected int getVerticalSnapPreference() {
                if (scrollPreference != null) {
                    return scrollPreference;
                } else {
                    return super.getVerticalSnapPreference();
                }
            }
        };

        // The target must be set before startSmoothScroll, which starts scrolling toward it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
