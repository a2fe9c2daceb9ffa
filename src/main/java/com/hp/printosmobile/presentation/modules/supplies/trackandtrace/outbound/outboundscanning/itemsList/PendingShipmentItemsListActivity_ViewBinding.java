/*
 * Loads the screen title string from the source view's resources into the target's screenTitle
 * field, after the base binding has run. The single-argument constructor uses the window's decor
 * view as the source.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hp.printosmobile.R;

public class PendingShipmentItemsListActivity_ViewBinding extends TTSerialsListingActivity_ViewBinding {

    public PendingShipmentItemsListActivity_ViewBinding(PendingShipmentItemsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PendingShipmentItemsListActivity_ViewBinding(PendingShipmentItemsListActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
    }
}
