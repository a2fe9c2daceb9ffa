/*
 * Looks up the five header row views by resource id in the inflated layout and stores them into
 * the matching fields of the given header holder, then sets those fields back to null on unbind.
 * The constructor must run first, and unbind works only once, because it drops its target
 * reference before clearing the fields.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

/**
 * Ties one HeaderViewHolder to its views; the target stays referenced until unbind clears it.
 */
public class LFProPrintingJobsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private LFProPrintingJobsAdapter.HeaderViewHolder target;

    public LFProPrintingJobsAdapter$HeaderViewHolder_ViewBinding(LFProPrintingJobsAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of a different class fails here, and the quoted field name
        // identifies which binding failed.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlJobsInQueue = Utils.findRequiredViewAsType(source, R.id.rl_jobs_in_queue, "field 'rlJobsInQueue'", RelativeLayout.class);
        target.tvJobsInQueueNumber = Utils.findRequiredViewAsType(source, R.id.tv_jobs_in_queue_number, "field 'tvJobsInQueueNumber'", TextView.class);
        target.tvJobsQueueTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_job_queue_time_left, "field 'tvJobsQueueTimeLeft'", TextView.class);
        target.ivJobsQueueTimeLeft = Utils.findRequiredViewAsType(source, R.id.iv_jobs_queue_time, "field 'ivJobsQueueTimeLeft'", ImageView.class);
    }

    @Override
    public void unbind() {
        LFProPrintingJobsAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing fields
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rlJobsInQueue = null;
        target.tvJobsInQueueNumber = null;
        target.tvJobsQueueTimeLeft = null;
        target.ivJobsQueueTimeLeft = null;
    }
}
