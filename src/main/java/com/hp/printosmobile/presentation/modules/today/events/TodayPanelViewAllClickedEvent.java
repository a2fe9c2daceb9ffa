package com.hp.printosmobile.presentation.modules.today.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when "view all" of the today panel is clicked: the device list should open.
 */
public class TodayPanelViewAllClickedEvent extends HPEvent {

}
