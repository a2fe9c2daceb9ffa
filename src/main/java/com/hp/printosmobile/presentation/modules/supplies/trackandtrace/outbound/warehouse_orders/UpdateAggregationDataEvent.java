/*
 * Carries no data. fireSticky is the only way to create one, and it posts it at once through
 * HPEvent's stickySelfPost.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class UpdateAggregationDataEvent extends HPEvent {

    private UpdateAggregationDataEvent() {}

    public static void fireSticky(){
        UpdateAggregationDataEvent result = new UpdateAggregationDataEvent();
        result.stickySelfPost();
    }
}
