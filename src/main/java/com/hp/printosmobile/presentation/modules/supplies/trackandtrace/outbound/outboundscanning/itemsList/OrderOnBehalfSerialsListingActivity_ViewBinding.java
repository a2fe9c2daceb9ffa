/*
 * Fills the screen's title and confirm button text from string resources after the base binding
 * has run. It uses the given view's context, or the window's decor view when only the activity is
 * passed.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hp.printosmobile.R;

public class OrderOnBehalfSerialsListingActivity_ViewBinding extends TTSerialsListingActivity_ViewBinding {

    public OrderOnBehalfSerialsListingActivity_ViewBinding(OrderOnBehalfSerialsListingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderOnBehalfSerialsListingActivity_ViewBinding(OrderOnBehalfSerialsListingActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
        target.confirmButtonText = res.getString(R.string.outbound_confirm_shipment);
    }
}
