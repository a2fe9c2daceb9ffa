package com.hp.printosmobile.presentation.modules.shared;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room under the last item of a list, e.g. so a floating button does not cover it.
 */
public class BottomOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int bottomOffset;

    /**
     * bottomOffset is in pixels; 0 adds nothing.
     */
    public BottomOffsetDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.bottom = bottomOffset;
        }
    }
}
