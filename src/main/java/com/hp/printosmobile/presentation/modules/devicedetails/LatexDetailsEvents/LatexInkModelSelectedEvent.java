/*
 * Event that carries the InkModel chosen in the Latex device details, readable through getModel.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents;

import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LatexInkModelSelectedEvent extends HPEvent {
    private InkModel model;

    public LatexInkModelSelectedEvent(InkModel model) {
        this.model = model;
    }

    public InkModel getModel() {
        return model;
    }
}
