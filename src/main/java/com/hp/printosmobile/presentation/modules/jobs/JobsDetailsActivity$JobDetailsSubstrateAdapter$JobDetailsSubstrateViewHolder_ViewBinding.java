/*
 * Connects the substrate row holder to its row layout. The name field gets its text view, and the
 * row container gets a click listener that forwards to the holder's onSubstrateItemClicked. unbind
 * may be called only once; it clears the field and detaches that listener.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsDetailsActivity$JobDetailsSubstrateAdapter$JobDetailsSubstrateViewHolder_ViewBinding implements Unbinder {
  private JobsDetailsActivity.JobDetailsSubstrateAdapter.JobDetailsSubstrateViewHolder target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View itemContainerView;

  public JobsDetailsActivity$JobDetailsSubstrateAdapter$JobDetailsSubstrateViewHolder_ViewBinding(
          final JobsDetailsActivity.JobDetailsSubstrateAdapter.JobDetailsSubstrateViewHolder target,
          View source) {
    this.target = target;

    View view;
    target.substrateNameTextView = Utils.findRequiredViewAsType(source, R.id.substrate_name_text_view, "field 'substrateNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onSubstrateItemClicked'");
    itemContainerView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap leads to a single
    // onSubstrateItemClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubstrateItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobsDetailsActivity.JobDetailsSubstrateAdapter.JobDetailsSubstrateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.substrateNameTextView = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
