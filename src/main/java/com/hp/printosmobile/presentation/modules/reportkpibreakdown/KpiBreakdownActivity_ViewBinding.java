/*
 * Attaches a KpiBreakdownActivity's view fields to its layout and wires the retry button to
 * onTryAgainClicked. unbind() undoes both and may run only once.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

public class KpiBreakdownActivity_ViewBinding implements Unbinder {

    private KpiBreakdownActivity target;

    private View retryButtonView;

    /**
     * Uses the window's decor view as the lookup root. The activity's content view must already be
     * set, or the required lookups throw.
     */
    public KpiBreakdownActivity_ViewBinding(KpiBreakdownActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KpiBreakdownActivity_ViewBinding(final KpiBreakdownActivity target, View source) {
        this.target = target;

        View view;
        // contentLayout and loadingView are fetched as plain View, so no cast is checked. The
        // other fields are cast to their declared classes, and a mismatch throws with the quoted
        // field name.
        target.contentLayout = Utils.findRequiredView(source, R.id.parent_container, "field 'contentLayout'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
        target.panelsContainerView = Utils.findRequiredViewAsType(source, R.id.panels_container, "field 'panelsContainerView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HPScrollView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingView'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        // The button is kept only in retryButtonView so that unbind() can detach its listener; the
        // activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KpiBreakdownActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise hit a null retryButtonView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.panelsContainerView = null;
        target.scrollView = null;
        target.loadingView = null;
        target.errorLayout = null;

        // Removing the listener releases the anonymous class that captures the activity.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
