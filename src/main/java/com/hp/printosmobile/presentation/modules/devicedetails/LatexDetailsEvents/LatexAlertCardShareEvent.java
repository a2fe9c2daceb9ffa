/*
 * Event that carries a share button, the content view to share and any number of views to hide
 * while sharing. The getters hand each one to whoever handles the event on the bus.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents;

import android.view.View;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LatexAlertCardShareEvent extends HPEvent {
    private View shareButton;
    private View shareContent;
    /**
     * Filled from varargs, so a call with no extra views stores an empty array, not null.
     */
    private View[] itemsToHide;

    public LatexAlertCardShareEvent(View shareButton,
                                    View shareContent,
                                    View... toBeHidden) {
        this.shareButton = shareButton;
        this.shareContent = shareContent;
        this.itemsToHide = toBeHidden;
    }

    public View getShareButton() {
        return shareButton;
    }

    public View getShareContent() {
        return shareContent;
    }

    public View[] getItemsToHide() {
        return itemsToHide;
    }
}
