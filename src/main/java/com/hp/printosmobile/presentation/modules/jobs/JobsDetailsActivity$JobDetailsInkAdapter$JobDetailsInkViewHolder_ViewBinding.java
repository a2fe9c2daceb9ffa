/*
 * Connects the ink row holder's three fields to views in its row layout and releases them again.
 * The constructor looks up each view by id and assigns it to the holder; unbind may be called only
 * once afterwards, and it clears both the holder reference and the holder's fields.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;

public class JobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding implements Unbinder {
  private JobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target;

  public JobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding(
      JobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.colorNameTextView = Utils.findRequiredViewAsType(source, R.id.color_name_text_view, "field 'colorNameTextView'", TextView.class);
    target.impressionValueTextView = Utils.findRequiredViewAsType(source, R.id.impression_value_text_view, "field 'impressionValueTextView'", TextView.class);
    target.inkProgressBar = Utils.findRequiredViewAsType(source, R.id.ink_progress_bar, "field 'inkProgressBar'", HPProgressBar.class);
  }

  @Override
  public void unbind() {
    JobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorNameTextView = null;
    target.impressionValueTextView = null;
    target.inkProgressBar = null;
  }
}
