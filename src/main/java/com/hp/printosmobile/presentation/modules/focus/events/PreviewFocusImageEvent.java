/*
 * An event that pairs an image asset URL string with the View it was raised from. Both are set
 * once in the constructor and exposed through getters.
 */
package com.hp.printosmobile.presentation.modules.focus.events;

import android.view.View;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class PreviewFocusImageEvent extends HPEvent {

    private final String assetUrl;
    private final View srcView;

    public PreviewFocusImageEvent(String assetUrl, View srcView) {
        this.assetUrl = assetUrl;
        this.srcView = srcView;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public View getSrcView() {
        return srcView;
    }
}
