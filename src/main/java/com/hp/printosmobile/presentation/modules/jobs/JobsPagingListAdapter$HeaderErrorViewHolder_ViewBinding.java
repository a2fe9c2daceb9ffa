/*
 * Wires the error header's try-again button through ButterKnife. The constructor finds the
 * required button and attaches a DebouncingOnClickListener that forwards each tap to the holder's
 * onTryAgainClicked. unbind detaches that listener, drops both references, and throws if it was
 * already called.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPagingListAdapter$HeaderErrorViewHolder_ViewBinding implements Unbinder {
  private JobsPagingListAdapter.HeaderErrorViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View tryAgainButton;

  public JobsPagingListAdapter$HeaderErrorViewHolder_ViewBinding(final JobsPagingListAdapter.HeaderErrorViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onTryAgainClicked'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
