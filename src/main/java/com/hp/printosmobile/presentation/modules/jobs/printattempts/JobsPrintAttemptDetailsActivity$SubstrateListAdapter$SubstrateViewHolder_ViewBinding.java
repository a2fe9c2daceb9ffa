/*
 * Binds the substrate row's text view into its view holder and releases it again. The constructor
 * looks the view up in the row layout, and unbind clears that reference, so each binding can be
 * unbound only once.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPrintAttemptDetailsActivity$SubstrateListAdapter$SubstrateViewHolder_ViewBinding implements Unbinder {
  private JobsPrintAttemptDetailsActivity.SubstrateListAdapter.SubstrateViewHolder target;

  @UiThread
  public JobsPrintAttemptDetailsActivity$SubstrateListAdapter$SubstrateViewHolder_ViewBinding(
      JobsPrintAttemptDetailsActivity.SubstrateListAdapter.SubstrateViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks this id or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsPrintAttemptDetailsActivity.SubstrateListAdapter.SubstrateViewHolder target = this.target;
    // A second unbind call reaches this line with a null target and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
