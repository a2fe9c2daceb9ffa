/*
 * Connects SuppliesOpenOrderActivity's annotated fields to views found under a source view, and
 * wires the retry button's click to onRetryButtonClicked; unbind undoes both. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * Each lookup is required, so a missing id or a wrong widget type throws while the binding is
 * built.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesOpenOrderActivity_ViewBinding implements Unbinder {
    private SuppliesOpenOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View retryButtonView;

    public SuppliesOpenOrderActivity_ViewBinding(SuppliesOpenOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuppliesOpenOrderActivity_ViewBinding(final SuppliesOpenOrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.ordersList = Utils.findRequiredViewAsType(source, R.id.open_order_list, "field 'ordersList'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
        retryButtonView = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps starts only one
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SuppliesOpenOrderActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarDisplayName = null;
        target.loadingIndicator = null;
        target.ordersList = null;
        target.errorLayout = null;

        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
