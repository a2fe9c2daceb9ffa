/*
 * Event on the app's HPEvent bus that carries one InboundPartViewModel. The model is set once in
 * the constructor and read back with getViewModel.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundOpenReceivedPartsDialogEvent extends HPEvent {
    private InboundPartViewModel viewModel;

    public InboundOpenReceivedPartsDialogEvent(InboundPartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public InboundPartViewModel getViewModel() {
        return viewModel;
    }
}
