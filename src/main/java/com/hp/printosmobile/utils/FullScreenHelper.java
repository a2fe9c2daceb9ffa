package com.hp.printosmobile.utils;

import android.view.View;

/**
 * Hides the given views while a video plays full screen and shows them again afterwards.
 */
public class FullScreenHelper {

    private final View[] views;

    public FullScreenHelper(View... views) {
        this.views = views;
    }

    public void enterFullScreen() {
        HPUIUtils.setVisibility(false, views);
    }

    public void exitFullScreen() {
        HPUIUtils.setVisibility(true, views);
    }
}
