/*
 * Fills the item view holder's job name and time text views by looking each one up by id in the
 * inflated row and checking its type. On unbind it clears both fields so the holder no longer
 * references the views.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPrintAttemptsPagingListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private JobsPrintAttemptsPagingListAdapter.ItemViewHolder target;

    public JobsPrintAttemptsPagingListAdapter$ItemViewHolder_ViewBinding(JobsPrintAttemptsPagingListAdapter.ItemViewHolder target,
                                                                         View source) {
        this.target = target;

        target.jobNameTextView = Utils.findRequiredViewAsType(source, R.id.job_name_text_view, "field 'jobNameTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        JobsPrintAttemptsPagingListAdapter.ItemViewHolder target = this.target;
        // The first unbind nulls the stored target, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jobNameTextView = null;
        target.timeTextView = null;
    }
}
