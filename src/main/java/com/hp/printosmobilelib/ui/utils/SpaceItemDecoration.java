/*
 * Adds spaceHeight pixels of bottom offset to each list item but the last. It counts items with
 * the layout state's current item count, so no count has to be passed in or kept up to date.
 */
package com.hp.printosmobilelib.ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a fixed space, in pixels, below every item of a list except the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceHeight;

    public SpaceItemDecoration(int spaceHeight) {
        this.spaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 4 items, positions 0 to 2 get the space. The last item, and an item at NO_POSITION,
        // get no space.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = spaceHeight;
        }
    }
}
