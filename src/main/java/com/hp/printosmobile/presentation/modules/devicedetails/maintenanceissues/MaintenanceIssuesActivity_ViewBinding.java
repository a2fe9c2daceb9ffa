/*
 * Connects MaintenanceIssuesActivity's toolbar, header, count, loading, list, empty and error
 * views to its fields, wires the retry button to onTryAgainClicked, and fills the blue color
 * field. The one-argument constructor binds against the activity window's decor view, while the
 * two-argument one does the work against any source view. unbind releases the view references and
 * the listener once, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MaintenanceIssuesActivity_ViewBinding implements Unbinder {
    private MaintenanceIssuesActivity target;
    /**
     * Held so that unbind can remove the retry listener, since the retry button has no field of
     * its own on the activity.
     */
    private View view2b44;

    public MaintenanceIssuesActivity_ViewBinding(MaintenanceIssuesActivity target) {
        // Binding against the decor view lets every id in the activity's content be found from one
        // root.
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceIssuesActivity_ViewBinding(final MaintenanceIssuesActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        target.printerLayout = Utils.findRequiredView(source, R.id.printer_layout, "field 'printerLayout'");
        target.printerImageView = Utils.findRequiredViewAsType(source, R.id.image_printer, "field 'printerImageView'", ImageView.class);
        target.deviceStateLayout = Utils.findRequiredViewAsType(source, R.id.text_printing_state_layout, "field 'deviceStateLayout'", RelativeLayout.class);
        target.deviceStateTextView = Utils.findRequiredViewAsType(source, R.id.text_printing_state, "field 'deviceStateTextView'", TextView.class);
        target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
        target.issuesCountTextView = Utils.findRequiredViewAsType(source, R.id.issues_count_text_view, "field 'issuesCountTextView'", TextView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.maintenanceIssuesRecyclerView = Utils.findRequiredViewAsType(source, R.id.maintenance_issues_list, "field 'maintenanceIssuesRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        // Only a method is bound to the retry button, so the view is looked up without a type
        // check and is not stored on the activity.
        View view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
        this.view2b44 = view;
        // The listener is debounced, so rapid repeat taps on retry do not each trigger a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainClicked();
            }
        });
        // The color is resolved from the source view's context, with ContextCompat covering
        // platform API differences, and is stored as a plain int.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.c62);
    }

    @Override
    public void unbind() {
        MaintenanceIssuesActivity target = this.target;
        if (target == null) {
            // Rejects a second unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The blue int is left as is; only view references and the listener are released.
        target.toolbar = null;
        target.toolbarDisplayName = null;
        target.toolbarUnderline = null;
        target.printerLayout = null;
        target.printerImageView = null;
        target.deviceStateLayout = null;
        target.deviceStateTextView = null;
        target.pressNameTextView = null;
        target.issuesCountTextView = null;
        target.loadingIndicator = null;
        target.maintenanceIssuesRecyclerView = null;
        target.emptyLayout = null;
        target.errorLayout = null;
        // Detaching the listener ends its hold on the activity, which the anonymous class captured
        // as target.
        this.view2b44.setOnClickListener(null);
        this.view2b44 = null;
    }
}
