package com.hp.printosmobilelib.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager whose swiping can be turned off, and whose height can follow the page shown:
 * {@link #measureCurrentView(View)} slides the pager's height to that page's height, at most
 * {@link #setMaxHeight(int)}.
 */
public class HPViewPager extends ViewPager {

    private static final long HEIGHT_ANIMATION_DURATION_MS = 200;

    private boolean scrollingEnabled = true;
    private int maxHeight = 0;
    private final List<CustomSlidingAnimation.CustomAnimationCallback> animationCallbacks = new ArrayList<>();

    public HPViewPager(Context context) {
        super(context);
    }

    public HPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With false the pages can only be changed from code.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    /**
     * Upper bound, in pixels, of the height set by {@link #measureCurrentView(View)}; 0 or less
     * means no bound.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Told on every frame of a height change.
     */
    public void addCustomAnimationCallback(CustomSlidingAnimation.CustomAnimationCallback callback) {
        animationCallbacks.add(callback);
    }

    /**
     * Slides the pager's height to the height the page view needs at the pager's width. Nothing
     * happens for a null view.
     */
    public void measureCurrentView(View view) {
        if (view == null || getLayoutParams() == null) {
            return;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int target = view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (maxHeight > 0) {
            target = Math.min(target, maxHeight);
        }
        int current = getHeight();
        if (target == current) {
            return;
        }
        CustomSlidingAnimation animation = new CustomSlidingAnimation(this, current, target, () -> {
            for (CustomSlidingAnimation.CustomAnimationCallback callback : animationCallbacks) {
                callback.onAnimationFrame();
            }
        });
        animation.setDuration(HEIGHT_ANIMATION_DURATION_MS);
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onTouchEvent(event);
    }
}
