/*
 * Binds the activity's seven view fields from a root view by resource id and clears them again,
 * following Butterknife's Unbinder contract. The one-argument constructor uses the window's decor
 * view as the root. Each lookup requires the view to exist with the expected type. unbind may be
 * called once, after which every bound field is null and the stored target is cleared.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.shared.SearchComponent;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class DevicesListActivity_ViewBinding implements Unbinder {
    private DevicesListActivity target;

    public DevicesListActivity_ViewBinding(DevicesListActivity target) {
        // Passes the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DevicesListActivity_ViewBinding(DevicesListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
        target.devicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_devices, "field 'devicesRecyclerView'", HPSegmentedRecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
        target.filteredDevicesTextView = Utils.findRequiredViewAsType(source, R.id.filtered_devices_text_view, "field 'filteredDevicesTextView'", HPTextView.class);
        // The error view is bound as a plain View, so no type check or cast is needed.
        target.errorMsg = Utils.findRequiredView(source, R.id.error_msg_text_view, "field 'errorMsg'");
        target.searchComponent = Utils.findRequiredViewAsType(source, R.id.search_component, "field 'searchComponent'", SearchComponent.class);
    }

    @Override
    public void unbind() {
        DevicesListActivity target = this.target;
        // A second unbind throws because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.devicesRecyclerView = null;
        target.loadingView = null;
        target.filteredDevicesTextView = null;
        target.errorMsg = null;
        target.searchComponent = null;
    }
}
