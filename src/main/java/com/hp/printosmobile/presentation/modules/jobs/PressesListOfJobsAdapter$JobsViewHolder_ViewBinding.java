/*
 * Binds the four views of a PressesListOfJobsAdapter row holder to their layout ids and clears
 * them again on unbind. The constructor looks up each view in source and assigns it to the
 * holder's fields. unbind drops those references, so the holder no longer keeps the views.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PressesListOfJobsAdapter$JobsViewHolder_ViewBinding implements Unbinder {
  private PressesListOfJobsAdapter.JobsViewHolder target;

  public PressesListOfJobsAdapter$JobsViewHolder_ViewBinding(
      PressesListOfJobsAdapter.JobsViewHolder target, View source) {
    this.target = target;

    // Each lookup receives the field name for its error message, and findRequiredViewAsType also
    // checks the view's type (TextView or ImageView).
    target.contentLayout = Utils.findRequiredView(source, R.id.job_item_layout, "field 'contentLayout'");
    target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
    target.displayingTextView = Utils.findRequiredViewAsType(source, R.id.displaying_text_view, "field 'displayingTextView'", TextView.class);
    target.drillDownArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'drillDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PressesListOfJobsAdapter.JobsViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.pressNameTextView = null;
    target.displayingTextView = null;
    target.drillDownArrow = null;
  }
}
