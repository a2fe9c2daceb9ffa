/*
 * Butter Knife binding for the printing jobs screen. It finds the toolbar, title, list and no-data
 * views by id and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProPrintingJobsActivity_ViewBinding implements Unbinder {
    private LFProPrintingJobsActivity target;

    @UiThread
    public LFProPrintingJobsActivity_ViewBinding(LFProPrintingJobsActivity target) {
        // Uses the window's decor view as the root, so every view id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LFProPrintingJobsActivity_ViewBinding(LFProPrintingJobsActivity target, View source) {
        this.target = target;

        // The required lookups fail with an exception naming the field if a view id is missing
        // from the layout or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
        target.jobsList = Utils.findRequiredViewAsType(source, R.id.printing_jobs_list, "field 'jobsList'", RecyclerView.class);
        target.noDataTextView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataTextView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LFProPrintingJobsActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarDisplayTitle = null;
        target.jobsList = null;
        target.noDataTextView = null;
    }
}
