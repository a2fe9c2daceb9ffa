/*
 * Adds a fixed vertical gap below every RecyclerView item, and optionally the same gap above the
 * first item so that both ends of the list are spaced alike.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL_ITEM_SPACE = 30;
    private final int verticalSpaceHeight;
    private final boolean includeTopSpace;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        includeTopSpace = false;
    }

    public VerticalSpaceItemDecoration(int verticalSpaceHeight, boolean includeTopSpace) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.includeTopSpace = includeTopSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only adapter position 0 gets top space; if the layout params are not RecyclerView
        // params, the cast fails, the exception is swallowed, and no top space is added.
        if (includeTopSpace) {
            try {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = params.getViewAdapterPosition();
                if (position == 0) {
                    outRect.top = verticalSpaceHeight;
                }
            } catch (Exception e) {

            }
        }
        outRect.bottom = verticalSpaceHeight;
    }
}
