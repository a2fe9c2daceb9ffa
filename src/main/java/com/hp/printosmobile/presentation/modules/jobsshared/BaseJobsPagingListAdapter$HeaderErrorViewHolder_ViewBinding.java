/*
 * Connects the try_again_button in the error header's layout to the holder's onTryAgainClicked
 * through a debouncing listener. It keeps the button so that unbind can detach the listener;
 * unbind may run only once.
 */
package com.hp.printosmobile.presentation.modules.jobsshared;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class BaseJobsPagingListAdapter$HeaderErrorViewHolder_ViewBinding implements Unbinder {
  private BaseJobsPagingListAdapter.HeaderErrorViewHolder target;

  private View tryAgainButton;

  public BaseJobsPagingListAdapter$HeaderErrorViewHolder_ViewBinding(
      final BaseJobsPagingListAdapter.HeaderErrorViewHolder target, View view) {
    this.target = target;

    View foundView;
    foundView = Utils.findRequiredView(view, R.id.try_again_button, "method 'onTryAgainClicked'");
    tryAgainButton = foundView;
    // The anonymous listener holds the final target, so each accepted tap posts one retry event
    // through onTryAgainClicked.
    foundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the button's reference to the listener and, through it, to the
    // view holder.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
