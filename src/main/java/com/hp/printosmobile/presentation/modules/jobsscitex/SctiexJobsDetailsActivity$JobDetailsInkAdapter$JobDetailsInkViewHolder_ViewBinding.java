/*
 * Binds the three views of an ink row holder by finding each one by id in the source view and
 * storing it in the holder's fields, and unbind sets those fields back to null; a holder can be
 * unbound only once.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SctiexJobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding implements Unbinder {
    private SctiexJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target;

    public SctiexJobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding(SctiexJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is not found in source or
        // the view has a different type, so a layout missing one of these ids fails here rather
        // than later.
        target.inkColorView = Utils.findRequiredViewAsType(source, R.id.ink_color_view, "field 'inkColorView'", ImageView.class);
        target.colorNameTextView = Utils.findRequiredViewAsType(source, R.id.color_name_text_view, "field 'colorNameTextView'", TextView.class);
        target.consumptionValueTextView = Utils.findRequiredViewAsType(source, R.id.consumption_value_text_view, "field 'consumptionValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SctiexJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target = this.target;
        // The binding's own target reference is cleared before the holder's fields, so a second
        // unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inkColorView = null;
        target.colorNameTextView = null;
        target.consumptionValueTextView = null;
    }
}
