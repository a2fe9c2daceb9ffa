/*
 * Event that carries a single serial view model together with a drawable resource id for whoever
 * handles it. Both values are set only in the constructor; no setters exist, so a posted event's
 * contents stay fixed.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel.SingleSerialViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SerialBreakdownShowDialogEvent extends HPEvent {
    /**
     * A drawable resource id passed in by the poster; this class does not check that it is valid.
     */
    private int drawableID;
    private SingleSerialViewModel viewModel;

    public SerialBreakdownShowDialogEvent(SingleSerialViewModel viewModel , int drawableID) {
        this.viewModel = viewModel;
        this.drawableID = drawableID;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public SingleSerialViewModel getViewModel() {
        return viewModel;
    }
}
