// Stand-in for StickyHeaders (org.zakariya.stickyheaders).
package org.zakariya.stickyheaders;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out a {@link SectioningAdapter}'s rows in one vertical list. Headers scroll with their
 * sections (they are not pinned to the top); the ghost-header rows take no space.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;

    public StickyHeaderLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    /**
     * The holder of the lowest item row (not a header or footer) on screen, or null if none.
     *
     * @param fullyVisible when true, only rows lying entirely inside the list's padded bounds count
     */
    @Nullable
    public SectioningAdapter.ItemViewHolder getLastVisibleItemViewHolder(boolean fullyVisible) {
        if (recyclerView == null) {
            return null;
        }
        SectioningAdapter.ItemViewHolder best = null;
        int bestBottom = Integer.MIN_VALUE;
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (!(holder instanceof SectioningAdapter.ItemViewHolder)) {
                continue;
            }
            int childTop = getDecoratedTop(child);
            int childBottom = getDecoratedBottom(child);
            boolean visible = fullyVisible
                    ? childTop >= top && childBottom <= bottom
                    : childBottom > top && childTop < bottom;
            if (visible && childBottom > bestBottom) {
                bestBottom = childBottom;
                best = (SectioningAdapter.ItemViewHolder) holder;
            }
        }
        return best;
    }
}
