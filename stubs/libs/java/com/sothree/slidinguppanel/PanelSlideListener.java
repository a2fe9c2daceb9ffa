// Stand-in for AndroidSlidingUpPanel (4.x fork API).
package com.sothree.slidinguppanel;

import android.view.View;

/**
 * Told when the panel moves and when it comes to rest in another state.
 */
public interface PanelSlideListener {

    /**
     * @param slideOffset 0 when collapsed, 1 when expanded.
     */
    void onPanelSlide(View panel, float slideOffset);

    void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
}
