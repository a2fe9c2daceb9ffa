/*
 * Connects JobsDrillDownActivity's view fields to the views of its layout and routes retry-button
 * clicks to onRetryBtnClicked. The constructor looks up each view by id under a root view and
 * assigns it straight to the activity's fields. unbind reverses this by nulling every field and
 * the click listener, and it may run only once.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

/**
 * Bind views using ButterKnife.
 */
public class JobsDrillDownActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which unbind uses to detect a second call.
     */
    private JobsDrillDownActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View retryButton;

    public JobsDrillDownActivity_ViewBinding(JobsDrillDownActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JobsDrillDownActivity_ViewBinding(final JobsDrillDownActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
        target.pressName = Utils.findRequiredViewAsType(source, R.id.press_name, "field 'pressName'", TextView.class);
        target.jobsTodayNumber = Utils.findRequiredViewAsType(source, R.id.jobs_today_number, "field 'jobsTodayNumber'", TextView.class);
        target.jobsRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recycler_view, "field 'jobsRecyclerView'", RecyclerView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.timeline = Utils.findRequiredView(source, R.id.timeline, "field 'timeline'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.totalTimeTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_total_time, "field 'totalTimeTextView'", TextView.class);
        target.totalTimeLayout = Utils.findRequiredViewAsType(source,
                R.id.total_time_layout, "field 'totalTimeLayout'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
        retryButton = view;
        // A debouncing listener ignores further clicks in quick succession, so one tap does not
        // trigger several retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JobsDrillDownActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as released before the fields are nulled.
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.pressName = null;
        target.jobsTodayNumber = null;
        target.jobsRecyclerView = null;
        target.loadingIndicator = null;
        target.timeline = null;
        target.errorLayout = null;
        target.totalTimeTextView = null;
        target.totalTimeLayout = null;

        // Removing the listener stops a click after unbind from reaching the activity.
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
