/*
 * Binds the five sub-views of one segment card into a ScitexJobsActivity.SegmentCardBinding, and
 * clears them again. The constructor looks each view up by id inside the given card view and
 * assigns it to the target's package-visible fields. unbind must be called at most once, because
 * it drops the target reference.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.hp.printosmobile.R;

public class ScitexJobsActivity$SegmentCardBinding_ViewBinding implements Unbinder {
    private ScitexJobsActivity.SegmentCardBinding target;

    public ScitexJobsActivity$SegmentCardBinding_ViewBinding(ScitexJobsActivity.SegmentCardBinding target, View source) {
        this.target = target;

        // findRequiredView fails straight away if the id is missing from source, and the quoted
        // text names the field in that failure message; the AsType variant also checks the view's
        // class.
        target.card = Utils.findRequiredViewAsType(source, R.id.segment_card, "field 'card'", MaterialCardView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.segment_loading_indicator, "field 'loadingIndicator'");
        target.warningIndicator = Utils.findRequiredView(source, R.id.segment_warning, "field 'warningIndicator'");
        target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.segment_percentage, "field 'percentageTextView'", TextView.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.segment_label, "field 'labelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ScitexJobsActivity.SegmentCardBinding target = this.target;
        // A second unbind finds target already null and throws, so ownership of the target ends at
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
        target.loadingIndicator = null;
        target.warningIndicator = null;
        target.percentageTextView = null;
        target.labelTextView = null;
    }
}
