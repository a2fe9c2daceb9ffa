package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that turns its pages by itself every few seconds and starts again at the first page
 * after the last, so a card can cycle through its items without the user swiping.
 */
public class CustomInfiniteScrollViewPager extends ViewPager {

    private static final long SCROLL_INTERVAL_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public CustomInfiniteScrollViewPager(Context context) {
        super(context);
    }

    public CustomInfiniteScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Restarts the timer, so a call while already scrolling does not speed it up.
     */
    public void startAutoScroll() {
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, SCROLL_INTERVAL_MS);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
