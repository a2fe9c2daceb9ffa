/*
 * Event that carries the PrintHeadModel chosen in the Latex device details, readable through
 * getModel.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents;

import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LatexPrintHeadSelectedEvent extends HPEvent {
    private PrintHeadModel model;

    public LatexPrintHeadSelectedEvent(PrintHeadModel model) {
        this.model = model;
    }

    public PrintHeadModel getModel() {
        return model;
    }
}
