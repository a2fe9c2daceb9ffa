/*
 * Binds the bullet and substrate name TextViews of one substrate row to the nested holder's
 * fields, and unbind clears both. target is nulled on the first unbind, so any later call throws
 * IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsAdapter$SubstratesAdapter$SubstratesViewHolder_ViewBinding implements Unbinder {
  private JobsAdapter.SubstratesAdapter.SubstratesViewHolder target;

  public JobsAdapter$SubstratesAdapter$SubstratesViewHolder_ViewBinding(
      JobsAdapter.SubstratesAdapter.SubstratesViewHolder target, View source) {
    this.target = target;

    target.bullet = Utils.findRequiredViewAsType(source, R.id.bullet, "field 'bullet'", TextView.class);
    target.substrateNameTv = Utils.findRequiredViewAsType(source, R.id.substrate_name, "field 'substrateNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsAdapter.SubstratesAdapter.SubstratesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bullet = null;
    target.substrateNameTv = null;
  }
}
