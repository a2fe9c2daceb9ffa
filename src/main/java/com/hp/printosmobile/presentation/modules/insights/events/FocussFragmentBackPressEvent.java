package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when back is pressed on the feed tab; the main screen moves to home.
 */
public class FocussFragmentBackPressEvent extends HPEvent {
}
