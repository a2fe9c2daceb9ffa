/*
 * Looks up the six views of one job row by resource id and assigns them to the item holder's
 * fields, including the dots loading animation used while a job's time left is loading. Unbind
 * nulls the same six fields and can be called only once, since the target reference is cleared
 * before the fields.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.hp.printosmobile.R;

/**
 * Keeps the bound ItemViewHolder until unbind, so the row views are held no longer than that.
 */
public class LFProPrintingJobsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private LFProPrintingJobsAdapter.ItemViewHolder target;

    public LFProPrintingJobsAdapter$ItemViewHolder_ViewBinding(LFProPrintingJobsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the row layout with the stated view class;
        // otherwise binding fails and names the field.
        target.currentJobImage = Utils.findRequiredViewAsType(source, R.id.current_job_image, "field 'currentJobImage'", ImageView.class);
        target.currentJobNameTextView = Utils.findRequiredViewAsType(source, R.id.current_job_name_text_view, "field 'currentJobNameTextView'", TextView.class);
        target.currentJobStatusTextView = Utils.findRequiredViewAsType(source, R.id.current_job_status_value_text_view, "field 'currentJobStatusTextView'", TextView.class);
        target.currentJobTimeToComplete = Utils.findRequiredViewAsType(source, R.id.current_job_time_to_complete_text_view, "field 'currentJobTimeToComplete'", TextView.class);
        target.loadingDots = Utils.findRequiredViewAsType(source, R.id.loading_dots, "field 'loadingDots'", TashieLoader.class);
        target.ivJobTimeLeft = Utils.findRequiredViewAsType(source, R.id.iv_job_time_left, "field 'ivJobTimeLeft'", ImageView.class);
    }

    @Override
    public void unbind() {
        LFProPrintingJobsAdapter.ItemViewHolder target = this.target;
        // Guards against double unbind: the target is nulled below, so a repeated call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentJobImage = null;
        target.currentJobNameTextView = null;
        target.currentJobStatusTextView = null;
        target.currentJobTimeToComplete = null;
        target.loadingDots = null;
        target.ivJobTimeLeft = null;
    }
}
