/*
 * Connects an item view holder's two text fields and its click handler to views in its row layout,
 * and undoes all of it on unbind.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ScitexJobsPagingListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ScitexJobsPagingListAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same container view it was set on.
   */
  private View view7f0b02c3;

  public ScitexJobsPagingListAdapter$ItemViewHolder_ViewBinding(final ScitexJobsPagingListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, if the layout lacks the id, so the
    // row layout must contain both text views and the item container.
    target.jobNameTexTView = Utils.findRequiredViewAsType(source, R.id.job_name_text_view, "field 'jobNameTexTView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'endTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    view7f0b02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScitexJobsPagingListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared after the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobNameTexTView = null;
    target.endTimeTextView = null;

    view7f0b02c3.setOnClickListener(null);
    view7f0b02c3 = null;
  }
}
