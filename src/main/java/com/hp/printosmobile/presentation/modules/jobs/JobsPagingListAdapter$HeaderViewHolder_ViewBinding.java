/*
 * Connects the plain section header holder to its layout: the constructor fills the holder's title
 * TextView from the row, and unbind nulls it again, throwing if bindings were already cleared.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPagingListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private JobsPagingListAdapter.HeaderViewHolder target;

  public JobsPagingListAdapter$HeaderViewHolder_ViewBinding(JobsPagingListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsPagingListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
