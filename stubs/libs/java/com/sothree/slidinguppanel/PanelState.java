// Stand-in for AndroidSlidingUpPanel (4.x fork API).
package com.sothree.slidinguppanel;

/**
 * Where the sliding panel rests.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED
}
