/*
 * Draws a row of plain coloured bars from the view model's items, bottom-aligned and sharing the
 * width equally. drawBars picks a window of items that ends offset items before the last and is at
 * most daysSpan long, scales each bar to the largest value in that window, and rebuilds every bar
 * on each call.
 */
package com.hp.printosmobile.presentation.modules.todayhistogram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;

import java.util.List;

/**
 * The native histogram: one bar per day (or shift) of the view model, its height the day's print
 * volume against the highest of the shown days. daysSpan days are shown, starting offset days
 * back from the latest.
 */
public class TodayHistogramView extends LinearLayout {

    /**
     * Number of bars to show; zero or less shows every item up to the window's end.
     */
    private int daysSpan;
    private boolean paging;
    /**
     * How many of the latest items are left out at the end of the window.
     */
    private int offset;
    private TodayHistogramViewModel viewModel;

    public TodayHistogramView(Context context) {
        super(context);
        init();
    }

    public TodayHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TodayHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    public void setDaysSpan(int daysSpan) {
        this.daysSpan = daysSpan;
    }

    /**
     * Whether the user can page back to earlier days.
     */
    public void setPaging(boolean paging) {
        this.paging = paging;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * This is the only call that draws: setDaysSpan and setOffset just store their values, so set
     * them before the view model.
     */
    public void setViewModel(TodayHistogramViewModel viewModel) {
        this.viewModel = viewModel;
        drawBars();
    }

    private void drawBars() {
        // Old bars are cleared first so that redraws don't stack; null or empty data leaves the
        // view empty.
        removeAllViews();
        List<TodayHistogramViewModel.TodayHistogramItem> items = viewModel == null ? null : viewModel.getData();
        if (items == null || items.isEmpty()) {
            return;
        }
        // E.g. 10 items, offset 2, daysSpan 7: end is 8 and start is 1, so items 1 to 7 are drawn.
        int end = Math.max(items.size() - offset, 0);
        int start = daysSpan > 0 ? Math.max(end - daysSpan, 0) : 0;
        // Starting at 1 avoids a division by zero when every value in the window is 0.
        int max = 1;
        for (int i = start; i < end; i++) {
            max = Math.max(max, items.get(i).getActual());
        }
        int height = getResources().getDimensionPixelSize(R.dimen.today_histogram_bar_max_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.today_histogram_bar_margin);
        for (int i = start; i < end; i++) {
            View bar = new View(getContext());
            bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.today_histogram_bar));
            // Zero width with weight 1 gives each bar an equal share of the width. The height is
            // scaled by integer division and is at least 1px: a 100px maximum, an actual of 30 and
            // a max of 120 give 25px.
            LayoutParams params = new LayoutParams(0, Math.max(1, height * items.get(i).getActual() / max), 1f);
            params.setMargins(margin, 0, margin, 0);
            addView(bar, params);
        }
    }
}
