/*
 * Copies the views of an inflated insights layout into an InsightsFragment's fields, attaches
 * debounced click handlers to the search card and the retry button, and reverses both steps in
 * unbind. The constructor must run on a view tree that contains every listed id, because each
 * lookup is a required one. unbind may run only once, since it clears the target and a second call
 * throws.
 */
package com.hp.printosmobile.presentation.modules.insights;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

public class InsightsFragment_ViewBinding implements Unbinder {
    private InsightsFragment target;

    /**
     * Keeps the search card view so that unbind can detach the click listener the constructor
     * attached to it.
     */
    private View view2131363696;
    /**
     * Keeps the retry button view for the same reason; the fragment has no field for this button.
     */
    private View view2131362900;

    public InsightsFragment_ViewBinding(final InsightsFragment target, View source) {
        this.target = target;

        View view;
        target.insightsFragmentLayout = Utils.findRequiredView(source, R.id.insights_fragment_layout, "field 'insightsFragmentLayout'");
        target.panelContainer = Utils.findRequiredViewAsType(source, R.id.panels_container, "field 'panelContainer'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HPScrollView.class);
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
        // The search card is assigned to the fragment and also remembered here, because it carries
        // the click handler that unbind must remove.
        view = Utils.findRequiredView(source, R.id.search_card_view, "field 'searchCard' and method 'onSearchCardViewClicked'");
        target.searchCard = view;
        view2131363696 = view;
        // The debouncing listener lets one click through and ignores clicks that follow too
        // closely, so a quick double tap calls onSearchCardViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchCardViewClicked();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.divisionsSelectorView = Utils.findRequiredViewAsType(source, R.id.divisions_selector, "field 'divisionsSelectorView'", TabLayout.class);
        target.searchLabel = Utils.findRequiredViewAsType(source, R.id.kz_search_label, "field 'searchLabel'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        // Only a click handler is bound for the retry button, so the view itself is kept solely in
        // view2131362900.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
        view2131362900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InsightsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target before the fields means any later unbind call fails at the guard
        // above instead of repeating the work.
        this.target = null;

        target.insightsFragmentLayout = null;
        target.panelContainer = null;
        target.noDataLayout = null;
        target.scrollView = null;
        target.noDataTextView = null;
        target.searchCard = null;
        target.coordinatorLayout = null;
        target.loadingIndicator = null;
        target.divisionsSelectorView = null;
        target.searchLabel = null;
        target.appBarLayout = null;
        target.errorLayout = null;

        // The anonymous listeners hold the fragment, so detaching them stops the views from
        // keeping it reachable after unbind.
        view2131363696.setOnClickListener(null);
        view2131363696 = null;
        view2131362900.setOnClickListener(null);
        view2131362900 = null;
    }
}
