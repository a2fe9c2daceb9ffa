/*
 * Extends the parent binding with this screen's own @BindString fields, loading the title and
 * confirm-button text from resources after super has bound the shared views and click listener.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hp.printosmobile.R;

public class NewShipmentItemListActivity_ViewBinding extends OutboundItemListActivity_ViewBinding {

    public NewShipmentItemListActivity_ViewBinding(NewShipmentItemListActivity target) {
        // The window's decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public NewShipmentItemListActivity_ViewBinding(NewShipmentItemListActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
        target.confirmButtonText = res.getString(R.string.outbound_confirm_shipment);
    }
}
