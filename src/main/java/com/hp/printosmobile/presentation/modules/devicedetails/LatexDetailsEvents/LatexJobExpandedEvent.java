/*
 * Event that carries the adapter or list position of the job row that was expanded.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LatexJobExpandedEvent extends HPEvent {
    private int viewPosition;

    public LatexJobExpandedEvent(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public int getViewPosition() {
        return viewPosition;
    }
}
