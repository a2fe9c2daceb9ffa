/*
 * Assigns JobsCardView's child views by id and can clear them again. Lookups fail if an id is
 * missing or has the wrong type, and unbind may run only once.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressArc;

public class JobsCardView_ViewBinding implements Unbinder {
  private JobsCardView target;

  public JobsCardView_ViewBinding(JobsCardView target) {
    // The card itself is the search root, since its layout is inflated directly into it.
    this(target, target);
  }

  public JobsCardView_ViewBinding(JobsCardView target, View source) {
    this.target = target;

    target.valueLayout = Utils.findRequiredView(source, R.id.value_layout, "field 'valueLayout'");
    target.warningView = Utils.findRequiredView(source, R.id.warning_view, "field 'warningView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.progressArc = Utils.findRequiredViewAsType(source, R.id.progress_arc, "field 'progressArc'", HPProgressArc.class);
    target.cardLabelTextView = Utils.findRequiredViewAsType(source, R.id.card_label_text_View, "field 'cardLabelTextView'", TextView.class);
    target.allJobsImage = Utils.findRequiredView(source, R.id.all_job_image, "field 'allJobsImage'");
    target.jobTextView = Utils.findRequiredViewAsType(source, R.id.job_text_view, "field 'jobTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsCardView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the card's view fields are null, so state changes such as setLoading made after
    // unbind would fail on them.
    target.valueLayout = null;
    target.warningView = null;
    target.loadingView = null;
    target.progressArc = null;
    target.cardLabelTextView = null;
    target.allJobsImage = null;
    target.jobTextView = null;
    target.valueTextView = null;
  }
}
