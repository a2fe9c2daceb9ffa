/*
 * Carries the view that was tapped to sort a segmented list, so a subscriber can read it back
 * through its getter.
 */
package com.hp.printosmobilelib.ui.widgets.events;

import android.view.View;

public class SegmentedRecyclerViewSortClickedEvent {

    private View sortingImage;

    public SegmentedRecyclerViewSortClickedEvent(View sortingImage) {
        this.sortingImage = sortingImage;
    }

    public View getSortingImage() {
        return sortingImage;
    }
}
