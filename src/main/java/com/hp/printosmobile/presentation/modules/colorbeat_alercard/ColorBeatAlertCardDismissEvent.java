/*
 * Event posted when the colour-check alert card wants dismissal; the flag is true from the dismiss
 * control and false when the card had invalid data.
 */
package com.hp.printosmobile.presentation.modules.colorbeat_alercard;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ColorBeatAlertCardDismissEvent extends HPEvent {

    private final boolean needsDismissDialog;

    public ColorBeatAlertCardDismissEvent(boolean dismissDialog){
        needsDismissDialog = dismissDialog;
    }

    public boolean shouldShowDismissDialog() {
        return needsDismissDialog;
    }
}
