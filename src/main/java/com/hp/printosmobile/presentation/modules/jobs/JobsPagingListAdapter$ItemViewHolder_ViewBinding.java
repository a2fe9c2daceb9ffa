/*
 * Binds a job row to its ItemViewHolder. The constructor fills the name and time TextViews and
 * makes taps on the item container call onItemClicked through a debouncing listener. unbind must
 * run at most once, because a second call throws. It clears both text fields, removes the click
 * listener, and forgets the container and the target.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPagingListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private JobsPagingListAdapter.ItemViewHolder target;

  /**
   * Retained only so that unbind can detach the listener set in the constructor.
   */
  private View itemContainerView;

  public JobsPagingListAdapter$ItemViewHolder_ViewBinding(final JobsPagingListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.jobNameTexTView = Utils.findRequiredViewAsType(source, R.id.job_name_text_view, "field 'jobNameTexTView'", TextView.class);
    target.jobTimeTextView = Utils.findRequiredViewAsType(source, R.id.job_time_text_view, "field 'jobTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    itemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobsPagingListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobNameTexTView = null;
    target.jobTimeTextView = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
