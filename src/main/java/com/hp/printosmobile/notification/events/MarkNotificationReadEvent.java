package com.hp.printosmobile.notification.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * A notification was marked read; the main screen refreshes its unread badge.
 */
public class MarkNotificationReadEvent extends HPEvent {
}
