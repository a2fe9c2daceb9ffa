/*
 * Field-less event signalling that the LF Pro jobs summary should open.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OpenLFProJobsSummaryEvent extends HPEvent {
}
