package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsCardView_ViewBinding implements Unbinder {
  private LFProJobsCardView target;

  @UiThread
  public LFProJobsCardView_ViewBinding(LFProJobsCardView target) {
    // The card inflates its layout into itself, so the card is both the target and the root
    // searched for views.
    this(target, target);
  }

  /**
   * Looks up each required child by id and stores it in the matching field of the card.
   */
  @UiThread
  public LFProJobsCardView_ViewBinding(LFProJobsCardView target, View source) {
    this.target = target;

    target.valueLayout = Utils.findRequiredView(source, R.id.value_layout, "field 'valueLayout'");
    target.warningView = Utils.findRequiredView(source, R.id.warning_view, "field 'warningView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.cardLabelTextView = Utils.findRequiredViewAsType(source, R.id.card_label_text_View, "field 'cardLabelTextView'", TextView.class);
    target.jobsImage = Utils.findRequiredViewAsType(source, R.id.all_job_image, "field 'jobsImage'", ImageView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LFProJobsCardView target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the card's references to its child views.
    target.valueLayout = null;
    target.warningView = null;
    target.loadingView = null;
    target.cardLabelTextView = null;
    target.jobsImage = null;
    target.valueTextView = null;
  }
}
