/*
 * An event with no fields; subscribers react to its type alone.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class IndigoProductionPanelImpressionClickEvent extends HPEvent {
}
