/*
 * Looks up the TextView with id R.id.title for an ordinary section header and stores it in the
 * holder's title field. unbind nulls the field, and a second unbind call throws
 * IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.jobsshared;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class BaseJobsPagingListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BaseJobsPagingListAdapter.HeaderViewHolder target;

  public BaseJobsPagingListAdapter$HeaderViewHolder_ViewBinding(
      BaseJobsPagingListAdapter.HeaderViewHolder target, View view) {
    this.target = target;

    // Any layout returned by getHeaderLayout must contain a TextView with this id, or binding
    // fails here.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseJobsPagingListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
