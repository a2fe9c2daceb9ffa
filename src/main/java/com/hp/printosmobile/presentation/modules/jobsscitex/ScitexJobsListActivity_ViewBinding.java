/*
 * Connects the activity's annotated fields and click handlers to views in its layout, and clears
 * them again on unbind. The constructor looks up each required view by id, stores typed views in
 * the activity's fields, and attaches debouncing click listeners that call the matching activity
 * method. It also resolves the color and drawable from the view's context. Views that carry
 * listeners are also kept here, so unbind can detach them after nulling the activity's fields.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

/**
 * Views with click listeners are held separately because some, such as the search bar button, have
 * no activity field to reach them through at unbind time.
 */
public class ScitexJobsListActivity_ViewBinding implements Unbinder {
    private ScitexJobsListActivity target;

    private View toolbarFilterButtonView;
    private View errorLayoutView;
    private View searchBarButtonView;
    private View clearSearchButtonView;

    @UiThread
    public ScitexJobsListActivity_ViewBinding(ScitexJobsListActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScitexJobsListActivity_ViewBinding(final ScitexJobsListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of the wrong type; the text passed
        // names the field or method for that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_filter_button, "field 'toolbarFilterButton' and method 'onFilterClicked'");
        target.toolbarFilterButton = view;
        toolbarFilterButtonView = view;
        // Debouncing listeners drop a repeat click that arrives before the shared debounce reset
        // has run, which is separate from the activity's own 300 ms freeze.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClicked();
            }
        });
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onTryAgainClicked'");
        // The raw view is kept for the listener, while the field receives it cast to
        // RelativeLayout.
        target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        errorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainClicked();
            }
        });
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.searchHeaderContainer = Utils.findRequiredView(source, R.id.search_header_container, "field 'searchHeaderContainer'");
        target.searchFilteringLabel = Utils.findRequiredViewAsType(source, R.id.search_filtering_label, "field 'searchFilteringLabel'", TextView.class);
        target.jobsList = Utils.findRequiredViewAsType(source, R.id.jobs_list, "field 'jobsList'", RecyclerView.class);
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
        target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'searchBarLayout'", FooterLayout.class);
        target.searchActionButton = Utils.findRequiredViewAsType(source, R.id.search_action_button, "field 'searchActionButton'", FloatingActionButton.class);
        target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
        // The search and clear buttons are bound only for their click methods and are not assigned
        // to activity fields.
        view = Utils.findRequiredView(source, R.id.search_bar_button, "method 'onSearchActionClicked'");
        searchBarButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchActionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_search_button, "method 'onClearSearchButton'");
        clearSearchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearSearchButton();
            }
        });

        // The color and drawable are resolved through the root view's context, so they follow that
        // context's theme.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.c62);
        target.backButton = ContextCompat.getDrawable(context, R.drawable.back_button);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScitexJobsListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarDisplayTitle = null;
        target.toolbarFilterButton = null;
        target.toolbarUnderline = null;
        target.errorLayout = null;
        target.loadingIndicator = null;
        target.searchHeaderContainer = null;
        target.searchFilteringLabel = null;
        target.jobsList = null;
        target.noDataTextView = null;
        target.searchLayout = null;
        target.searchBarLayout = null;
        target.searchActionButton = null;
        target.filterInputField = null;

        // Listeners are detached so these views stop calling into the activity once the bindings
        // are gone.
        toolbarFilterButtonView.setOnClickListener(null);
        toolbarFilterButtonView = null;
        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;

        searchBarButtonView.setOnClickListener(null);
        searchBarButtonView = null;
        clearSearchButtonView.setOnClickListener(null);
        clearSearchButtonView = null;
    }
}
