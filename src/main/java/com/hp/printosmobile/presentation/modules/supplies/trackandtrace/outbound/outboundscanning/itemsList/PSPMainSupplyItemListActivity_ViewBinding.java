/*
 * Binds the separator view and this screen's own title and button strings after the parent binding
 * has filled the parent's fields, and clears the view reference on unbind.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PSPMainSupplyItemListActivity_ViewBinding extends OrderOnBehalfSerialsListingActivity_ViewBinding {
    private PSPMainSupplyItemListActivity target;

    public PSPMainSupplyItemListActivity_ViewBinding(PSPMainSupplyItemListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PSPMainSupplyItemListActivity_ViewBinding(PSPMainSupplyItemListActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails with a message naming longPressSeparator if the layout has no
        // view with this id.
        target.longPressSeparator = Utils.findRequiredView(source, R.id.long_press_separator, "field 'longPressSeparator'");

        Context context = source.getContext();
        Resources res = context.getResources();

        target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
        target.confirmButtonText = res.getString(R.string.done);
    }

    @Override
    public void unbind() {
        PSPMainSupplyItemListActivity target = this.target;
        // A second unbind throws. The target is cleared before the parent's unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.longPressSeparator = null;
        super.unbind();
    }
}
