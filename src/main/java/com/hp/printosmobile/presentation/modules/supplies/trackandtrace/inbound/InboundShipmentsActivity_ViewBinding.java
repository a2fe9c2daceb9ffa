/*
 * Binds the view fields of InboundShipmentsActivity by resource id and clears them again. The
 * constructor looks up each required view under the given source view and assigns it to the
 * matching package-visible field. unbind nulls those fields and fails if it is called a second
 * time.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundShipmentsActivity_ViewBinding implements Unbinder {
    private InboundShipmentsActivity target;

    public InboundShipmentsActivity_ViewBinding(InboundShipmentsActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so the activity's
        // layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InboundShipmentsActivity_ViewBinding(InboundShipmentsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at once, and the
        // error message names the field.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.shipmentsList = Utils.findRequiredViewAsType(source, R.id.shipments_list, "field 'shipmentsList'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        // No type is passed here because loadingIndicator is declared as a plain View.
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    }

    @Override
    public void unbind() {
        InboundShipmentsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so afterwards this binding holds no reference to the activity.
        this.target = null;

        target.rootContainer = null;
        target.toolbar = null;
        target.toolbarDisplayName = null;
        target.headerLayout = null;
        target.shipmentsList = null;
        target.errorLayout = null;
        target.loadingIndicator = null;
    }
}
